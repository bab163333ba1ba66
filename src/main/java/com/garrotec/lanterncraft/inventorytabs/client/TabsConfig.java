/*
 * Builds the client config spec once, in a static initializer: a master switch, one toggle per
 * compatible tab, and two toggles that hide other mods' own buttons. The mod constructor registers
 * SPEC as client config. Reads go through on(), which falls back to each value's default until the
 * file is loaded.
 */
package com.garrotec.lanterncraft.inventorytabs.client;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TabsConfig {
    private TabsConfig() {}

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;

    public static final ForgeConfigSpec.BooleanValue SHOW_SKILLS_TAB;
    public static final ForgeConfigSpec.BooleanValue SHOW_QUESTS_TAB;
    public static final ForgeConfigSpec.BooleanValue SHOW_TEAM_TAB;
    public static final ForgeConfigSpec.BooleanValue SHOW_TITLES_TAB;

    public static final ForgeConfigSpec.BooleanValue HIDE_PMMO_BUTTON;
    public static final ForgeConfigSpec.BooleanValue HIDE_TITLES_BUTTON;

    static {
        var b = new ForgeConfigSpec.Builder();

        // Each push opens a named section that the following defines land in; the matching pop
        // closes it so the next section is not nested inside.
        b.push("general");
        ENABLED = b.comment("Show the inventory tabs at all. Set to false to turn the whole tab row off.",
                "Other mods' own buttons (Project MMO, Sol's Title System) come back when this is off.")
                .define("enabled", true);
        b.pop();

        b.push("tabs");
        SHOW_SKILLS_TAB = b.comment("Show the Skills tab (Project MMO's stats page). Only appears when Project MMO is installed.")
                .define("showSkillsTab", true);
        SHOW_QUESTS_TAB = b.comment("Show the Quests tab (Mebahel's RPG Quest Journal). Only appears when Mebahel's RPG is installed.")
                .define("showQuestsTab", true);
        SHOW_TEAM_TAB = b.comment("Show the Team tab (FTB Teams' team screen). Only appears when FTB Teams is installed.")
                .define("showTeamTab", true);
        SHOW_TITLES_TAB = b.comment("Show the Titles tab (Sol's Title System's title screen). Only appears when Sol's Title System is installed.")
                .define("showTitlesTab", true);
        b.pop();

        b.push("project_mmo");
        HIDE_PMMO_BUTTON = b.comment("Hide Project MMO's own small skills button while the Skills tab is shown,",
                "since the tab does the same job.")
                .define("hideSkillsButton", true);
        b.pop();

        b.push("sols_title_system");
        HIDE_TITLES_BUTTON = b.comment("Hide Sol's Title System's own inventory button while the Titles tab is shown,",
                "since the tab does the same job and the button shifts the tab row.")
                .define("hideTitlesButton", true);
        b.pop();

        // Build only after every define, since the spec is fixed at this point.
        SPEC = b.build();
    }

    /** Config reads throw until the spec is loaded; a tab row must not die with it. */
    public static boolean on(ForgeConfigSpec.BooleanValue value) {
        // Before the config loads, get() throws, so an early screen event still sees the defined
        // default, for example true for every toggle here.
        try {
            return value.get();
        } catch (RuntimeException ex) {
            return value.getDefault();
        }
    }

    /**
     * When false, visibleTabs returns an empty list, so nothing is drawn and no clicks are
     * intercepted.
     */
    public static boolean tabsEnabled() {
        return on(ENABLED);
    }
}
