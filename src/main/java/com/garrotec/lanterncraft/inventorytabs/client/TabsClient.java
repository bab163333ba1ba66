package com.garrotec.lanterncraft.inventorytabs.client;

import com.garrotec.lanterncraft.inventorytabs.client.compat.SmoothGuiCompat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draws a row of tabs above a container screen that belongs to one of the tabs, and turns left
 * clicks on the row into screen switches. All state is static and lives for the whole client
 * session.
 */
public final class TabsClient {
    public static final Logger LOGGER = LoggerFactory.getLogger("Lanterncraft Inventory Tabs");
    private TabsClient() {}

    private static final ResourceLocation TABS_TEXTURE =
            new ResourceLocation("textures/gui/container/creative_inventory/tabs.png");
    private static final int TAB_WIDTH = 26;
    private static final int TAB_HEIGHT = 32;
    /**
     * One pixel wider than TAB_WIDTH, leaving a 1 px gap. Tab i starts at guiLeft + 27 * i, so tab
     * 2 starts at guiLeft + 54.
     */
    private static final int TAB_SPACING = 27;

    /** How far a tab sits above the top of the inventory. */
    private static final int TAB_RISE = 28;

    /**
     * Registration order is row order, but a tab's drawn position is its index among the visible
     * tabs.
     */
    private static final List<InventoryTab> TABS = new ArrayList<>();

    // Per-frame flags, reset at the start of every frame. Back and front are
    // drawn from different events, so each runs at most once per frame, from
    // whichever event reaches it first.
    private static boolean backDrawnThisFrame;
    private static boolean frontDrawnThisFrame;
    /** Button of a press we consumed, whose release must also be consumed; -1 if none. */
    private static int swallowRelease = -1;
    /**
     * Makes warnOnce log only the first failure, so an error repeating every frame is logged once.
     */
    private static boolean warned;

    public static void init() {
        // The inventory itself is always the first tab.
        TABS.add(new InventoryTab(Component.m_237115_("lanterncraft_inventory_tabs.tab.inventory"),
                () -> new ItemStack(Blocks.f_50087_),
                () -> true,
                screen -> screen instanceof InventoryScreen,
                () -> {
                    var mc = Minecraft.m_91087_();
                    if (mc.f_91074_ != null) {
                        mc.m_91152_(new InventoryScreen(mc.f_91074_));
                    }
                }));

        var bus = MinecraftForge.EVENT_BUS;
        bus.addListener(EventPriority.NORMAL, false, ScreenEvent.Render.Pre.class, TabsClient::onRenderPre);
        bus.addListener(EventPriority.NORMAL, false, ScreenEvent.BackgroundRendered.class, TabsClient::onBackground);
        bus.addListener(EventPriority.NORMAL, false, ContainerScreenEvent.Render.Background.class, TabsClient::onContainerBackground);
        bus.addListener(EventPriority.NORMAL, false, ScreenEvent.Render.Post.class, TabsClient::onRenderPost);
        // HIGH priority, so these presses and releases are seen before NORMAL-priority listeners.
        // Already-cancelled events are skipped.
        bus.addListener(EventPriority.HIGH, false, ScreenEvent.MouseButtonPressed.Pre.class, TabsClient::onMouseClick);
        bus.addListener(EventPriority.HIGH, false, ScreenEvent.MouseButtonReleased.Pre.class, TabsClient::onMouseRelease);
    }

    /** How other tab sources join the row. */
    public static void addTab(InventoryTab tab) {
        TABS.add(tab);
    }

    // --------------------------------------------------------------------
    // Tab set + layout
    // --------------------------------------------------------------------

    /** The tabs to draw for this screen, in order, or none. */
    public static List<InventoryTab> visibleTabs(Screen screen) {
        // Every non-empty result implies an AbstractContainerScreen, which the casts further down
        // rely on.
        if (!TabsConfig.tabsEnabled() || !(screen instanceof AbstractContainerScreen<?>)) return List.of();
        List<InventoryTab> tabs = new ArrayList<>(TABS.size());
        boolean onList = false;
        for (InventoryTab tab : TABS) {
            boolean available;
            try {
                available = tab.available().getAsBoolean();
            } catch (RuntimeException ex) {
                // A tab whose check throws is left out instead of breaking the whole row.
                available = false;
            }
            if (!available) continue;
            tabs.add(tab);
            // Records whether the current screen is one of the visible tabs.
            onList |= tab.isOpen().test(screen);
        }
        // Only on a screen that is one of the tabs, and only with more than one tab.
        return onList && tabs.size() > 1
                ? tabs
                : List.of();
    }

    private static int tabX(AbstractContainerScreen<?> screen, int index) {
        return screen.getGuiLeft() + index * TAB_SPACING;
    }

    private static int tabY(AbstractContainerScreen<?> screen) {
        return screen.getGuiTop() - TAB_RISE;
    }

    // --------------------------------------------------------------------
    // Rendering
    // --------------------------------------------------------------------

    private static void onRenderPre(ScreenEvent.Render.Pre event) {
        backDrawnThisFrame = false;
        frontDrawnThisFrame = false;
    }

    /**
     * The unselected tabs sit behind the container background, so the GUI quad
     * painted over them conceals every edge but the little bit poking out the
     * top.
     */
    private static void onBackground(ScreenEvent.BackgroundRendered event) {
        drawBack(event.getScreen(), event.getGuiGraphics());
    }

    private static void drawBack(Screen screen, GuiGraphics gfx) {
        // The flag is set only once there is something to draw. An empty row leaves it false for a
        // later event in the same frame.
        if (backDrawnThisFrame) return;
        List<InventoryTab> tabs = visibleTabs(screen);
        if (tabs.isEmpty()) return;
        backDrawnThisFrame = true;

        SmoothGuiCompat.draw(gfx, () -> {
            try {
                var container = (AbstractContainerScreen<?>) screen;
                for (int i = 0; i < tabs.size(); i++) {
                    // The open tab is skipped here. drawSelectedAndIcons draws it in front.
                    if (!tabs.get(i).isOpen().test(screen)) {
                        drawTab(gfx, container, i, false);
                    }
                }
            } catch (Throwable ex) {
                warnOnce(ex);
            }
        });
    }

    /** Drawn after the background, so the open tab sits on top of the GUI quad. */
    private static void onContainerBackground(ContainerScreenEvent.Render.Background event) {
        drawSelectedAndIcons(event.getContainerScreen(), event.getGuiGraphics());
    }

    /** Tooltip last, so it draws over the hovered tab's icon. */
    private static void onRenderPost(ScreenEvent.Render.Post event) {
        Screen screen = event.getScreen();
        List<InventoryTab> tabs = visibleTabs(screen);
        if (tabs.isEmpty()) {
            return;
        }

        // Fallback for passes the background events did not draw this frame;
        // the per-frame flags keep each pass to once.
        GuiGraphics gfx = event.getGuiGraphics();
        SmoothGuiCompat.draw(gfx, () -> {
            // When the background events already drew this frame, both calls return at once on the
            // flags.
            drawBack(screen, gfx);
            drawSelectedAndIcons((AbstractContainerScreen<?>) screen, gfx);
        });

        try {
            // The cast holds because a non-empty row means visibleTabs saw an
            // AbstractContainerScreen.
            int hit = tabAt((AbstractContainerScreen<?>) screen, tabs.size(),
                    event.getMouseX(), event.getMouseY());
            if (hit >= 0) {
                gfx.m_280557_(Minecraft.m_91087_().f_91062_,
                        tabs.get(hit).title(), event.getMouseX(), event.getMouseY());
            }
        } catch (Throwable ex) {
            warnOnce(ex);
        }
    }

    /**
     * The open tab's taller body, and the icons. Those must end up in front of
     * the container background, so they are drawn after it.
     */
    private static void drawSelectedAndIcons(AbstractContainerScreen<?> screen, GuiGraphics gfx) {
        if (frontDrawnThisFrame) return;
        List<InventoryTab> tabs = visibleTabs(screen);
        if (tabs.isEmpty()) return;
        frontDrawnThisFrame = true;

        try {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).isOpen().test(screen)) {
                    drawTab(gfx, screen, i, true);
                }
            }

            // Icons pushed forward so they draw over the tab textures.
            for (int i = 0; i < tabs.size(); i++) {
                gfx.m_280168_().m_85836_();
                // Lifts the icon 100 units in z, above the tab quads drawn at the default depth.
                gfx.m_280168_().m_252880_(0.0F, 0.0F, 100.0F);
                // A 16 px icon at +5 in a 26 px wide tab leaves 5 px on each side.
                gfx.m_280480_(tabs.get(i).icon().get(), tabX(screen, i) + 5, tabY(screen) + 9);
                gfx.m_280168_().m_85849_();
            }
        } catch (Throwable ex) {
            warnOnce(ex);
        }
    }

    /** Mirrors vanilla's creative-tab arithmetic. */
    private static void drawTab(GuiGraphics gfx, AbstractContainerScreen<?> screen, int index, boolean selected) {
        // Columns stop at index 6, so every tab from the seventh on reuses the seventh column. For
        // example, index 8 gives u = 156.
        int u = Math.min(index, 6) * TAB_WIDTH;
        // The second texture row, 32 px down, holds the selected (taller) tab.
        int v = selected ? TAB_HEIGHT : 0;
        gfx.m_280218_(TABS_TEXTURE, tabX(screen, index), tabY(screen), u, v, TAB_WIDTH, TAB_HEIGHT);
    }

    /** The tab under the cursor, or -1. */
    private static int tabAt(AbstractContainerScreen<?> screen, int count, double mouseX, double mouseY) {
        int y = tabY(screen);
        // Only the part above the container counts as a hit: mouseY in [guiTop - 28, guiTop). The
        // 4 px overlapping the container are left to the screen.
        if (mouseY < y || mouseY >= y + TAB_RISE) {
            return -1;
        }
        for (int i = 0; i < count; i++) {
            int x = tabX(screen, i);
            if (mouseX >= x && mouseX < x + TAB_WIDTH) {
                return i;
            }
        }
        return -1;
    }

    // --------------------------------------------------------------------
    // Clicks
    // --------------------------------------------------------------------

    private static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        // Cleared on every press, so a release that never arrived cannot swallow a later,
        // unrelated one.
        swallowRelease = -1;
        // Only the left button switches tabs. Other buttons pass through.
        if (event.getButton() != 0) return;
        Screen screen = event.getScreen();
        List<InventoryTab> tabs = visibleTabs(screen);
        if (tabs.isEmpty()) return;

        int hit = tabAt((AbstractContainerScreen<?>) screen, tabs.size(),
                event.getMouseX(), event.getMouseY());
        if (hit < 0) return;

        // Our tabs sit outside the inventory, where vanilla would drop the item
        // held there. Taking the click away also cancels that.
        event.setCanceled(true);
        // Set before open() runs, so the release is still swallowed if open() throws or replaces
        // the screen.
        swallowRelease = event.getButton();

        InventoryTab tab = tabs.get(hit);
        // The click is still consumed even though nothing opens.
        if (tab.isOpen().test(screen)) return; // already there; just don't drop the item
        try {
            Minecraft.m_91087_().m_91106_()
                    .m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
            tab.open().run();
        } catch (Throwable ex) {
            warnOnce(ex);
        }
    }

    /**
     * The other half of {@link #onMouseClick}: a press we take has to take its
     * release with it, or the screen underneath sees a stray one.
     */
    private static void onMouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
        // Only a release of the same button that was pressed is consumed.
        if (swallowRelease >= 0 && event.getButton() == swallowRelease) {
            swallowRelease = -1;
            event.setCanceled(true);
        }
    }

    private static void warnOnce(Throwable ex) {
        if (warned) return;
        warned = true;
        LOGGER.error("Something went wrong drawing the inventory tabs", ex);
    }
}
