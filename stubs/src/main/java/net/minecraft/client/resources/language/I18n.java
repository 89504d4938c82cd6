// Stand-in of Minecraft 1.21.1's I18n (the host is not served here): a translated, formatted string.
package net.minecraft.client.resources.language;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

public final class I18n {
    private I18n() {
    }

    public static String get(String key, Object... args) {
        String pattern = Language.getInstance().getOrDefault(key);
        try {
            return String.format(pattern, Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray());
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }
}
