/*
 * Holds the mod's single channel and the server-side helpers that push state to a client: forced
 * chunks, the entity panel, player stats and the waystone list. register gives every packet type a
 * fixed id with its encode, decode and handle functions, then binds the channel; it runs from the
 * mod bus, so nothing can be sent before it. The waystone fields are the client's copy, with the
 * version telling readers a new list arrived.
 */
package com.alrano.network;

import com.alrano.AlranoMod;
import com.alrano.compat.WaystonesCompat;
import com.alrano.stats.PlayerStatsProvider;
import com.alrano.util.EntityPanelToggles;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class NetworkHandler {

    private static final String PROTOCOL = "1";

    /**
     * The version supplier and both acceptance checks use the same string "1", and the checks pass
     * only for an equal string.
     */
    public static final SimpleChannel CHANNEL = new SimpleChannel(
            ResourceLocation.fromNamespaceAndPath(AlranoMod.MODID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    /** Client-side view of the last waystone list. */
    public static volatile List<WaystoneEntry> pendingWaystones = List.of();
    /**
     * Bumped once per received waystone list, so a reader can compare it with a value it saved
     * earlier.
     */
    public static volatile int waystoneListVersion = 0;

    private NetworkHandler() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Ids 0 to 10 identify each type on the channel, so both sides need the same id for each
        // type.
        CHANNEL.registerMessage(0, ChunkLoaderActionPacket.class, ChunkLoaderActionPacket::encode,
                ChunkLoaderActionPacket::decode, ChunkLoaderActionPacket::handle);
        CHANNEL.registerMessage(1, ChunkLoaderSyncPacket.class, ChunkLoaderSyncPacket::encode,
                ChunkLoaderSyncPacket::decode, ChunkLoaderSyncPacket::handle);
        CHANNEL.registerMessage(2, WeatherControlPacket.class, WeatherControlPacket::encode,
                WeatherControlPacket::decode, WeatherControlPacket::handle);
        CHANNEL.registerMessage(3, PortableStationOpenPacket.class, PortableStationOpenPacket::encode,
                PortableStationOpenPacket::decode, PortableStationOpenPacket::handle);
        CHANNEL.registerMessage(4, InfuserActionPacket.class, InfuserActionPacket::encode,
                InfuserActionPacket::decode, InfuserActionPacket::handle);
        CHANNEL.registerMessage(5, EntityPanelActionPacket.class, EntityPanelActionPacket::encode,
                EntityPanelActionPacket::decode, EntityPanelActionPacket::handle);
        CHANNEL.registerMessage(6, EntityPanelAttributePacket.class, EntityPanelAttributePacket::encode,
                EntityPanelAttributePacket::decode, EntityPanelAttributePacket::handle);
        CHANNEL.registerMessage(7, OpenEntityPanelPacket.class, OpenEntityPanelPacket::encode,
                OpenEntityPanelPacket::decode, OpenEntityPanelPacket::handle);
        CHANNEL.registerMessage(8, WaystoneListPacket.class, WaystoneListPacket::encode,
                WaystoneListPacket::decode, WaystoneListPacket::handle);
        CHANNEL.registerMessage(9, WaystoneTeleportPacket.class, WaystoneTeleportPacket::encode,
                WaystoneTeleportPacket::decode, WaystoneTeleportPacket::handle);
        CHANNEL.registerMessage(10, PlayerStatsSyncPacket.class, PlayerStatsSyncPacket::encode,
                PlayerStatsSyncPacket::decode, PlayerStatsSyncPacket::handle);
        // Bound only after all eleven types are registered.
        CHANNEL.bind(event.registrar(PROTOCOL));
    }

    public static void sendForcedChunks(ServerPlayer player, ServerLevel level) {
        // Sends a snapshot copy of the level's forced chunks as packed longs, with a dimension id
        // such as minecraft:overworld.
        CHANNEL.sendToPlayer(player, new ChunkLoaderSyncPacket(
                List.copyOf(level.getForcedChunks()), level.dimension().location().toString()));
    }

    /** Operators may edit any entity; other players only a tamed animal they own. */
    public static boolean canEditEntity(ServerPlayer player, Entity target) {
        // && binds tighter than ||, so permission level 2 alone is enough; otherwise the target
        // must be a tamed animal owned by this player.
        return player.hasPermissions(2)
                || target instanceof TamableAnimal pet && pet.isTame() && pet.isOwnedBy(player);
    }

    public static void sendEntityPanelState(ServerPlayer player, Entity target, boolean editable) {
        // Masks are read from the entity at send time, so the panel reflects any change made just
        // before.
        CHANNEL.sendToPlayer(player, new OpenEntityPanelPacket(target.getId(),
                EntityPanelToggles.applicableMask(target), EntityPanelToggles.enabledMask(target), editable));
    }

    public static void syncToClient(ServerPlayer player) {
        // ifPresent always runs, because PlayerStatsProvider never returns an empty Optional.
        PlayerStatsProvider.of(player).ifPresent(stats -> CHANNEL.sendToPlayer(player,
                new PlayerStatsSyncPacket(stats.getPoints(), stats.getActiveToggles())));
    }

    public static void sendWaystones(ServerPlayer player) {
        // Sends an empty list when Waystones is not loaded.
        CHANNEL.sendToPlayer(player, new WaystoneListPacket(WaystonesCompat.getActivatedWaystones(player)));
    }
}
