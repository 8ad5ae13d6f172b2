// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {

    public final boolean f_46443_ = false;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /**
     * Drops gather here; Minecraft spawns them as item entities.
     */
    public final List<ItemStack> drops = new ArrayList<>();

    public void m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
    }
}
