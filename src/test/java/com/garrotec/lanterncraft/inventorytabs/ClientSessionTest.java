package com.garrotec.lanterncraft.inventorytabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in client in a JVM of its own, as the README does, since the mod and
 * the bus keep static state for the whole session. Guis sit at guiLeft 125, guiTop 37.
 */
class ClientSessionTest {
    private static final String TABS = "blit minecraft:textures/gui/container/creative_inventory/tabs.png";

    /**
     * JUnit makes a new folder for each test, and it is also the client's working folder, so a
     * config written under it never reaches another test.
     */
    @TempDir
    Path dir;

    /**
     * mods is split on single spaces into arguments, and an empty string passes none; a null
     * config writes no file, and Main then parses with READ_NOTHING for that missing file.
     */
    private String run(String mods, String config, String... commands) throws Exception {
        if (config != null) {
            // Main looks each registered config file name up under config/ in its working folder,
            // so this name must be the one the mod registers.
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/lanterncraft_inventory_tabs-client.toml"), config);
        }
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main"));
        if (!mods.isEmpty()) command.addAll(List.of(mods.split(" ")));
        Process client = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing standard input makes Main's readLine return null after the last command and so
        // ends the session; left open, the child would wait for more input and waitFor would never
        // return.
        try (var in = client.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes());
        }
        // Reads all output before waiting, since a child that fills the pipe would block; error
        // output is merged in, so logged failures show in the message.
        String out = new String(client.getInputStream().readAllBytes());
        assertEquals(0, client.waitFor(), out);
        return out;
    }

    @Test
    void loadsOnTheClientOnly() throws Exception {
        assertTrue(run("pmmo ftbteams", null).contains("registered 1 config(s) and 7 listener(s)"));
        // With --server, Main sets the dedicated-server side before loading the mods, and the
        // client-only mod must register nothing.
        assertTrue(run("--server pmmo ftbteams", null).contains("registered 0 config(s) and 0 listener(s)"));
    }

    @Test
    void drawsUnselectedTabsBehindTheContainerAndTheOpenOneAndIconsInFront() throws Exception {
        // The container sits at (427-176)/2 = 125 and (240-166)/2 = 37; the tabs are 26 wide, 27
        // apart (125, 152, 179), and start at y 9, 28 above it. Texture u grows by 26 per column,
        // the open tab uses v=32, and each icon sits at the tab's x+5, y 18 at depth 100.
        String out = run("pmmo ftbteams", null, "inventory", "frame 0 0");
        assertTrue(out.contains(TABS + " x=152 y=9 u=26 v=0 26x32 z=0\n"
                + TABS + " x=179 y=9 u=52 v=0 26x32 z=0\n"
                + "blit minecraft:textures/gui/container/inventory.png x=125 y=37 u=0 v=0 176x166 z=0\n"
                + TABS + " x=125 y=9 u=0 v=32 26x32 z=0\n"
                + "item Blocks.f_50087_ x=130 y=18 z=100\n"
                + "item Items.f_42612_ x=157 y=18 z=100\n"
                + "item Items.f_42660_ x=184 y=18 z=100\n"), out);
    }

    @Test
    void allModsGiveFiveTabsInOrderDrawnThroughSmoothGui() throws Exception {
        // Five tabs continue the 27-pixel step: icons at 130, 157, 184, 211 and 238, in the order
        // the row sorts them, not the order given here.
        String out = run("smoothgui solstitlesystem ftbteams mebahelrpgrquest pmmo", null, "inventory", "frame 0 0");
        assertTrue(out.contains("SmoothGui.wrap {\n" + TABS + " x=152 y=9"), out);
        assertTrue(out.contains("item Blocks.f_50087_ x=130 y=18 z=100\nitem Items.f_42612_ x=157 y=18 z=100\n"
                + "item Items.f_42614_ x=184 y=18 z=100\nitem Items.f_42660_ x=211 y=18 z=100\n"
                + "item Items.f_42656_ x=238 y=18 z=100\n"), out);
    }

    @Test
    void noRowWhenTurnedOffWithASingleTabOrOnAnotherScreen() throws Exception {
        // With no other mod only the Inventory tab exists, and one tab draws no row.
        String single = run("", null, "inventory", "frame 0 0");
        assertFalse(single.contains(TABS), single);
        String stats = run("pmmo", null, "inventory", "click 152 20", "frame 0 0");
        // Only output after the frame command counts, so blits drawn before the tab opened don't
        // matter.
        assertFalse(stats.substring(stats.indexOf("> frame")).contains("blit"), stats);
        // The config file written here stays for the rest of this test.
        String off = run("pmmo solstitlesystem", "[general]\nenabled = false\n", "inventory", "frame 0 0");
        assertFalse(off.contains(TABS), off);
        // With the row turned off, the other mods' own buttons are left on the screen.
        assertTrue(off.contains("widgets [PMMOButton, TitleOpenButton]"), off);
    }

    @Test
    void tooltipShowsTheTitleOnlyAboveTheContainerInsideATab() throws Exception {
        // Probes the tab edges: 152,9 is the second tab's top-left and 177,36 its last pixel above
        // the container (177 = 152+26-1, 36 = 37-1). 151 is the gap between the first two tabs,
        // and 152,37 is already on the container, so neither shows a tooltip.
        String out = run("pmmo", null, "inventory", "frame 152 9", "frame 177 36", "frame 151 20", "frame 152 37", "frame 125 20");
        List<String> tooltips = out.lines().filter(line -> line.startsWith("tooltip")).toList();
        assertEquals(List.of("tooltip \"Skills\" x=152 y=9", "tooltip \"Skills\" x=177 y=36",
                "tooltip \"Inventory\" x=125 y=20"), tooltips, out);
    }

    @Test
    void leftPressOnASkillsTabOpensStatsAndKeepsBothHalvesUntilEscReturns() throws Exception {
        // Main reads the current screen separately for press and release, so the release after the
        // tab opens the stats screen is kept from that new screen.
        String out = run("pmmo ftbteams", null, "inventory", "click 165 20", "esc");
        assertTrue(out.contains("screen: InventoryScreen widgets []\n> click 165 20\n"
                + "sound minecraft:ui.button.click pitch 1.0\nscreen set: TabStatsScreen\n"
                + "press kept from InventoryScreen\nrelease kept from TabStatsScreen\n"), out);
        assertTrue(out.contains("> esc\nscreen set: InventoryScreen\n"), out);
    }

    @Test
    void otherButtonsAndTheOverlapReachTheScreen() throws Exception {
        // A right button press (1) and a press on the container's top row at y 37 both pass
        // through, and neither plays the click sound.
        String out = run("pmmo", null, "inventory", "click 165 20 1", "click 165 37");
        assertEquals(2, out.split("press reached InventoryScreen\nrelease reached InventoryScreen").length - 1, out);
        assertFalse(out.contains("sound"), out);
    }

    @Test
    void pressOnTheOpenTabIsKeptOpensNothingAndKeepsOnlyItsRelease() throws Exception {
        // 130,20 is inside the open Inventory tab; 200,100 lies inside the container and reaches
        // the screen.
        String out = run("pmmo", null, "inventory", "click 130 20", "click 200 100");
        assertTrue(out.contains("> click 130 20\npress kept from InventoryScreen\nrelease kept from InventoryScreen\n"
                + "screen: InventoryScreen widgets []\n> click 200 100\n"
                + "press reached InventoryScreen\nrelease reached InventoryScreen\n"), out);
    }

    @Test
    void questsTabOpensTheJournalOverTheCurrentScreen() throws Exception {
        String out = run("mebahelrpgrquest", null, "inventory", "click 152 20", "esc");
        assertTrue(out.contains("screen set: QuestJournalScreen\n"), out);
        assertTrue(out.contains("> esc\nscreen set: InventoryScreen\n"), out);
    }

    @Test
    void teamTabSendsTheOpenMessageToTheServer() throws Exception {
        String out = run("ftbteams", null, "inventory", "click 152 20");
        // The message is sent while the press is handled, so it prints before the press result.
        assertTrue(out.contains("server received OpenGUIMessage\npress kept from InventoryScreen\n"), out);
    }

    @Test
    void titlesTabReturnsToTheInventoryAtTheEndOfTheNextTick() throws Exception {
        String out = run("solstitlesystem", null, "inventory", "click 152 20", "esc", "tick");
        assertTrue(out.contains("screen: InventoryScreen widgets []\n"), out);
        assertTrue(out.contains("screen set: TitleScreen\n"), out);
        // Esc on the title screen closes to none, and the inventory comes back only after the END
        // phase of the next tick, not at START.
        assertTrue(out.contains("> esc\nscreen set: none\nscreen: none\n> tick\ntick START\ntick END\n"
                + "screen set: InventoryScreen\n"), out);
    }

    @Test
    void otherModsButtonsStayWhenTheirHideKeysAreFalse() throws Exception {
        String out = run("pmmo solstitlesystem",
                "[project_mmo]\nhideSkillsButton = false\n[sols_title_system]\nhideTitlesButton = false\n", "inventory");
        assertTrue(out.contains("widgets [PMMOButton, TitleOpenButton]"), out);
    }
}
