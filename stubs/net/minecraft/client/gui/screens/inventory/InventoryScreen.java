package net.minecraft.client.gui.screens.inventory;

import com.solmochi.titlesystem.client.gui.InventoryTitleButton;

import harmonised.pmmo.client.gui.component.PMMOButton;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

/**
 * Stand-in for the player's inventory screen. Project MMO and the Titles mod, when present, add
 * their own buttons to it as it opens, before Init.Post.
 */
public class InventoryScreen extends AbstractContainerScreen<Player> {
    public InventoryScreen(Player player) {
        super(new ResourceLocation("textures/gui/container/inventory.png"));
    }

    @Override
    protected void init() {
        super.init();
        if (ModList.get().isLoaded("pmmo")) widgets.add(new PMMOButton());
        if (ModList.get().isLoaded("solstitlesystem")) widgets.add(new InventoryTitleButton.TitleOpenButton());
    }
}
