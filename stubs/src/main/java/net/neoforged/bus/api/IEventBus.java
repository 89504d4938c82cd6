// Stand-in of NeoForge 21.1's IEventBus (the host is not served here).
package net.neoforged.bus.api;

public interface IEventBus {
    /** Adds the class's static @SubscribeEvent methods as listeners. */
    void register(Class<?> listenerClass);

    /** Calls each listener whose parameter takes the event, in the order they were registered. */
    <T extends Event> T post(T event);
}
