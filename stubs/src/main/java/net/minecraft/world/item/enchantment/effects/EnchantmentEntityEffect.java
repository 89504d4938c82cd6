// Stand-in of Minecraft 1.21.1's EnchantmentEntityEffect (the host is not served here): acts on an entity.
package net.minecraft.world.item.enchantment.effects;

public interface EnchantmentEntityEffect extends EnchantmentLocationBasedEffect {
}
