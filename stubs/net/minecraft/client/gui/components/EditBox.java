// Minecraft 1.21.1 stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Object font, int x, int y, int width, int height, Component message) { super(message); }

    public String getValue() { return value; }

    /**
     * Stores any length; Minecraft truncates past the max length.
     */
    public void setValue(String value) { this.value = value; }
}
