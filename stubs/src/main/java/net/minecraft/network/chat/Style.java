// Stand-in of Minecraft 1.21.1's Style (the host is not served here): a text colour, or none to take the parent's.
package net.minecraft.network.chat;

public record Style(Integer color) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(int rgb) {
        return new Style(rgb & 0xFFFFFF);
    }
}
