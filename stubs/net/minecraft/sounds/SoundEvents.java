package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's sounds: only the UI click. */
public final class SoundEvents {
    private SoundEvents() {}

    public static final ResourceLocation f_12490_ = new ResourceLocation("ui.button.click");
}
