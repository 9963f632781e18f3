// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(int getMaxLevel, Predicate<Item> supportedItems) {
    public boolean canEnchant(ItemStack stack) { return supportedItems.test(stack.getItem()); }
}
