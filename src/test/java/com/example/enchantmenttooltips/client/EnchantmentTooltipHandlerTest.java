/*
 * Drives the tooltip handler end to end. Enchantments are put on stacks, ItemStack.getTooltipLines
 * builds the lines, and the handler registered on the NeoForge event bus rewrites each enchantment
 * line into name plus description. The class also holds fixtures the resolver test imports: the
 * bootstrapped vanilla registry, builders for enchantment holders and value-effect maps, and the
 * reset of TooltipConfig to its defaults. Config is static, so each test resets it first and then
 * changes only the options it checks.
 */
package com.example.enchantmenttooltips.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.enchantmenttooltips.TooltipConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tooltip jobs, through ItemStack's tooltip lines and the handler registered on the game bus. */
class EnchantmentTooltipHandlerTest {
    /**
     * Filled by Enchantments.bootstrap in the static block below. The resolver tests also read it
     * through a static import.
     */
    static final Registry<Enchantment> VANILLA = new Registry<>(Registries.ENCHANTMENT);
    /**
     * Adds 2 damage per level, so level 2 reads +4 and level 1 reads +2.
     */
    static final Holder<Enchantment> VENOM = enchantment("testmod", "venom", "Venom",
            values(EnchantmentEffectComponents.DAMAGE, new AddValue(LevelBasedValue.perLevel(2.0F))));
    /**
     * It has no effects, so its expected description, Whispers to its wielder, cannot come from
     * effects.
     */
    private static final Holder<Enchantment> WHISPER = enchantment("testmod", "whisper", "Whisper", DataComponentMap.builder().build());
    /**
     * No effects and no description expected, so its line stays as built.
     */
    private static final Holder<Enchantment> MYSTERY = enchantment("testmod", "mystery", "Mystery", DataComponentMap.builder().build());
    /**
     * Built before the static block runs, but it holds the same registry object, so the bootstrap
     * below still fills what this context reads.
     */
    private static final Item.TooltipContext CONTEXT = Item.TooltipContext.of(HolderLookup.Provider.create(Stream.of(VANILLA)));

    static {
        Enchantments.bootstrap(VANILLA);
        // Registers the handler's static listeners, so getTooltipLines passes its lines through
        // them.
        NeoForge.EVENT_BUS.register(EnchantmentTooltipHandler.class);
        new ModContainer("testmod");
    }

    @BeforeEach
    void resetConfig() {
        resetTooltipConfig();
    }

    /**
     * Package-visible so the resolver tests use the same defaults. The colour 0x555555 is stored
     * in the config file as 5592405.
     */
    static void resetTooltipConfig() {
        TooltipConfig.ENABLED.set(true);
        TooltipConfig.SHOW_EXACT_NUMBERS.set(true);
        TooltipConfig.INCLUDE_MODDED_ENCHANTMENTS.set(true);
        TooltipConfig.SHOW_ENCHANTED_BOOK_DESCRIPTIONS.set(true);
        TooltipConfig.NUMERIC_TEXT_COLOR.set(0x555555);
    }

    static Holder<Enchantment> enchantment(String namespace, String path, String name, DataComponentMap effects) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(namespace, path));
        return new Holder.Reference<>(key, new Enchantment(Component.literal(name), effects));
    }

    /**
     * Wraps each effect with no condition and keeps the argument order, which the resolver's
     * ordering test relies on.
     */
    static DataComponentMap values(DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> type, EnchantmentValueEffect... effects) {
        return DataComponentMap.builder().set(type, Arrays.stream(effects).map(effect -> new ConditionalEffect<>(effect, Optional.empty())).toList()).build();
    }

    /**
     * Enchanted books keep enchantments under STORED_ENCHANTMENTS and other items under
     * ENCHANTMENTS. The existing set is copied first so chained calls add up, and the given stack
     * itself is changed and returned.
     */
    static ItemStack enchant(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        DataComponentType<ItemEnchantments> type = stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(stack.getOrDefault(type, ItemEnchantments.EMPTY));
        enchantments.set(enchantment, level);
        stack.set(type, enchantments.toImmutable());
        return stack;
    }

    private static Holder<Enchantment> vanilla(ResourceKey<Enchantment> key) {
        return VANILLA.getHolderOrThrow(key);
    }

    private static List<String> tooltip(ItemStack stack, Item.TooltipContext context) {
        return stack.getTooltipLines(context).stream().map(Component::getString).toList();
    }

    private static List<String> swordTooltip(Holder<Enchantment> enchantment, int level) {
        return tooltip(enchant(new ItemStack(Items.DIAMOND_SWORD), enchantment, level), CONTEXT);
    }

    @Test
    void exactNumbersReplaceTheVanillaLineInTheConfiguredColour() {
        TooltipConfig.NUMERIC_TEXT_COLOR.set(0x123456);
        // Index 0 holds the item name, so the enchantment line is index 1.
        List<Component> lines = enchant(new ItemStack(Items.DIAMOND_SWORD), vanilla(Enchantments.SHARPNESS), 5).getTooltipLines(CONTEXT);

        assertEquals("Sharpness V: +3 damage", lines.get(1).getString());
        FormattedCharSequence styled = FormattedCharSequence.of(lines.get(1));
        // The checks walk along the line: the name in gray, the character right after the name in
        // dark gray, then the '+' and the last character in the configured colour.
        assertEquals(0xAAAAAA, styled.styles().getFirst().color());
        assertEquals(0x555555, styled.styles().get("Sharpness V".length()).color());
        assertEquals(0x123456, styled.styles().get(styled.text().indexOf('+')).color());
        assertEquals(0x123456, styled.styles().getLast().color());
    }

    @Test
    void qualitativeTextWhenExactNumbersAreOff() {
        TooltipConfig.SHOW_EXACT_NUMBERS.set(false);

        // With exact numbers off, qualitative text replaces the +3 damage shown in the first test.
        assertEquals("Sharpness V: Increases melee damage", swordTooltip(vanilla(Enchantments.SHARPNESS), 5).get(1));
    }

    @Test
    void moddedEnchantmentsAreDescribedFromTheirEffectsOrTheirLangFile() {
        assertEquals("Venom II: +4 damage", swordTooltip(VENOM, 2).get(1));
        assertEquals("Whisper I: Whispers to its wielder", swordTooltip(WHISPER, 1).get(1));

        // With modded enchantments excluded, Venom's line keeps only its name and level.
        TooltipConfig.INCLUDE_MODDED_ENCHANTMENTS.set(false);
        assertEquals("Venom II", swordTooltip(VENOM, 2).get(1));
    }

    @Test
    void enchantedBooksDescribeTheirStoredEnchantmentsUnlessTurnedOff() {
        ItemStack book = enchant(new ItemStack(Items.ENCHANTED_BOOK), vanilla(Enchantments.PROTECTION), 4);
        // A book describes its stored enchantment; the test expects +16% for Protection IV.
        assertEquals(List.of("Enchanted Book", "Protection IV: +16% All Damage reduction"), tooltip(book, CONTEXT));

        TooltipConfig.SHOW_ENCHANTED_BOOK_DESCRIPTIONS.set(false);
        assertEquals(List.of("Enchanted Book", "Protection IV"), tooltip(book, CONTEXT));
    }

    @Test
    void tooltipsStayAsBuiltWhenDisabledWithoutRegistriesOrUndescribable() {
        ItemStack sword = enchant(new ItemStack(Items.DIAMOND_SWORD), vanilla(Enchantments.SHARPNESS), 5);
        // A context without registries leaves the tooltip as built.
        assertEquals(List.of("Diamond Sword", "Sharpness V"), tooltip(sword, Item.TooltipContext.of(null)));
        assertEquals(List.of("Diamond Sword", "Mystery I"), swordTooltip(MYSTERY, 1));

        // The master switch turns every rewrite off, even with registries present.
        TooltipConfig.ENABLED.set(false);
        assertEquals(List.of("Diamond Sword", "Sharpness V"), tooltip(sword, CONTEXT));
    }

    @Test
    void eachDescriptionReplacesOnlyItsOwnLineWithOrWithoutTheTooltipOrderTag() {
        // The enchantments are added as Unbreaking, Venom, Sharpness, and the lines are expected
        // in that order, each carrying its own description.
        ItemStack sword = enchant(enchant(enchant(new ItemStack(Items.DIAMOND_SWORD),
                vanilla(Enchantments.UNBREAKING), 3), VENOM, 1), vanilla(Enchantments.SHARPNESS), 2);
        List<String> described = List.of("Diamond Sword", "Unbreaking III: 75% chance to ignore durability damage",
                "Venom I: +2 damage", "Sharpness II: +1.5 damage");
        assertEquals(described, tooltip(sword, CONTEXT));

        // A registry whose tooltip-order tag lists Sharpness before Unbreaking and leaves Venom
        // out. The expected lines match those without the tag, so each description has to land on
        // its own enchantment's line.
        Registry<Enchantment> tagged = new Registry<>(Registries.ENCHANTMENT);
        tagged.bindTag(EnchantmentTags.TOOLTIP_ORDER, List.of(vanilla(Enchantments.SHARPNESS), vanilla(Enchantments.UNBREAKING)));
        assertEquals(described, tooltip(sword, Item.TooltipContext.of(HolderLookup.Provider.create(Stream.of(tagged)))));
    }
}
