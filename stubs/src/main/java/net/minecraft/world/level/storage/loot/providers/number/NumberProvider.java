// Stand-in of Minecraft 1.21.1's NumberProvider (the host is not served here): a number in a loot condition.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
