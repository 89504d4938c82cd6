// Stand-in of Minecraft 1.21.1's MutableComponent (the host is not served here): literal or translated text,
// equal to another when their text, style and siblings are.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> update) {
        style = update.apply(style);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return withStyle(current -> current.withColor(format.getColor()));
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    @Override
    public void visit(BiConsumer<Style, String> output, Style parentStyle) {
        // This stub takes the parent's style whole when its own style has no colour, and otherwise
        // ignores the parent; Minecraft fills each unset style field from the parent.
        Style applied = style.color() == null ? parentStyle : style;
        output.accept(applied, text != null ? text : I18n.get(key, args));
        siblings.forEach(sibling -> sibling.visit(output, applied));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent that && Objects.equals(text, that.text) && Objects.equals(key, that.key)
                && Arrays.equals(args, that.args) && style.equals(that.style) && siblings.equals(that.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, Arrays.hashCode(args), style, siblings);
    }
}
