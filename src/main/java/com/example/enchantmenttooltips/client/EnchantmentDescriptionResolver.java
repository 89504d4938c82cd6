/*
 * Builds the one-line tooltip description of an enchantment at a given level, or returns empty
 * when there is nothing to say. The describe method tries three sources in turn: a hand-written
 * switch for the minecraft namespace, a generic reading of the enchantment's own effect
 * components, and then language keys. Numbers come from walking the enchantment's data-driven
 * effect lists and evaluating their level-based values. Shared helpers then trim trailing zeros
 * and add a sign, % or s. One config flag chooses exact numbers over plain sentences, and another
 * decides whether non-minecraft enchantments are described at all; the class keeps no state.
 */
package com.example.enchantmenttooltips.client;

import com.example.enchantmenttooltips.TooltipConfig;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.TargetedConditionalEffect;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.ApplyMobEffect;
import net.minecraft.world.item.enchantment.effects.DamageEntity;
import net.minecraft.world.item.enchantment.effects.DamageItem;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentLocationBasedEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.item.enchantment.effects.ExplodeEffect;
import net.minecraft.world.item.enchantment.effects.Ignite;
import net.minecraft.world.item.enchantment.effects.MultiplyValue;
import net.minecraft.world.item.enchantment.effects.RemoveBinomial;
import net.minecraft.world.item.enchantment.effects.ReplaceDisk;
import net.minecraft.world.item.enchantment.effects.SetValue;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.EnchantmentLevelProvider;

/**
 * Static-only helper with a private constructor. Every method works from the enchantment holder
 * and level passed in, so results depend only on the enchantment data and the config flags read at
 * call time.
 */
final class EnchantmentDescriptionResolver {
    /**
     * Divisor for the soul speed movement bonus, so an attribute amount of 0.03 shows as 30% of
     * this base rather than as a raw 0.03.
     */
    private static final float PLAYER_MOVEMENT_SPEED_BASE = 0.1F;
    /**
     * Added to the swift sneak attribute amount to give the sneak speed fraction; an amount of
     * 0.15 makes 0.45, printed as 45%.
     */
    private static final float PLAYER_SNEAK_SPEED_BASE = 0.3F;
    /**
     * Multiplied by one plus the aqua affinity attribute amount; an amount of 4 gives 0.2 × 5 =
     * 1.0, printed as 100%.
     */
    private static final float PLAYER_SUBMERGED_MINING_BASE = 0.2F;
    /**
     * Added to the quick charge value to print the total charge time; a value of -0.25 prints a 1s
     * total.
     */
    private static final float CROSSBOW_BASE_CHARGE_SECONDS = 1.25F;

    private EnchantmentDescriptionResolver() {
    }

    /**
     * Returns empty only when modded enchantments are disabled, or when no source produces text;
     * callers must treat empty as "no description line". The holder must carry a registry key, or
     * enchantmentKey throws.
     */
    static Optional<Component> describe(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        ResourceLocation id = enchantmentKey(enchantment);
        // Any namespace other than "minecraft" is dropped here when the config flag is off, before
        // any effect data is read.
        if (!TooltipConfig.INCLUDE_MODDED_ENCHANTMENTS.get() && !"minecraft".equals(id.getNamespace())) {
            return Optional.empty();
        }

        // A minecraft path the switch does not know yields empty, so that enchantment still falls
        // through to the generic and translated paths below.
        if ("minecraft".equals(id.getNamespace())) {
            Optional<Component> vanilla = describeVanilla(stack, enchantment, level, id.getPath());
            if (vanilla.isPresent()) {
                return vanilla;
            }
        }

        // Runs for modded enchantments and for unmatched vanilla ones alike; it only answers when
        // the effect layout is simple enough to describe.
        Optional<Component> generic = describeGeneric(enchantment, level);
        if (generic.isPresent()) {
            return generic;
        }

        // Last resort: a description string that the enchantment's resource pack may supply, with
        // no values computed.
        return translatedFallback(id);
    }

    private static Optional<Component> describeVanilla(ItemStack stack, Holder<Enchantment> enchantment, int level, String path) {
        // Read once per call; every case below with numbers branches on it, and cases with only a
        // fixed sentence ignore it.
        boolean exact = TooltipConfig.SHOW_EXACT_NUMBERS.get();
        // Keyed on the path alone because the caller has already checked that the namespace is
        // minecraft.
        return switch (path) {
            // protectionReduction turns the protection value into a fraction; a value of 4 becomes
            // 0.16 and prints as "+16%".
            case "protection" -> Optional.of(exact
                    ? literal("+" + percent(protectionReduction(enchantment, level)) + " All Damage reduction")
                    : literal("Reduces most incoming damage"));
            // Burn time uses signedPercent, so a negative attribute amount keeps its own minus
            // sign instead of a forced plus.
            case "fire_protection" -> Optional.of(exact
                    ? literal("+" + percent(protectionReduction(enchantment, level))
                    + " Fire Damage reduction, "
                    + signedPercent(attributeAmount(enchantment, Attributes.BURNING_TIME, level))
                    + " burn time")
                    : literal("Reduces fire damage and burn time"));
            case "feather_falling" -> Optional.of(exact
                    ? literal("+" + percent(protectionReduction(enchantment, level)) + " Fall Damage reduction")
                    : literal("Reduces fall damage"));
            case "blast_protection" -> Optional.of(exact
                    ? literal("+" + percent(protectionReduction(enchantment, level))
                    + " Explosion Damage reduction, +"
                    + percent(attributeAmount(enchantment, Attributes.EXPLOSION_KNOCKBACK_RESISTANCE, level))
                    + " explosion knockback resistance")
                    : literal("Reduces explosion damage and knockback"));
            case "projectile_protection" -> Optional.of(exact
                    ? literal("+" + percent(protectionReduction(enchantment, level)) + " Projectile Damage reduction")
                    : literal("Reduces projectile damage"));
            case "respiration" -> Optional.of(exact
                    ? literal("+" + format(attributeAmount(enchantment, Attributes.OXYGEN_BONUS, level))
                    + " oxygen bonus underwater")
                    : literal("Extends underwater breathing"));
            // The attribute amount is treated as a bonus on top of a 1.0 multiplier before it is
            // scaled by the submerged mining base.
            case "aqua_affinity" -> Optional.of(exact
                    ? literal("Underwater mining at "
                    + percent(PLAYER_SUBMERGED_MINING_BASE * (1.0F + attributeAmount(enchantment, Attributes.SUBMERGED_MINING_SPEED, level)))
                    + " speed")
                    : literal("Removes most underwater mining slowdown"));
            case "thorns" -> Optional.of(describeThorns(enchantment, level, exact));
            case "depth_strider" -> Optional.of(exact
                    ? literal("+" + percent(attributeAmount(enchantment, Attributes.WATER_MOVEMENT_EFFICIENCY, level))
                    + " underwater movement speed")
                    : literal("Move faster underwater"));
            case "frost_walker" -> Optional.of(describeFrostWalker(enchantment, level, exact));
            case "binding_curse" -> Optional.of(literal("Cannot be removed from its slot normally"));
            // Reads the attribute from the location-changed effects rather than the plain
            // attribute list, then scales it against the player base speed.
            case "soul_speed" -> Optional.of(exact
                    ? literal("+"
                    + percent(locationAttributeAmount(enchantment, Attributes.MOVEMENT_SPEED, level)
                    / PLAYER_MOVEMENT_SPEED_BASE)
                    + " move speed and ignores soul block slowdown")
                    : literal("Move faster on soul sand and soul soil"));
            // The attribute amount is added to the sneak base rather than multiplied, so the text
            // shows the resulting fraction of normal speed.
            case "swift_sneak" -> Optional.of(exact
                    ? literal("Sneak at "
                    + percent(PLAYER_SNEAK_SPEED_BASE + attributeAmount(enchantment, Attributes.SNEAKING_SPEED, level))
                    + " of normal speed")
                    : literal("Sneak faster"));
            case "sharpness" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.DAMAGE, level, 0.0F)) + " damage")
                    : literal("Increases melee damage"));
            case "smite" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.DAMAGE, level, 0.0F))
                    + " damage against undead")
                    : literal("Increases damage against undead"));
            case "bane_of_arthropods" -> Optional.of(describeBaneOfArthropods(enchantment, level, exact));
            // knockbackBlocks triples the knockback value, so a value of 1 prints "+3 blocks
            // knockback".
            case "knockback" -> Optional.of(exact
                    ? literal("+" + format(knockbackBlocks(enchantment, level)) + " blocks knockback")
                    : literal("Knocks targets back farther"));
            case "fire_aspect" -> Optional.of(exact
                    ? literal("Ignites targets for "
                    + seconds(postAttackIgniteSeconds(enchantment, level))
                    + " on direct hits")
                    : literal("Sets targets on fire"));
            // Built from the level alone, without reading any effect data; at level 1 pluralize
            // picks "item".
            case "looting" -> Optional.of(exact
                    ? literal("Max mob drops: +" + level + " extra " + pluralize(level, "item", "items")
                    + "; for rare drops +" + level + "%")
                    : literal("Increases maximum mob drops and rare drop chance"));
            case "sweeping_edge" -> Optional.of(exact
                    ? literal("Sweeping attacks deal "
                    + percent(attributeAmount(enchantment, Attributes.SWEEPING_DAMAGE_RATIO, level))
                    + " of hit damage")
                    : literal("Increases sweeping attack damage"));
            case "efficiency" -> Optional.of(exact
                    ? literal("+" + format(attributeAmount(enchantment, Attributes.MINING_EFFICIENCY, level))
                    + " mining speed")
                    : literal("Mines blocks faster"));
            case "silk_touch" -> Optional.of(literal("Blocks drop themselves instead of their usual loot"));
            case "unbreaking" -> Optional.of(describeUnbreaking(stack, enchantment, level, exact));
            case "fortune" -> Optional.of(literal("Improves mining loot drops"));
            case "power" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.DAMAGE, level, 0.0F))
                    + " arrow damage")
                    : literal("Increases arrow damage"));
            case "punch" -> Optional.of(exact
                    ? literal("+" + format(knockbackBlocks(enchantment, level)) + " blocks knockback")
                    : literal("Knocks targets back farther with arrows"));
            case "flame" -> Optional.of(exact
                    ? literal("Ignites arrows for "
                    + seconds(projectileIgniteSeconds(enchantment, level)))
                    : literal("Sets arrows on fire"));
            case "infinity" -> Optional.of(literal("Normal arrows are not consumed"));
            // All three figures come from fixed formulas in the level; at level 1 they print 7.1%
            // Treasure, 8% Junk and 84.9% Fish.
            case "luck_of_the_sea" -> Optional.of(exact
                    ? literal(formatOneDecimal(luckOfTheSeaTreasureChance(level)) + "% Treasure; "
                    + formatOneDecimal(luckOfTheSeaJunkChance(level)) + "% Junk; "
                    + formatOneDecimal(luckOfTheSeaFishChance(level)) + "% Fish")
                    : literal("Improves fishing luck"));
            case "lure" -> Optional.of(exact
                    ? literal("-" + seconds(effectValue(enchantment, EnchantmentEffectComponents.FISHING_TIME_REDUCTION, level, 0.0F))
                    + " fishing wait time")
                    : literal("Fish bite faster"));
            case "loyalty" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.TRIDENT_RETURN_ACCELERATION, level, 0.0F))
                    + " trident return acceleration")
                    : literal("Returns thrown tridents faster"));
            case "impaling" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.DAMAGE, level, 0.0F))
                    + " damage against aquatic-sensitive mobs")
                    : literal("Increases trident damage against aquatic mobs"));
            // Riptide strength is a single value component rather than a list, so it goes through
            // specialValue instead of effectValue.
            case "riptide" -> Optional.of(exact
                    ? literal("+" + format(specialValue(enchantment, EnchantmentEffectComponents.TRIDENT_SPIN_ATTACK_STRENGTH, level, 0.0F))
                    + " Riptide launch strength")
                    : literal("Launches you farther in water or rain"));
            case "channeling" -> Optional.of(literal("Summons lightning during thunderstorms"));
            case "multishot" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.PROJECTILE_COUNT, level, 0.0F))
                    + " extra projectiles, +"
                    + format(effectValue(enchantment, EnchantmentEffectComponents.PROJECTILE_SPREAD, level, 0.0F))
                    + " spread")
                    : literal("Fires extra projectiles"));
            // Both parts share one specialValue result; a value of -0.25 prints "-0.25s crossbow
            // charge time (1s total)".
            case "quick_charge" -> Optional.of(exact
                    ? literal(signedSeconds(specialValue(enchantment, EnchantmentEffectComponents.CROSSBOW_CHARGE_TIME, level, 0.0F))
                    + " crossbow charge time ("
                    + seconds(CROSSBOW_BASE_CHARGE_SECONDS + specialValue(enchantment, EnchantmentEffectComponents.CROSSBOW_CHARGE_TIME, level, 0.0F))
                    + " total)")
                    : literal("Charges crossbows faster"));
            case "piercing" -> Optional.of(exact
                    ? literal("Pierces "
                    + format(effectValue(enchantment, EnchantmentEffectComponents.PROJECTILE_PIERCING, level, 0.0F))
                    + " additional targets")
                    : literal("Pierces additional targets"));
            case "density" -> Optional.of(exact
                    ? literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.SMASH_DAMAGE_PER_FALLEN_BLOCK, level, 0.0F))
                    + " smash damage per fallen block")
                    : literal("Increases mace smash damage from falls"));
            // The effectiveness value is negated so that a reduction stored as -0.15 prints as
            // "15%".
            case "breach" -> Optional.of(exact
                    ? literal("Reduces target armor effectiveness by "
                    + percent(-effectValue(enchantment, EnchantmentEffectComponents.ARMOR_EFFECTIVENESS, level, 0.0F)))
                    : literal("Partially ignores armor"));
            case "wind_burst" -> Optional.of(describeWindBurst(enchantment, level, exact));
            case "mending" -> Optional.of(exact
                    ? literal("Repairs " + format(repairPerXp(enchantment, level)) + " durability per 1 XP point")
                    : literal("Uses XP to repair the item"));
            case "vanishing_curse" -> Optional.of(literal("Disappears on death"));
            // Unlisted paths return empty so that describe moves on to the generic reading.
            default -> Optional.empty();
        };
    }

    /**
     * Checks go in a fixed order, and the first match wins: a single unconditional damage value,
     * then protection, then an item-damage binomial, then a lone attribute effect. An enchantment
     * with several of these is described only by the first.
     */
    private static Optional<Component> describeGeneric(Holder<Enchantment> enchantment, int level) {
        if (hasSingleUnconditionalValue(enchantment, EnchantmentEffectComponents.DAMAGE)) {
            return Optional.of(literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.DAMAGE, level, 0.0F)) + " damage"));
        }
        if (hasSingleUnconditionalValue(enchantment, EnchantmentEffectComponents.DAMAGE_PROTECTION)) {
            return Optional.of(literal("+" + format(effectValue(enchantment, EnchantmentEffectComponents.DAMAGE_PROTECTION, level, 0.0F)) + " protection"));
        }
        // Unlike the two checks above, this one answers only when the single effect is a
        // RemoveBinomial; any other effect type falls through to the attribute check.
        if (hasSingleUnconditionalValue(enchantment, EnchantmentEffectComponents.ITEM_DAMAGE)) {
            // getFirst is safe here because hasSingleUnconditionalValue has just confirmed that
            // the list holds exactly one entry.
            var effect = enchantment.value().getEffects(EnchantmentEffectComponents.ITEM_DAMAGE).getFirst().effect();
            if (effect instanceof RemoveBinomial removeBinomial) {
                return Optional.of(literal(percent(removeBinomial.chance().calculate(level)) + " chance to ignore durability damage"));
            }
        }

        List<EnchantmentAttributeEffect> attributes = enchantment.value().getEffects(EnchantmentEffectComponents.ATTRIBUTES);
        // Exactly one attribute effect is needed; with zero or several, the method gives up
        // instead of picking one.
        if (attributes.size() == 1) {
            EnchantmentAttributeEffect effect = attributes.getFirst();
            String attributeName = I18n.get(effect.attribute().value().getDescriptionId());
            // Multiplied operations are shown as percentages; an amount of 0.1 prints "+10%",
            // while an additive 0.1 prints "+0.1".
            if (effect.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                    || effect.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                return Optional.of(literal(signedPercent(effect.amount().calculate(level)) + " " + attributeName));
            }
            return Optional.of(literal(signed(effect.amount().calculate(level)) + " " + attributeName));
        }

        return Optional.empty();
    }

    /**
     * Tries four key spellings in list order and returns the first one the current language
     * defines, so an earlier key wins when a pack defines several.
     */
    private static Optional<Component> translatedFallback(ResourceLocation id) {
        List<String> candidates = List.of(
                "enchantment." + id.getNamespace() + "." + id.getPath() + ".desc",
                "enchantment." + id.getNamespace() + "." + id.getPath() + ".description",
                "enchantment." + id.getNamespace() + "." + id.getPath() + ".tooltip",
                "exactenchantments.description." + id.getNamespace() + "." + id.getPath()
        );
        for (String key : candidates) {
            if (Language.getInstance().has(key)) {
                return Optional.of(Component.translatable(key));
            }
        }
        return Optional.empty();
    }

    /**
     * Both the chance and the damage range come from the post-attack effect list. When either is
     * missing, the method falls back to fixed text rather than returning nothing.
     */
    private static Component describeThorns(Holder<Enchantment> enchantment, int level, boolean exact) {
        if (!exact) {
            return literal("May damage attackers");
        }
        float chance = randomChance(enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK), level);
        String damage = effectDamageRange(enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK), level);
        // effectDamageRange returns "?" when no DamageEntity effect exists, and this replaces it
        // with a fixed range.
        if ("?".equals(damage)) {
            damage = "1-4";
        }
        int durabilityCost = thornsDurabilityCost(enchantment, level);
        // A missing or zero durability cost is replaced with 2, so the durability suffix is always
        // built.
        if (durabilityCost <= 0) {
            durabilityCost = 2;
        }
        String durabilityText = durabilityCost > 0 ? "; -" + durabilityCost + " Durability when used" : "";
        return literal(percent(chance) + " chance to deal " + damage + " dmg" + durabilityText);
    }

    private static Component describeFrostWalker(Holder<Enchantment> enchantment, int level, boolean exact) {
        if (!exact) {
            return literal("Freezes nearby water and prevents magma block step damage");
        }
        // The radius is truncated to an int, so a computed 2.9 shows as 2.
        int radius = frostWalkerRadius(enchantment, level);
        return literal("Freezes nearby water (radius " + radius + "), immune to magma block step damage");
    }

    private static Component describeBaneOfArthropods(Holder<Enchantment> enchantment, int level, boolean exact) {
        if (!exact) {
            return literal("Increases damage against arthropods and slows them");
        }
        float damage = effectValue(enchantment, EnchantmentEffectComponents.DAMAGE, level, 0.0F);
        // Without an ApplyMobEffect in the post-attack list, only the damage bonus is printed.
        Optional<ApplyMobEffect> slow = baneSlowEffect(enchantment);
        if (slow.isEmpty()) {
            return literal("+" + format(damage) + " damage against arthropods");
        }
        float minDuration = slow.get().minDuration().calculate(level);
        float maxDuration = slow.get().maxDuration().calculate(level);
        // The amplifier is rounded, clamped at zero and raised by one for display; a max amplifier
        // of 3 prints "IV".
        int amplifier = Math.max(0, Math.round(slow.get().maxAmplifier().calculate(level))) + 1;
        return literal("+" + format(damage) + " damage against arthropods, Slowness "
                + roman(amplifier) + " for " + durationRange(minDuration, maxDuration));
    }

    /**
     * The plain text needs no data. The exact text picks one entry of the item-damage list by item
     * tag, and shows 0% when that entry is missing or is not a RemoveBinomial.
     */
    private static Component describeUnbreaking(ItemStack stack, Holder<Enchantment> enchantment, int level, boolean exact) {
        if (!exact) {
            return literal("Chance to avoid durability damage");
        }
        // Armor reads the first item-damage effect, every other item the second.
        float chance = stack.is(ItemTags.ARMOR_ENCHANTABLE)
                ? chanceForIndex(enchantment.value().getEffects(EnchantmentEffectComponents.ITEM_DAMAGE), level, 0)
                : chanceForIndex(enchantment.value().getEffects(EnchantmentEffectComponents.ITEM_DAMAGE), level, 1);
        return literal(percent(chance) + " chance to ignore durability damage");
    }

    private static Component describeWindBurst(Holder<Enchantment> enchantment, int level, boolean exact) {
        if (!exact) {
            return literal("Creates a gust burst after a falling smash attack");
        }
        // A missing explode effect gives the same sentence as the non-exact branch, so no numbers
        // are shown.
        Optional<ExplodeEffect> burst = windBurstEffect(enchantment);
        if (burst.isEmpty()) {
            return literal("Creates a gust burst after a falling smash attack");
        }
        float radius = burst.get().radius().calculate(level);
        // The knockback multiplier is optional. When it is absent or not positive, the knockback
        // suffix is left off, while the "1.5+ block" text is fixed.
        float knockback = burst.get().knockbackMultiplier().map(value -> value.calculate(level)).orElse(0.0F);
        return literal("Creates a " + format(radius) + "-block gust burst after a 1.5+ block smash"
                + (knockback > 0.0F ? ", knockback x" + format(knockback) : ""));
    }

    /**
     * Folds every effect in the list, in order, over baseValue, without evaluating the effects'
     * requirements. Starting from 0, an AddValue of 2 followed by a MultiplyValue of 1.5 gives 3.
     */
    private static float effectValue(
            Holder<Enchantment> enchantment,
            DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> component,
            int level,
            float baseValue
    ) {
        float value = baseValue;
        for (ConditionalEffect<EnchantmentValueEffect> effect : enchantment.value().getEffects(component)) {
            value = apply(effect.effect(), level, value);
        }
        return value;
    }

    /**
     * Each protection point counts as 4%: a summed protection value of 8 gives 0.32.
     */
    private static float protectionReduction(Holder<Enchantment> enchantment, int level) {
        return effectValue(enchantment, EnchantmentEffectComponents.DAMAGE_PROTECTION, level, 0.0F) * 0.04F;
    }

    /**
     * A knockback value of 2 gives 6 blocks.
     */
    private static float knockbackBlocks(Holder<Enchantment> enchantment, int level) {
        return effectValue(enchantment, EnchantmentEffectComponents.KNOCKBACK, level, 0.0F) * 3.0F;
    }

    private static float luckOfTheSeaTreasureChance(int level) {
        return 5.0F + (2.1F * level);
    }

    /**
     * The 0.1 term applies only from level 1 up: level 0 gives 10, level 1 gives 8, level 3 gives
     * 4.2.
     */
    private static float luckOfTheSeaJunkChance(int level) {
        return 10.0F - ((1.9F * level) + (0.1F * Math.min(level, 1)));
    }

    /**
     * Fish is whatever remains, so the three chances always add up to 100.
     */
    private static float luckOfTheSeaFishChance(int level) {
        return 100.0F - luckOfTheSeaTreasureChance(level) - luckOfTheSeaJunkChance(level);
    }

    /**
     * Used for components that hold one effect rather than a list; an absent component returns
     * baseValue unchanged.
     */
    private static float specialValue(
            Holder<Enchantment> enchantment,
            DataComponentType<EnchantmentValueEffect> component,
            int level,
            float baseValue
    ) {
        EnchantmentValueEffect effect = enchantment.value().effects().get(component);
        return effect == null ? baseValue : apply(effect, level, baseValue);
    }

    /**
     * Returns the amount of the first attribute effect for the given attribute, ignoring its
     * operation, or 0 when none matches.
     */
    private static float attributeAmount(Holder<Enchantment> enchantment, Holder<Attribute> attribute, int level) {
        for (EnchantmentAttributeEffect effect : enchantment.value().getEffects(EnchantmentEffectComponents.ATTRIBUTES)) {
            if (effect.attribute().equals(attribute)) {
                return effect.amount().calculate(level);
            }
        }
        return 0.0F;
    }

    /**
     * Only the first matching attribute effect among the location-changed effects counts; other
     * effect types in that list are skipped.
     */
    private static float locationAttributeAmount(Holder<Enchantment> enchantment, Holder<Attribute> attribute, int level) {
        for (ConditionalEffect<EnchantmentLocationBasedEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.LOCATION_CHANGED)) {
            if (effect.effect() instanceof EnchantmentAttributeEffect attributeEffect
                    && attributeEffect.attribute().equals(attribute)) {
                return attributeEffect.amount().calculate(level);
            }
        }
        return 0.0F;
    }

    /**
     * The first Ignite effect in the projectile-spawned list supplies the duration; with no Ignite
     * effect, the result is 0.
     */
    private static float projectileIgniteSeconds(Holder<Enchantment> enchantment, int level) {
        for (ConditionalEffect<EnchantmentEntityEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.PROJECTILE_SPAWNED)) {
            if (effect.effect() instanceof Ignite ignite) {
                return ignite.duration().calculate(level);
            }
        }
        return 0.0F;
    }

    /**
     * The same as the projectile version, but it searches the post-attack list, which fire aspect
     * uses for direct hits.
     */
    private static float postAttackIgniteSeconds(Holder<Enchantment> enchantment, int level) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
            if (effect.effect() instanceof Ignite ignite) {
                return ignite.duration().calculate(level);
            }
        }
        return 0.0F;
    }

    /**
     * The first DamageEntity effect is used; equal bounds print one number, so 2 and 2 give "2"
     * and 1 and 4 give "1-4".
     */
    private static String effectDamageRange(List<TargetedConditionalEffect<EnchantmentEntityEffect>> effects, int level) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect : effects) {
            if (effect.effect() instanceof DamageEntity damageEntity) {
                float min = damageEntity.minDamage().calculate(level);
                float max = damageEntity.maxDamage().calculate(level);
                return min == max ? format(min) : format(min) + "-" + format(max);
            }
        }
        return "?";
    }

    /**
     * Only the first repair effect is applied, starting from 1.0, so the result reads as
     * durability per single XP point; with no effect, the result is 0.
     */
    private static float repairPerXp(Holder<Enchantment> enchantment, int level) {
        for (ConditionalEffect<EnchantmentValueEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.REPAIR_WITH_XP)) {
            return apply(effect.effect(), level, 1.0F);
        }
        return 0.0F;
    }

    /**
     * The first DamageItem amount is rounded and clamped at 0, so negative amounts read as no
     * cost.
     */
    private static int thornsDurabilityCost(Holder<Enchantment> enchantment, int level) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
            if (effect.effect() instanceof DamageItem damageItem) {
                return Math.max(0, Math.round(damageItem.amount().calculate(level)));
            }
        }
        return 0;
    }

    /**
     * Returns the first non-negative chance found among the requirements, including an exact 0,
     * and returns 0 when no effect has a level-based random chance.
     */
    private static float randomChance(List<TargetedConditionalEffect<EnchantmentEntityEffect>> effects, int level) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect : effects) {
            float chance = chanceFromRequirement(effect.requirements(), level);
            if (chance >= 0.0F) {
                return chance;
            }
        }
        return 0.0F;
    }

    /**
     * An index past the end of the list, or an entry that is not a RemoveBinomial, both give 0.
     */
    private static float chanceForIndex(List<ConditionalEffect<EnchantmentValueEffect>> effects, int level, int index) {
        if (effects.size() <= index) {
            return 0.0F;
        }
        EnchantmentValueEffect effect = effects.get(index).effect();
        if (effect instanceof RemoveBinomial removeBinomial) {
            return removeBinomial.chance().calculate(level);
        }
        return 0.0F;
    }

    /**
     * Takes the radius of the first ReplaceDisk among the location-changed effects, truncated
     * toward zero; it returns 0 when there is none.
     */
    private static int frostWalkerRadius(Holder<Enchantment> enchantment, int level) {
        for (ConditionalEffect<EnchantmentLocationBasedEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.LOCATION_CHANGED)) {
            if (effect.effect() instanceof ReplaceDisk replaceDisk) {
                return (int) replaceDisk.radius().calculate(level);
            }
        }
        return 0;
    }

    /**
     * Returns the first ApplyMobEffect in the post-attack list, whatever mob effect it applies.
     */
    private static Optional<ApplyMobEffect> baneSlowEffect(Holder<Enchantment> enchantment) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
            if (effect.effect() instanceof ApplyMobEffect applyMobEffect) {
                return Optional.of(applyMobEffect);
            }
        }
        return Optional.empty();
    }

    private static Optional<ExplodeEffect> windBurstEffect(Holder<Enchantment> enchantment) {
        for (TargetedConditionalEffect<EnchantmentEntityEffect> effect
                : enchantment.value().getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
            if (effect.effect() instanceof ExplodeEffect explodeEffect) {
                return Optional.of(explodeEffect);
            }
        }
        return Optional.empty();
    }

    /**
     * True only for a list of exactly one effect with no requirement, so values that depend on a
     * condition are never shown by the generic path.
     */
    private static boolean hasSingleUnconditionalValue(
            Holder<Enchantment> enchantment,
            DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> component
    ) {
        List<ConditionalEffect<EnchantmentValueEffect>> effects = enchantment.value().getEffects(component);
        return effects.size() == 1 && effects.getFirst().requirements().isEmpty();
    }

    // Returns -1 when the requirement is not a level-based random chance.
    private static float chanceFromRequirement(Optional<LootItemCondition> requirement, int level) {
        // A random-chance condition with a constant or any other number provider also ends at the
        // -1 below, because only a level-based provider is read.
        if (requirement.isPresent() && requirement.get() instanceof LootItemRandomChanceCondition randomChance) {
            if (randomChance.chance() instanceof EnchantmentLevelProvider provider) {
                return provider.amount().calculate(level);
            }
        }
        return -1.0F;
    }

    /**
     * Applies one value effect to the running value. SetValue discards the input, RemoveBinomial
     * keeps the (1 - chance) share, and unknown types pass the value through. For example, a base
     * of 1.0 with a chance of 0.25 gives 0.75.
     */
    private static float apply(EnchantmentValueEffect effect, int level, float baseValue) {
        return switch (effect) {
            case AddValue addValue -> baseValue + addValue.value().calculate(level);
            case MultiplyValue multiplyValue -> baseValue * multiplyValue.factor().calculate(level);
            case SetValue setValue -> setValue.value().calculate(level);
            case RemoveBinomial removeBinomial -> baseValue - (baseValue * removeBinomial.chance().calculate(level));
            default -> baseValue;
        };
    }

    /**
     * An unregistered holder has no key, and orElseThrow then throws NoSuchElementException, so
     * describe cannot handle such holders.
     */
    private static ResourceLocation enchantmentKey(Holder<Enchantment> enchantment) {
        Optional<ResourceKey<Enchantment>> key = enchantment.unwrapKey();
        return key.map(ResourceKey::location).orElseThrow();
    }

    /**
     * Every generated line passes through TooltipTextStyler here, while translated fallbacks in
     * translatedFallback do not.
     */
    private static Component literal(String value) {
        return TooltipTextStyler.styleGeneratedText(value);
    }

    private static String durationRange(float minSeconds, float maxSeconds) {
        // Bounds closer than 0.0001 count as one duration, so 2 and 2 print "2s" rather than
        // "2s-2s".
        if (Math.abs(minSeconds - maxSeconds) < 0.0001F) {
            return seconds(minSeconds);
        }
        return seconds(minSeconds) + "-" + seconds(maxSeconds);
    }

    private static String seconds(float value) {
        return format(value) + "s";
    }

    private static String signedSeconds(float value) {
        // Zero gets a plus sign, and negatives keep the minus sign that format writes.
        return (value >= 0.0F ? "+" : "") + format(value) + "s";
    }

    /**
     * Expects a fraction: 0.16 becomes "16%" and 0.405 becomes "40.5%".
     */
    private static String percent(float value) {
        return format(value * 100.0F) + "%";
    }

    private static String signedPercent(float value) {
        return (value >= 0.0F ? "+" : "") + percent(value);
    }

    private static String signed(float value) {
        return (value >= 0.0F ? "+" : "") + format(value);
    }

    private static String format(float value) {
        // Tiny magnitudes snap to 0 so that values such as -0.00001 print "0" rather than "-0".
        float normalized = Math.abs(value) < 0.0001F ? 0.0F : value;
        // Locale.ROOT keeps '.' as the decimal separator whatever the user's locale, which the
        // suffix checks below rely on.
        String raw = String.format(Locale.ROOT, "%.2f", normalized);
        // Two decimals with trailing zeros trimmed: 2.0 prints "2", 0.5 prints "0.5", and 1.25
        // stays "1.25".
        if (raw.endsWith(".00")) {
            return raw.substring(0, raw.length() - 3);
        }
        if (raw.endsWith("0")) {
            return raw.substring(0, raw.length() - 1);
        }
        return raw;
    }

    /**
     * One-decimal variant used for the fishing chances: 85.0 prints "85" and 7.1 stays "7.1".
     */
    private static String formatOneDecimal(float value) {
        float normalized = Math.abs(value) < 0.0001F ? 0.0F : value;
        String raw = String.format(Locale.ROOT, "%.1f", normalized);
        if (raw.endsWith(".0")) {
            return raw.substring(0, raw.length() - 2);
        }
        return raw;
    }

    private static String pluralize(int value, String singular, String plural) {
        return value == 1 ? singular : plural;
    }

    /**
     * Numerals cover only 1 to 5; any other value, including 0 or 6, is printed in decimal digits.
     */
    private static String roman(int value) {
        return switch (value) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> Integer.toString(value);
        };
    }
}
