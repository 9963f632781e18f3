/*
 * Reads the player's stats attachment; Optional.of means the result is never empty.
 */
package com.alrano.stats;

import com.alrano.AlranoMod;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;

public final class PlayerStatsProvider {

    private PlayerStatsProvider() {
    }

    public static Optional<PlayerStats> of(Player player) {
        return Optional.of(player.getData(AlranoMod.PLAYER_STATS));
    }
}
