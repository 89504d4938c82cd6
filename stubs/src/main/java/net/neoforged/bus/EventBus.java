// Stand-in of NeoForge 21.1's EventBus (the host is not served here): calls static handlers by reflection.
package net.neoforged.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

public final class EventBus implements IEventBus {
    private final Set<Method> listeners = new LinkedHashSet<>();

    @Override
    public void register(Class<?> listenerClass) {
        for (Method method : listenerClass.getMethods()) {
            // Methods that fail these checks are skipped silently here, while NeoForge throws when
            // a @SubscribeEvent method is not static or lacks one event parameter.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(method);
            }
        }
    }

    @Override
    public <T extends Event> T post(T event) {
        for (Method listener : listeners) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }
}
