// Stand-in of Minecraft 1.21.1's EnchantmentLevelProvider (the host is not served here).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record EnchantmentLevelProvider(LevelBasedValue amount) implements NumberProvider {
}
