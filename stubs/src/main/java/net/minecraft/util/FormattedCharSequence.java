// Stand-in of Minecraft 1.21.1's FormattedCharSequence (the host is not served here): text laid out for drawing,
// with the style of each character.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public record FormattedCharSequence(String text, List<Style> styles) {
    public static FormattedCharSequence of(Component component) {
        StringBuilder text = new StringBuilder();
        List<Style> styles = new ArrayList<>();
        component.visit((style, piece) -> {
            text.append(piece);
            styles.addAll(Collections.nCopies(piece.length(), style));
        }, Style.EMPTY);
        return new FormattedCharSequence(text.toString(), styles);
    }

    public FormattedCharSequence subSequence(int start, int end) {
        return new FormattedCharSequence(text.substring(start, end), styles.subList(start, end));
    }
}
