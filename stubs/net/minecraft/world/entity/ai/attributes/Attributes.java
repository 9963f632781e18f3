// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = BuiltInRegistries.ATTRIBUTE.register(
            ResourceLocation.withDefaultNamespace("generic.max_health"),
            new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0));
}
