/*
 * Builder records each boolean under its pushed section path; load then sets each from the file or
 * its default.
 */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's ForgeConfigSpec: boolean values under section paths, filled from a config file. */
public final class ForgeConfigSpec {
    private final List<BooleanValue> values;

    private ForgeConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    /** Stand-in only: what Forge does once the file is read. A missing or non-boolean key keeps its default. */
    public void load(UnmodifiableConfig file) {
        for (BooleanValue value : values) {
            value.loaded = file.get(value.path) instanceof Boolean read ? read : value.defaultValue;
        }
    }

    public static final class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<BooleanValue> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            // Ignores the lines here, unlike Forge, which keeps them as the next value's comment.
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static final class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private Boolean loaded;

        private BooleanValue(List<String> path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** Throws until the file is loaded, as Forge's does. */
        public Boolean get() {
            if (loaded == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return loaded;
        }

        public Boolean getDefault() {
            return defaultValue;
        }
    }
}
