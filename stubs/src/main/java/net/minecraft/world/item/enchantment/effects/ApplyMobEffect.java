// Stand-in of Minecraft 1.21.1's ApplyMobEffect (the host is not served here).
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record ApplyMobEffect(LevelBasedValue minDuration, LevelBasedValue maxDuration, LevelBasedValue maxAmplifier) implements EnchantmentEntityEffect {
}
