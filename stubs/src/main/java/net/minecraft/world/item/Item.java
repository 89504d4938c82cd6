// Stand-in of Minecraft 1.21.1's Item (the host is not served here): an item's name and the item tags it is in.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;

public class Item {
    private final String descriptionId;
    private final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(String descriptionId, TagKey<Item>... tags) {
        this.descriptionId = descriptionId;
        this.tags = Set.of(tags);
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }

    public boolean is(TagKey<Item> tag) {
        return tags.contains(tag);
    }

    public interface TooltipContext {
        /** The registries of the world the tooltip is shown in; null when there is none. */
        HolderLookup.Provider registries();

        static TooltipContext of(HolderLookup.Provider registries) {
            return () -> registries;
        }
    }
}
