package com.alrano.network;

import com.alrano.client.EntityPanelScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

/** Server → client: open the Entity Capabilities screen for a targeted entity. */
public final class OpenEntityPanelPacket {

    private final int entityId;
    /** Bitmask of capabilities the entity can possibly use. */
    private final int applicableMask;
    /** Bitmask of capabilities currently enabled. */
    private final int enabledMask;
    /** Whether the player may edit the entity. */
    private final boolean editable;

    public OpenEntityPanelPacket(int entityId, int applicableMask, int enabledMask, boolean editable) {
        this.entityId = entityId;
        this.applicableMask = applicableMask;
        this.enabledMask = enabledMask;
        this.editable = editable;
    }

    public static void encode(OpenEntityPanelPacket msg, FriendlyByteBuf buf) {
        buf.writeVarInt(msg.entityId);
        // Masks travel as VarInts. A mask with the top bit set costs five bytes but round-trips
        // intact.
        buf.writeVarInt(msg.applicableMask);
        buf.writeVarInt(msg.enabledMask);
        buf.writeBoolean(msg.editable);
    }

    public static OpenEntityPanelPacket decode(FriendlyByteBuf buf) {
        return new OpenEntityPanelPacket(buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readBoolean());
    }

    /**
     * Runs on the client. The editable flag only shapes the screen, because the server rechecks
     * canEditEntity on every edit.
     */
    public static void handle(OpenEntityPanelPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> EntityPanelScreen.openForEntity(
                msg.entityId, msg.applicableMask, msg.enabledMask, msg.editable));
        ctx.get().setPacketHandled(true);
    }
}
