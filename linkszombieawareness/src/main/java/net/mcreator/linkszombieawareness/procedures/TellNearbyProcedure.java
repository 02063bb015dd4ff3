package net.mcreator.linkszombieawareness.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.core.registries.BuiltInRegistries;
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

/**
 * Procedimento que permite que zumbis alertem outros mobs próximos sobre seu alvo.
 * Quando um zumbi tem um alvo, ele chama como reforços os mobs configurados.
 */
@Mod.EventBusSubscriber
public class TellNearbyProcedure {
    /** Chave NBT para rastrear se o zumbi já avisou outros mobs */
    private static final String NBT_TOLD_NEARBY = "ToldNearby";
    
    /** Intervalo padrão de processamento em ticks */
    private static final int DEFAULT_TICK_INTERVAL = 20;

    /**
     * Handler para o evento de atualização de entidade (tick).
     * Executado a cada tick do jogo.
     * 
     * @param event Evento contendo informações sobre a atualização da entidade
     */
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        Entity e = event.getEntity();
        // The tick-count and client checks run here, before execute(), so calling execute()
        // directly skips both.
        if (e == null) return;
        
        if (!(e.m_9236_() instanceof Level)) return;
        Level level = e.m_9236_();
        if (level.f_46443_) return;
        if (e.f_19797_ % DEFAULT_TICK_INTERVAL != 0) return;
        
        execute(level, e);
    }

    /**
     * Procedimento que verifica se o zumbi encontrou um alvo e o compartilha com os mobs permitidos.
     * 
     * @param world O mundo onde o evento ocorreu
     * @param entity A entidade zumbi que está sendo processada
     */
    public static void execute(Level world, Entity entity) {
        if (!(entity instanceof Zombie)) return;
        
        Mob caller = (Mob) entity;
        if (!caller.m_5912_()) return;
        
        LivingEntity target = caller.m_5448_();
        if (target == null) return;
        
        // Once set at the end of this method, this flag makes every later call return here, so
        // each zombie calls reinforcements at most once.
        if (entity.getPersistentData().m_128471_(NBT_TOLD_NEARBY)) return;
        
        int alertRadius = ModConfigs.COMMON.alertRadiusTellNearby.get();
        
        List<?> rawAllowed = ModConfigs.COMMON.allowedReinforcements.get();
        
        // An empty list turns reinforcements off entirely.
        if (rawAllowed == null || rawAllowed.isEmpty()) return;
        
        List<String> allowed = new ArrayList<>();
        // Non-String entries are skipped silently instead of failing.
        for (Object o : rawAllowed) {
            if (o instanceof String) {
                allowed.add((String) o);
            }
        }
        
        if (allowed.isEmpty()) return;
        
        Vec3 center = entity.m_20182_();
        // A cube of side 2 × alertRadius around the zombie's position; radius 10 gives a 20-block
        // cube.
        AABB range = new AABB(center, center).m_82400_(alertRadius);
        List<Entity> nearbyEntities = world.m_45933_(entity, range);
        
        // Nearest first. Every allowed mob in range still receives the target, so the order only
        // sets the sequence of calls.
        nearbyEntities.sort(Comparator.comparingDouble(e -> e.m_20238_(center)));
        
        for (Entity nearby : nearbyEntities) {
            if (!(nearby instanceof Mob)) continue;
            if (nearby == entity) continue;
            
            Mob ally = (Mob) nearby;
            
            // Registry ids print as "namespace:path". List entries must match that form exactly;
            // "zombie" without "minecraft:" never matches.
            String typeId = BuiltInRegistries.f_256780_.m_7981_(ally.m_6095_()).toString();
            if (!allowed.contains(typeId)) continue;
            
            ally.m_6710_(target);
        }
        
        // Set even when no ally matched, so a zombie alone in range never tries again.
        entity.getPersistentData().m_128379_(NBT_TOLD_NEARBY, true);
    }
}
