package com.garrotec.lanterncraft.inventorytabs.client.compat;

import com.garrotec.lanterncraft.inventorytabs.client.InventoryTab;
import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;
import com.garrotec.lanterncraft.inventorytabs.client.TabsConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Optional support for FTB Teams. Its tab does not open anything
 * client-side: it sends FTB Teams' own open message to the server.
 */
public final class TeamsTab {

    private static final String OPEN_GUI_MESSAGE =
            "dev.ftb.mods.ftbteams.net.OpenGUIMessage";

    private static boolean failed;

    private TeamsTab() {
    }

    public static void register() {
        TabsClient.addTab(new InventoryTab(
                Component.m_237115_("lanterncraft_inventory_tabs.tab.team"),
                () -> new ItemStack(Items.f_42660_),
                // Same sticky-failure rule as the Quest Journal tab.
                () -> !failed && TabsConfig.on(TabsConfig.SHOW_TEAM_TAB),
                screen -> false,
                TeamsTab::open));
    }

    private static void open() {
        try {
            Object message = Class.forName(OPEN_GUI_MESSAGE).getConstructor().newInstance();
            message.getClass().getMethod("sendToServer").invoke(message);
        } catch (Throwable t) {
            failed = true;
            TabsClient.LOGGER.error("Could not open the FTB Teams screen, hiding the Team tab", t);
        }
    }
}
