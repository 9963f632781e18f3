// NeoForge stand-in: each value holds its default, as a new config file does.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

public class ModConfigSpec {
    public static class Builder {
        /**
         * Path, min and max are ignored; NeoForge reads the loaded config file.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public record IntValue(Integer get) implements Supplier<Integer> {
    }
}
