// Stand-in for Minecraft's Level: a world kept in memory, with its blocks, entities, light and day flag.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class Level implements LevelAccessor {
    private static final BlockState AIR = new BlockState(false, 0);
    public final boolean f_46443_ = false;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private boolean day;

    public void setDay(boolean day) {
        this.day = day;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    /** Posts a LivingTickEvent for each living entity, then counts its tick. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof LivingEntity living) {
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
            }
            entity.f_19797_++;
        }
    }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(area)) found.add(type.cast(entity));
        }
        return found;
    }

    public List<Entity> m_45933_(Entity except, AABB area) {
        List<Entity> found = m_45976_(Entity.class, area);
        found.remove(except);
        return found;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /** True when no solid block stands above the position in its column. */
    public boolean m_45527_(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(e -> e.getValue().solid() && e.getKey().x() == pos.x()
                && e.getKey().z() == pos.z() && e.getKey().y() > pos.y());
    }

    /**
     * SKY: 15 where the sky is seen, else 15 minus the horizontal distance to the nearest spot on that
     * level that sees it. BLOCK: the highest emission minus the distance to its block. Never below 0.
     */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        int light = 0;
        if (layer == LightLayer.SKY) {
            for (int d = 0; d < 15; d++) {
                for (int dx = -d; dx <= d; dx++) {
                    int dz = d - Math.abs(dx);
                    if (m_45527_(pos.m_7918_(dx, 0, dz)) || m_45527_(pos.m_7918_(dx, 0, -dz))) return 15 - d;
                }
            }
            return 0;
        }
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            int distance = Math.abs(p.x() - pos.x()) + Math.abs(p.y() - pos.y()) + Math.abs(p.z() - pos.z());
            light = Math.max(light, e.getValue().lightEmission() - distance);
        }
        return light;
    }

    public boolean m_46461_() {
        return day;
    }
}
