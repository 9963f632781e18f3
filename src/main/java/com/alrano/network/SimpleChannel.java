/*
 * Carries many message classes over one two-way payload type, RawPayload, which holds an int id
 * and a byte array. registerMessage records each class's id along with its encoder, decoder and
 * handler, and bind hands dispatch to the registrar for both directions. Sending goes through
 * wrap, which finds the id by the message's exact class and encodes the message to bytes.
 * Receiving goes back through dispatch, which decodes by id and runs the handler. Messages must be
 * registered before they are sent or arrive.
 */
package com.alrano.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class SimpleChannel {
    @FunctionalInterface
    public interface PacketEncoder<T> { void encode(T msg, FriendlyByteBuf buf); }
    @FunctionalInterface
    public interface PacketDecoder<T> { T decode(FriendlyByteBuf buf); }
    @FunctionalInterface
    public interface PacketHandler<T> { void handle(T msg, Supplier<NetworkEvent.Context> ctx); }

    private static final class Entry {
        final PacketEncoder<?> encoder;
        final PacketDecoder<?> decoder;
        final PacketHandler<?> handler;
        Entry(PacketEncoder<?> e, PacketDecoder<?> d, PacketHandler<?> h) {
            encoder = e; decoder = d; handler = h;
        }
    }

    /**
     * Keyed by wire id; registering the same id again replaces the earlier entry.
     */
    private final Map<Integer, Entry> byId = new HashMap<>();
    /**
     * Looked up with the message's runtime class, so a subclass of a registered type is not found
     * and wrap throws.
     */
    private final Map<Class<?>, Integer> idByClass = new HashMap<>();

    // The arguments are not used.
    public SimpleChannel(ResourceLocation name, Supplier<String> version,
                         Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
    }

    /**
     * Every payload of either direction goes to dispatch.
     */
    public void bind(PayloadRegistrar registrar) {
        registrar.playBidirectional(RawPayload.TYPE, RawPayload.CODEC, this::dispatch);
    }

    public <T> void registerMessage(int id, Class<T> type,
                                    PacketEncoder<T> encoder, PacketDecoder<T> decoder,
                                    PacketHandler<T> handler) {
        byId.put(id, new Entry(encoder, decoder, handler));
        idByClass.put(type, id);
    }

    private void dispatch(RawPayload payload, IPayloadContext context) {
        Entry entry = byId.get(payload.id());
        // A payload whose id has no entry is dropped without being decoded.
        if (entry == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(payload.data()));
        Object msg = entry.decoder.decode(buf);
        @SuppressWarnings("unchecked")
        PacketHandler<Object> h = (PacketHandler<Object>) entry.handler;
        // The supplier builds a new Context around this context each time get is called.
        h.handle(msg, () -> new NetworkEvent.Context(context));
    }

    private RawPayload wrap(Object msg) {
        Integer id = idByClass.get(msg.getClass());
        if (id == null) {
            throw new IllegalArgumentException("Unregistered packet type: " + msg.getClass().getName());
        }
        Entry entry = byId.get(id);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        @SuppressWarnings("unchecked")
        PacketEncoder<Object> enc = (PacketEncoder<Object>) entry.encoder;
        enc.encode(msg, buf);
        // Copies only the bytes the encoder wrote, so the payload holds exactly the encoded
        // message.
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return new RawPayload(id, data);
    }

    public void sendToServer(Object msg) {
        PacketDistributor.sendToServer(wrap(msg));
    }

    public void sendToPlayer(ServerPlayer player, Object msg) {
        PacketDistributor.sendToPlayer(player, wrap(msg));
    }

    public void sendToTrackingEntityAndSelf(Entity entity, Object msg) {
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, wrap(msg));
    }
}
