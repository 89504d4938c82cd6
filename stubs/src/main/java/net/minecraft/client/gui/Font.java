// Stand-in of Minecraft 1.21.1's Font (the host is not served here): a fixed advance per character.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int ADVANCE = 6;

    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * ADVANCE;
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), maxWidth / ADVANCE));
    }

    /** Wraps the text at spaces into lines no wider than maxWidth, breaking a word only when it fills a line. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        FormattedCharSequence all = FormattedCharSequence.of(text);
        String plain = all.text();
        int perLine = Math.max(1, maxWidth / ADVANCE);
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0;
        while (start < plain.length()) {
            int end = Math.min(plain.length(), start + perLine);
            int space = plain.lastIndexOf(' ', end);
            if (end < plain.length() && space > start) {
                end = space;
            }
            lines.add(all.subSequence(start, end));
            start = end;
            while (start < plain.length() && plain.charAt(start) == ' ') {
                start++;
            }
        }
        return lines;
    }
}
