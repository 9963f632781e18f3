/*
 * Mod entry point: declares the player-stats attachment and the infuser menu type through deferred
 * registers, then hooks those registers, the server config and network registration onto the mod
 * event bus passed in.
 */
package com.alrano;

import com.alrano.crafting.PortableInfuserMenu;
import com.alrano.network.NetworkHandler;
import com.alrano.stats.PlayerStats;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(AlranoMod.MODID)
public final class AlranoMod {

    public static final String MODID = "alrano";

    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MODID);
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);

    /**
     * Each player gets a fresh PlayerStats, with zero points and no toggles, the first time the
     * attachment is read.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerStats>> PLAYER_STATS =
            ATTACHMENT_TYPES.register("player_stats", () -> AttachmentType.builder(PlayerStats::new).build());
    /**
     * The factory is PortableInfuserMenu's (containerId, inventory) constructor, which itself
     * reads this holder, so the menu can only be built after registration.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<PortableInfuserMenu>> PORTABLE_INFUSER =
            MENUS.register("portable_infuser", () -> new MenuType<>(PortableInfuserMenu::new, FeatureFlags.VANILLA_SET));

    public AlranoMod(IEventBus modBus, ModContainer container) {
        ATTACHMENT_TYPES.register(modBus);
        MENUS.register(modBus);
        container.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        // NetworkHandler.register runs when RegisterPayloadHandlersEvent is posted on this bus.
        modBus.addListener(NetworkHandler::register);
    }
}
