/*
 * Carries a workstation id string from the client. The server treats that id directly as the stats
 * toggle key and refuses with a lock message naming "stat.alrano." plus the id when the toggle is
 * off. Otherwise it passes the player and id to PortableStations.open. A sender without stats is
 * ignored silently.
 */
package com.alrano.network;

import com.alrano.crafting.PortableStations;
import com.alrano.stats.PlayerStats;
import com.alrano.stats.PlayerStatsProvider;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Client → server: open one of the granted portable workstations. */
public final class PortableStationOpenPacket {

    private final String toolId;

    public PortableStationOpenPacket(String toolId) {
        // Null becomes the empty string so encode always has a string to write.
        this.toolId = toolId == null ? "" : toolId;
    }

    public static void encode(PortableStationOpenPacket msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.toolId);
    }

    public static PortableStationOpenPacket decode(FriendlyByteBuf buf) {
        return new PortableStationOpenPacket(buf.readUtf());
    }

    public static void handle(PortableStationOpenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            PlayerStats stats = PlayerStatsProvider.of(player).orElse(null);
            if (stats == null) {
                return;
            }
            // The open decision is made here, on the authoritative side of
            // the grant.
            String id = msg.toolId;
            // The same string serves as the toggle key here and as the station id for
            // PortableStations.open.
            if (!stats.isToggleActive(id)) {
                player.displayClientMessage(Component.translatable(
                        "message.alrano.portable_station_locked",
                        Component.translatable("stat.alrano." + id)), true);
                return;
            }
            PortableStations.open(player, id);
        });
        ctx.get().setPacketHandled(true);
    }
}
