// Stand-in of Minecraft 1.21.1's ReplaceDisk (the host is not served here).
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record ReplaceDisk(LevelBasedValue radius) implements EnchantmentLocationBasedEffect {
}
