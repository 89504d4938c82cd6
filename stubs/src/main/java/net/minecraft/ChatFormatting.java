// Stand-in of Minecraft 1.21.1's ChatFormatting (the host is not served here): the text colours the mod names.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only three of the real enum's colours exist here.
     */
    GRAY(0xAAAAAA),
    DARK_GRAY(0x555555),
    GOLD(0xFFAA00);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
