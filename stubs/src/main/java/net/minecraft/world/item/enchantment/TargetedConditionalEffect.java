// Stand-in of Minecraft 1.21.1's TargetedConditionalEffect (the host is not served here).
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record TargetedConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) {
}
