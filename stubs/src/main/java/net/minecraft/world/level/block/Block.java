// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import static net.minecraft.core.registries.BuiltInRegistries.*;

public class Block {

    public BlockState m_49966_() {
        return new BlockState(this);
    }

    /** playerDestroy: drops the block's item */
    public void m_6240_(ServerLevel level, Player player, BlockPos pos, BlockState state, Object blockEntity,
            ItemStack tool) {
        // Always drops one item with the block's own id; Minecraft rolls the block's loot table
        // instead.
        m_49840_(level, pos, new ItemStack(f_257033_.m_7745_(f_256975_.m_7981_(this)), 1));
    }

    /** playerWillDestroy */
    public void m_5707_(ServerLevel level, BlockPos pos, BlockState state, Player player) {
    }

    public static void m_49840_(ServerLevel level, BlockPos pos, ItemStack stack) {
        level.drops.add(stack);
    }
}
