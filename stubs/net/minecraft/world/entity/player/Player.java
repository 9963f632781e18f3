// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory();

    protected Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    /**
     * Clamps only the level, whereas Minecraft below zero also zeroes progress and total
     * experience.
     */
    public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
}
