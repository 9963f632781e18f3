package com.alrano.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

/** Server → client: the authoritative set of chunks forced in the player's dimension. */
public final class ChunkLoaderSyncPacket {

    /** Client-side view, written by the handler and read by the screen. */
    public static volatile List<Long> cachedChunks = List.of();
    /**
     * Stays empty until the first sync arrives.
     */
    public static volatile String cachedDimension = "";
    /** Bumps every sync so the screen can detect updates. */
    public static volatile long version = 0L;

    private final List<Long> chunks;
    private final String dimension;

    public ChunkLoaderSyncPacket(List<Long> chunks, String dimension) {
        // List.copyOf detaches the packet from the caller's list and rejects null elements. A null
        // list becomes empty.
        this.chunks = chunks == null ? List.of() : List.copyOf(chunks);
        this.dimension = dimension == null ? "" : dimension;
    }

    public static void encode(ChunkLoaderSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.chunks.size());
        for (long packed : msg.chunks) {
            buf.writeLong(packed);
        }
        buf.writeUtf(msg.dimension);
    }

    public static ChunkLoaderSyncPacket decode(FriendlyByteBuf buf) {
        int size = buf.readVarInt();
        List<Long> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(buf.readLong());
        }
        // The dimension is read after the chunk list, matching encode.
        return new ChunkLoaderSyncPacket(list, buf.readUtf());
    }

    public static void handle(ChunkLoaderSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            cachedChunks = msg.chunks;
            cachedDimension = msg.dimension;
            // Bumped after both fields are written, so a screen that sees the new version also
            // reads the new chunks and dimension.
            version++;
        });
        ctx.get().setPacketHandled(true);
    }
}
