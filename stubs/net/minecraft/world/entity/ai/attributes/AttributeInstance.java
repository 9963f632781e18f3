// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute) { baseValue = attribute.value().getDefaultValue(); }

    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }

    /**
     * No modifiers or range clamp here, unlike Minecraft.
     */
    public double getValue() { return baseValue; }
}
