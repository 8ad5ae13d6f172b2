// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    public BlockState m_49966_() {
        return new BlockState(this);
    }

    /** playerDestroy: stats and hunger in the game */
    public void m_6240_(ServerLevel level, Player player, BlockPos pos, BlockState state, Object blockEntity,
            ItemStack tool) {
    }

    public static void m_49840_(ServerLevel level, BlockPos pos, ItemStack stack) {
        level.drops.add(stack);
    }
}
