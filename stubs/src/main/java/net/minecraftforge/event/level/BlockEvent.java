// Stand-in for Forge.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {

    public static class BreakEvent {

        private final ServerLevel level;
        private final BlockPos pos;
        private final Player player;
        private boolean canceled;

        public BreakEvent(ServerLevel level, BlockPos pos, Player player) {
            this.level = level;
            this.pos = pos;
            this.player = player;
        }

        public Object getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        /**
         * Reads the level on each call, while Forge's event keeps the state it was constructed
         * with.
         */
        public BlockState getState() {
            return level.blocks.get(pos);
        }

        public Player getPlayer() {
            return player;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }
}
