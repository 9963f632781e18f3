/*
 * Bridge to the Waystones mod: lists the waystones a player has activated as plain entries for the
 * network and teleports the player to one of them. Without that mod it returns an empty list and
 * teleports nobody.
 */
package com.alrano.compat;

import com.alrano.network.WaystoneEntry;

import java.util.List;
import java.util.UUID;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.core.PlayerWaystoneManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;

public final class WaystonesCompat {

    private WaystonesCompat() {
    }

    private static List<Waystone> activated(ServerPlayer player) {
        // The Waystones call sits behind the loaded check, so without that mod every lookup sees
        // an empty list.
        return ModList.get().isLoaded("waystones") ? PlayerWaystoneManager.getActivatedWaystones(player) : List.of();
    }

    public static List<WaystoneEntry> getActivatedWaystones(ServerPlayer player) {
        return activated(player).stream().map(w -> new WaystoneEntry(w.getWaystoneUid(), w.getName().getString(),
                w.getDimension().location().toString(), w.getPos().getX(), w.getPos().getY(), w.getPos().getZ()))
                .toList();
    }

    /** Moves the player on top of the waystone, only one the player has activated. */
    public static void teleport(ServerPlayer player, UUID uid) {
        for (Waystone waystone : activated(player)) {
            ServerLevel level = player.server.getLevel(waystone.getDimension());
            // A uid the player has not activated, or a dimension this server lacks, never matches;
            // the first match wins. Block (-3, 40, 7) lands the player at (-2.5, 41, 7.5).
            if (waystone.getWaystoneUid().equals(uid) && level != null) {
                player.teleportTo(level, waystone.getPos().getX() + 0.5, waystone.getPos().getY() + 1,
                        waystone.getPos().getZ() + 0.5, player.getYRot(), player.getXRot());
                return;
            }
        }
    }
}
