package net.mcreator.linkszombieawareness.procedures;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Procedimento que faz zumbis evitarem a luz do sol.
 * Quando o sol está alto, os zumbis procuram blocos com sombra para se esconder.
 */
@Mod.EventBusSubscriber
public class SunAvoidanceProcedure {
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
        LivingEntity entity = event.getEntity();
        // Verifica se a entidade é um zumbi
        if (!(entity instanceof Zombie zombie)) return;
        execute(zombie);
    }

    /**
     * Procedimento principal que faz zumbis se afastarem da luz solar.
     * Os zumbis procuram sombras e pegam fogo sob sol forte.
     *
     * @param zombie A entidade zumbi que está sendo processada
     */
    public static void execute(Zombie zombie) {
        // Não executar no lado cliente
        Level level = zombie.m_9236_();
        // Returns on the client, so pathing and target changes happen only on the server.
        if (level.f_46443_) return;

        // Processa apenas em intervalos para otimizar desempenho
        if (zombie.f_19797_ % DEFAULT_TICK_INTERVAL != 0) return;

        // Verifica se o recurso está ativado nas configurações
        if (!ModConfigs.COMMON.avoidSunZombies.get()) return;

        // Verifica se é dia e qual é o nível de luz solar
        boolean isDay = level.m_46461_();
        // Sky light is 0..15. Above 12 the zombie hides, and only at 15 (above 14) does the
        // m_20254_ call below run.
        float skyLight = level.m_45517_(LightLayer.SKY, zombie.m_20183_());

        // Se for noite ou pouca luz do sol, não precisa se esconder
        if (!isDay || skyLight <= 12) return;

        // Pega fogo quando a luz do céu é quase máxima
        if (skyLight > 14) {
            // Applied once per 20-tick run while the sky light stays at 15.
            zombie.m_20254_(8);
        }

        // Remove o alvo atual para evitar perseguição
        zombie.m_6710_(null);

        // Só procura sombra quando não está navegando para outro lugar
        if (!zombie.m_21573_().m_26571_()) return;

        // Shade is searched only at the zombie's own Y level. The default radius 5 checks 11×11 =
        // 121 positions.
        BlockPos mobPos = zombie.m_20183_();
        BlockPos shadePos = null;

        // Pesquisa em todas as direções ao redor do zumbi
        int searchRadius = ModConfigs.COMMON.zombieShadeSearchRadius.get();

        // The scan goes from the -x, -z corner, and the first match wins. The chosen spot is
        // therefore the first in scan order, not the nearest.
        for (int dx = -searchRadius; dx <= searchRadius; dx++) {
            for (int dz = -searchRadius; dz <= searchRadius; dz++) {
                BlockPos checkPos = mobPos.m_7918_(dx, 0, dz);

                // Verifica se o bloco não vê o céu, não é sólido e o bloco acima é sólido
                if (!level.m_45527_(checkPos) && !level.m_8055_(checkPos).m_60804_(level, checkPos) &&
                        level.m_8055_(checkPos.m_7494_()).m_60804_(level, checkPos.m_7494_())) {
                    shadePos = checkPos;
                    break;
                }
            }
            // Carries the inner break out of the outer loop.
            if (shadePos != null) break;
        }

        // Se encontrou um local com sombra, navega até ele
        if (shadePos != null) {
            Vec3 targetPos = Vec3.m_82512_(shadePos);
            zombie.m_21573_().m_26519_(targetPos.f_82479_,
                    targetPos.f_82480_,
                    targetPos.f_82481_, 1.2);
        }
    }
}
