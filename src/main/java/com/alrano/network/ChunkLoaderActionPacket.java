/*
 * Carries an action code and chunk coordinates from the client screen to the server. The handler
 * runs on the queued work thread: it checks the sender and the "chunk_loader" toggle, then forces
 * or unforces that chunk in the sender's current level, bounded by the world border and the
 * configured cap. Once those checks pass, it always sends the forced-chunk set back through
 * NetworkHandler.sendForcedChunks. A request code, or any unknown code, therefore changes nothing
 * and only triggers that resync. encode and decode must keep the same three-varint order.
 */
package com.alrano.network;

import com.alrano.Config;
import com.alrano.stats.PlayerStats;
import com.alrano.stats.PlayerStatsProvider;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

/** Client → server: the Chunk Loader screen requesting a chunk change. */
public final class ChunkLoaderActionPacket {

    public static final int ACTION_ADD = 0;
    public static final int ACTION_REMOVE = 1;
    /**
     * Skips the add/remove branch entirely and so only triggers the resync at the end of handle.
     */
    public static final int ACTION_REQUEST = 2; // sync only

    private final int action;
    private final int chunkX;
    private final int chunkZ;

    public ChunkLoaderActionPacket(int action, int chunkX, int chunkZ) {
        this.action = action;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /**
     * Field order here must match the argument order read back in decode.
     */
    public static void encode(ChunkLoaderActionPacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.action);
        buf.writeVarInt(msg.chunkX);
        buf.writeVarInt(msg.chunkZ);
    }

    public static ChunkLoaderActionPacket decode(FriendlyByteBuf buf) {
        return new ChunkLoaderActionPacket(buf.readVarInt(), buf.readVarInt(), buf.readVarInt());
    }

    public static void handle(ChunkLoaderActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The handler body runs later through the payload context's work queue, not on the network
        // thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            // With no stats attached, the handler ends without any message or resync.
            PlayerStats stats = PlayerStatsProvider.of(player).orElse(null);
            if (stats == null) {
                return;
            }
            // The requirement is enforced server side too — a hacked client
            // could send the packet, but without the stat it achieves nothing.
            if (!stats.isToggleActive("chunk_loader")) {
                player.displayClientMessage(
                        Component.translatable("message.alrano.chunk_loader_locked"), true);
                return;
            }

            ServerLevel level = player.serverLevel();
            int cx = msg.chunkX;
            int cz = msg.chunkZ;
            // The border check runs before either branch, so an out-of-bounds request neither adds
            // nor removes anything, but the player still gets the resync.
            if (msg.action == ACTION_ADD || msg.action == ACTION_REMOVE) {
                ChunkPos pos = new ChunkPos(cx, cz);
                if (!level.getWorldBorder().isWithinBounds(pos)) {
                    player.displayClientMessage(
                            Component.translatable("message.alrano.chunk_loader.out_of_bounds"), true);
                } else if (msg.action == ACTION_ADD) {
                    int max = Config.CHUNK_LOADER_MAX_FORCED_CHUNKS.get();
                    // The forced set holds per-dimension chunks only.
                    LongSet forced = level.getForcedChunks();
                    // Re-adding a chunk that is already forced passes even at the cap. With max 16
                    // and 16 forced, re-adding one of them succeeds, while a new chunk is refused.
                    if (!forced.contains(pos.toLong()) && forced.size() >= max) {
                        player.displayClientMessage(
                                Component.translatable("message.alrano.chunk_loader.limit", max), true);
                    } else {
                        level.setChunkForced(cx, cz, true);
                        player.displayClientMessage(
                                Component.translatable("message.alrano.chunk_loader.loaded", cx, cz), true);
                    }
                } else {
                    // Removal ignores the cap and does not check that the chunk was forced before
                    // unforcing it.
                    level.setChunkForced(cx, cz, false);
                    player.displayClientMessage(
                            Component.translatable("message.alrano.chunk_loader.unloaded", cx, cz), true);
                }
            }
            // Respond to every action with the authoritative set so the client view
            // can never drift out of sync.
            NetworkHandler.sendForcedChunks(player, level);
        });
        // The adapter's setPacketHandled does nothing; it is kept for the Context call shape.
        ctx.get().setPacketHandled(true);
    }
}
