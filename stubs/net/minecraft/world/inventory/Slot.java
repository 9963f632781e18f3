// Minecraft 1.21.1 stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public record Slot(SimpleContainer container, int slot, int x, int y) {
    /**
     * Leaves out the setChanged call that Minecraft's Slot.set makes after storing the stack.
     */
    public void set(ItemStack stack) { container.setItem(slot, stack); }
}
