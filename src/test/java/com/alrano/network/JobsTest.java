/*
 * Integration tests that send each packet as the client would and check the replies, world state
 * and client caches. The mod is built once per class load; each test gets a fresh server, player
 * and stats object, and replies read back as translation keys with their arguments in brackets.
 */
package com.alrano.network;

import static com.alrano.network.ChunkLoaderActionPacket.ACTION_ADD;
import static com.alrano.network.InfuserActionPacket.ACTION_RECYCLE;
import static com.alrano.network.InfuserActionPacket.ACTION_REPAIR;
import static com.alrano.network.InfuserActionPacket.simple;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alrano.AlranoMod;
import com.alrano.stats.PlayerStats;
import com.alrano.stats.PlayerStatsProvider;

import java.util.List;
import java.util.UUID;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.core.PlayerWaystoneManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.Test;

/** The mod starts once as NeoForge would; each test joins a new server as one client. */
class JobsTest {

    private static final ResourceLocation MAX_HEALTH = ResourceLocation.parse("generic.max_health");

    static {
        IEventBus modBus = BusBuilder.builder().build();
        new AlranoMod(modBus, new ModContainer());
        // Posting the payload event binds the channel once for all tests.
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerPlayer player = new ServerPlayer(server, server.overworld());
    /**
     * The same attachment object the server handlers read, so toggles and points set here take
     * effect at once.
     */
    private final PlayerStats stats = PlayerStatsProvider.of(player).orElseThrow();

    JobsTest() {
        // Points the client player at this test's server player, so sendToServer reaches it.
        Minecraft.getInstance().player = new LocalPlayer(player);
    }

    private String send(Object msg) {
        NetworkHandler.CHANNEL.sendToServer(msg);
        // The list is never cleared here, so a packet that adds no message returns the previous
        // reply; portableInfuser clears it before its last check.
        return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).toString();
    }

    private static String screen() {
        // substring(27) drops the "screen.alrano.entity_panel." prefix, and a trailing "-" marks
        // an inactive widget.
        return Minecraft.getInstance().screen.children().stream()
                .map(w -> w.getMessage().toString().substring(27) + (w.active ? "" : "-")).toList().toString();
    }

    @Test
    void transport() {
        // A non-packet object must fail with IllegalArgumentException; an unknown raw id 99 with
        // no body must only not throw.
        assertThrows(IllegalArgumentException.class, () -> send("not a packet"));
        PacketDistributor.sendToServer(new RawPayload(99, new byte[0]));
    }

    @Test
    void chunkLoader() {
        assertEquals("message.alrano.chunk_loader_locked", send(new ChunkLoaderActionPacket(ACTION_ADD, 3, 0)));
        stats.setToggleActive("chunk_loader", true);
        // Fills the default limit of 16 with chunks (0..15, -2).
        for (int x = 0; x < 16; x++) {
            send(new ChunkLoaderActionPacket(ACTION_ADD, x, -2));
        }
        assertEquals("message.alrano.chunk_loader.limit[16]", send(new ChunkLoaderActionPacket(ACTION_ADD, 20, 0)));
        // A chunk already forced gets the loaded reply even at the limit, and x -1900000 is out of
        // bounds.
        assertEquals("message.alrano.chunk_loader.loaded[3, -2]", send(new ChunkLoaderActionPacket(ACTION_ADD, 3, -2)));
        assertEquals("message.alrano.chunk_loader.out_of_bounds", send(new ChunkLoaderActionPacket(ACTION_ADD, -1900000, 0)));
        send(new ChunkLoaderActionPacket(ChunkLoaderActionPacket.ACTION_REMOVE, 0, -2));
        // Removing (0, -2) leaves 15, and the client cache and dimension match the server, so each
        // action resends the forced chunks.
        assertEquals(15, player.serverLevel().getForcedChunks().size());
        assertEquals(List.copyOf(player.serverLevel().getForcedChunks()), ChunkLoaderSyncPacket.cachedChunks);
        assertEquals("minecraft:overworld", ChunkLoaderSyncPacket.cachedDimension);
    }

    @Test
    void weather() {
        assertEquals("message.alrano.weather_locked", send(new WeatherControlPacket("rain")));
        stats.setToggleActive("weather_control", true);
        // Once unlocked, " Rain " still sets rain, so the name is trimmed and matched without
        // case.
        send(new WeatherControlPacket(" Rain "));
        assertEquals("true false", player.serverLevel().isRaining() + " " + player.serverLevel().isThundering());
        // The no-argument packet steps rain to thunder to clear to rain.
        for (String next : List.of("thunder", "clear", "rain")) {
            assertEquals("message.alrano.weather_set[message.alrano.weather." + next + "]", send(new WeatherControlPacket()));
        }
    }

    @Test
    void portableInfuser() {
        String locked = "message.alrano.portable_station_locked[stat.alrano.portable_enchanting]";
        assertEquals(locked, send(new PortableStationOpenPacket("portable_enchanting")));
        stats.setToggleActive("portable_enchanting", true);
        send(new PortableStationOpenPacket("portable_enchanting"));
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        player.containerMenu.slots.get(0).set(sword);
        InfuserActionPacket enchant = new InfuserActionPacket(InfuserActionPacket.ACTION_ENCHANT, false,
                List.of(ResourceLocation.parse("sharpness"), ResourceLocation.parse("efficiency")), List.of(9, 2));
        player.experienceLevel = 4;
        // Sharpness 9 caps at 5 and Efficiency does not fit a sword, so the cost 5 is too much for
        // 4 levels; recycling the still-unenchanted sword is nothing.
        assertEquals("message.alrano.infuser.too_expensive[5]", send(enchant));
        assertEquals("message.alrano.infuser.nothing", send(simple(ACTION_RECYCLE, false)));
        player.experienceLevel = 11;
        assertEquals("message.alrano.infuser.enchanted[5]", send(enchant));
        sword.setDamageValue(800);
        // Levels go 11 − 5 = 6 after enchanting; 800 of 1561 damage costs ceil(5.12) = 6, leaving
        // 0.
        assertEquals("message.alrano.infuser.repaired[6]", send(simple(ACTION_REPAIR, false)));
        stats.setPoints(1);
        // The true flag pays in points: recycling Sharpness V refunds 5, points go from 1 to 6,
        // and the sword is consumed.
        assertEquals("message.alrano.infuser.recycled[5]", send(simple(ACTION_RECYCLE, true)));
        // Points are read from the client cache, so recycling also syncs stats.
        assertEquals("0 6 true", player.experienceLevel + " " + PlayerStatsSyncPacket.cachedPoints + " " + sword.isEmpty());
        stats.setToggleActive("portable_enchanting", false);
        // With the toggle off, infuser actions get the locked reply even while the menu is open.
        assertEquals(locked, send(simple(ACTION_RECYCLE, false)));
        player.closeContainer();
        player.messages.clear();
        // With no menu open, the repair gives no message at all; the list was cleared so an old
        // reply cannot match.
        assertEquals("", send(simple(ACTION_REPAIR, false)));
    }

    @Test
    void entityPanel() {
        Mob mob = new Mob(player.level()) { };
        TamableAnimal pet = new TamableAnimal(player.level()) { };
        LivingEntity stand = new LivingEntity(player.level()) { };
        List.of(mob, pet, stand).forEach(player.level()::addFreshEntity);
        // Not an operator and not the mob's owner: no AI stays off and the panel opens read-only,
        // every toggle marked inactive.
        send(new EntityPanelActionPacket(mob.getId(), 3, true));
        assertEquals("[silent[options.off]-, no_gravity[options.off]-, invulnerable[options.off]-, no_ai[options.off]-, "
                + "attribute, value, set]", screen());
        player.permissionLevel = 2;
        // As an operator, no AI on a non-mob changes nothing and its panel lists three toggles;
        // silent turns on.
        send(new EntityPanelActionPacket(stand.getId(), 3, true));
        send(new EntityPanelActionPacket(stand.getId(), 0, true));
        assertEquals("[silent[options.on], no_gravity[options.off], invulnerable[options.off], attribute, value, set]", screen());
        player.permissionLevel = 0;
        pet.tame(player);
        // Owning the tamed pet makes it editable without operator rights; widgets 0 to 3 are the
        // toggles, 4 and 5 the text boxes, 6 the set button.
        NetworkHandler.sendEntityPanelState(player, pet, true);
        var widgets = Minecraft.getInstance().screen.children();
        ((Button) widgets.get(3)).onPress();
        ((EditBox) widgets.get(4)).setValue(MAX_HEALTH.toString());
        ((EditBox) widgets.get(5)).setValue("twelve");
        ((Button) widgets.get(6)).onPress();
        // Pressing toggle 3 turned no AI on; "twelve" does not parse, so max health stays 20.
        assertEquals("true 20.0", pet.isNoAi() + " " + pet.getMaxHealth());
        ((EditBox) widgets.get(5)).setValue("8");
        ((Button) widgets.get(6)).onPress();
        // Max health 8 pulls current health down to 8.
        assertEquals(8, pet.getHealth());
        send(new EntityPanelAttributePacket(pet.getId(), MAX_HEALTH, 5000));
        send(new EntityPanelAttributePacket(pet.getId(), MAX_HEALTH, Double.NaN));
        // 5000 ends at 1024 and NaN changes nothing.
        assertEquals("1024.0 8.0", pet.getMaxHealth() + " " + pet.getHealth());
    }

    @Test
    void waystones() {
        Waystone fort = new Waystone(UUID.randomUUID(), Component.literal("Fort"), Level.NETHER, new BlockPos(-3, 40, 7));
        PlayerWaystoneManager.activateWaystone(player, fort);
        // Unlocks the waystone station; the version is saved to see the list arrive.
        stats.setToggleActive("portable_waystone", true);
        int version = NetworkHandler.waystoneListVersion;
        send(new PortableStationOpenPacket("portable_waystone"));
        WaystoneEntry e = NetworkHandler.pendingWaystones.get(0);
        // Exactly one list arrives, carrying the Fort's uid, name, nether id and block position as
        // doubles.
        assertEquals(version + 1 + " " + fort.getWaystoneUid() + " Fort minecraft:the_nether -3.0 40.0 7.0",
                NetworkHandler.waystoneListVersion + " " + e.uid + " " + e.name + " " + e.dimension + " " + e.x + " " + e.y + " " + e.z);
        send(new WaystoneTeleportPacket(UUID.randomUUID()));
        // A uid the player never activated leaves them in the overworld.
        assertEquals(server.overworld(), player.level());
        send(new WaystoneTeleportPacket(fort.getWaystoneUid()));
        // The match lands on the block's centre one block up: -3 + 0.5, 40 + 1, 7 + 0.5.
        assertEquals(server.getLevel(Level.NETHER) + " -2.5 41.0 7.5",
                player.level() + " " + player.getX() + " " + player.getY() + " " + player.getZ());
    }
}
