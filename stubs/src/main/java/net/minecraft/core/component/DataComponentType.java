// Stand-in of Minecraft 1.21.1's DataComponentType (the host is not served here): the type of one component.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
