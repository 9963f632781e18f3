// Waystones stand-in: the waystones each player has activated.
package net.blay09.mods.waystones.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.blay09.mods.waystones.api.Waystone;
import net.minecraft.world.entity.player.Player;

public final class PlayerWaystoneManager {
    /**
     * Activations are kept only in this in-memory map, unlike Waystones, which saves them with
     * player data.
     */
    private static final Map<Player, List<Waystone>> ACTIVATED = new HashMap<>();

    public static void activateWaystone(Player player, Waystone waystone) { ACTIVATED.computeIfAbsent(player, p -> new ArrayList<>()).add(waystone); }

    public static List<Waystone> getActivatedWaystones(Player player) { return ACTIVATED.getOrDefault(player, List.of()); }
}
