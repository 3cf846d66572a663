/*
 * Plays each of the six arrows through scripted commands after a Fabric start and checks the
 * printed log for its effects. Each test begins in a new world. shoot fires one fully drawn shot
 * from the iron bow and then runs further commands in the same capture. reload puts a given tag
 * through load and save on a fresh arrow, to check how stored values are read back.
 */
package dev.miviria.archeries;

import static dev.miviria.archeries.Game.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.miviria.archeries.registry.ModEntities;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArrowsTest {
    /**
     * Runs once for the class, so every test shares one started game and gets only a new world.
     */
    @BeforeAll
    static void load() { Game.start("fabric"); }

    @BeforeEach
    void world() { Main.newWorld(); }

    static String shoot(String arrow, String... then) {
        // Twenty ticks is a full draw for the iron bow, which BowsTest shows as a crit shot.
        Game.run("hold main archeries:iron_bow", "give " + arrow, "use main 20");
        String[] commands = new String[then.length + 1];
        // release goes first, so the follow-up commands act on the arrow in flight and their
        // output is returned together with the shot's.
        commands[0] = "release";
        System.arraycopy(then, 0, commands, 1, then.length);
        return Game.run(commands);
    }

    /**
     * Saves a fresh arrow of the type with the given values and loads it back, as the world does.
     */
    static CompoundTag reload(EntityType<?> type, CompoundTag tag) {
        // The LOAD spawn reason creates the entity the way a world does when reading it back.
        Entity arrow = type.create(Main.server.overworld(), EntitySpawnReason.LOAD);
        // Whatever item the caller put in the tag is overwritten with a plain arrow before
        // loading.
        tag.putString("item", "minecraft:arrow");
        arrow.load(tag);
        return arrow.saveWithoutId(new CompoundTag());
    }

    @Test
    void explosiveArrowExplodesOnAnEntityAtOnceAndAfterItsFuseInABlock() {
        // Three arrows are given but only one is shot; the zombie at 10 is hit and the blast on
        // impact has radius 2.
        assertHas(shoot("archeries:explosive_arrow 3", "spawn zombie 10", "tick 4"), "zombie#", "explosion at (10.0", "radius 2.00 by archeries:explosive_arrow#");
        // In a wall at 8 the arrow lands without exploding, and only priming sound and lava
        // particles show.
        String landed = shoot("archeries:explosive_arrow", "wall 8", "tick 16");
        assertHas(landed, "vibration projectile_land", "sound minecraft:entity.tnt.primed", "particles: {lava=5");
        assertFalse(landed.contains("explosion"), landed);
        // The save after 5 ticks shows fuse=14; 4 + 9 ticks later the arrow still refuses pickup,
        // and the 14th tick brings the radius-4 blast.
        String fuse = Game.run("tick 5", "save", "tick 4", "pickup", "tick 9");
        assertHas(fuse, "delay=0, fuse=14}", "cannot pick up archeries:explosive_arrow#", "entity.firework_rocket.large_blast", "smoke=");
        assertFalse(fuse.contains("explosion"), fuse);
        assertHas(Game.run("tick 1"), "radius 4.00 by archeries:explosive_arrow#");
        // A stored fuse of zero starts the timers again.
        CompoundTag reset = reload(ModEntities.get(ModEntities.EXPLOSIVE_ARROW), new CompoundTag());
        assertEquals(15, reset.getInt("delay"));
        assertEquals(-1, reset.getInt("fuse"));
    }

    @Test
    void copperArrowStrikesByWeatherAndCritAtMostFourTimes() {
        Game.run("wall 8");
        // In clear weather, a half-draw shot lying in the wall for 200 ticks brings no lightning.
        assertFalse(Game.run("hold main archeries:iron_bow", "give archeries:copper_arrow", "use main 10", "release", "tick 200").contains("lightning"));
        Main.newWorld();
        // Under thunder, hitting the zombie at 6 spawns a bolt whose explosion is reported as
        // radius 4 from the player and TNT.
        assertHas(shoot("archeries:copper_arrow 2", "weather thunder", "spawn zombie 6", "tick 3"), "spawn lightning_bolt#", "explosion at", "radius 4.00 by player, TNT");
        Main.newWorld();
        Game.run("wall 8");
        // The landed arrow still sparks and flashes in clear weather, but its saved strikes stays
        // 0.
        assertHas(shoot("archeries:copper_arrow", "tick 20", "save"), "particles: {electric_spark=", "flash=1", "delay=0, fuse=15, strikes=0}");
        // A tag already at four strikes, grounded, critical and with fuse 1, must bring no
        // lightning in 30 ticks even under thunder: the cap of four.
        CompoundTag spent = new CompoundTag();
        spent.putBoolean("inGround", true);
        spent.putInt("fuse", 1);
        spent.putInt("strikes", 4);
        spent.putBoolean("crit", true);
        spent.putString("item", "archeries:copper_arrow");
        Main.newWorld();
        Game.run("weather thunder");
        // Built from the registered type and added by hand, so the arrow starts from the spent tag
        // instead of being shot.
        Entity arrow = ModEntities.get(ModEntities.COPPER_ARROW).create(Main.server.overworld(), EntitySpawnReason.LOAD);
        arrow.load(spent);
        Main.server.overworld().addFreshEntity(arrow);
        assertFalse(Game.run("tick 30").contains("lightning"));
        // Rain reaches an arrow lying on the floor.
        Main.newWorld();
        String rain = Game.run("weather rain", "hold main archeries:iron_bow", "give archeries:copper_arrow 4");
        // Four half-draw shots of 40 ticks each into the rain; since the output is joined, a bolt
        // from any one of them passes.
        for (int i = 0; i < 4; i++) {
            rain += Game.run("use main 10", "release", "tick 40");
        }
        assertHas(rain, "spawn lightning_bolt#");
    }

    @Test
    void echoingArrowWeakensTargetsAndWardensHarder() {
        assertHas(shoot("archeries:echoing_arrow", "spawn zombie 10", "tick 4"), "sound minecraft:block.amethyst_block.resonate", "sound minecraft:block.glass.break",
                "gets minecraft:slowness level 2 for 60 ticks", "gets minecraft:weakness level 2 for 60 ticks", "gets minecraft:nausea level 1 for 200 ticks", "gets minecraft:blindness level 1 for 200 ticks");
        Main.newWorld();
        String warden = shoot("archeries:echoing_arrow 12", "spawn warden 10", "tick 4");
        // Shot by a player, the Warden gets stronger and longer effects than the zombie above:
        // slowness 3 for 200 ticks, weakness 5 for 100.
        assertHas(warden, "gets minecraft:slowness level 3 for 200 ticks", "gets minecraft:weakness level 5 for 100 ticks");
        // Ten more full-draw hits, eleven of the twelve arrows given, after which the Warden is
        // expected to drop its anger at the player.
        for (int i = 0; i < 10; i++) {
            warden += Game.run("use main 20", "release", "tick 4");
        }
        assertHas(warden, "clears its anger at player", "sound minecraft:particle.soul_escape");
        // With no owner, a Warden gets what any target gets.
        Main.newWorld();
        assertHas(Game.run("spawn warden 4", "dispense archeries:echoing_arrow", "tick 10"), "warden#", "gets minecraft:slowness level 2 for 60 ticks");
    }

    @Test
    void softArrowIsQuiet() {
        String out = shoot("archeries:soft_arrow", "wall 8", "tick 4");
        // The hit sound plays at volume 0.05 and no vibration is logged, unlike the explosive
        // arrow's landing above.
        assertHas(out, "sound minecraft:entity.arrow.hit", "volume 0.050");
        assertFalse(out.contains("vibration"), out);
    }

    @Test
    void tracerArrowBurnsGlowsAndMarksItsTarget() {
        // Saved right after release with no tick run, the arrow already holds Fire=1200.
        assertTrue(shoot("archeries:tracer_arrow", "save").contains("Fire=1200"));
        assertHas(Game.run("spawn zombie 10", "tick 4"), "zombie#", "gets minecraft:glowing level 1 for 20 ticks from player", "is on fire for 100 ticks", "glow=");
        // Only the leading digit of the glowing duration is matched at 100 blocks, so any duration
        // starting with 2 passes.
        assertHas(shoot("archeries:tracer_arrow", "spawn zombie 100", "tick 30"), "gets minecraft:glowing level 1 for 2", "particles: {glow=");
    }

    @Test
    void windChargedArrowBurstsBySpeedAndIsPickedUpAsAnArrow() {
        // Bursting on the wall at 8 gives radius 1.57, and picking it up yields a vanilla arrow,
        // not a wind-charged one.
        assertHas(shoot("archeries:wind_charged_arrow", "wall 8", "tick 4", "pickup", "status"),
                "explosion at (8.00", "radius 1.57 by archeries:wind_charged_arrow#", "TRIGGER, particles gust_emitter_small/gust_emitter_large, sound minecraft:entity.wind_charge.wind_burst",
                "player picks up 1 minecraft:arrow", "inventory: [1 minecraft:arrow]");
    }

    @Test
    void arrowItemsAreShotDispensedAndPickedUpByTheirRules() {
        // The copper crossbow, charged 25 ticks with a soft arrow, fires it; two dispensers add
        // tracer and explosive arrows, and after 8 ticks one pickup takes the soft and tracer
        // arrows while the explosive one refuses.
        Game.run("wall 8");
        assertHas(Game.run("hold main archeries:copper_crossbow", "give archeries:soft_arrow", "use main 25", "release", "use main", "dispense archeries:tracer_arrow",
                "dispense archeries:explosive_arrow", "tick 8", "pickup", "status"), "shoots archeries:soft_arrow#", "dispenser launches archeries:tracer_arrow#",
                "player picks up 1 archeries:soft_arrow", "player picks up 1 archeries:tracer_arrow", "cannot pick up archeries:explosive_arrow#");
    }
}
