package harmonised.pmmo.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Project MMO's stats screen: a plain screen that closes as screens do. */
public class PlayerStatsScreen extends Screen {
    public PlayerStatsScreen(Player player) {}
}
