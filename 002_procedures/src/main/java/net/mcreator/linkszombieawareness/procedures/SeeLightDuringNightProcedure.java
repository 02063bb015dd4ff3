/*
 * For each living tick, a zombie scans up to 49 steps along its m_20154_ vector from its own
 * position and, on reaching block light above 7, sends its navigation toward the point just short
 * of that light. The scan is skipped when the level's m_46461_ check is true, and a world that is
 * not a Level never skips it.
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
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Zombie) {
			if ((world instanceof Level _lvl ? _lvl.m_46461_() : false))
				return;
			double xpos = 0;
			double ypos = 0;
			double zpos = 0;
			xpos = entity.m_20185_();
			ypos = entity.m_20186_();
			zpos = entity.m_20189_();
			// Step along the look direction and walk towards the first block-lit spot found
			for (double index0 = 1; index0 < 50; index0++) {
				{
					// Casting to int truncates toward zero, so a coordinate of -2.6 lands in block
					// -2, not -3.
					BlockPos _pos = new BlockPos((int) (xpos + entity.m_20154_().f_82479_), (int) (ypos + entity.m_20154_().f_82480_), (int) (zpos + entity.m_20154_().f_82481_));
					// The light test looks one step ahead while the path target is the current
					// point, so the zombie stops short of the lit block.
					if (world.m_45517_(LightLayer.BLOCK, _pos) > 7) {
						((Mob) entity).m_21573_().m_26519_(xpos, ypos, zpos, 1);
						break;
					}
				}
				xpos = xpos + entity.m_20154_().f_82479_;
				ypos = ypos + entity.m_20154_().f_82480_;
				zpos = zpos + entity.m_20154_().f_82481_;
			}
		}
	}
}
