package com.garrotec.lanterncraft.inventorytabs.client;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * One tab on the inventory screen.
 *
 * @param icon      rendered as the tab's item
 * @param available checked each time the tab row is built; false leaves the tab out
 * @param isOpen    true when the player is already on this tab
 * @param open      switches here, run when the tab is clicked and it is not open
 */
public record InventoryTab(
        Component title,
        Supplier<ItemStack> icon,
        BooleanSupplier available,
        Predicate<Screen> isOpen,
        Runnable open) {}
