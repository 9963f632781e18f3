// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record Registry<T>(ResourceKey<? extends Registry<T>> key, Map<ResourceLocation, Holder<T>> byId) {
    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, new HashMap<>()); }

    /**
     * A duplicate id replaces the old entry here; Minecraft's registries reject it.
     */
    public Holder<T> register(ResourceLocation id, T value) {
        byId.put(id, new Holder<>(ResourceKey.create(key, id), value));
        return byId.get(id);
    }

    public Optional<Holder<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
}
