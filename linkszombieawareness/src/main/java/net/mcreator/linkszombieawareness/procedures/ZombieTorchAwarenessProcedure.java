package net.mcreator.linkszombieawareness.procedures;

import java.util.List;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Procedimento para detectar jogadores carregando tochas quando não há sol forte.
 * Os zumbis podem detectar e atacar jogadores que seguram tochas na mão.
 */
@Mod.EventBusSubscriber
public class ZombieTorchAwarenessProcedure {
    /** Intervalo padrão de processamento em ticks */
    private static final int DEFAULT_TICK_INTERVAL = 20;

    /**
     * Handler para o evento de atualização da entidade viva (tick).
     * Executado a cada tick do jogo para entidades vivas.
     * 
     * @param event Evento contendo informações sobre a atualização
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Verifica se a entidade é um zumbi
        if (!(event.getEntity() instanceof Zombie zombie)) return;
        Level level = zombie.m_9236_();

        // Processamento apenas no servidor
        if (level.f_46443_) return;
        
        // Processa apenas em intervalos para otimizar desempenho
        if (zombie.f_19797_ % DEFAULT_TICK_INTERVAL != 0) return;
        
        boolean isDay = level.m_46461_();
        float light = level.m_45517_(LightLayer.SKY, zombie.m_20183_());

        // Skips only when it is day and sky light is above 12, the same limit
        // SunAvoidanceProcedure uses. At night or under cover the check runs.
        if (isDay && light > 12) return;

        // Zombies that already have a target are left alone.
        if (zombie.m_5448_() != null) return;

        int radius = ModConfigs.COMMON.zombieTorchDetectionRadius.get();

        // Grows the zombie's own bounding box, so the searched span is 2 × radius plus the box
        // size. The default 16 gives a span a little over 32 blocks.
        AABB area = zombie.m_20191_().m_82400_(radius);
        
        List<Player> players = level.m_45976_(Player.class, area);
        
        for (Player player : players) {
            boolean hasTorch =
                    player.m_21205_().m_150930_(Items.f_42000_) ||
                    player.m_21205_().m_150930_(Items.f_42053_) ||
                    player.m_21205_().m_150930_(Items.f_41978_) ||
                    player.m_21206_().m_150930_(Items.f_42000_) ||
                    player.m_21206_().m_150930_(Items.f_42053_) ||
                    player.m_21206_().m_150930_(Items.f_41978_);

            // Three item types count in either hand. The first player in query order who passes
            // both checks is chosen.
            if (hasTorch && zombie.m_142582_(player)) {
                zombie.m_6710_(player);
                break;
            }
        }
    }
}
