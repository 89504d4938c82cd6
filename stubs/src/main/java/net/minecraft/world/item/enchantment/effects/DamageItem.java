// Stand-in of Minecraft 1.21.1's DamageItem (the host is not served here).
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record DamageItem(LevelBasedValue amount) implements EnchantmentEntityEffect {
}
