/*
 * Boots the mod the way the loader would, joins one server player with a matching client player,
 * unlocks three toggles, then drives chunk loading, weather, both portable stations and an infuser
 * enchant by sending packets on the mod channel and printing each reply. Each step needs the one
 * before it: the channel works only after the payload event, and the infuser slot exists only
 * after the enchanting station has opened its menu.
 */
package com.alrano.example;

import com.alrano.AlranoMod;
import com.alrano.network.ChunkLoaderActionPacket;
import com.alrano.network.ChunkLoaderSyncPacket;
import com.alrano.network.InfuserActionPacket;
import com.alrano.network.NetworkHandler;
import com.alrano.network.PortableStationOpenPacket;
import com.alrano.network.WeatherControlPacket;
import com.alrano.stats.PlayerStatsProvider;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** The host's part: starts the mod as NeoForge would, joins one player and sends packets as its client. */
public final class ExampleHost {

    private ExampleHost() {
    }

    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new AlranoMod(modBus, new ModContainer());
        // Posting this event runs NetworkHandler.register, which registers every message type and
        // binds the channel, so it must come before any send.
        modBus.post(new RegisterPayloadHandlersEvent());
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        // The client player wraps the server one, so sendToServer reaches this player.
        Minecraft.getInstance().player = new LocalPlayer(player);
        for (String toggle : List.of("chunk_loader", "weather_control", "portable_enchanting")) {
            PlayerStatsProvider.of(player).orElseThrow().setToggleActive(toggle, true);
        }
        // Ten levels are enough for the Sharpness III enchant below, which costs 3.
        player.experienceLevel = 10;

        send(player, new ChunkLoaderActionPacket(ChunkLoaderActionPacket.ACTION_ADD, 3, -2));
        // Each forced chunk is a packed long with x in the low 32 bits and z in the high 32, so
        // chunk (3, -2) prints as 3, -2.
        System.out.println("client's forced chunks in " + ChunkLoaderSyncPacket.cachedDimension + ": "
                + ChunkLoaderSyncPacket.cachedChunks.stream().map(c -> (int) (long) c + ", " + (c >> 32)).toList());
        send(player, new WeatherControlPacket("rain"));
        send(player, new PortableStationOpenPacket("portable_waystone"));
        send(player, new PortableStationOpenPacket("portable_enchanting"));
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        // Slot 0 of the infuser menu is its input slot.
        player.containerMenu.slots.get(0).set(sword);
        send(player, new InfuserActionPacket(InfuserActionPacket.ACTION_ENCHANT, false,
                List.of(ResourceLocation.parse("sharpness")), List.of(3)));
        System.out.println("sword enchanted: " + sword.isEnchanted());
    }

    /**
     * Clears earlier replies first, so each printed list holds only this packet's messages.
     */
    private static void send(ServerPlayer player, Object msg) {
        player.messages.clear();
        NetworkHandler.CHANNEL.sendToServer(msg);
        System.out.println(msg.getClass().getSimpleName() + " -> " + player.messages + ", open menu: "
                + (player.containerMenu == null ? "none" : player.containerMenu.getClass().getSimpleName()));
    }
}
