// Stand-in of Minecraft 1.21.1's LootItemRandomChanceCondition (the host is not served here).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootItemRandomChanceCondition(NumberProvider chance) implements LootItemCondition {
}
