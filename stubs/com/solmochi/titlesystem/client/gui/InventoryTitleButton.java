package com.solmochi.titlesystem.client.gui;

import net.minecraft.client.gui.components.events.GuiEventListener;

/** Stand-in for the Titles mod's inventory button, which it adds to the inventory screen. */
public final class InventoryTitleButton {
    private InventoryTitleButton() {}

    public static class TitleOpenButton implements GuiEventListener {}
}
