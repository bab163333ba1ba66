package net.minecraft.world.level.block;

import net.minecraft.world.level.ItemLike;

/** Stand-in for the game's blocks: the Inventory tab's icon only. */
public final class Blocks {
    private Blocks() {}

    public static final ItemLike f_50087_ = () -> "Blocks.f_50087_";
}
