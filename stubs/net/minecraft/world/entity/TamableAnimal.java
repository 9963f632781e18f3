// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
    private LivingEntity owner;

    protected TamableAnimal(Level level) { super(level); }

    /**
     * Only records the owner, unlike Minecraft, which also sets the tame flag and stores the
     * owner's UUID.
     */
    public void tame(Player player) { owner = player; }

    public boolean isTame() { return owner != null; }

    public boolean isOwnedBy(LivingEntity entity) { return entity == owner; }
}
