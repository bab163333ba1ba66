package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's EventPriority, in the order the bus calls listeners. */
public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
