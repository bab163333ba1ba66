package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/** Stand-in for the game's items: the tab icons only. */
public final class Items {
    private Items() {}

    public static final ItemLike f_42612_ = () -> "Items.f_42612_";
    public static final ItemLike f_42614_ = () -> "Items.f_42614_";
    public static final ItemLike f_42660_ = () -> "Items.f_42660_";
    public static final ItemLike f_42656_ = () -> "Items.f_42656_";
}
