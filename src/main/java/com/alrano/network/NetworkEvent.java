package com.alrano.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Thin adapter giving the {@code NetworkEvent.Context} call sites
 *  ({@code enqueueWork / getSender / setPacketHandled}) to the
 *  {@link IPayloadContext}-based handlers. */
public final class NetworkEvent {

    private NetworkEvent() {
    }

    public static final class Context {
        private final IPayloadContext payloadContext;

        public Context(IPayloadContext payloadContext) {
            this.payloadContext = payloadContext;
        }

        /**
         * The payload context runs this later on the main thread. Handlers touch game state only
         * inside it.
         */
        public void enqueueWork(Runnable runnable) {
            payloadContext.enqueueWork(runnable);
        }

        /**
         * Returns null when the payload's player is not a ServerPlayer. Server handlers return
         * early on null.
         */
        public ServerPlayer getSender() {
            Player player = payloadContext.player();
            return player instanceof ServerPlayer serverPlayer ? serverPlayer : null;
        }

        /** No-op: {@link IPayloadContext} needs no handled flag. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
