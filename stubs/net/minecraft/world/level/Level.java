// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    private final ResourceKey<Level> dimension;
    private final Map<Integer, Entity> entities = new HashMap<>();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> dimension() { return dimension; }

    /**
     * A repeat id replaces the stored entity; Minecraft refuses a duplicate UUID.
     */
    public boolean addFreshEntity(Entity entity) { return entities.put(entity.getId(), entity) == null; }

    public Entity getEntity(int id) { return entities.get(id); }

    public RegistryAccess registryAccess() { return RegistryAccess.SERVER; }
}
