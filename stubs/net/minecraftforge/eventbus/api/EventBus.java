package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Forge's event bus: calls the listeners of an event's type from HIGHEST to LOWEST
 * priority, in the order they were added within one priority, and skips a cancelled event for
 * listeners that don't take cancelled ones.
 */
public final class EventBus {
    private record Listener(EventPriority priority, boolean receiveCancelled, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled,
            Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(priority, receiveCancelled, event -> {
            if (eventType.isInstance(event)) consumer.accept(eventType.cast(event));
        }));
        // A stable sort keeps the order of adding within one priority.
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Stand-in only: the host posts an event; returns whether it ended cancelled. */
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.receiveCancelled() || !event.isCanceled()) {
                listener.call().accept(event);
            }
        }
        return event.isCanceled();
    }

    /** Stand-in only: printed by the stand-in client's start. */
    public int listenerCount() {
        return listeners.size();
    }
}
