// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    public long toLong() { return asLong(x, z); }

    public static long asLong(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
}
