package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for the game's Screen: laid out when made current, draws its background, closes to none. */
public class Screen {
    public Minecraft f_96541_;
    /** Stand-in only: the screen's widgets. */
    public final List<GuiEventListener> widgets = new ArrayList<>();
    protected int width;
    protected int height;

    /** Stand-in only: Minecraft.m_91152_ lays the screen out here. */
    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    /** Stand-in only: where a screen places itself and adds its widgets. */
    protected void init() {}

    /** Stand-in only: a frame; the background comes first. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, graphics));
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
