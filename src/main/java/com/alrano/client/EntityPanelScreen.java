/*
 * Client screen for one entity: a toggle button for each capability the entity supports, plus a
 * row that sets an attribute to a number, and every press sends a packet to the server instead of
 * changing anything locally. The masks arrive when the panel opens and this screen never updates
 * them, so labels show the state at opening time.
 */
package com.alrano.client;

import com.alrano.network.EntityPanelActionPacket;
import com.alrano.network.EntityPanelAttributePacket;
import com.alrano.network.NetworkHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Entity Capabilities: a toggle per applicable capability, then a row that sets an attribute. */
public class EntityPanelScreen extends Screen {

    /**
     * Order must match the bit indices in EntityPanelToggles: bit i of both masks is
     * CAPABILITIES[i].
     */
    private static final String[] CAPABILITIES = {"silent", "no_gravity", "invulnerable", "no_ai"};

    private final int entityId;
    private final int applicableMask;
    private final int enabledMask;
    private final boolean editable;

    private EntityPanelScreen(int entityId, int applicableMask, int enabledMask, boolean editable) {
        super(Component.translatable("screen.alrano.entity_panel"));
        this.entityId = entityId;
        this.applicableMask = applicableMask;
        this.enabledMask = enabledMask;
        this.editable = editable;
    }

    public static void openForEntity(int entityId, int applicableMask, int enabledMask, boolean editable) {
        Minecraft.getInstance().setScreen(new EntityPanelScreen(entityId, applicableMask, enabledMask, editable));
    }

    @Override
    protected void init() {
        int x = width / 2 - 100;
        int y = 30;
        for (int i = 0; i < CAPABILITIES.length; i++) {
            int index = i;
            // Each button sends the opposite of the state captured at opening; with enabledMask
            // 0b0001 the silent button reads on and sends false.
            boolean enabled = (enabledMask & 1 << i) != 0;
            // Capabilities outside the applicable mask get no button and take no row, so a non-mob
            // (mask 0b0111) shows three toggles and the attribute row sits 24 pixels higher.
            if ((applicableMask & 1 << i) != 0) {
                addRenderableWidget(Button.builder(Component.translatable("screen.alrano.entity_panel." + CAPABILITIES[i],
                                Component.translatable(enabled ? "options.on" : "options.off")),
                        b -> NetworkHandler.CHANNEL.sendToServer(new EntityPanelActionPacket(entityId, index, !enabled)))
                        .bounds(x, y, 200, 20).build()).active = editable;
                y += 24;
            }
        }
        // The attribute row spans the same 200 pixels as the buttons: 110 + 4 + 46 + 4 + 36.
        EditBox attribute = addRenderableWidget(new EditBox(font, x, y, 110, 20,
                Component.translatable("screen.alrano.entity_panel.attribute")));
        EditBox value = addRenderableWidget(new EditBox(font, x + 114, y, 46, 20,
                Component.translatable("screen.alrano.entity_panel.value")));
        addRenderableWidget(Button.builder(Component.translatable("screen.alrano.entity_panel.set"),
                b -> sendAttribute(attribute.getValue(), value.getValue())).bounds(x + 164, y, 36, 20).build());
    }

    /** Sends nothing when the id or the number does not parse. */
    private void sendAttribute(String attribute, String number) {
        // parseDouble also accepts NaN and Infinity, so those values do get sent.
        ResourceLocation id = ResourceLocation.tryParse(attribute);
        try {
            double value = Double.parseDouble(number);
            if (id != null) {
                NetworkHandler.CHANNEL.sendToServer(new EntityPanelAttributePacket(entityId, id, value));
            }
        } catch (NumberFormatException notANumber) {
            // nothing is sent
        }
    }
}
