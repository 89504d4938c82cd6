// Stand-in of Minecraft 1.21.1's RemoveBinomial (the host is not served here).
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record RemoveBinomial(LevelBasedValue chance) implements EnchantmentValueEffect {
}
