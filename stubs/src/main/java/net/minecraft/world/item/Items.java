// Stand-in of Minecraft 1.21.1's Items (the host is not served here): the items the mod and the example host use.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

public final class Items {
    public static final Item DIAMOND_SWORD = new Item("item.minecraft.diamond_sword");
    public static final Item DIAMOND_CHESTPLATE = new Item("item.minecraft.diamond_chestplate", ItemTags.ARMOR_ENCHANTABLE);
    public static final Item ENCHANTED_BOOK = new Item("item.minecraft.enchanted_book");

    private Items() {
    }
}
