// Stand-in of Minecraft 1.21.1's AttributeModifier (the host is not served here): how an amount is applied.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only the Operation enum is kept; Minecraft's class is a record holding an id, an amount and an
 * operation.
 */
public final class AttributeModifier {
    private AttributeModifier() {
    }

    public enum Operation {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL
    }
}
