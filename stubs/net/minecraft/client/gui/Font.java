package net.minecraft.client.gui;

/** Stand-in for the game's font: the stand-in GuiGraphics prints text instead of drawing it. */
public class Font {}
