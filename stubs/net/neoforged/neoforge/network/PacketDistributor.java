// NeoForge stand-in: one client and one server in this process.
package net.neoforged.neoforge.network;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.deliver(payload, Minecraft.getInstance().player.serverPlayer);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { toClient(payload, p -> p == player); }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        // Level match stands in for tracking, unlike NeoForge, which sends to players tracking the
        // entity plus the entity itself.
        toClient(payload, p -> p.level() == entity.level());
    }

    private static void toClient(CustomPacketPayload payload, Predicate<ServerPlayer> receives) {
        LocalPlayer client = Minecraft.getInstance().player;
        if (client != null && receives.test(client.serverPlayer)) {
            PayloadRegistrar.deliver(payload, client);
        }
    }
}
