package net.mcreator.linkszombieawareness.procedures;

import java.util.List;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Procedimento para alertar zumbis próximos quando o jogador é atacado
 * e sua saúde está baixa (atrai zumbis como sangue atrai predadores).
 */
@Mod.EventBusSubscriber
public class OnPlayerHurtProcedure {
    /**
     * Handler para o evento de jogador sendo atacado.
     * @param event Evento que contém informações sobre o ataque
     */
    @SubscribeEvent
    public static void onPlayerHurt(LivingAttackEvent event) {
        // LivingAttackEvent fires for any living entity; execute() drops everything that is not a
        // Player.
        if (event == null || event.getEntity() == null) return;
        execute(event.getEntity().m_9236_(), event.getEntity());
    }

    /**
     * Procedimento principal que alerta zumbis próximos para atacar
     * jogadores com saúde baixa quando um jogador é atingido.
     *
     * @param world O mundo/dimensão onde o evento ocorreu
     * @param entity Entidade jogador que está sendo atacada
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof Player)) return;

        // Obtém configurações do mod
        int alertRadius = ModConfigs.COMMON.alertRadiusHurt.get();
        // Configured as 0.0..20.0 and compared directly with the value from m_21223_() below. A
        // setting of 10.0 triggers only when that value is under 10.0.
        double healthThresholdDouble = ModConfigs.COMMON.bloodAttractHealthThreshold.get();
        float healthThreshold = (float) healthThresholdDouble;

        // Encontra todos os zumbis próximos
        List<Zombie> zombies = world.m_45976_(Zombie.class, new AABB(
                entity.m_20185_() - alertRadius, entity.m_20186_() - alertRadius, entity.m_20189_() - alertRadius,
                entity.m_20185_() + alertRadius, entity.m_20186_() + alertRadius, entity.m_20189_() + alertRadius));

        for (Zombie zombie : zombies) {
            // Condição 1: Zumbi não tem alvo ou está muito longe do alvo atual
            // Condição 2: Jogador está com a saúde baixa (menos que o limiar configurado)
            Entity currentTarget = zombie.m_5448_();

            // Compares squared distances to avoid a square root. A radius of 50 gives 2500; the
            // maximum of 100 gives 10000, well inside int.
            if (currentTarget == null || zombie.m_20280_(currentTarget) > alertRadius * alertRadius) {
                // Verifica se o zumbi está próximo do jogador com saúde baixa
                List<Player> playersInRadius = world.m_45976_(Player.class, new AABB(
                        zombie.m_20185_() - alertRadius, zombie.m_20186_() - alertRadius, zombie.m_20189_() - alertRadius,
                        zombie.m_20185_() + alertRadius, zombie.m_20186_() + alertRadius, zombie.m_20189_() + alertRadius));

                // The second search is centered on each zombie, not on the attacked player, so any
                // low-health player near the zombie may be chosen.
                for (Player p : playersInRadius) {
                    // Strictly below: health equal to the threshold does not attract. The first
                    // match in query order wins; players are not sorted by distance.
                    if (p.m_21223_() < healthThreshold) {
                        // O jogador está com a saúde baixa, faz o zumbi atacá-lo
                        zombie.m_6710_(p);
                        break;
                    }
                }
            }
        }
    }
}
