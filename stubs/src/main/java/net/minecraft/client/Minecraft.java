// Stand-in of Minecraft 1.21.1's Minecraft client (the host is not served here): the font and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Screen screen;
    /**
     * Fixed 427x240 here; the real size follows the window.
     */
    private int guiWidth = 427;
    private int guiHeight = 240;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens the screen, or none for null, laid out at the window's GUI size. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    /** The window changed to a new GUI size: the open screen is laid out again. */
    public void resizeDisplay(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        setScreen(screen);
    }
}
