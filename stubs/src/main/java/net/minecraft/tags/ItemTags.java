// Stand-in of Minecraft 1.21.1's ItemTags (the host is not served here).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> ARMOR_ENCHANTABLE = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("enchantable/armor"));

    private ItemTags() {
    }
}
