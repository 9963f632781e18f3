// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    /**
     * Always returns a key here, whereas a direct holder in Minecraft has none.
     */
    public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

    public boolean is(Holder<T> other) { return equals(other); }
}
