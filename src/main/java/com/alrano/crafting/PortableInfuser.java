/*
 * Server-side rules for the infuser's enchant, repair and recycle actions: each works out a cost
 * in levels or stat points and hands it, with the item change to make, to charge, which checks the
 * input, takes or refunds payment and only then changes the item.
 */
package com.alrano.crafting;

import com.alrano.stats.PlayerStats;
import com.alrano.stats.PlayerStatsProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** Each action returns the message to show. */
public final class PortableInfuser {

    public enum Payment { LEVELS, POINTS }

    private PortableInfuser() {
    }

    /** Each selected enchantment that can go on the item, capped at its max level; costs the levels applied. */
    public static Component performEnchant(ServerPlayer player, ItemStack stack,
                                           Map<Holder<Enchantment>, Integer> selection, Payment payment) {
        // LinkedHashMap keeps the selection's order when the enchantments are applied.
        Map<Holder<Enchantment>, Integer> applied = new LinkedHashMap<>();
        selection.forEach((enchantment, level) -> {
            if (level > 0 && enchantment.value().canEnchant(stack)) {
                // Levels are capped at the maximum: on a diamond sword Sharpness 9 becomes 5 and
                // Efficiency 2 is dropped, so the cost is 5.
                applied.put(enchantment, Math.min(level, enchantment.value().getMaxLevel()));
            }
        });
        int cost = applied.values().stream().mapToInt(Integer::intValue).sum();
        return charge(player, stack, cost, payment, "enchanted", () -> applied.forEach(stack::enchant));
    }

    /** Costs ceil(10 * damage / max damage) and clears the damage. */
    public static Component performRepair(ServerPlayer player, ItemStack stack, Payment payment) {
        // Empty or undamageable stacks cost 0, which charge reports as empty or nothing; a diamond
        // sword at 800 of 1561 damage costs ceil(5.12) = 6.
        int cost = stack.isEmpty() || !stack.isDamageableItem() ? 0
                : (int) Math.ceil(10.0 * stack.getDamageValue() / stack.getMaxDamage());
        return charge(player, stack, cost, payment, "repaired", () -> stack.setDamageValue(0));
    }

    /** Consumes an enchanted item and refunds the sum of its enchantment levels. */
    public static Component performRecycle(ServerPlayer player, ItemStack stack, Payment payment) {
        int refund = 0;
        // An unenchanted item refunds 0, so charge answers nothing and keeps the item.
        for (Holder<Enchantment> enchantment : stack.getEnchantments().keySet()) {
            refund += stack.getEnchantments().getLevel(enchantment);
        }
        return charge(player, stack, -refund, payment, "recycled", () -> stack.shrink(1));
    }

    /** Empty input, nothing to do or too little to pay: a message and no change. A negative cost is a refund. */
    private static Component charge(ServerPlayer player, ItemStack stack, int cost, Payment payment,
                                    String done, Runnable change) {
        if (stack.isEmpty()) {
            return Component.translatable("message.alrano.infuser.empty");
        }
        if (cost == 0) {
            return Component.translatable("message.alrano.infuser.nothing");
        }
        boolean levels = payment == Payment.LEVELS;
        PlayerStats stats = PlayerStatsProvider.of(player).orElseThrow();
        // A refund is a negative cost, so this check lets it through whenever funds are not
        // negative.
        int funds = levels ? player.experienceLevel : stats.getPoints();
        if (funds < cost) {
            return Component.translatable("message.alrano.infuser.too_expensive", cost);
        }
        if (levels) {
            // Payment happens before the item change; a negative cost adds levels or points, so
            // recycling Sharpness V with 1 point leaves 6.
            player.giveExperienceLevels(-cost);
        } else {
            stats.setPoints(funds - cost);
        }
        change.run();
        return Component.translatable("message.alrano.infuser." + done, Math.abs(cost));
    }
}
