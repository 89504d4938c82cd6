// Stand-in of Minecraft 1.21.1's ItemStack with NeoForge's additions (the host is not served here): an item, its
// components, and the tooltip the game builds for it.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean is(TagKey<Item> tag) {
        return item.is(tag);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    /** NeoForge: every enchantment the stack carries, here its ENCHANTMENTS component. */
    public ItemEnchantments getAllEnchantments(HolderLookup.RegistryLookup<Enchantment> lookup) {
        return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    /** The item's name, a line per enchantment and stored enchantment, then whatever ItemTooltipEvent's listeners make of them. */
    public List<Component> getTooltipLines(Item.TooltipContext context) {
        List<Component> lines = new ArrayList<>();
        lines.add(item.getDescription());
        for (var type : List.of(DataComponents.ENCHANTMENTS, DataComponents.STORED_ENCHANTMENTS)) {
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : getOrDefault(type, ItemEnchantments.EMPTY).entrySet()) {
                lines.add(Enchantment.getFullname(entry.getKey(), entry.getIntValue()));
            }
        }
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines, context)).getToolTip();
    }
}
