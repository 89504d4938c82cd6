// Stand-in of Minecraft 1.21.1's LootItemCondition (the host is not served here): a requirement on an effect.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
}
