package net.minecraft.world.entity.player;

/** Stand-in for the game's player: always alive here. */
public class Player {
    public boolean m_6084_() {
        return true;
    }
}
