// Stand-in for Minecraft's LevelAccessor: the entity query the procedures make on any world.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
    <T extends Entity> List<T> m_45976_(Class<T> type, AABB area);
}
