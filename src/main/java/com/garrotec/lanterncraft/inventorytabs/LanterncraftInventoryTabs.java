package com.garrotec.lanterncraft.inventorytabs;

import com.garrotec.lanterncraft.inventorytabs.client.TabsClient;
import com.garrotec.lanterncraft.inventorytabs.client.TabsConfig;
import com.garrotec.lanterncraft.inventorytabs.client.compat.PmmoTab;
import com.garrotec.lanterncraft.inventorytabs.client.compat.QuestTab;
import com.garrotec.lanterncraft.inventorytabs.client.compat.TeamsTab;
import com.garrotec.lanterncraft.inventorytabs.client.compat.TitlesTab;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Vanilla-style creative-inventory tabs for the player inventory screen. Each
 * tab links to one other mod's own screen.
 */
@Mod(LanterncraftInventoryTabs.MOD_ID)
public final class LanterncraftInventoryTabs {
    /**
     * Config file names and translation keys elsewhere depend on this id, so changing it resets
     * players' settings.
     */
    public static final String MOD_ID = "lanterncraft_inventory_tabs";

    public LanterncraftInventoryTabs() {
        // The tabs only render on the client; do nothing on a dedicated server.
        if (FMLEnvironment.dist != Dist.CLIENT) {
            return;
        }

        // Registered before any tab reads it. Reads made before the file loads fall back to the
        // defaults through TabsConfig.on.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TabsConfig.SPEC);
        // Runs before the registrations below, so the inventory tab is always first in the row.
        TabsClient.init();

        var mods = ModList.get();
        // Call order here sets the order of the remaining tabs.
        if (mods.isLoaded("pmmo")) PmmoTab.register();
        if (mods.isLoaded("mebahelrpgrquest")) QuestTab.register();
        if (mods.isLoaded("ftbteams")) TeamsTab.register();
        if (mods.isLoaded("solstitlesystem")) TitlesTab.register();
    }
}
