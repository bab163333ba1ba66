package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's plain sound: which sound, at what pitch. */
public record SimpleSoundInstance(ResourceLocation sound, float pitch) {
    public static SimpleSoundInstance m_263171_(ResourceLocation sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }
}
