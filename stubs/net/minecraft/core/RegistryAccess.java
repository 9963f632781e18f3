// Minecraft 1.21.1 stand-in: of the data registries, only enchantments, two of them.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

public final class RegistryAccess {
    public static final RegistryAccess SERVER = new RegistryAccess();
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);

    private RegistryAccess() {
        enchantments.register(ResourceLocation.withDefaultNamespace("sharpness"), new Enchantment(5, item -> item == Items.DIAMOND_SWORD));
        enchantments.register(ResourceLocation.withDefaultNamespace("efficiency"), new Enchantment(5, item -> item == Items.DIAMOND_PICKAXE));
    }

    /**
     * Any key gets the enchantment registry here; Minecraft throws for a registry it lacks.
     */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return (Registry<E>) enchantments; }
}
