package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Forge's ModList: the ids of the mods present, filled in by the stand-in client. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    /** Stand-in only: the loader adds each mod it finds. */
    public final Set<String> ids = new LinkedHashSet<>();

    private ModList() {}

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return ids.contains(modId);
    }
}
