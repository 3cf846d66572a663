// Host example, a stand-in for Minecraft 1.21.4's client main: loads the mod as Fabric or NeoForge would, makes one flat world and plays the commands read from standard input.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.properties.numeric.CrossbowPull;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    private static final MultiBufferSource BUFFER = new MultiBufferSource() {};
    public static MinecraftServer server;

    public static void main(String[] args) throws Exception {
        // Minecraft's Main reads launch options such as the user name; here the first argument
        // only picks the loader, fabric when absent.
        start(args.length > 0 ? args[0] : "fabric");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                print("> %s", line.trim());
                try {
                    run(line.trim());
                } catch (RuntimeException e) {
                    print("error: %s", e.getMessage());
                }
            }
        }
    }

    /**
     * Loads the mod with the named loader, then makes the world.
     */
    public static void start(String loader) throws Exception {
        // The game's own registries are filled before any mod loads.
        List.of(Items.AIR, EntityType.ZOMBIE, DataComponents.CHARGED_PROJECTILES);
        switch (loader) {
            case "fabric" -> FabricLoaderImpl.INSTANCE.load();
            case "neoforge" -> FMLLoader.load();
            default -> throw new IllegalArgumentException("Unknown loader " + loader + ": use fabric or neoforge");
        }
        newWorld();
    }

    /**
     * A new world: a floor below y 0 and a player at the origin looking along +x.
     */
    public static void newWorld() {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel clientLevel = new ClientLevel(2L);
        ServerLevel level = new ServerLevel(1L, clientLevel);
        Inventory inventory = new Inventory();
        ServerPlayer player = new ServerPlayer(level, inventory);
        // Both players share one Inventory object, where Minecraft keeps two inventories synced by
        // packets.
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, inventory);
        player.setRot(-90.0F, 0.0F);
        localPlayer.setRot(-90.0F, 0.0F);
        level.players().add(player);
        clientLevel.players().add(localPlayer);
        minecraft.level = clientLevel;
        minecraft.player = localPlayer;
        server = new MinecraftServer(level, player);
        minecraft.setSingleplayerServer(server);
        print("world ready: floor below y 0, player at (0, 0, 0) looking along +x");
    }

    public static void run(String line) {
        String[] args = line.split("\\s+");
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer player = server.getPlayer();
        ServerLevel level = server.overworld();
        switch (args[0]) {
            case "hold" -> {
                InteractionHand hand = hand(args[1]);
                player.setItemInHand(hand, stack(args));
                print("%s holds %s", hand, player.getItemInHand(hand));
            }
            case "give" -> {
                ItemStack stack = stack(args);
                print("give %s", stack);
                player.getInventory().add(stack);
            }
            case "use" -> {
                InteractionHand hand = hand(args[1]);
                print("use %s: %s", hand, player.getItemInHand(hand).use(level, player, hand));
                if (player.isUsingItem()) {
                    // Only the server side calls use; the client player just starts using the same
                    // hand, whereas in Minecraft both sides call use.
                    minecraft.player.startUsingItem(player.getUsedItemHand());
                }
                tick(args.length > 2 ? Integer.parseInt(args[2]) : 0);
            }
            case "release" -> {
                player.releaseUsingItem();
                minecraft.player.releaseUsingItem();
            }
            case "key" -> {
                List<KeyMapping> keys = minecraft.options.keyMappings;
                KeyMapping key = keys.get(keys.size() - 1);
                key.setDown(args[1].equals("down"));
                print("key %s %s", key.getName(), args[1]);
                tick(1);
            }
            case "tick" -> tick(args.length > 1 ? Integer.parseInt(args[1]) : 1);
            case "weather" -> {
                level.setWeatherParameters(!args[1].equals("clear"), args[1].equals("thunder"));
                print("weather %s", args[1]);
            }
            case "spawn" -> {
                Entity mob = (args[1].equals("warden") ? EntityType.WARDEN : EntityType.ZOMBIE).create(level, EntitySpawnReason.COMMAND);
                mob.setPos(Double.parseDouble(args[2]), 0, 0);
                print("spawn %s at %s", mob, mob.position());
                level.addFreshEntity(mob);
            }
            case "wall" -> {
                level.walls.add(Double.parseDouble(args[1]));
                minecraft.level.walls.add(Double.parseDouble(args[1]));
                print("wall at x %s", args[1]);
            }
            case "dispense" -> {
                ItemStack stack = stack(args);
                if (!(stack.getItem() instanceof ProjectileItem item)) {
                    throw new IllegalArgumentException(stack.getItem() + " cannot be dispensed");
                }
                // Uses Minecraft's default dispense power 1.1 and inaccuracy 6.0 with the 0.1
                // upward aim, but launches east from near the player instead of from a dispenser
                // block, and never consults an item's own dispense config.
                Projectile projectile = item.asProjectile(level, player.position().add(new Vec3(0.7, 0.5, 0)), stack, Direction.EAST);
                projectile.shoot(1, 0.1, 0, 1.1F, 6.0F);
                print("dispenser launches %s", projectile);
                level.addFreshEntity(projectile);
            }
            case "pickup" -> {
                for (Entity entity : List.copyOf(level.getEntities())) {
                    // Minecraft calls playerTouch from collisions each tick; this command calls it
                    // for every grounded arrow, wherever it lies.
                    if (entity instanceof AbstractArrow arrow && arrow.isInGround()) {
                        arrow.playerTouch(player);
                    }
                }
            }
            case "tooltip" -> {
                TooltipFlag flag = args.length > 2 && args[2].equals("advanced") ? TooltipFlag.ADVANCED : TooltipFlag.NORMAL;
                for (Component component : new ItemStack(item(args[1])).getTooltipLines(Item.TooltipContext.EMPTY, player, flag)) {
                    print("  %s", component);
                }
            }
            case "tab" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                    tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
                    print("tab %s, icon %s, %d items:", tab.getDisplayName().getString(), tab.getIconItem().getItem(), tab.getDisplayItems().size());
                    tab.getDisplayItems().forEach(stack -> print("  %s", stack.getItem()));
                }
            }
            case "packs" -> {
                for (Pack pack : minecraft.getResourcePackRepository().getAvailablePacks()) {
                    print("pack %s: %s, %s by default", pack.getId(), pack.getTitle().getString(), pack.isDefaultEnabled() ? "on" : "off");
                }
            }
            case "render" -> render(minecraft);
            case "save" -> {
                for (Entity entity : List.copyOf(level.getEntities())) {
                    // Round-trips each entity through its tag in memory rather than saving to
                    // disk, so anything the tag leaves out shows as a change in the loaded copy.
                    CompoundTag tag = entity.saveWithoutId(new CompoundTag());
                    Entity loaded = entity.getType().create(level, EntitySpawnReason.LOAD);
                    loaded.load(tag);
                    level.replaceEntity(entity, loaded);
                    print("saved %s and loaded it as %s: %s", entity, loaded, tag);
                }
            }
            case "status" -> {
                print("main hand: %s; off hand: %s", player.getMainHandItem(), player.getOffhandItem());
                print("inventory: %s", player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList());
                for (Entity entity : level.getEntities()) {
                    if (entity instanceof LivingEntity mob) {
                        print("%s at %s: health %.2f, effects %s", mob, mob.position(), mob.getHealth(), mob.getActiveEffectsMap().values());
                    } else {
                        print("%s at %s%s", entity, entity.position(), entity instanceof AbstractArrow arrow && arrow.isInGround() ? ", in the ground" : "");
                    }
                }
            }
            default -> throw new IllegalArgumentException("Unknown command " + args[0]);
        }
        if (!minecraft.level.particles.isEmpty()) {
            print("particles: %s", minecraft.level.particles);
            minecraft.level.particles.clear();
        }
    }

    /**
     * Each tick runs the server, then the client, then the loaders' end-of-client-tick listeners.
     */
    public static void tick(int ticks) {
        Minecraft minecraft = Minecraft.getInstance();
        for (int i = 0; i < ticks; i++) {
            // Minecraft runs the integrated server on its own thread; here server and client ticks
            // alternate on one thread, so each tick's server work is done before the client's.
            server.tick();
            minecraft.player.tick();
            minecraft.level.tick();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
            // A game runs under one loader, but here both loaders' tick hooks fire every tick.
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }

    private static void render(Minecraft minecraft) {
        // 0xF000F0 is Minecraft's full-bright packed light; this host draws one frame on demand at
        // partial tick 1.0 instead of running a render loop.
        new ItemInHandRenderer().renderHandsWithItems(1.0F, new PoseStack(), BUFFER, minecraft.player, 0xF000F0);
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = minecraft.player.getItemInHand(hand);
            print("%s: arm pose %s%s", hand, PlayerRenderer.getArmPose(minecraft.player, stack, hand),
                    stack.getItem() instanceof CrossbowItem ? String.format(Locale.ROOT, ", pull %.2f", new CrossbowPull().get(stack, minecraft.level, minecraft.player, 0)) : "");
        }
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        for (Entity entity : minecraft.level.getEntities()) {
            EntityRenderer<?, ?> renderer = renderers.get(entity.getType());
            print("render %s: %s", entity, renderer == null ? "no renderer" : renderer.getClass().getSimpleName());
            if (renderer != null) {
                draw(renderer, entity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity, S extends EntityRenderState> void draw(EntityRenderer<T, S> renderer, Entity entity) {
        renderer.render(renderer.createRenderState((T) entity, 1.0F), new PoseStack(), BUFFER, 0xF000F0);
    }

    private static InteractionHand hand(String name) {
        return switch (name) {
            case "main" -> InteractionHand.MAIN_HAND;
            case "off" -> InteractionHand.OFF_HAND;
            default -> throw new IllegalArgumentException("Unknown hand " + name + ": use main or off");
        };
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return item;
    }

    /**
     * The stack of the command's item id and optional count, the last two arguments after the hand.
     */
    private static ItemStack stack(String[] args) {
        int at = args[0].equals("hold") ? 2 : 1;
        return new ItemStack(item(args[at]), args.length > at + 1 ? Integer.parseInt(args[at + 1]) : 1);
    }

    public static void print(String format, Object... args) { System.out.println(String.format(Locale.ROOT, format, args)); }

    /**
     * Every copy of a file on the class path: the mods' own, then the game's under vanilla/. One
     * path segment may be *.
     */
    public static List<URL> resources(String path) {
        List<URL> found = new ArrayList<>();
        ClassLoader loader = Main.class.getClassLoader();
        for (String root : new String[]{"", "vanilla/"}) {
            try {
                int star = path.indexOf('*');
                if (star < 0) {
                    found.addAll(Collections.list(loader.getResources(root + path)));
                    continue;
                }
                for (URL dir : Collections.list(loader.getResources(root + path.substring(0, star - 1)))) {
                    try (Stream<Path> children = Files.list(Path.of(dir.toURI()))) {
                        for (Path child : children.map(c -> c.resolve(path.substring(star + 2))).filter(Files::exists).toList()) {
                            found.add(child.toUri().toURL());
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }
}
