// Minecraft 1.21.1 stand-in: keeps the messages it is shown for the host to read.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final List<Component> messages = new ArrayList<>();
    public int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level; }

    public boolean hasPermissions(int level) { return permissionLevel >= level; }

    /**
     * actionBar is ignored and nothing is sent.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    public void openMenu(SimpleMenuProvider provider) {
        closeContainer();
        // The container id is always 1 here; Minecraft counts ids up per menu opened.
        containerMenu = provider.menuConstructor().createMenu(1, getInventory(), this);
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
        }
        containerMenu = null;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        moveTo(x, y, z, yRot, xRot);
    }
}
