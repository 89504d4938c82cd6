// Stand-in of Minecraft 1.21.1's EnchantmentLocationBasedEffect (the host is not served here): acts where the wearer is.
package net.minecraft.world.item.enchantment.effects;

public interface EnchantmentLocationBasedEffect {
}
