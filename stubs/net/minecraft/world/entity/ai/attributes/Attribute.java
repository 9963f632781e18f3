// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.ai.attributes;

public abstract class Attribute {
    private final double defaultValue;

    /**
     * descriptionId is dropped here, unlike Minecraft.
     */
    protected Attribute(String descriptionId, double defaultValue) { this.defaultValue = defaultValue; }

    public double getDefaultValue() { return defaultValue; }
}
