/*
 * Container menu with one input slot at index 0 followed by the player's 36 inventory slots; it
 * never closes itself for validity and hands the input back when removed.
 */
package com.alrano.crafting;

import com.alrano.AlranoMod;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** The infuser: one input slot above the player's inventory. */
public class PortableInfuserMenu extends AbstractContainerMenu {

    private final SimpleContainer input = new SimpleContainer(1);

    public PortableInfuserMenu(int containerId, Inventory inventory) {
        super(AlranoMod.PORTABLE_INFUSER.get(), containerId);
        addSlot(new Slot(input, 0, 80, 35));
        for (int i = 0; i < 36; i++) {
            // Inventory indices 0 to 8 are the hotbar at y 142; 9 to 35 fill rows at 66 + row ×
            // 18, so index 9 sits at y 84 and index 35 at (152, 120).
            addSlot(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    public ItemStack getInput() {
        return input.getItem(0);
    }

    /** Shift-click moves nothing. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /** The input goes back to the player when the menu closes. */
    @Override
    public void removed(Player player) {
        super.removed(player);
        // removeItemNoUpdate empties the slot, so the item is returned once and not left in the
        // closed menu.
        player.getInventory().placeItemBackInInventory(input.removeItemNoUpdate(0));
    }
}
