package com.garrotec.lanterncraft.inventorytabs.client.compat;

import com.garrotec.lanterncraft.inventorytabs.client.InventoryTab;
import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;
import com.garrotec.lanterncraft.inventorytabs.client.TabsConfig;

import java.lang.reflect.Constructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Optional support for mebahel-rpg-r-quest. Opens the Quest Journal from
 * this jar's tab row, with the current screen as its parent. Loaded
 * reflectively because Quest is an optional dependency.
 */
public final class QuestTab {

    private static final String JOURNAL =
            "net.mebahelrpgrquest.client.gui.QuestJournalScreen";

    private static Constructor<?> journalConstructor;
    private static boolean failed;

    private QuestTab() {
    }

    public static void register() {
        TabsClient.addTab(new InventoryTab(
                Component.m_237115_("lanterncraft_inventory_tabs.tab.quests"),
                () -> new ItemStack(Items.f_42614_),
                // Failure is sticky: once opening fails the tab stays hidden.
                () -> !failed && TabsConfig.on(TabsConfig.SHOW_QUESTS_TAB),
                screen -> screen != null && screen.getClass().getName().equals(JOURNAL),
                QuestTab::open));
    }

    private static void open() {
        Minecraft mc = Minecraft.m_91087_();
        try {
            if (journalConstructor == null) {
                journalConstructor = Class.forName(JOURNAL).getConstructor(Screen.class);
            }
            mc.m_91152_((Screen) journalConstructor.newInstance(mc.f_91080_));
        } catch (Throwable t) {
            failed = true;
            TabsClient.LOGGER.error("Could not open the Quest Journal, hiding the Quests tab", t);
        }
    }
}
