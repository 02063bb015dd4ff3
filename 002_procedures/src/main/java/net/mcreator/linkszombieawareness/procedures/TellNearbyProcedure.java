/*
 * On alternate living ticks, a live zombie passes its own m_5448_ target to every Mob in a box
 * around it, with the persistent "ToldNearby" flag acting as the tick counter. Targets are set
 * through m_6710_, and nothing is passed while the zombie's m_5448_ is null.
 */
package net.mcreator.linkszombieawareness.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TellNearbyProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		LivingEntity _entity = event.getEntity();
		if (_entity != null)
			execute(_entity.m_9236_(), _entity.m_20185_(), _entity.m_20186_(), _entity.m_20189_(), _entity);
	}

	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Zombie && entity instanceof Mob _mobEnt && _mobEnt.m_6084_()) {
			// The flag toggles each tick, so nearby mobs are told every other tick
			if (!entity.getPersistentData().m_128471_("ToldNearby")) {
				// The flag is set before the search, so the next tick takes the else branch and
				// clears it again.
				entity.getPersistentData().m_128379_("ToldNearby", true);
				Vec3 _center = new Vec3(x, y, z);
				// The box starts as a zero-size AABB at the position and is passed to m_82400_
				// with 5. Results are sorted nearest first by m_20238_, though each Mob gets the
				// same target.
				List<Entity> _entfound = world.m_45933_(entity, new AABB(_center, _center).m_82400_(5)).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					{
						Entity _setval = entityiterator;
						if (_setval instanceof Mob _entityToSpawn && ((Mob) entity).m_5448_() != null)
							_entityToSpawn.m_6710_(((Mob) entity).m_5448_());
					}
				}
			} else {
				entity.getPersistentData().m_128379_("ToldNearby", false);
			}
		}
	}
}
