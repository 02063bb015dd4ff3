package net.mcreator.linkszombieawareness.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Procedimento que faz zumbis se moverem em direção à luz durante a noite.
 * Os zumbis buscam áreas iluminadas quando não têm um alvo e quando é noite.
 */
@Mod.EventBusSubscriber
public class SeeLightDuringNightProcedure {
    /** Chaves para armazenamento de dados persistentes da posição da luz */
    private static final String LIGHT_POS_X = "lightPosX";
    /**
     * The three keys are written together. Only LIGHT_POS_X is checked for presence, so Y and Z
     * must never be written without it.
     */
    private static final String LIGHT_POS_Y = "lightPosY";
    private static final String LIGHT_POS_Z = "lightPosZ";

    /** Intervalo padrão de processamento em ticks */
    private static final int DEFAULT_TICK_INTERVAL = 20;

    /**
     * Handler para o evento de atualização da entidade.
     * @param event Evento que contém informações sobre a atualização
     */
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Called for every living entity on every tick; execute() filters to zombies, every 20th
        // tick, night and no target.
        execute(event.getEntity().m_9236_(), event.getEntity());
    }

    /**
     * Procedimento principal que faz zumbis se moverem em direção à luz durante a noite.
     *
     * @param worldAcc O mundo/dimensão onde o evento ocorreu
     * @param entity Entidade do zumbi que está sendo processado
     */
    public static void execute(LevelAccessor worldAcc, Entity entity) {
        // Verifica se a entidade é um zumbi e um mob válido
        if (!(entity instanceof Zombie zombie) || !(worldAcc instanceof Level level))
            return;

        // Processa apenas em intervalos para otimizar desempenho
        if (zombie.f_19797_ % DEFAULT_TICK_INTERVAL != 0) return;

        // Só funciona durante a noite e quando o zumbi não tem alvo
        if (level.m_46461_() || zombie.m_5448_() != null) return;

        // Obtém configurações do mod
        int searchRadius = ModConfigs.COMMON.searchRadiusLight.get();
        // At 0 every scanned position qualifies; at 15 only the brightest block light counts.
        int lightThreshold = ModConfigs.COMMON.lightThreshold.get();

        // Obtém a posição atual do zumbi
        BlockPos zombiePos = zombie.m_20183_();
        BlockPos currentTargetPos = null;

        // Verificar se já tem uma posição alvo salva
        if (zombie.getPersistentData().m_128441_(LIGHT_POS_X)) {
            // The saved target survives between calls and is used only while the zombie is
            // untargeted at night, because the checks above return first.
            currentTargetPos = new BlockPos(
                    zombie.getPersistentData().m_128451_(LIGHT_POS_X),
                    zombie.getPersistentData().m_128451_(LIGHT_POS_Y),
                    zombie.getPersistentData().m_128451_(LIGHT_POS_Z)
            );
        }

        // Determinar se o zumbi precisa de um novo alvo:
        // 1. Sem alvo atual
        // 2. Chegou perto do alvo atual (3 blocos ou menos)
        boolean needNewTarget = currentTargetPos == null ||
                zombiePos.m_123331_(currentTargetPos) <= 9; // distância² = 3²

        if (needNewTarget) {
            // Lista para armazenar posições com luz suficiente
            List<BlockPos> lightPoints = new ArrayList<>();

            // Verifica posições ao redor para encontrar fontes de luz
            for (int x = -searchRadius; x <= searchRadius; x++) {
                // The scan covers (2r+1)² × 7 positions. The default r=25 gives 51×51×7 = 18207
                // light reads; the maximum r=100 gives 282807.
                for (int y = -3; y <= 3; y++) { // Menor range em Y para não buscar coisas muito acima/abaixo
                    for (int z = -searchRadius; z <= searchRadius; z++) {
                        BlockPos checkPos = zombiePos.m_7918_(x, y, z);
                        // Obtém o nível de luz bloco para a posição
                        int light = level.m_45517_(LightLayer.BLOCK, checkPos);
                        // Adiciona à lista se tiver luz suficiente
                        if (light >= lightThreshold) {
                            // Includes the zombie's own position and air blocks; only the
                            // block-light value decides.
                            lightPoints.add(checkPos);
                        }
                    }
                }
            }

            // If no lit point is found, the old saved target is left as is. A zombie that
            // already reached it will search again on its next run.
            // Seleciona um novo alvo aleatório entre os pontos de luz encontrados
            if (!lightPoints.isEmpty()) {
                Random rand = new Random();
                // nextInt needs a positive bound; the isEmpty check above guarantees the size is
                // at least 1.
                BlockPos newTarget = lightPoints.get(rand.nextInt(lightPoints.size()));

                // Define a navegação para a nova posição
                zombie.m_21573_().m_26519_(
                        newTarget.m_123341_() + 0.5,
                        newTarget.m_123342_(),
                        newTarget.m_123343_() + 0.5,
                        1.0
                );

                // Armazena a posição alvo
                zombie.getPersistentData().m_128405_(LIGHT_POS_X, newTarget.m_123341_());
                zombie.getPersistentData().m_128405_(LIGHT_POS_Y, newTarget.m_123342_());
                zombie.getPersistentData().m_128405_(LIGHT_POS_Z, newTarget.m_123343_());
            }
        } else {
            // Continuar navegação para o alvo atual até chegar
            zombie.m_21573_().m_26519_(
                    currentTargetPos.m_123341_() + 0.5,
                    currentTargetPos.m_123342_(),
                    currentTargetPos.m_123343_() + 0.5,
                    1.0
            );
        }
    }
}
