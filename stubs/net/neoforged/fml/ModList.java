// NeoForge stand-in: the mods present here, Waystones among them.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() { return INSTANCE; }

    /**
     * Fixed set here, unlike NeoForge's list of loaded mods.
     */
    public boolean isLoaded(String modId) { return Set.of("minecraft", "neoforge", "alrano", "waystones").contains(modId); }
}
