package net.minecraft.client.gui.components.events;

/** Stand-in for the game's GuiEventListener: a screen's widget. */
public interface GuiEventListener {}
