package net.minecraft.client.main;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The stand-in client's start. It plays Forge's part: loading the mods that META-INF/mods.toml
 * lists, then their configs from config/ under the working folder. Then the player's: one command a
 * line from standard input, printing what happened. Arguments: the ids of the other mods present,
 * and --server to start as a dedicated server.
 */
public final class Main {
    private static final EventBus BUS = MinecraftForge.EVENT_BUS;

    private Main() {}

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            if (arg.equals("--server")) FMLEnvironment.dist = Dist.DEDICATED_SERVER;
            else ModList.get().ids.add(arg);
        }
        int mods = loadMods();
        var configs = ModLoadingContext.get().configs;
        configs.forEach((file, spec) -> spec.load(
                new TomlParser().parse(Path.of("config", file), FileNotFoundAction.READ_NOTHING)));
        System.out.printf("loaded %d mod(s); registered %d config(s) and %d listener(s)%n",
                mods, configs.size(), BUS.listenerCount());
        if (FMLEnvironment.dist != Dist.CLIENT) return;

        Minecraft mc = Minecraft.m_91087_();
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            double[] number = numbers(word);
            // A frame or click without its X and Y falls to the usage line.
            String command = number.length < 2 && !word[0].matches("inventory|esc|tick") ? "" : word[0];
            switch (command) {
                case "inventory" -> mc.m_91152_(new InventoryScreen(mc.f_91074_));
                case "frame" -> frame(mc.f_91080_, (int) number[0], (int) number[1]);
                case "click" -> click(mc, number[0], number[1], number.length > 2 ? (int) number[2] : 0);
                case "esc" -> {
                    if (mc.f_91080_ != null) mc.f_91080_.m_7379_();
                }
                case "tick" -> {
                    for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                        System.out.println("tick " + phase);
                        BUS.post(new TickEvent.ClientTickEvent(phase));
                    }
                }
                default -> System.out.println("commands: inventory, frame X Y, click X Y [BUTTON], esc, tick");
            }
            Screen screen = mc.f_91080_;
            System.out.println("screen: " + (screen == null ? "none" : name(screen) + " widgets "
                    + screen.widgets.stream().map(widget -> widget.getClass().getSimpleName()).toList()));
        }
    }

    /**
     * The numbers after a command word, parsed here so that the mod's own exceptions are never
     * taken for a typing slip; none when one isn't a number.
     */
    private static double[] numbers(String[] word) {
        try {
            return Arrays.stream(word).skip(1).mapToDouble(Double::parseDouble).toArray();
        } catch (NumberFormatException ex) {
            return new double[0];
        }
    }

    /** Constructs the @Mod class of each mod id that a META-INF/mods.toml in a class folder lists. */
    private static int loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        int count = 0;
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<String> ids = new TomlParser().parse(url).<List<UnmodifiableConfig>>get("mods").stream()
                    .map(mod -> mod.<String>get("modId")).toList();
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Path> classes;
            try (var files = Files.walk(root)) {
                classes = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, loader).getAnnotation(Mod.class);
                if (mod != null && ids.contains(mod.value())) {
                    ModList.get().ids.add(mod.value());
                    ModLoadingContext.get().activeModId = mod.value();
                    Class.forName(name, true, loader).getConstructor().newInstance();
                    count++;
                }
            }
        }
        return count;
    }

    /** A frame's events in the game's order; the screen draws only when Render.Pre is not cancelled. */
    private static void frame(Screen screen, int mouseX, int mouseY) {
        if (screen == null) return;
        var graphics = new GuiGraphics();
        if (!BUS.post(new ScreenEvent.Render.Pre(screen, graphics, mouseX, mouseY))) {
            screen.render(graphics, mouseX, mouseY);
        }
        BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY));
    }

    /** A press, then its release on whatever screen is current by then; each reaches the screen unless cancelled. */
    private static void click(Minecraft mc, double mouseX, double mouseY, int button) {
        for (boolean press : new boolean[] {true, false}) {
            Screen screen = mc.f_91080_;
            if (screen == null) return;
            boolean kept = BUS.post(press
                    ? new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button)
                    : new ScreenEvent.MouseButtonReleased.Pre(screen, mouseX, mouseY, button));
            System.out.println((press ? "press " : "release ") + (kept ? "kept from " : "reached ") + name(screen));
        }
    }

    private static String name(Screen screen) {
        return screen.getClass().getSimpleName();
    }
}
