/*
 * Two server config values: the forced-chunk limit (default 16, range 1 to 1024) and the weather
 * cycle length in ticks (default 6000).
 */
package com.alrano;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue CHUNK_LOADER_MAX_FORCED_CHUNKS =
            BUILDER.defineInRange("chunkLoaderMaxForcedChunks", 16, 1, 1024);
    /** Ticks. */
    public static final ModConfigSpec.IntValue WEATHER_CYCLE_DURATION =
            BUILDER.defineInRange("weatherCycleDuration", 6000, 1, 1000000);

    /**
     * Built last, once both values are defined on the builder.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
