package net.mebahelrpgrquest.client.gui;

import net.minecraft.client.gui.screens.Screen;

/** Stand-in for the Quest Journal: closing it returns to the screen it was opened from. */
public class QuestJournalScreen extends Screen {
    private final Screen parent;

    public QuestJournalScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(parent);
    }
}
