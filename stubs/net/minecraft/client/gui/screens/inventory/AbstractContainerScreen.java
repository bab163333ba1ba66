/*
 * Fixes the image at 176x166 and blits its texture itself, where the game's screen uses
 * imageWidth/imageHeight and the subclass's renderBg.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for the game's container screen: a centred 176x166 image drawn after the background. */
public abstract class AbstractContainerScreen<T> extends Screen {
    private final ResourceLocation texture;
    private int leftPos;
    private int topPos;

    protected AbstractContainerScreen(ResourceLocation texture) {
        this.texture = texture;
    }

    @Override
    protected void init() {
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        super.render(graphics, mouseX, mouseY);
        graphics.m_280218_(texture, leftPos, topPos, 0, 0, 176, 166);
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, graphics));
    }
}
