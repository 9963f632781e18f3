// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count;
    private int damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public Item getItem() { return item; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public void shrink(int amount) { count -= amount; }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    /**
     * EMPTY throws here; Minecraft returns 0.
     */
    public int getMaxDamage() { return item.maxDamage; }

    public int getDamageValue() { return damage; }

    /**
     * Unclamped here; Minecraft keeps damage within 0..max damage.
     */
    public void setDamageValue(int damage) { this.damage = damage; }

    public boolean isEnchanted() { return !enchantments.isEmpty(); }

    public ItemEnchantments getEnchantments() { return new ItemEnchantments(Map.copyOf(enchantments)); }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.merge(enchantment, level, Math::max); }
}
