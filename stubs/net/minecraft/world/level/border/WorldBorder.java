// Minecraft 1.21.1 stand-in at its default size, centred on 0, 0.
package net.minecraft.world.level.border;

import net.minecraft.world.level.ChunkPos;

public class WorldBorder {
    public boolean isWithinBounds(ChunkPos pos) { return inside(pos.x()) && inside(pos.z()); }

    private static boolean inside(int chunk) { return Math.abs(chunk * 16L + 8) <= 29999984L - 8; }
}
