package net.minecraft.network.chat;

import com.electronwill.nightconfig.json.JsonParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;

/**
 * Stand-in for the game's translatable text: the key resolves through the lang/en_us.json of each
 * mod present on the class path, and shows itself when none has it.
 */
public final class Component {
    private static Map<String, Object> english;
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    /** Stand-in only: the text shown. */
    public String getString() {
        if (english == null) {
            english = new HashMap<>();
            for (String modId : ModList.get().ids) {
                InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
                if (in != null) english.putAll(new JsonParser().parse(in).valueMap());
            }
        }
        return String.valueOf(english.getOrDefault(key, key));
    }
}
