package com.solmochi.titlesystem.client.gui;

import net.minecraft.client.gui.screens.Screen;

/** Stand-in for the Titles mod's title screen: a plain screen that closes as screens do. */
public class TitleScreen extends Screen {}
