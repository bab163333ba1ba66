package com.garrotec.lanterncraft.inventorytabs.client.compat;

import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;

import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.fml.ModList;

/**
 * Optional compatibility with Smooth Gui.
 *
 * When Smooth Gui is loaded, the tabs are drawn through
 * SmoothGui.wrap(graphics, drawable). If that call fails once, support is
 * turned off and the tabs are drawn normally from then on.
 * Loaded reflectively because Smooth Gui is optional.
 */
public final class SmoothGuiCompat {

    private static final boolean PRESENT = ModList.get().isLoaded("smoothgui");

    private static Method wrap;
    private static boolean failed;

    private SmoothGuiCompat() {
    }

    /** Runs the drawable wrapped by Smooth Gui when present, plain otherwise. */
    public static void draw(GuiGraphics graphics, Runnable drawable) {
        if (!PRESENT || failed) {
            drawable.run();
            return;
        }
        try {
            if (wrap == null) {
                wrap = Class.forName("com.ezzenix.smoothgui.SmoothGui")
                        .getMethod("wrap", GuiGraphics.class, Runnable.class);
            }
            wrap.invoke(null, graphics, drawable);
        } catch (Throwable t) {
            failed = true;
            TabsClient.LOGGER.error("Smooth Gui support disabled, drawing tabs normally", t);
            drawable.run();
        }
    }
}
