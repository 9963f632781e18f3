/*
 * Carries an entity id, an attribute registry id and a requested base value. The server applies
 * the value only when the sender exists and the entity is a living one that canEditEntity allows.
 * The attribute must also resolve in the built-in registry and be present on the entity. Any
 * failed check ends the handler silently.
 */
package com.alrano.network;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** Client → server: set the base value of an entity attribute. */
public final class EntityPanelAttributePacket {

    private final int entityId;
    private final ResourceLocation attributeId;
    private final double value;

    public EntityPanelAttributePacket(int entityId, ResourceLocation attributeId, double value) {
        this.entityId = entityId;
        this.attributeId = attributeId;
        this.value = value;
    }

    public static void encode(EntityPanelAttributePacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.entityId);
        buf.writeResourceLocation(msg.attributeId);
        buf.writeDouble(msg.value);
    }

    public static EntityPanelAttributePacket decode(FriendlyByteBuf buf) {
        return new EntityPanelAttributePacket(buf.readVarInt(), buf.readResourceLocation(), buf.readDouble());
    }

    public static void handle(EntityPanelAttributePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            Entity target = player.level().getEntity(msg.entityId);
            if (!(target instanceof LivingEntity living) || !NetworkHandler.canEditEntity(player, target)) {
                return;
            }
            // An id with no entry in the built-in attribute registry is dropped.
            Holder<Attribute> holder = BuiltInRegistries.ATTRIBUTE.getHolder(msg.attributeId).orElse(null);
            if (holder == null) {
                return;
            }
            // Null when this entity type does not have the attribute at all.
            AttributeInstance instance = living.getAttribute(holder);
            if (instance == null) {
                return;
            }
            double v = msg.value;
            // NaN and infinite values are rejected before any clamping happens.
            if (!Double.isFinite(v)) {
                return;
            }
            // Clamp to the attribute's own range so the client can't push
            // values past it.
            if (holder.value() instanceof RangedAttribute ranged) {
                // For example, with a range of 0 to 100, a request of 250 becomes 100 and -5
                // becomes 0.
                v = Mth.clamp(v, ranged.getMinValue(), ranged.getMaxValue());
            }
            // If setBaseValue throws, the handler returns before the health adjustment below.
            try {
                instance.setBaseValue(v);
            } catch (Throwable blocked) {
                // A refused value is ignored.
                return;
            }
            // Lowering max health could leave current health above it. With health 20 and a new
            // maximum of 10, health becomes 10; raising the maximum leaves health unchanged.
            if (holder.is(Attributes.MAX_HEALTH)) {
                living.setHealth(Math.min(living.getHealth(), living.getMaxHealth()));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
