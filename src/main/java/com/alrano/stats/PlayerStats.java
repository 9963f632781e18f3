/*
 * Per-player attachment data: a stat-point count with no bounds in either direction and a set of
 * active toggle ids; getActiveToggles hands out an immutable copy, so callers cannot change the
 * set through it.
 */
package com.alrano.stats;

import java.util.HashSet;
import java.util.Set;

public class PlayerStats {

    private int points;
    private final Set<String> activeToggles = new HashSet<>();

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isToggleActive(String id) {
        return activeToggles.contains(id);
    }

    public void setToggleActive(String id, boolean active) {
        if (active) {
            activeToggles.add(id);
        } else {
            activeToggles.remove(id);
        }
    }

    public Set<String> getActiveToggles() {
        return Set.copyOf(activeToggles);
    }
}
