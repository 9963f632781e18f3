/*
 * Maps capability indices onto entity flags for the entity panel: apply sets one flag, and the two
 * masks report which flags fit the entity and which are currently on.
 */
package com.alrano.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Capability flags by index: 0 silent, 1 no gravity, 2 invulnerable, 3 no AI (mobs only); bit i of a mask is index i. */
public final class EntityPanelToggles {

    private EntityPanelToggles() {
    }

    /** An unknown index, or no AI on an entity that is not a mob, changes nothing. */
    public static void apply(Entity entity, int index, boolean value) {
        switch (index) {
            case 0 -> entity.setSilent(value);
            case 1 -> entity.setNoGravity(value);
            case 2 -> entity.setInvulnerable(value);
            case 3 -> {
                if (entity instanceof Mob mob) {
                    mob.setNoAi(value);
                }
            }
            default -> {
            }
        }
    }

    public static int applicableMask(Entity entity) {
        // Mobs get all four bits (15); other entities get 7, without no AI.
        return entity instanceof Mob ? 0b1111 : 0b0111;
    }

    public static int enabledMask(Entity entity) {
        // A silent, invulnerable mob gives 1 | 4 = 5.
        return (entity.isSilent() ? 1 : 0)
                | (entity.isNoGravity() ? 1 << 1 : 0)
                | (entity.isInvulnerable() ? 1 << 2 : 0)
                | (entity instanceof Mob mob && mob.isNoAi() ? 1 << 3 : 0);
    }
}
