// Minecraft 1.21.1 stand-in: with no language loaded a translatable reads as its key.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String getString, Object... args) {
    public static Component literal(String text) { return new Component(text); }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String toString() { return args.length == 0 ? getString : getString + Arrays.toString(args); }
}
