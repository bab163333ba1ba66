/*
 * Prints each draw call and tooltip instead of rendering them, unlike the game's GuiGraphics.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's GuiGraphics: prints each draw call, with its depth, instead of drawing it. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        System.out.printf("blit %s x=%d y=%d u=%d v=%d %dx%d z=%.0f%n", texture, x, y, u, v, width, height, pose.z());
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        System.out.printf("item %s x=%d y=%d z=%.0f%n", stack, x, y, pose.z());
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        System.out.printf("tooltip \"%s\" x=%d y=%d%n", text.getString(), x, y);
    }
}
