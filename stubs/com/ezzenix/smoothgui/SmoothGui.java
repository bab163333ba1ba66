package com.ezzenix.smoothgui;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Smooth Gui: runs what it is given, between two printed marks. */
public final class SmoothGui {
    private SmoothGui() {}

    public static void wrap(GuiGraphics graphics, Runnable drawable) {
        System.out.println("SmoothGui.wrap {");
        drawable.run();
        System.out.println("}");
    }
}
