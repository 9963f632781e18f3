// Minecraft 1.21.1 stand-in.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final Object VANILLA_SET = new Object();
}
