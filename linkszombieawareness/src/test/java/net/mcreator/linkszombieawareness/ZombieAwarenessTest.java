/*
 * Checks the mod's zombie reactions in in-memory worlds built from the stub Minecraft classes.
 * loadMod writes a partly edited TOML into a class-wide temporary folder before loading, so every
 * test reads the same ModConfigs.COMMON values, and a test that changes one must put it back. Each
 * test makes a Level with world and places entities with add. It then either posts a Forge event
 * on MinecraftForge.EVENT_BUS or calls tick, which posts a LivingTickEvent for each living entity.
 * Finally it checks targets, fire ticks, persistent data or the navigation destination read
 * through destination.
 */
package net.mcreator.linkszombieawareness;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod is loaded once, as the host does; each test builds a world and ticks it or posts events. */
class ZombieAwarenessTest {
    /**
     * Solid and dark: it blocks sight lines, and the Level stub counts any solid block higher in a
     * column as cover from the sky.
     */
    private static final BlockState STONE = new BlockState(true, 0);
    /**
     * Not solid, with emission 14. The Level stub's block light drops by one per block of
     * Manhattan distance, so it is 7 or more within 7 blocks; 3 blocks off gives 11.
     */
    private static final BlockState TORCH = new BlockState(false, 14);

    /**
     * Static, so JUnit makes one folder for the whole class before loadMod runs.
     */
    @TempDir
    static Path configDir;

    @BeforeAll
    static void loadMod() throws Exception {
        // The value 2 is kept as written. The value 500 for alertRadiusTellNearby comes back as 10
        // after loading, which the next test checks. The keys that are left out are filled in when
        // the file is saved.
        Files.writeString(configDir.resolve("linkszombieawareness-common.toml"),
                "[\"CONFIGURAÇÕES DO MOD PT/BR\"]\ndetectRadiusBlock = 2\nalertRadiusTellNearby = 500\n");
        ModLoader.loadMods(configDir);
    }

    @Test
    void configIsWrittenWithEditedAndCorrectedValues() throws Exception {
        String file = Files.readString(configDir.resolve("linkszombieawareness-common.toml"));
        // Gives -1 if load dropped or renamed the section header, which then fails the section >=
        // 0 check below.
        int section = file.indexOf("[\"CONFIGURAÇÕES DO MOD PT/BR\"]\n");
        for (String key : List.of("searchRadiusLight = 25", "lightThreshold = 7", "alertRadiusTellNearby = 10",
                "allowedReinforcements = [", "detectRadiusBlock = 2", "alertRadiusHurt = 50",
                "bloodAttractHealthThreshold = 10.0", "zombieTorchDetectionRadius = 16", "avoidSunZombies = true",
                "zombieShadeSearchRadius = 5")) {
            // Each key must appear tab-indented after the header, which shows that load wrote the
            // whole file back, missing keys included.
            assertTrue(section >= 0 && file.indexOf("\t" + key) > section, key);
        }
        // What the procedures read; the block-hit test below shows the edited radius in use
        assertEquals(2, ModConfigs.COMMON.detectRadiusBlock.get());
        // The 500 written in loadMod was replaced on load.
        assertEquals(10, ModConfigs.COMMON.alertRadiusTellNearby.get());
    }

    @Test
    void blockHitCallsUntargetedZombiesWithinTheEditedRadiusWhateverTheirTick() {
        Level level = world(false);
        Player player = add(level, new Player(level), 0, 64, 0);
        Zombie onBeat = add(level, new Zombie(level), 1, 64, 0);
        Zombie offBeat = add(level, new Zombie(level), 0, 64, 1);
        // A nonzero tick count: the block hit must still reach this zombie, so the reaction is not
        // tied to the zombie's own tick.
        offBeat.f_19797_ = 7;
        // detectRadiusBlock 2, as edited in the file: 4 blocks is out of reach (the default 10 is not)
        Zombie beyond = add(level, new Zombie(level), 4, 64, 0);
        // The hit block is the player's own spot, so onBeat and offBeat are 1 block from it and
        // beyond is 4.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, new BlockPos(0, 64, 0)));
        assertSame(player, onBeat.m_5448_());
        assertSame(player, offBeat.m_5448_());
        assertNull(beyond.m_5448_());
    }

    @Test
    void bloodAttractsZombiesOnlyBelowTheHealthThreshold() {
        Level level = world(false);
        Player attacked = add(level, new Player(level), 0, 64, 0);
        Player wounded = add(level, new Player(level), 20, 64, 0);
        Zombie zombie = add(level, new Zombie(level), 25, 64, 0);
        Zombie offBeat = add(level, new Zombie(level), 25, 64, 2);
        offBeat.f_19797_ = 7;
        // Health exactly at the 10.0 threshold must not attract; the 9.5 set below does, so the
        // check is strictly less than. The zombies are about 5 blocks from the wounded player and
        // 25 from the attacked one.
        wounded.setHealth(10);
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(attacked));
        assertNull(zombie.m_5448_());
        wounded.setHealth(9.5f);
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(attacked));
        assertSame(wounded, zombie.m_5448_());
        assertSame(wounded, offBeat.m_5448_());
    }

    @Test
    void zombieWalksToALitSpotAtNightAndKeepsIt() {
        Level level = world(false);
        level.setBlock(new BlockPos(10, 64, 0), TORCH);
        Zombie zombie = add(level, new Zombie(level), 0, 64, 0);
        level.tick();
        BlockPos spot = destination(zombie);
        // Light of 7 or more puts the spot at most 7 blocks (Manhattan) from the torch at (10, 64,
        // 0).
        assertTrue(level.m_45517_(LightLayer.BLOCK, spot) >= 7);
        CompoundTag data = zombie.getPersistentData();
        // The spot is kept as three ints under the lightPos keys; savedSpot writes the same keys
        // to fake a remembered spot.
        assertEquals(spot, new BlockPos(data.m_128451_("lightPosX"), data.m_128451_("lightPosY"), data.m_128451_("lightPosZ")));
    }

    @Test
    void zombieKeepsItsSavedSpotUntilWithinThreeBlocks() {
        Level level = world(false);
        level.setBlock(new BlockPos(20, 64, 0), TORCH);
        // From (0, 64, 5) to (-10, 64, 0) is about 11.2 blocks, so this zombie keeps its
        // remembered spot even though the spot is dark.
        Zombie far = savedSpot(add(level, new Zombie(level), 0, 64, 5), -10);
        // This remembered spot is 2 blocks away, within 3, so it is given up. (2, 64, 0) is 18
        // blocks from the torch and has block light 0, so the new destination has to be a
        // different spot.
        Zombie close = savedSpot(add(level, new Zombie(level), 0, 64, 0), 2);
        level.tick();
        assertEquals(new BlockPos(-10, 64, 0), destination(far));
        assertTrue(level.m_45517_(LightLayer.BLOCK, destination(close)) >= 7);
    }

    @Test
    void sunMakesZombiesDropTargetBurnAndSeekShade() {
        Level level = world(true);
        // A roof over (3, 64, 0): the Level stub reports no sky there, and that is the destination
        // this test expects.
        level.setBlock(new BlockPos(3, 65, 0), STONE);
        // A hillside scanned first: solid at the zombie's height, solid above, no room to hide
        level.setBlock(new BlockPos(-2, 64, 0), STONE);
        level.setBlock(new BlockPos(-2, 65, 0), STONE);
        Player player = add(level, new Player(level), 5, 64, 5);
        Zombie zombie = add(level, new Zombie(level), 0, 64, 0);
        zombie.m_6710_(player);
        level.tick();
        assertNull(zombie.m_5448_());
        // In the Entity stub only the fire setter changes fire ticks, to seconds times 20, so 160
        // means 8 seconds.
        assertEquals(160, zombie.getRemainingFireTicks());
        assertEquals(new BlockPos(3, 64, 0), destination(zombie));
    }

    @Test
    void sunAvoidanceOffLeavesZombiesAlone() {
        // Changes the config shared by all tests; the finally block puts it back even when an
        // assertion fails.
        ModConfigs.COMMON.avoidSunZombies.set(false);
        try {
            Level level = world(true);
            Player player = add(level, new Player(level), 5, 64, 5);
            Zombie zombie = add(level, new Zombie(level), 0, 64, 0);
            zombie.m_6710_(player);
            level.tick();
            assertSame(player, zombie.m_5448_());
            assertEquals(0, zombie.getRemainingFireTicks());
        } finally {
            ModConfigs.COMMON.avoidSunZombies.set(true);
        }
    }

    @Test
    void zombieCallsAllowedReinforcementsOnce() {
        Level level = world(false);
        Player player = add(level, new Player(level), 0, 64, 8);
        Zombie zombie = add(level, new Zombie(level), 0, 64, 0);
        zombie.m_6710_(player);
        Mob skeleton = add(level, mob(level, "skeleton"), 3, 64, 0);
        Mob cow = add(level, mob(level, "cow"), -3, 64, 0);
        level.tick();
        assertSame(player, skeleton.m_5448_());
        // A cow is not an allowed reinforcement, so it stays without a target.
        assertNull(cow.m_5448_());
        // Cleared by hand. The 20 further ticks must leave it empty, so the zombie does not repeat
        // the call while it keeps the same target.
        skeleton.m_6710_(null);
        for (int i = 0; i < 20; i++) level.tick();
        assertNull(skeleton.m_5448_());
    }

    @Test
    void zombieTargetsPlayerHoldingTorchInSight() {
        assertTrue(zombieSpotsTorch(false, false));
    }

    @Test
    void torchIsIgnoredByDayUnderOpenSkyAndOutOfSight() {
        assertFalse(zombieSpotsTorch(true, false));
        assertFalse(zombieSpotsTorch(false, true));
    }

    private static boolean zombieSpotsTorch(boolean day, boolean wall) {
        Level level = world(day);
        // Stone halfway between them at y 65. The LivingEntity stub samples the sight line at y
        // 65.5 when the feet are at 64, so the stone blocks it.
        if (wall) level.setBlock(new BlockPos(5, 65, 0), STONE);
        Player player = add(level, new Player(level), 10, 64, 0);
        // The torch is in the off hand, so a night test returning true shows that the off hand is
        // checked.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42053_));
        Zombie zombie = add(level, new Zombie(level), 0, 64, 0);
        level.tick();
        return zombie.m_5448_() == player;
    }

    private static Level world(boolean day) {
        Level level = new Level();
        level.setDay(day);
        return level;
    }

    private static <T extends Entity> T add(Level level, T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        level.addEntity(entity);
        return entity;
    }

    private static Mob mob(Level level, String path) {
        return new Mob(new EntityType<>(new ResourceLocation("minecraft", path)), level);
    }

    /**
     * Fakes a remembered spot at (x, 64, 0) by writing the keys the mod saves.
     */
    private static Zombie savedSpot(Zombie zombie, int x) {
        zombie.getPersistentData().m_128405_("lightPosX", x);
        zombie.getPersistentData().m_128405_("lightPosY", 64);
        zombie.getPersistentData().m_128405_("lightPosZ", 0);
        return zombie;
    }

    /**
     * If the mob was never sent anywhere, getDestination returns null and the next line throws
     * NullPointerException, which fails the test.
     */
    private static BlockPos destination(Mob mob) {
        Vec3 dest = mob.m_21573_().getDestination();
        // Floors each coordinate to a block, so (3.5, 64.0, 0.5) becomes (3, 64, 0).
        return new BlockPos((int) Math.floor(dest.f_82479_), (int) Math.floor(dest.f_82480_), (int) Math.floor(dest.f_82481_));
    }
}
