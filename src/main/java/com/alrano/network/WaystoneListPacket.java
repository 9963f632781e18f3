/*
 * Sends a list of waystones, each an id, a name, a dimension string and x, y, z doubles. On
 * arrival it replaces NetworkHandler.pendingWaystones with a copy and increments
 * NetworkHandler.waystoneListVersion.
 */
package com.alrano.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

public final class WaystoneListPacket {
    private final List<WaystoneEntry> waystones;

    public WaystoneListPacket(List<WaystoneEntry> waystones) {
        // A null list becomes an empty one, so encode can always write a count.
        this.waystones = waystones == null ? List.of() : waystones;
    }

    public static void encode(WaystoneListPacket msg, FriendlyByteBuf buf) {
        // The layout is a varint count, then per entry a UUID, two strings of at most 256
        // characters and three doubles; decode reads them in the same order.
        buf.writeVarInt(msg.waystones.size());
        for (WaystoneEntry entry : msg.waystones) {
            buf.writeUUID(entry.uid);
            buf.writeUtf(entry.name, 256);
            buf.writeUtf(entry.dimension, 256);
            buf.writeDouble(entry.x);
            buf.writeDouble(entry.y);
            buf.writeDouble(entry.z);
        }
    }

    public static WaystoneListPacket decode(FriendlyByteBuf buf) {
        int size = buf.readVarInt();
        // A negative count gives capacity 0 and the loop never runs, so the result is empty.
        List<WaystoneEntry> list = new ArrayList<>(Math.max(0, size));
        for (int i = 0; i < size; i++) {
            UUID uid = buf.readUUID();
            String name = buf.readUtf(256);
            String dim = buf.readUtf(256);
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            list.add(new WaystoneEntry(uid, name, dim, x, y, z));
        }
        return new WaystoneListPacket(list);
    }

    public static void handle(WaystoneListPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Copied so the shared field does not hold the message's own list.
            NetworkHandler.pendingWaystones = new ArrayList<>(msg.waystones);
            NetworkHandler.waystoneListVersion++;
        });
        ctx.get().setPacketHandled(true);
    }
}
