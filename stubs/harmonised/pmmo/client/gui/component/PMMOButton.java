package harmonised.pmmo.client.gui.component;

import net.minecraft.client.gui.components.events.GuiEventListener;

/** Stand-in for Project MMO's own skills button, which it adds to the inventory screen. */
public class PMMOButton implements GuiEventListener {}
