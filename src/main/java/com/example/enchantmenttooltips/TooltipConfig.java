/*
 * Declares the client tooltip settings as static values on one shared builder, then freezes them
 * into SPEC. The tooltip handler reads these values on every tooltip event. The mod entry point
 * registers SPEC.
 */
package com.example.enchantmenttooltips;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class TooltipConfig {
    /**
     * Shared by every field below; static initializers run top to bottom, so each define call must
     * come before SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Enable enhanced enchantment tooltip descriptions.")
            .define("enabled", true);

    public static final ModConfigSpec.BooleanValue SHOW_EXACT_NUMBERS = BUILDER
            .comment("Show exact numeric values when the effect can be calculated.")
            .define("showExactNumbers", true);

    public static final ModConfigSpec.BooleanValue INCLUDE_MODDED_ENCHANTMENTS = BUILDER
            .comment("Try to enhance modded enchantments when a safe description can be resolved.")
            .define("includeModdedEnchantments", true);

    public static final ModConfigSpec.BooleanValue SHOW_ENCHANTED_BOOK_DESCRIPTIONS = BUILDER
            .comment("Show enhanced descriptions on enchanted books.")
            .define("showEnchantedBookDescriptions", true);

    /**
     * Stored as a plain 24-bit RGB int, e.g. 0x555555 for the default gray; the range keeps it
     * within 0x000000 to 0xFFFFFF.
     */
    public static final ModConfigSpec.IntValue NUMERIC_TEXT_COLOR = BUILDER
            .comment("RGB color used for generated enchantment description text.")
            .defineInRange("numericTextColor", 0x555555, 0x000000, 0xFFFFFF);

    /**
     * Must stay last so it captures every value defined above.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private TooltipConfig() {
    }
}
