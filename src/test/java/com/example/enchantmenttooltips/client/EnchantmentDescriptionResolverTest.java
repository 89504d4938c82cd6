/*
 * Checks the text EnchantmentDescriptionResolver builds for an enchantment at a level on a stack,
 * and the colours TooltipTextStyler gives to the numbers in such text. Holders come from the
 * vanilla registry and the enchantment and values helpers of EnchantmentTooltipHandlerTest.
 * Reading those static members initializes that class, so its static setup, including the registry
 * bootstrap, runs first. Each test starts from that class's default config. Descriptions are
 * compared as plain strings, with null standing for no description.
 */
package com.example.enchantmenttooltips.client;

import static com.example.enchantmenttooltips.client.EnchantmentTooltipHandlerTest.VANILLA;
import static com.example.enchantmenttooltips.client.EnchantmentTooltipHandlerTest.enchantment;
import static com.example.enchantmenttooltips.client.EnchantmentTooltipHandlerTest.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.TargetedConditionalEffect;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.DamageEntity;
import net.minecraft.world.item.enchantment.effects.DamageItem;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.item.enchantment.effects.MultiplyValue;
import net.minecraft.world.item.enchantment.effects.RemoveBinomial;
import net.minecraft.world.item.enchantment.effects.SetValue;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.EnchantmentLevelProvider;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EnchantmentDescriptionResolverTest {
    /**
     * Shared by the tests; they only pass it to describe.
     */
    private static final ItemStack SWORD = new ItemStack(Items.DIAMOND_SWORD);
    /**
     * A random-chance condition of 0.15 per level, so at level 3 it reads 0.45, the 45% the Thorns
     * test expects. On a plain value effect it makes the effect conditional, and the last generic
     * case expects such an effect to stay undescribed.
     */
    private static final LootItemRandomChanceCondition CHANCE_PER_LEVEL =
            new LootItemRandomChanceCondition(new EnchantmentLevelProvider(LevelBasedValue.perLevel(0.15F)));

    /**
     * TooltipConfig values are static and the handler tests change them, so each test first
     * restores the shared defaults.
     */
    @BeforeEach
    void resetConfig() {
        EnchantmentTooltipHandlerTest.resetTooltipConfig();
    }

    /**
     * Turns the Optional into its plain string, or into null when the resolver gives no
     * description, so assertNull can state that case.
     */
    private static String describe(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        return EnchantmentDescriptionResolver.describe(stack, enchantment, level).map(Component::getString).orElse(null);
    }

    /**
     * An enchantment outside the minecraft namespace, named Custom, built around the given effect
     * components.
     */
    private static Holder<Enchantment> modded(DataComponentMap effects) {
        return enchantment("testmod", "custom", "Custom", effects);
    }

    @Test
    void unbreakingReadsTheArmorOrTheOtherEffectByItemTag() {
        // At level 3 the same holder gives 30% on a chestplate and 75% on a sword, so the resolver
        // has to choose between its armor effect and its other effect by the stack's item.
        Holder<Enchantment> unbreaking = VANILLA.getHolderOrThrow(Enchantments.UNBREAKING);

        assertEquals("30% chance to ignore durability damage", describe(new ItemStack(Items.DIAMOND_CHESTPLATE), unbreaking, 3));
        assertEquals("75% chance to ignore durability damage", describe(SWORD, unbreaking, 3));
    }

    @Test
    void thornsShowsItsChanceDamageAndDurabilityOrTheVanillaDefaults() {
        Holder<Enchantment> thorns = enchantment("minecraft", "thorns", "Thorns", DataComponentMap.builder()
                .set(EnchantmentEffectComponents.POST_ATTACK, List.of(
                        new TargetedConditionalEffect<>(new DamageEntity(LevelBasedValue.constant(1.0F), LevelBasedValue.constant(5.0F)), Optional.of(CHANCE_PER_LEVEL)),
                        new TargetedConditionalEffect<>(new DamageItem(LevelBasedValue.constant(3.0F)), Optional.empty())))
                .build());
        // Same id as Thorns but with no effect components. The expected 0% chance, 1-4 damage and
        // -2 durability are fallbacks the resolver supplies for this id.
        Holder<Enchantment> bare = enchantment("minecraft", "thorns", "Thorns", DataComponentMap.builder().build());

        // Worked numbers: a chance of 0.15 × 3 = 0.45 shows as 45%, damage constants 1 and 5 give
        // 1-5, and DamageItem 3 gives -3.
        assertEquals("45% chance to deal 1-5 dmg; -3 Durability when used", describe(SWORD, thorns, 3));
        assertEquals("0% chance to deal 1-4 dmg; -2 Durability when used", describe(SWORD, bare, 3));
    }

    @Test
    void valueEffectsApplyInOrder() {
        // Worked at level 1: set 2, add 1 gives 3, multiply by 3 gives 9, and the 0.5 binomial
        // leaves 4.5. Another order, such as multiplying before adding, gives 3.5 instead.
        Holder<Enchantment> sharpness = enchantment("minecraft", "sharpness", "Sharpness", values(EnchantmentEffectComponents.DAMAGE,
                new SetValue(LevelBasedValue.constant(2.0F)), new AddValue(LevelBasedValue.perLevel(1.0F)),
                new MultiplyValue(LevelBasedValue.constant(3.0F)), new RemoveBinomial(LevelBasedValue.constant(0.5F))));

        assertEquals("+4.5 damage", describe(SWORD, sharpness, 1));
    }

    @Test
    void genericDescriptionsComeFromASingleUnconditionalEffect() {
        Holder<Attribute> reach = new Holder.Reference<>(ResourceKey.create(Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("testmod", "reach")), new Attribute("attribute.name.testmod.reach"));

        // One per level at level 4 adds 4.
        assertEquals("+4 protection", describe(SWORD, modded(values(EnchantmentEffectComponents.DAMAGE_PROTECTION,
                new AddValue(LevelBasedValue.perLevel(1.0F)))), 4));
        assertEquals("25% chance to ignore durability damage", describe(SWORD, modded(values(EnchantmentEffectComponents.ITEM_DAMAGE,
                new RemoveBinomial(LevelBasedValue.constant(0.25F)))), 1));
        // 0.1 per level at level 2 is 0.2, which ADD_MULTIPLIED_BASE shows as the percentage +20%.
        // The ADD_VALUE case below keeps the raw -1.
        assertEquals("+20% Reach", describe(SWORD, modded(DataComponentMap.builder().set(EnchantmentEffectComponents.ATTRIBUTES, List.of(
                new EnchantmentAttributeEffect(reach, LevelBasedValue.perLevel(0.1F), AttributeModifier.Operation.ADD_MULTIPLIED_BASE))).build()), 2));
        assertEquals("-1 Reach", describe(SWORD, modded(DataComponentMap.builder().set(EnchantmentEffectComponents.ATTRIBUTES, List.of(
                new EnchantmentAttributeEffect(reach, LevelBasedValue.constant(-1.0F), AttributeModifier.Operation.ADD_VALUE))).build()), 2));
        // An effect with a chance condition is not described, so describe returns null.
        assertNull(describe(SWORD, modded(DataComponentMap.builder().set(EnchantmentEffectComponents.DAMAGE, List.of(
                new ConditionalEffect<>(new AddValue(LevelBasedValue.constant(1.0F)), Optional.of(CHANCE_PER_LEVEL)))).build()), 1));
    }

    @Test
    void stylerColoursEachNumberWithItsSignUnitAndRange() {
        // Each number to colour carries its own prefix or suffix: the x multiplier, the minus
        // sign, the percent sign, and the range with its s unit.
        Component styled = TooltipTextStyler.styleGeneratedText("x1.5 knockback, -2 armor, 45% for 1-5s", 0xABCDEF);
        List<String> coloured = new ArrayList<>();
        // Collects only the pieces drawn in the given colour; pieces with no colour or any other
        // colour are skipped.
        styled.visit((style, piece) -> {
            if (style.color() != null && style.color() == 0xABCDEF) {
                coloured.add(piece);
            }
        }, Style.EMPTY);

        // Styling must leave the text itself unchanged and alter only its colours.
        assertEquals("x1.5 knockback, -2 armor, 45% for 1-5s", styled.getString());
        assertEquals(List.of("x1.5", "-2", "45%", "1-5s"), coloured);
    }
}
