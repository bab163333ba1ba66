package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/** Stand-in for the game's item stack: one item, shown by its name. */
public final class ItemStack {
    private final ItemLike item;

    public ItemStack(ItemLike item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return item.name();
    }
}
