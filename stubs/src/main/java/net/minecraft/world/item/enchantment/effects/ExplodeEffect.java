// Stand-in of Minecraft 1.21.1's ExplodeEffect (the host is not served here).
package net.minecraft.world.item.enchantment.effects;

import java.util.Optional;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record ExplodeEffect(LevelBasedValue radius, Optional<LevelBasedValue> knockbackMultiplier) implements EnchantmentEntityEffect {
}
