// Minecraft 1.21.1 stand-in: the client's player, joined as the given server player.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        // Level is null here, unlike Minecraft.
        super(null);
        this.serverPlayer = serverPlayer;
    }
}
