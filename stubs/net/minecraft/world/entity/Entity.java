// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;
    private boolean silent, noGravity, invulnerable;

    /**
     * Takes only the level, unlike Minecraft's constructor, which also needs the EntityType.
     */
    protected Entity(Level level) { this.level = level; }

    public int getId() { return id; }

    public Level level() { return level; }

    /**
     * Only stores the values, unlike Minecraft's moveTo, which also resets the old position and
     * rebuilds the bounding box.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public boolean isSilent() { return silent; }

    public void setSilent(boolean silent) { this.silent = silent; }

    public boolean isNoGravity() { return noGravity; }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isInvulnerable() { return invulnerable; }

    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get());
    }
}
