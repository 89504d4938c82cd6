// Stand-in of Minecraft 1.21.1's ConditionalEffect (the host is not served here).
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) {
}
