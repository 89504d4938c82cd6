// Stand-in of Minecraft 1.21.1's GuiGraphics (the host is not served here): paints GUI coordinates onto a
// java.awt image at a GUI scale, so the host can write a screen to a PNG.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image, int guiScale) {
        this.graphics = image.createGraphics();
        graphics.scale(guiScale, guiScale);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // A monospaced face at 10 units advances Font.ADVANCE units per character.
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    /** Fills the rectangle with an ARGB colour, blended by its alpha. */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(minX, maxX), Math.min(minY, maxY), Math.abs(maxX - minX), Math.abs(maxY - minY));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, FormattedCharSequence.of(Component.literal(text)), x, y, color, dropShadow);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, FormattedCharSequence.of(text), x, y, color, true);
    }

    /** Draws each character in its style's colour, or the given one, and returns the x after the text. */
    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        for (int index = 0; index < text.text().length(); index++) {
            Integer styled = text.styles().get(index).color();
            int argb = styled != null ? 0xFF000000 | styled : (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
            String character = text.text().substring(index, index + 1);
            int charX = x + index * Font.ADVANCE;
            if (dropShadow) {
                graphics.setColor(new Color((argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2, true));
                graphics.drawString(character, charX + 1, y + 9);
            }
            graphics.setColor(new Color(argb, true));
            graphics.drawString(character, charX, y + 8);
        }
        return x + font.width(text.text());
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text.getString()) / 2, y, color);
    }
}
