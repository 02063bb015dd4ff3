// Stand-in for Minecraft's LivingEntity: health, the items in both hands and line of sight.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private static final double EYE_HEIGHT = 1.5;
    private float health = 20;
    private ItemStack mainHand = new ItemStack(null);
    private ItemStack offHand = new ItemStack(null);

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Unclamped here; Minecraft keeps health between 0 and the maximum.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public float m_21223_() {
        return health;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }

    /** True when no solid block lies on the straight line between the two eye positions. */
    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20186_() - m_20186_(), dz = other.m_20189_() - m_20189_();
        // Samples each quarter block at 1.5 above both feet; Minecraft ray-casts between real eye
        // heights and gives false beyond 128 blocks.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos((int) Math.floor(m_20185_() + dx * t),
                    (int) Math.floor(m_20186_() + EYE_HEIGHT + dy * t), (int) Math.floor(m_20189_() + dz * t));
            if (m_9236_().m_8055_(pos).m_60804_(m_9236_(), pos)) return false;
        }
        return true;
    }
}
