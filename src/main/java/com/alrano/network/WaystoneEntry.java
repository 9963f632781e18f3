/*
 * Immutable waystone description sent to clients; the coordinates are the block position as
 * doubles, so block x -3 becomes -3.0, and dimension is an id string.
 */
package com.alrano.network;

import java.util.UUID;

public final class WaystoneEntry {

    public final UUID uid;
    public final String name;
    public final String dimension;
    public final double x;
    public final double y;
    public final double z;

    public WaystoneEntry(UUID uid, String name, String dimension, double x, double y, double z) {
        this.uid = uid;
        this.name = name;
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
