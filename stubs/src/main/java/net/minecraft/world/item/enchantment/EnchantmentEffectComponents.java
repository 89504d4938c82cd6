// Stand-in of Minecraft 1.21.1's EnchantmentEffectComponents (the host is not served here): the effect component
// types the mod reads.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentLocationBasedEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

/**
 * Declares only a subset of Minecraft's enchantment effect component types. Unlike Minecraft,
 * where each is registered and carries a codec, each here is just a named key, used only to look
 * up entries in an Enchantment's effect map.
 */
public final class EnchantmentEffectComponents {
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE_PROTECTION = new DataComponentType<>("damage_protection");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> SMASH_DAMAGE_PER_FALLEN_BLOCK = new DataComponentType<>("smash_damage_per_fallen_block");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> KNOCKBACK = new DataComponentType<>("knockback");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> ARMOR_EFFECTIVENESS = new DataComponentType<>("armor_effectiveness");
    public static final DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = new DataComponentType<>("post_attack");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> ITEM_DAMAGE = new DataComponentType<>("item_damage");
    public static final DataComponentType<List<EnchantmentAttributeEffect>> ATTRIBUTES = new DataComponentType<>("attributes");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> REPAIR_WITH_XP = new DataComponentType<>("repair_with_xp");
    public static final DataComponentType<EnchantmentValueEffect> CROSSBOW_CHARGE_TIME = new DataComponentType<>("crossbow_charge_time");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentEntityEffect>>> PROJECTILE_SPAWNED = new DataComponentType<>("projectile_spawned");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> PROJECTILE_SPREAD = new DataComponentType<>("projectile_spread");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> PROJECTILE_PIERCING = new DataComponentType<>("projectile_piercing");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> PROJECTILE_COUNT = new DataComponentType<>("projectile_count");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> TRIDENT_RETURN_ACCELERATION = new DataComponentType<>("trident_return_acceleration");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> FISHING_TIME_REDUCTION = new DataComponentType<>("fishing_time_reduction");
    public static final DataComponentType<EnchantmentValueEffect> TRIDENT_SPIN_ATTACK_STRENGTH = new DataComponentType<>("trident_spin_attack_strength");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentLocationBasedEffect>>> LOCATION_CHANGED = new DataComponentType<>("location_changed");

    private EnchantmentEffectComponents() {
    }
}
