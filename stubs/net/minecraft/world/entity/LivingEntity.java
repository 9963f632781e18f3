// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.MAX_HEALTH);
    private float health = getMaxHealth();

    protected LivingEntity(Level level) { super(level); }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attribute.is(Attributes.MAX_HEALTH) ? maxHealth : null; }

    public float getHealth() { return health; }

    /**
     * Not clamped to 0 and max health, unlike Minecraft.
     */
    public void setHealth(float health) { this.health = health; }

    public float getMaxHealth() { return (float) maxHealth.getValue(); }
}
