// Stand-in of Minecraft 1.21.1's Registry (the host is not served here): values by key, and tags bound to them.
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * In Minecraft, Registry is an interface; this is a concrete class that keeps its own holder and
 * tag maps.
 */
public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Holder<T> register(ResourceKey<T> valueKey, T value) {
        Holder<T> holder = new Holder.Reference<>(valueKey, value);
        holders.put(valueKey, holder);
        return holder;
    }

    public Holder<T> getHolderOrThrow(ResourceKey<T> valueKey) {
        return Optional.ofNullable(holders.get(valueKey)).orElseThrow(() -> new IllegalStateException("Missing key: " + valueKey.location()));
    }

    public void bindTag(TagKey<T> tag, List<Holder<T>> contents) {
        tags.put(tag, new HolderSet.Named<>(contents));
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }
}
