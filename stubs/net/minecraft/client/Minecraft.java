package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for the game client: its player, font, sound manager and current screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_ = new LocalPlayer();
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    /**
     * Posts Closing for the screen replaced, lays the new one out in a 1280x720 window at GUI scale
     * 3, then posts Init.Post with its widgets. Null closes the screen.
     */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && screen != f_91080_) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(f_91080_));
        }
        f_91080_ = screen;
        System.out.println("screen set: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.init(this, 427, 240);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }
}
