/*
 * Carries a player's points and active toggle ids to the client, where handling stores them in
 * static fields on the main thread and bumps a version so readers can tell a new sync arrived.
 */
package com.alrano.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

/** Server → client: the player's stat points and active toggles. */
public final class PlayerStatsSyncPacket {

    /** Client-side view; version bumps every sync. */
    public static volatile int cachedPoints = 0;
    public static volatile Set<String> cachedToggles = Set.of();
    public static volatile long version = 0L;

    private final int points;
    private final Set<String> toggles;

    public PlayerStatsSyncPacket(int points, Set<String> toggles) {
        this.points = points;
        // Set.copyOf makes the packet's set immutable and rejects null ids.
        this.toggles = Set.copyOf(toggles);
    }

    /**
     * Wire format: points as a varint, the toggle count as a varint, then each id as a UTF string;
     * decode reads them in the same order.
     */
    public static void encode(PlayerStatsSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.points);
        buf.writeVarInt(msg.toggles.size());
        for (String id : msg.toggles) {
            buf.writeUtf(id);
        }
    }

    public static PlayerStatsSyncPacket decode(FriendlyByteBuf buf) {
        int points = buf.readVarInt();
        Set<String> toggles = new HashSet<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            toggles.add(buf.readUtf());
        }
        return new PlayerStatsSyncPacket(points, toggles);
    }

    public static void handle(PlayerStatsSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            cachedPoints = msg.points;
            cachedToggles = msg.toggles;
            version++;
        });
        // Marked handled at once; the cache update runs later as the queued task.
        ctx.get().setPacketHandled(true);
    }
}
