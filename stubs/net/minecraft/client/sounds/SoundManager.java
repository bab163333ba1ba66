package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/** Stand-in for the game's sound manager: prints each sound played. */
public class SoundManager {
    public void m_120367_(SimpleSoundInstance sound) {
        System.out.println("sound " + sound.sound() + " pitch " + sound.pitch());
    }
}
