// Stand-in of Minecraft 1.21.1's EnchantmentTags (the host is not served here).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class EnchantmentTags {
    public static final TagKey<Enchantment> TOOLTIP_ORDER = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("tooltip_order"));

    private EnchantmentTags() {
    }
}
