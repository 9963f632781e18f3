/*
 * Carries an infuser action code, a payment choice and two parallel lists of enchantment ids and
 * levels. The client builds it with enchant or simple, and encode and decode both cap the lists at
 * MAX_SELECTION entries. On the server, the handler requires the sender to have a
 * PortableInfuserMenu open and the portable enchanting toggle active. It then hands the menu's
 * input to the matching PortableInfuser method and shows any feedback. It resyncs stats when
 * points were chosen and finally broadcasts the menu's slot changes.
 */
package com.alrano.network;

import com.alrano.crafting.PortableEnchanting;
import com.alrano.crafting.PortableInfuser;
import com.alrano.crafting.PortableInfuserMenu;
import com.alrano.stats.PlayerStats;
import com.alrano.stats.PlayerStatsProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Client → server: perform the infuser station's enchant, repair or
 * recycle action.
 *
 * <p>The enchant action carries the player's selection — enchantment
 * id + level for each entry. The server works on the item in its own
 * menu slot.
 */
public final class InfuserActionPacket {

    /**
     * Action codes travel as a single byte.
     */
    public static final int ACTION_ENCHANT = 0;
    public static final int ACTION_REPAIR = 1;
    public static final int ACTION_RECYCLE = 2;

    /** Defensive cap on the decoded selection size — bounds allocation
     *  on a hostile packet. */
    private static final int MAX_SELECTION = 512;

    private final int action;
    private final boolean usePoints;
    private final List<ResourceLocation> enchantmentIds;
    private final List<Integer> levels;

    public InfuserActionPacket(int action, boolean usePoints, List<ResourceLocation> enchantmentIds,
                               List<Integer> levels) {
        this.action = action;
        this.usePoints = usePoints;
        // Null lists become empty so encode and selectionOf can read sizes without null checks.
        this.enchantmentIds = enchantmentIds == null ? List.of() : enchantmentIds;
        this.levels = levels == null ? List.of() : levels;
    }

    /**
     * Entries with a null holder, or a holder without a registry key, are skipped. Negative levels
     * become 0, and ids and values are added together so both lists stay the same length in the
     * map's iteration order.
     */
    public static InfuserActionPacket enchant(boolean usePoints, Map<Holder<Enchantment>, Integer> selection) {
        List<ResourceLocation> ids = new ArrayList<>(selection.size());
        List<Integer> values = new ArrayList<>(selection.size());
        for (Map.Entry<Holder<Enchantment>, Integer> entry : selection.entrySet()) {
            ResourceLocation id = entry.getKey() == null ? null
                    : entry.getKey().unwrapKey().map(ResourceKey::location).orElse(null);
            if (id == null) {
                continue;
            }
            ids.add(id);
            values.add(Math.max(0, entry.getValue()));
        }
        return new InfuserActionPacket(ACTION_ENCHANT, usePoints, ids, values);
    }

    /**
     * Used for repair and recycle, which need no selection.
     */
    public static InfuserActionPacket simple(int action, boolean usePoints) {
        return new InfuserActionPacket(action, usePoints, List.of(), List.of());
    }

    public static void encode(InfuserActionPacket msg, FriendlyByteBuf buf) {
        buf.writeByte(msg.action);
        buf.writeBoolean(msg.usePoints);
        // Only the first MAX_SELECTION ids are written, and an id with no matching level is sent
        // with level 0.
        int size = Math.min(msg.enchantmentIds.size(), MAX_SELECTION);
        buf.writeVarInt(size);
        for (int i = 0; i < size; i++) {
            buf.writeResourceLocation(msg.enchantmentIds.get(i));
            buf.writeVarInt(i < msg.levels.size() ? msg.levels.get(i) : 0);
        }
    }

    public static InfuserActionPacket decode(FriendlyByteBuf buf) {
        // readByte returns a signed byte; codes 0 to 2 come back unchanged.
        int action = buf.readByte();
        boolean usePoints = buf.readBoolean();
        // A negative count becomes 0 and a large one is cut to MAX_SELECTION, so 700 reads 512
        // entries. This bounds both list allocations and the loop.
        int size = Math.min(Math.max(buf.readVarInt(), 0), MAX_SELECTION);
        List<ResourceLocation> ids = new ArrayList<>(size);
        List<Integer> levels = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ids.add(buf.readResourceLocation());
            levels.add(Math.max(0, buf.readVarInt()));
        }
        return new InfuserActionPacket(action, usePoints, ids, levels);
    }

    public static void handle(InfuserActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            AbstractContainerMenu container = player.containerMenu;
            // A packet sent while another menu is open, or none, is ignored without feedback.
            if (!(container instanceof PortableInfuserMenu menu)) {
                return;
            }
            // Re-verify server side: a hacked client could send the packet,
            // but without the grant it must not work.
            PlayerStats stats = PlayerStatsProvider.of(player).orElse(null);
            // The lock message names the stat through the "stat.alrano." key built from STAT_ID.
            if (stats == null || !stats.isToggleActive(PortableEnchanting.STAT_ID)) {
                player.displayClientMessage(Component.translatable(
                        "message.alrano.portable_station_locked",
                        Component.translatable("stat.alrano."
                                + PortableEnchanting.STAT_ID)), true);
                return;
            }
            PortableInfuser.Payment payment = msg.usePoints
                    ? PortableInfuser.Payment.POINTS : PortableInfuser.Payment.LEVELS;
            // An unknown code yields null feedback and performs no action, but the stat resync and
            // menu broadcast below still run.
            Component feedback = switch (msg.action) {
                case ACTION_ENCHANT -> PortableInfuser.performEnchant(
                        player, menu.getInput(), selectionOf(msg, player), payment);
                case ACTION_REPAIR -> PortableInfuser.performRepair(player, menu.getInput(), payment);
                case ACTION_RECYCLE -> PortableInfuser.performRecycle(player, menu.getInput(), payment);
                default -> null;
            };
            if (feedback != null) {
                player.displayClientMessage(feedback, true);
            }
            // Paying with points changes the stats, which need an explicit
            // resync to reach the client.
            if (msg.usePoints) {
                // This runs whenever points were chosen, whether or not the action succeeded.
                NetworkHandler.syncToClient(player);
            }
            // The input/output slots changed — push the rebuilt stacks out.
            menu.broadcastChanges();
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Resolves ids against the level's enchantment registry and drops ids it cannot find. It stops
     * at the shorter list. A repeated id keeps its first position in the LinkedHashMap, but the
     * later level overwrites the earlier one.
     */
    private static Map<Holder<Enchantment>, Integer> selectionOf(InfuserActionPacket msg, ServerPlayer player) {
        Map<Holder<Enchantment>, Integer> selection = new LinkedHashMap<>();
        Registry<Enchantment> registry = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT);
        for (int i = 0; i < msg.enchantmentIds.size() && i < msg.levels.size(); i++) {
            Holder<Enchantment> enchantment = registry.getHolder(msg.enchantmentIds.get(i)).orElse(null);
            if (enchantment != null) {
                selection.put(enchantment, msg.levels.get(i));
            }
        }
        return selection;
    }
}
