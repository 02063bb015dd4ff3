/*
 * Each living tick, a zombie at night walks a ray along its look direction one unit at a time,
 * checking block light. At the first point brighter than 7 it paths to the last dark point on that
 * ray. The night check also passes when the world is not a Level.
 */
package net.mcreator.linkszombieawareness.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SeeLightDuringNightProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double ypos = 0;
		double xpos = 0;
		double zpos = 0;
		double num = 0;
		// Both conditions must hold before any ray stepping starts.
		if (entity instanceof Zombie && !((world instanceof Level _lvl && _lvl.isDay()))) {
			xpos = entity.getX();
			ypos = entity.getY();
			zpos = entity.getZ();
			// Stepping stops after 49 dark points; if none is lit, the zombie does not move.
			num = 1;
			// Step along the look direction until a block-lit spot is found, then walk towards the last dark spot
			while (num < 50) {
				// The look vector has unit length, so looking along +x from x=10 tests x=11, then
				// 12.
				if (world.getBrightness(LightLayer.BLOCK, BlockPos.containing((xpos + entity.getLookAngle().x), (ypos + entity.getLookAngle().y), (zpos + entity.getLookAngle().z))) <= 7) {
					xpos = (xpos + entity.getLookAngle().x);
					ypos = (ypos + entity.getLookAngle().y);
					zpos = (zpos + entity.getLookAngle().z);
					num = (num + 1);
				} else {
					// If the very first step is lit, the target is the zombie's own position.
					if (entity instanceof Mob _entity)
						_entity.getNavigation().moveTo(xpos, ypos, zpos, 1);
					break;
				}
			}
		}
	}
}
