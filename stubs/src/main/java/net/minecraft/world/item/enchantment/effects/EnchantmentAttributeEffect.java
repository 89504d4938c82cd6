// Stand-in of Minecraft 1.21.1's EnchantmentAttributeEffect (the host is not served here).
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record EnchantmentAttributeEffect(Holder<Attribute> attribute, LevelBasedValue amount, AttributeModifier.Operation operation)
        implements EnchantmentLocationBasedEffect {
}
