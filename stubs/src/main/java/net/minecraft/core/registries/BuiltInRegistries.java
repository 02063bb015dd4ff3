// Stand-in for Minecraft's BuiltInRegistries: only the entity type registry, which names each type by its id.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = EntityType::getId;

    public interface Registry<T> {
        ResourceLocation m_7981_(T value);
    }
}
