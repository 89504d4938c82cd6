/*
 * Loads the mod and its client part against a fresh config file, then opens the config screen
 * through the factory the client part registers. The tests drive the screen with mouse clicks on
 * widgets picked by their index in screen.children(). They check the file written on first load
 * and read back on reload, that Done saves and returns to the parent while Cancel discards, the
 * colour-wheel and brightness-slider arithmetic, and the layout and text drawn at the 427 by 240
 * GUI size.
 */
package com.example.enchantmenttooltips.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.enchantmenttooltips.EnchantmentTooltipsMod;
import com.example.enchantmenttooltips.TooltipConfig;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.bus.EventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client config as the mod loads it, and its screen as the mod list opens it, in the game directory target/. */
class TooltipConfigScreenTest {
    /**
     * A path relative to the working directory; each test deletes it first so the defaults are
     * written again.
     */
    private static final Path FILE = Path.of("config", EnchantmentTooltipsMod.CLIENT_CONFIG_FILE);
    /**
     * Positions in screen.children(). The other indices used below are 0 and 1 for the enabled and
     * exact-numbers toggles, 4 for the wheel, 5 for the brightness slider and 6 for the colour
     * reset.
     */
    private static final int DONE = 7;
    private static final int CANCEL = 8;

    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * Screen is abstract, so an empty anonymous subclass serves as the parent the config screen
     * must return to.
     */
    private final Screen parent = new Screen(Component.literal("Mods")) {
    };
    private ModContainer container;
    private Screen screen;

    @BeforeEach
    void loadTheModWithoutAConfigFile() throws IOException {
        Files.deleteIfExists(FILE);
        container = new ModContainer(EnchantmentTooltipsMod.MODID);
        // Constructing the mod loads the config and writes the defaults to FILE when the file is
        // missing. The client part registers the screen factory.
        new EnchantmentTooltipsMod(new EventBus(), container);
        new EnchantmentTooltipsModClient(container);
        minecraft.setScreen(parent);
        screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, parent);
        // Opening through setScreen runs init at the GUI size; until then the screen has no
        // widgets to index.
        minecraft.setScreen(screen);
    }

    private AbstractWidget widget(int index) {
        return screen.children().get(index);
    }

    private void click(int index) {
        // Clicks one pixel inside the widget's top-left corner, which on the slider is its lowest
        // end and gives black.
        screen.mouseClicked(widget(index).getX() + 1, widget(index).getY() + 1, 0);
    }

    @Test
    void loadingWritesTheDefaultsThenTakesTheFilesValues() throws IOException {
        String defaults = Files.readString(FILE);
        // 5592405 is 0x555555 written in decimal.
        assertTrue(defaults.contains("showEnchantedBookDescriptions = true") && defaults.contains("numericTextColor = 5592405"), defaults);

        // 1193046 is 0x123456; the second mod instance reloads the edited file.
        Files.writeString(FILE, defaults.replace("enabled = true", "enabled = false").replace("5592405", "1193046"));
        new EnchantmentTooltipsMod(new EventBus(), new ModContainer(EnchantmentTooltipsMod.MODID));

        assertFalse(TooltipConfig.ENABLED.get());
        assertEquals(0x123456, TooltipConfig.NUMERIC_TEXT_COLOR.get());
    }

    @Test
    void doneSavesAToggleAndTheColourToTheFile() throws IOException {
        click(1);
        click(5);
        click(DONE);

        assertSame(parent, minecraft.screen);
        assertFalse(TooltipConfig.SHOW_EXACT_NUMBERS.get());
        assertEquals(0, TooltipConfig.NUMERIC_TEXT_COLOR.get());
        String saved = Files.readString(FILE);
        // The trailing newline checks that the whole stored value is 0.
        assertTrue(saved.contains("showExactNumbers = false") && saved.contains("numericTextColor = 0\n"), saved);
    }

    @Test
    void cancelDiscardsAndResetRestoresTheDefaultColour() throws IOException {
        String before = Files.readString(FILE);
        // The screen holds the toggle and colour changes until Done, so Cancel leaves both the
        // config and the file unchanged.
        click(0);
        click(5);
        click(CANCEL);

        assertSame(parent, minecraft.screen);
        assertTrue(TooltipConfig.ENABLED.get());
        assertEquals(before, Files.readString(FILE));

        // Reopening runs init again. Darkening to black and then resetting must land on the
        // default 0x555555.
        minecraft.setScreen(screen);
        click(5);
        click(6);
        click(DONE);
        assertEquals(0x555555, TooltipConfig.NUMERIC_TEXT_COLOR.get());
    }

    @Test
    void theWheelSetsHueAndSaturationFromAClickOrDrag() {
        AbstractWidget wheel = widget(4);
        AbstractWidget slider = widget(5);
        int radius = wheel.getWidth() / 2;
        int centreX = wheel.getX() + radius;
        int centreY = wheel.getY() + radius;
        // Full brightness first, by clicking the slider's right end.
        screen.mouseClicked(slider.getRight() - 1, slider.getY() + 1, 0);
        // Half the radius right of the centre is hue 0 at saturation 0.5, so with full brightness
        // the colour is 255, 128, 128, that is FF8080.
        screen.mouseClicked(centreX + radius / 2.0, centreY, 0);
        click(DONE);
        assertEquals(0xFF8080, TooltipConfig.NUMERIC_TEXT_COLOR.get());

        minecraft.setScreen(screen);
        screen.mouseClicked(centreX + radius / 2.0, centreY, 0);
        // The drag goes to the wheel because it took the click. Ending half the radius below the
        // centre keeps saturation 0.5 and gives hue 90, so with the full brightness of the saved
        // FF8080 the colour is 191, 255, 128, that is BFFF80.
        screen.mouseDragged(centreX, centreY + radius / 2.0, 0, 0, radius / 2.0);
        click(DONE);
        assertEquals(0xBFFF80, TooltipConfig.NUMERIC_TEXT_COLOR.get());
    }

    @Test
    void aSmallWindowKeepsTheWidgetsInsideAndDrawsOneBackgroundEnglishLabelsAndTheCurrentHex() {
        // Screens open at 427 by 240 here, a small window.
        assertEquals(List.of(427, 240), List.of(screen.width, screen.height));
        for (AbstractWidget widget : screen.children()) {
            assertTrue(widget.getX() >= 0 && widget.getY() >= 0 && widget.getRight() <= screen.width && widget.getBottom() <= screen.height);
        }

        click(5);
        List<String> drawn = new ArrayList<>();
        // An array, so the anonymous subclass can count into it.
        int[] backgrounds = {0};
        screen.render(new GuiGraphics(new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB), 1) {
            @Override
            public void fill(int minX, int minY, int maxX, int maxY, int color) {
                // Counts fills that cover the whole screen, so a second full background would show
                // as a count of 2.
                backgrounds[0] += maxX - minX == 427 && maxY - minY == 240 ? 1 : 0;
                super.fill(minX, minY, maxX, maxY, color);
            }

            @Override
            public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
                drawn.add(text.text());
                return super.drawString(font, text, x, y, color, dropShadow);
            }
        }, 0, 0, 0.0F);
        assertEquals(1, backgrounds[0]);
        String text = String.join("|", drawn);
        // The hex reads #000000 because click(5) set the colour to black. The labels must be
        // translated English, not raw keys.
        assertTrue(text.contains("Exact Enchantments|Behavior|Description Color|Hex: #000000|Enhanced tooltips") && text.contains("Done"), text);
        assertFalse(text.contains("exactenchantments.") || text.contains("gui.") || text.contains("options."), text);
    }
}
