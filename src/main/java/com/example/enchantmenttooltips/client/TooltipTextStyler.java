/*
 * Splits generated tooltip text into plain and numeric runs, appended in their original order.
 * Each numeric match gets the given or configured color, and the text between matches stays
 * unstyled.
 */
package com.example.enchantmenttooltips.client;

import com.example.enchantmenttooltips.TooltipConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

final class TooltipTextStyler {
    /**
     * Matches an optional "x", a sign, a decimal, an optional range end, and an optional "%" or
     * "s", such as "+3", "75%", "x1.5" or "2-4s".
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile(
        "(?:x)?[+\\-]?\\d+(?:\\.\\d+)?(?:-\\d+(?:\\.\\d+)?)?(?:%|s)?"
    );

    private TooltipTextStyler() {
    }

    static MutableComponent styleGeneratedText(String text) {
        return styleGeneratedText(text, TooltipConfig.NUMERIC_TEXT_COLOR.get());
    }

    static MutableComponent styleGeneratedText(String text, int numericColor) {
        MutableComponent styled = Component.empty();
        Matcher matcher = NUMBER_PATTERN.matcher(text);
        int lastEnd = 0;

        while (matcher.find()) {
            if (matcher.start() > lastEnd) {
                styled.append(Component.literal(text.substring(lastEnd, matcher.start())));
            }

            styled.append(Component.literal(matcher.group()).withStyle(style -> style.withColor(numericColor)));
            lastEnd = matcher.end();
        }

        if (lastEnd < text.length()) {
            styled.append(Component.literal(text.substring(lastEnd)));
        }

        return styled;
    }
}
