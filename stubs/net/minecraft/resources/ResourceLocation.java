package net.minecraft.resources;

/** Stand-in for the game's resource id: "namespace:path", in minecraft's namespace when none is given. */
public final class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    @Override
    public String toString() {
        return id;
    }
}
