package com.garrotec.lanterncraft.inventorytabs.client.compat;

import com.garrotec.lanterncraft.inventorytabs.client.InventoryTab;
import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;
import com.garrotec.lanterncraft.inventorytabs.client.TabsConfig;

import harmonised.pmmo.client.gui.PlayerStatsScreen;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * Optional support for Project MMO.
 *
 * Adds a Skills tab that opens PMMO's stats screen and, when configured,
 * drops PMMO's own skills button from screens that show tabs.
 */
public final class PmmoTab {

    /** Project MMO's "open skills screen" button, removed while tabs show. */
    private static final String PMMO_BUTTON =
            "harmonised.pmmo.client.gui.component.PMMOButton";

    private PmmoTab() {
    }

    private static boolean shown() {
        return TabsConfig.tabsEnabled() && TabsConfig.on(TabsConfig.SHOW_SKILLS_TAB);
    }

    public static void register() {
        TabsClient.addTab(new InventoryTab(
                Component.m_237115_("lanterncraft_inventory_tabs.tab.skills"),
                () -> new ItemStack(Items.f_42612_),
                PmmoTab::shown,
                screen -> screen instanceof PlayerStatsScreen,
                () -> {
                    Minecraft mc = Minecraft.m_91087_();
                    if (mc.f_91074_ != null) {
                        mc.m_91152_(new TabStatsScreen(mc.f_91074_));
                    }
                }));
        MinecraftForge.EVENT_BUS.addListener(
                EventPriority.LOWEST, false, ScreenEvent.Init.Post.class, PmmoTab::onInit);
    }

    private static void onInit(ScreenEvent.Init.Post event) {
        if (shown() && TabsConfig.on(TabsConfig.HIDE_PMMO_BUTTON)
                && !TabsClient.visibleTabs(event.getScreen()).isEmpty()) {
            // Iterate over a copy, since listeners are removed along the way.
            for (GuiEventListener listener : new ArrayList<>(event.getListenersList())) {
                if (listener != null && listener.getClass().getName().equals(PMMO_BUTTON)) {
                    event.removeListener(listener);
                }
            }
        }
    }

    /**
     * PMMO's own stats screen. Closing it goes back to the plain inventory.
     */
    private static final class TabStatsScreen extends PlayerStatsScreen {

        TabStatsScreen(Player player) {
            super(player);
        }

        @Override
        public void m_7379_() {
            Minecraft mc = this.f_96541_ != null ? this.f_96541_ : Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                mc.m_91152_(new InventoryScreen(mc.f_91074_));
            } else {
                super.m_7379_();
            }
        }
    }
}
