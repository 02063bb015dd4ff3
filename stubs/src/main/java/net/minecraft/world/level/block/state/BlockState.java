// Stand-in for Minecraft's BlockState: whether the block is solid and the light it gives off.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public record BlockState(boolean solid, int lightEmission) {
    public boolean m_60804_(LevelAccessor level, BlockPos pos) {
        return solid;
    }
}
