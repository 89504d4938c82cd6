// Stand-in of Minecraft 1.21.1's LevelBasedValue (the host is not served here): a number computed from a level.
package net.minecraft.world.item.enchantment;

@FunctionalInterface
public interface LevelBasedValue {
    float calculate(int level);

    static LevelBasedValue constant(float value) {
        return level -> value;
    }

    static LevelBasedValue perLevel(float base, float perLevelAfterFirst) {
        return level -> base + perLevelAfterFirst * (level - 1);
    }

    static LevelBasedValue perLevel(float perLevel) {
        return perLevel(perLevel, perLevel);
    }

    record Fraction(LevelBasedValue numerator, LevelBasedValue denominator) implements LevelBasedValue {
        @Override
        public float calculate(int level) {
            float divisor = denominator.calculate(level);
            return divisor == 0.0F ? 0.0F : numerator.calculate(level) / divisor;
        }
    }
}
