/*
 * Carries an entity id, a capability index and a boolean from the client. The server looks the
 * entity up in the sender's level and only continues for living entities. It applies the flag
 * through EntityPanelToggles.apply only when NetworkHandler.canEditEntity allows it. It then
 * echoes the entity's state and the allowed result back to the sender in both cases.
 */
package com.alrano.network;

import com.alrano.util.EntityPanelToggles;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Client → server: flip a capability flag on a targeted entity. */
public final class EntityPanelActionPacket {

    private final int entityId;
    private final int index;
    private final boolean value;

    public EntityPanelActionPacket(int entityId, int index, boolean value) {
        this.entityId = entityId;
        this.index = index;
        this.value = value;
    }

    /**
     * Write order must match decode: id, index, then value.
     */
    public static void encode(EntityPanelActionPacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.entityId);
        buf.writeVarInt(msg.index);
        buf.writeBoolean(msg.value);
    }

    public static EntityPanelActionPacket decode(FriendlyByteBuf buf) {
        return new EntityPanelActionPacket(buf.readVarInt(), buf.readVarInt(), buf.readBoolean());
    }

    public static void handle(EntityPanelActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            Entity target = player.level().getEntity(msg.entityId);
            // A missing entity fails this instanceof check as well, so both cases end with no echo
            // sent.
            if (!(target instanceof LivingEntity)) {
                return;
            }
            boolean allowed = NetworkHandler.canEditEntity(player, target);
            if (allowed) {
                EntityPanelToggles.apply(target, msg.index, msg.value);
            }
            // Echo the authoritative state back either way so a denied click
            // snaps the client toggle back to the real value.
            NetworkHandler.sendEntityPanelState(player, target, allowed);
        });
        ctx.get().setPacketHandled(true);
    }
}
