/*
 * Rewrites item tooltips on the client by appending a generated description to each enchantment's
 * line. The handler first collects the item's enchantments, stored ones first and then those from
 * getAllEnchantments. Within each group, enchantments in the tooltip-order tag come first, then
 * the rest. Each entry keeps the exact line the game would have rendered for it. After the
 * resolver yields a description, the first tooltip line equal to that rendered line is swapped for
 * a merged one. Enchantments with no description are left untouched.
 */
package com.example.enchantmenttooltips.client;

import com.example.enchantmenttooltips.EnchantmentTooltipsMod;
import com.example.enchantmenttooltips.TooltipConfig;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = EnchantmentTooltipsMod.MODID, value = Dist.CLIENT)
public final class EnchantmentTooltipHandler {
    private EnchantmentTooltipHandler() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // The master switch is checked before any registry work, so turning it off costs nothing
        // per tooltip.
        if (!TooltipConfig.ENABLED.get()) {
            return;
        }

        // Only enchanted books are gated by the book setting; other items continue.
        if (event.getItemStack().is(Items.ENCHANTED_BOOK) && !TooltipConfig.SHOW_ENCHANTED_BOOK_DESCRIPTIONS.get()) {
            return;
        }

        // The context may lack registries, e.g. before a world is loaded, and enchantment holders
        // cannot be resolved without them.
        var access = event.getContext().registries();
        if (access == null) {
            return;
        }

        // Throws if the enchantment registry is absent from the lookup.
        HolderLookup.RegistryLookup<Enchantment> enchantments = access.lookupOrThrow(Registries.ENCHANTMENT);
        List<TooltipEnchantmentLine> lines = collectVisibleEnchantments(event.getItemStack(), enchantments);
        if (lines.isEmpty()) {
            return;
        }

        List<Component> tooltip = event.getToolTip();
        for (TooltipEnchantmentLine line : lines) {
            // An empty Optional means the resolver had nothing to say, and the vanilla line stays
            // as is.
            Optional<Component> description = EnchantmentDescriptionResolver.describe(event.getItemStack(), line.enchantment(), line.level());
            if (description.isEmpty()) {
                continue;
            }

            // Replace the first matching vanilla enchantment line with the name plus its description.
            for (int index = 0; index < tooltip.size(); index++) {
                // Matching by component equality works because the stored line comes from the same
                // getFullname call. A replaced line no longer equals it, so a second identical
                // entry leaves it alone.
                if (tooltip.get(index).equals(line.vanillaLine())) {
                    tooltip.set(index, mergeLine(line.enchantment(), line.level(), description.get()));
                    break;
                }
            }
        }
    }

    /**
     * Returns the entries in the order they should be matched, as stored enchantments followed by
     * applied ones.
     */
    private static List<TooltipEnchantmentLine> collectVisibleEnchantments(ItemStack stack, HolderLookup.RegistryLookup<Enchantment> enchantments) {
        List<TooltipEnchantmentLine> visible = new ArrayList<>();
        appendEnchantments(visible, stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY), enchantments);
        appendEnchantments(visible, stack.getAllEnchantments(enchantments), enchantments);
        return visible;
    }

    private static void appendEnchantments(
            List<TooltipEnchantmentLine> output,
            ItemEnchantments itemEnchantments,
            HolderLookup.RegistryLookup<Enchantment> enchantments
    ) {
        // Entries in the tag are emitted first in the tag's order, mirroring tooltip ordering.
        var orderedTag = enchantments.get(EnchantmentTags.TOOLTIP_ORDER);
        if (orderedTag.isPresent()) {
            for (Holder<Enchantment> enchantment : orderedTag.get()) {
                int level = itemEnchantments.getLevel(enchantment);
                // A level of 0 means the enchantment is absent from this stack.
                if (level > 0) {
                    output.add(new TooltipEnchantmentLine(enchantment, level, Enchantment.getFullname(enchantment, level)));
                }
            }
        }

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : itemEnchantments.entrySet()) {
            if (entry.getIntValue() <= 0) {
                continue;
            }

            // Skips entries the tag loop already emitted, so each enchantment in a group appears
            // once.
            if (orderedTag.isPresent() && orderedTag.get().contains(entry.getKey())) {
                continue;
            }

            output.add(new TooltipEnchantmentLine(entry.getKey(), entry.getIntValue(), Enchantment.getFullname(entry.getKey(), entry.getIntValue())));
        }
    }

    /**
     * Produces e.g. "Sharpness III" + ": " in dark gray + the description recolored with the
     * configured RGB value.
     */
    private static Component mergeLine(Holder<Enchantment> enchantment, int level, Component enhanced) {
        MutableComponent name = Enchantment.getFullname(enchantment, level).copy();
        MutableComponent line = name.append(Component.literal(": ").withStyle(ChatFormatting.DARK_GRAY));
        // The description is copied before restyling so the resolver's component is not mutated.
        return line.append(enhanced.copy().withStyle(style -> style.withColor(TooltipConfig.NUMERIC_TEXT_COLOR.get())));
    }

    /**
     * vanillaLine is the exact component used to find the line to replace.
     */
    private record TooltipEnchantmentLine(Holder<Enchantment> enchantment, int level, Component vanillaLine) {
    }
}
