package net.mcreator.linkszombieawareness.procedures;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Procedimento para detectar quando o jogador golpeia blocos próximos a zumbis.
 * Faz com que zumbis próximos ataquem o jogador ao quebrar blocos.
 */
@Mod.EventBusSubscriber
public class OnPlayerBreakingBlockProcedure {
    /**
     * Handler para o evento de clique esquerdo em bloco.
     * @param event Evento que contém informações sobre o clique no bloco
     */
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Processa apenas a mão que o jogador está usando, evitando processamento duplicado
        if (event.getHand() == event.getEntity().m_7655_()) {
            // Block coordinates arrive as whole numbers, so the search box is centered on the
            // block's corner, not its middle. With radius 10 and x=5, the box spans x -5..15.
            execute(event.getLevel(),
                    event.getPos().m_123341_(),
                    event.getPos().m_123342_(),
                    event.getPos().m_123343_(),
                    event.getEntity());
        }
    }

    /**
     * Procedimento principal que faz zumbis próximos atacarem o jogador
     * que está quebrando blocos.
     *
     * @param world O mundo/dimensão onde o evento ocorreu
     * @param x Coordenada X do bloco que está sendo quebrado
     * @param y Coordenada Y do bloco que está sendo quebrado
     * @param z Coordenada Z do bloco que está sendo quebrado
     * @param entity Entidade jogador que está quebrando o bloco
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Returns before the config is read, so a null entity costs nothing.
        if (entity == null) return;

        // detectRadiusBlock is 1..50, so the cube side is 2..100 blocks.
        int detectRadius = ModConfigs.COMMON.detectRadiusBlock.get();

        // Encontra todos os zumbis próximos para alertá-los sobre o bloco quebrado
        for (Zombie zombie : world.m_45976_(Zombie.class, new AABB(
                x - detectRadius, y - detectRadius, z - detectRadius,
                x + detectRadius, y + detectRadius, z + detectRadius))) {
            // Atualiza o alvo apenas se o zumbi não tiver um alvo e a entidade for um ser vivo
            if (zombie.m_5448_() == null && entity instanceof LivingEntity livingEntity) {
                // Only zombies with no current target switch to the player; existing targets are
                // kept.
                zombie.m_6710_(livingEntity);
            }
        }
    }
}
