package example;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

/** Does the host's part: loads the mod, builds a night and a day scene, ticks them and prints what the mobs do. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods(Path.of("config"));

        Level night = new Level();
        // Um ponto iluminado por uma tocha, e um zumbi sem alvo perto dele
        night.setBlock(new BlockPos(3, 64, 0), new BlockState(false, 14));
        add(night, new Zombie(night), 0, 64, 0);
        // Um jogador com tocha na mão, um zumbi, um esqueleto e uma vaca (que não é reforço)
        Player torchBearer = add(night, new Player(night), 105, 64, 0);
        torchBearer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42000_));
        add(night, new Zombie(night), 100, 64, 0);
        add(night, new Mob(new EntityType<>(new ResourceLocation("minecraft", "skeleton")), night), 102, 64, 3);
        add(night, new Mob(new EntityType<>(new ResourceLocation("minecraft", "cow")), night), 101, 64, -3);
        // Um jogador golpeia um bloco a 4 blocos de um zumbi
        Player miner = add(night, new Player(night), 200, 64, 12);
        add(night, new Zombie(night), 204, 64, 10);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(miner, new BlockPos(200, 64, 10)));
        // Um jogador com pouca vida é atacado perto de um zumbi
        Player wounded = add(night, new Player(night), 300, 64, 0);
        wounded.setHealth(5);
        add(night, new Zombie(night), 310, 64, 0);
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(wounded));
        for (int i = 0; i < 21; i++) night.tick();
        print("Night", night);

        Level day = new Level();
        day.setDay(true);
        // Um zumbi ao sol perseguindo um jogador, com um telhado de pedra ao lado
        day.setBlock(new BlockPos(3, 65, 0), new BlockState(true, 0));
        Player runner = add(day, new Player(day), 5, 64, 5);
        add(day, new Zombie(day), 0, 64, 0).m_6710_(runner);
        day.tick();
        print("Day", day);
    }

    private static <T extends Entity> T add(Level level, T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        level.addEntity(entity);
        return entity;
    }

    private static void print(String scene, Level level) {
        System.out.println(scene + ":");
        for (Mob mob : level.m_45976_(Mob.class, new AABB(-1000, -1000, -1000, 1000, 1000, 1000))) {
            LivingEntity target = mob.m_5448_();
            System.out.println("  " + describe(mob) + ": target " + (target == null ? "none" : describe(target))
                    + ", destination " + (mob.m_21573_().m_26571_() ? "none" : mob.m_21573_().getDestination())
                    + ", fire ticks " + mob.getRemainingFireTicks());
        }
    }

    private static String describe(Entity entity) {
        return BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()) + " at " + entity.m_20182_();
    }
}
