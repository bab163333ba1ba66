package com.garrotec.lanterncraft.inventorytabs.client.compat;

import com.garrotec.lanterncraft.inventorytabs.client.InventoryTab;
import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;
import com.garrotec.lanterncraft.inventorytabs.client.TabsConfig;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * Optional support for the Titles mod.
 *
 * Everything is loaded reflectively by class name because Titles is an
 * optional dependency. If opening the screen fails, the failure is logged
 * once and the tab stays hidden.
 */
public final class TitlesTab {

    private static final String SCREEN =
            "com.solmochi.titlesystem.client.gui.TitleScreen";
    private static final String BUTTON =
            "com.solmochi.titlesystem.client.gui.InventoryTitleButton$TitleOpenButton";

    private static boolean failed;
    // Set when the title screen was opened from the inventory, so closing it
    // returns there; the return is queued to the end of the next client tick.
    private static boolean fromInventory;
    private static boolean reopenInventory;

    private TitlesTab() {
    }

    /** Hidden once opening failed or when turned off in the config. */
    private static boolean shown() {
        return !failed && TabsConfig.tabsEnabled() && TabsConfig.on(TabsConfig.SHOW_TITLES_TAB);
    }

    public static void register() {
        TabsClient.addTab(new InventoryTab(
                Component.m_237115_("lanterncraft_inventory_tabs.tab.titles"),
                () -> new ItemStack(Items.f_42656_),
                TitlesTab::shown,
                TitlesTab::isTitles,
                TitlesTab::open));
        MinecraftForge.EVENT_BUS.addListener(
                EventPriority.LOWEST, false, ScreenEvent.Init.Post.class, TitlesTab::onInit);
        MinecraftForge.EVENT_BUS.addListener(
                EventPriority.NORMAL, false, ScreenEvent.Closing.class, TitlesTab::onClosing);
        MinecraftForge.EVENT_BUS.addListener(
                EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, TitlesTab::onClientTick);
    }

    private static boolean isTitles(Screen screen) {
        return screen != null && screen.getClass().getName().equals(SCREEN);
    }

    private static void onInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen) || !shown()
                || !TabsConfig.on(TabsConfig.HIDE_TITLES_BUTTON)) {
            return;
        }
        // Titles' own inventory button is removed; the tab replaces it.
        for (GuiEventListener listener : new ArrayList<>(event.getListenersList())) {
            if (listener != null
                    && listener.getClass().getName().equals(BUTTON)) {
                event.removeListener(listener);
            }
        }
    }

    private static void onClosing(ScreenEvent.Closing event) {
        if (fromInventory && isTitles(event.getScreen())) {
            fromInventory = false;
            reopenInventory = true;
        }
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        if (!reopenInventory || event.phase != TickEvent.Phase.END) {
            return;
        }
        reopenInventory = false;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ == null && mc.f_91074_ != null && mc.f_91074_.m_6084_()) {
            mc.m_91152_(new InventoryScreen(mc.f_91074_));
        }
    }

    private static void open() {
        Minecraft mc = Minecraft.m_91087_();
        try {
            boolean inInventory = mc.f_91080_ instanceof InventoryScreen;
            mc.m_91152_((Screen) Class.forName(SCREEN).getConstructor().newInstance());
            // Only counts when the title screen actually opened from the inventory.
            fromInventory = inInventory && isTitles(mc.f_91080_);
            reopenInventory = false;
        } catch (Throwable t) {
            failed = true;
            TabsClient.LOGGER.error("Could not open the Titles screen, hiding the Titles tab", t);
        }
    }
}
