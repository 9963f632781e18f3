// Minecraft 1.21.1 stand-in.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final LongSet forcedChunks = new LongOpenHashSet();
    private final WorldBorder worldBorder = new WorldBorder();
    private boolean raining;
    private boolean thundering;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public WorldBorder getWorldBorder() { return worldBorder; }

    public LongSet getForcedChunks() { return forcedChunks; }

    public boolean setChunkForced(int x, int z, boolean add) {
        return add ? forcedChunks.add(ChunkPos.asLong(x, z)) : forcedChunks.remove(ChunkPos.asLong(x, z));
    }

    /**
     * The two times are ignored, so the weather here never changes by itself; Minecraft counts
     * them down.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean isRaining() { return raining; }

    public boolean isThundering() { return thundering; }
}
