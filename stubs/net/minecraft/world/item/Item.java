// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

public class Item {
    final int maxDamage;

    Item(int maxDamage) { this.maxDamage = maxDamage; }
}
