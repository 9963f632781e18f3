/*
 * A record pairing an int packet id with raw bytes, registered under the alrano:raw payload type.
 * CODEC writes the varint id and then the length-prefixed byte array, and reads them back in that
 * same order.
 */
package com.alrano.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Carrier for packets encoded as an id plus raw bytes. */
public record RawPayload(int id, byte[] data) implements CustomPacketPayload {

    public static final Type<RawPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("alrano", "raw"));

    public static final StreamCodec<FriendlyByteBuf, RawPayload> CODEC = CustomPacketPayload.codec(
            (payload, buf) -> payload.write(buf),
            RawPayload::read);

    private void write(FriendlyByteBuf buf) {
        buf.writeVarInt(id);
        buf.writeByteArray(data);
    }

    private static RawPayload read(FriendlyByteBuf buf) {
        return new RawPayload(buf.readVarInt(), buf.readByteArray());
    }

    /**
     * Returning the shared TYPE lets the network layer match this payload to its registered codec.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
