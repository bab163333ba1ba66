/*
 * Calls the mod's client classes directly in the test JVM, with no config file loaded and no
 * client process. One part checks the config reads before loading, the other adds tabs whose
 * callbacks throw: a throwing visibility check must leave only that tab out, and a throwing icon
 * must be reported on standard error just once across two frames.
 */
package com.garrotec.lanterncraft.inventorytabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrotec.lanterncraft.inventorytabs.client.InventoryTab;
import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;
import com.garrotec.lanterncraft.inventorytabs.client.TabsConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

/** Faults that no stand-in offers, made by a test's own tabs; the config file is never loaded here. */
class TabRowFaultsTest {
    @Test
    void readsBeforeTheFileLoadsFallBackToTheDefaults() {
        // The config value itself throws before the file loads, while tabsEnabled still gives the
        // default, true.
        assertThrows(IllegalStateException.class, TabsConfig.ENABLED::get);
        assertTrue(TabsConfig.tabsEnabled());
    }

    @Test
    void aThrowingCheckLeavesTheTabOutAndADrawingFailureIsLoggedOnce() {
        TabsClient.init();
        // The third argument throws when called, so this tab must not be shown.
        TabsClient.addTab(new InventoryTab(Component.m_237115_("broken check"), null,
                () -> { throw new IllegalStateException(); }, screen -> false, () -> {}));
        TabsClient.addTab(new InventoryTab(Component.m_237115_("broken icon"),
                () -> { throw new IllegalStateException(); }, () -> true, screen -> false, () -> {}));
        var screen = new InventoryScreen(new LocalPlayer());
        // The broken-check tab is missing, so the broken-icon tab is second, after the one already
        // in the row.
        assertEquals("broken icon", TabsClient.visibleTabs(screen).get(1).title().getString());
        assertEquals(2, TabsClient.visibleTabs(screen).size());

        PrintStream err = System.err;
        var log = new ByteArrayOutputStream();
        // Standard error is captured to read the failure log, and restored in finally so a failing
        // post can't leave it redirected for other tests.
        System.setErr(new PrintStream(log, true));
        try {
            // Two frames, so a failure logged on every frame would show as a second copy.
            for (int frame = 0; frame < 2; frame++) {
                MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics(), 0, 0));
            }
        } finally {
            System.setErr(err);
        }
        // A split count of 2 means the message occurs exactly once, with text after it.
        assertEquals(2, log.toString().split("Something went wrong drawing the inventory tabs").length, log.toString());
    }
}
