// Waystones stand-in.
package net.blay09.mods.waystones.api;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record Waystone(UUID getWaystoneUid, Component getName, ResourceKey<Level> getDimension, BlockPos getPos) {
}
