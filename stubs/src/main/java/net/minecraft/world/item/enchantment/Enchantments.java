// Stand-in of Minecraft 1.21.1's Enchantments (the host is not served here): the keys and vanilla effect values of
// the enchantments the example host shows.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.item.enchantment.effects.RemoveBinomial;

public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");

    private Enchantments() {
    }

    public static void bootstrap(Registry<Enchantment> registry) {
        register(registry, PROTECTION, DataComponentMap.builder()
                .set(EnchantmentEffectComponents.DAMAGE_PROTECTION, List.of(always(new AddValue(LevelBasedValue.perLevel(1.0F))))));
        register(registry, SHARPNESS, DataComponentMap.builder()
                .set(EnchantmentEffectComponents.DAMAGE, List.of(always(new AddValue(LevelBasedValue.perLevel(1.0F, 0.5F))))));
        // Armor keeps 2L/(5L+5) of its durability damage away, every other item L/(L+1).
        register(registry, UNBREAKING, DataComponentMap.builder().set(EnchantmentEffectComponents.ITEM_DAMAGE, List.of(
                always(new RemoveBinomial(new LevelBasedValue.Fraction(LevelBasedValue.perLevel(2.0F), LevelBasedValue.perLevel(10.0F, 5.0F)))),
                always(new RemoveBinomial(new LevelBasedValue.Fraction(LevelBasedValue.perLevel(1.0F), LevelBasedValue.perLevel(2.0F, 1.0F)))))));
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }

    /**
     * In this stub every effect has no requirement, so it always applies. In Minecraft,
     * protection's effect requires a damage source that does not bypass invulnerability, and
     * unbreaking's two effects depend on whether the tool is armor-enchantable.
     */
    private static ConditionalEffect<EnchantmentValueEffect> always(EnchantmentValueEffect effect) {
        return new ConditionalEffect<>(effect, Optional.empty());
    }

    private static void register(Registry<Enchantment> registry, ResourceKey<Enchantment> key, DataComponentMap.Builder effects) {
        registry.register(key, new Enchantment(Component.translatable("enchantment.minecraft." + key.location().getPath()), effects.build()));
    }
}
