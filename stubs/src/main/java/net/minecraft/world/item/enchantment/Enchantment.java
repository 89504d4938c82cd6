// Stand-in of Minecraft 1.21.1's Enchantment (the host is not served here): a description and effect components.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;

public record Enchantment(Component description, DataComponentMap effects) {
    public <T> List<T> getEffects(DataComponentType<List<T>> component) {
        return effects.getOrDefault(component, List.of());
    }

    /** The vanilla tooltip line: the description and the level's numeral, grey. */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        return enchantment.value().description().copy().withStyle(ChatFormatting.GRAY)
                .append(Component.literal(" "))
                .append(Component.translatable("enchantment.level." + level));
    }
}
