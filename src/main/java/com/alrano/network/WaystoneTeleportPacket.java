/*
 * Carries one waystone UUID; when handled, the sender and that UUID go to
 * WaystonesCompat.teleport.
 */
package com.alrano.network;

import com.alrano.compat.WaystonesCompat;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public final class WaystoneTeleportPacket {
    private final UUID uid;

    public WaystoneTeleportPacket(UUID uid) {
        this.uid = uid;
    }

    public static void encode(WaystoneTeleportPacket msg, FriendlyByteBuf buf) {
        buf.writeUUID(msg.uid);
    }

    public static WaystoneTeleportPacket decode(FriendlyByteBuf buf) {
        return new WaystoneTeleportPacket(buf.readUUID());
    }

    public static void handle(WaystoneTeleportPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player there is no one to move, so the message is ignored; the
            // UUID itself is not checked here.
            if (player == null) return;
            WaystonesCompat.teleport(player, msg.uid);
        });
        ctx.get().setPacketHandled(true);
    }
}
