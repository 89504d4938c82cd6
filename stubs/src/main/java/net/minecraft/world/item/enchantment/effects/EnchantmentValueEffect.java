// Stand-in of Minecraft 1.21.1's EnchantmentValueEffect (the host is not served here): changes a number such as damage.
package net.minecraft.world.item.enchantment.effects;

/**
 * This stub declares no methods; Minecraft's interface has one that computes the changed number
 * from the level.
 */
public interface EnchantmentValueEffect {
}
