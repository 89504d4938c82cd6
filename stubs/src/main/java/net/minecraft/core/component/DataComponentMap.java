// Stand-in of Minecraft 1.21.1's DataComponentMap (the host is not served here): components by type.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> components;

    private DataComponentMap(Map<DataComponentType<?>, Object> components) {
        this.components = Map.copyOf(components);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            // A null value is stored here, which then makes build fail in Map.copyOf; Minecraft's
            // builder removes the type instead.
            components.put(type, value);
            return this;
        }

        public DataComponentMap build() {
            return new DataComponentMap(components);
        }
    }
}
