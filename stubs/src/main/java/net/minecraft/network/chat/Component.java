// Stand-in of Minecraft 1.21.1's Component (the host is not served here): styled text with siblings.
package net.minecraft.network.chat;

import java.util.function.BiConsumer;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    MutableComponent copy();

    /** Hands each piece of text, in order, to the output with its style after the parent's is applied. */
    void visit(BiConsumer<Style, String> output, Style parentStyle);

    default String getString() {
        StringBuilder text = new StringBuilder();
        visit((style, piece) -> text.append(piece), Style.EMPTY);
        return text.toString();
    }
}
