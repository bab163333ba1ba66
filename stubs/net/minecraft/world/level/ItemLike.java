package net.minecraft.world.level;

/** Stand-in for the game's items and blocks, known here by their field names. */
public interface ItemLike {
    String name();
}
