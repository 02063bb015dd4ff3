// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * No sunlight burning or attack AI here, unlike Minecraft's Zombie.
 */
public class Zombie extends Mob {
    public Zombie(Level level) {
        super(new EntityType<Zombie>(new ResourceLocation("minecraft", "zombie")), level);
    }
}
