// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final Item DIAMOND_SWORD = new Item(1561);
    public static final Item DIAMOND_PICKAXE = new Item(1561);
}
