/*
 * Routes a portable-station id to what it opens: the enchanting station's own opener, or the
 * waystone list sent to the client.
 */
package com.alrano.crafting;

import com.alrano.network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;

public final class PortableStations {

    private PortableStations() {
    }

    /** Any other id opens nothing. */
    public static void open(ServerPlayer player, String id) {
        // No toggle is checked here.
        switch (id) {
            case PortableEnchanting.STAT_ID -> PortableEnchanting.open(player);
            case "portable_waystone" -> NetworkHandler.sendWaystones(player);
            default -> {
            }
        }
    }
}
