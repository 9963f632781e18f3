// Minecraft 1.21.1 client stand-in: one screen, one local player, no rendering.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Object font = new Object();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Null throws here; Minecraft accepts it to close the screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        screen.init(this, 320, 240);
    }
}
