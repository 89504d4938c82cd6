// Stand-in of Minecraft 1.21.1's HolderLookup (the host is not served here): the registries a tooltip can read.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup {
    /**
     * This Provider has only lookupOrThrow; the game's also has lookup, which gives an empty
     * Optional rather than throwing for a missing registry.
     */
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);

        static Provider create(Stream<RegistryLookup<?>> lookups) {
            Map<ResourceKey<?>, RegistryLookup<?>> byKey = lookups.collect(Collectors.toMap(RegistryLookup::key, Function.identity()));
            return new Provider() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    RegistryLookup<?> lookup = byKey.get(registryKey);
                    if (lookup == null) {
                        throw new IllegalStateException("Missing registry: " + registryKey.location());
                    }
                    return (RegistryLookup<T>) lookup;
                }
            };
        }
    }

    interface RegistryLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();

        Optional<HolderSet.Named<T>> get(TagKey<T> tag);
    }
}
