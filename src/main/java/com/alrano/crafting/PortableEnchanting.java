/*
 * Opens, for a server player, a menu built by a factory that creates a PortableInfuserMenu from
 * the container id and inventory, titled with the enchanting container's translatable name.
 */
package com.alrano.crafting;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

/** Opens the portable infuser menu under the enchanting container title. */
public final class PortableEnchanting {

    /**
     * Toggle key that InfuserActionPacket checks before acting, and the suffix of its
     * "stat.alrano." translation key.
     */
    public static final String STAT_ID = "portable_enchanting";

    private PortableEnchanting() {
    }

    public static void open(ServerPlayer player) {
        player.openMenu(new SimpleMenuProvider(
                (containerId, inventory, p) -> new PortableInfuserMenu(containerId, inventory),
                Component.translatable("container.enchant")));
    }
}
