/*
 * Edits the mod's client tooltip settings on a two-panel screen. The left panel holds four on/off
 * toggles; the right panel holds a hue/saturation wheel, a brightness slider, a reset button and a
 * live preview of the numeric text color. The constructor copies the stored config into screen
 * fields, and the toggles, wheel, slider and reset button write into those fields. Nothing reaches
 * the config until Done runs saveAndClose; Cancel and close only return to the parent screen.
 * Widget positions come from layout(), which is recomputed on each init and each render frame.
 */
package com.example.enchantmenttooltips.client;

import com.example.enchantmenttooltips.EnchantmentTooltipsMod;
import com.example.enchantmenttooltips.TooltipConfig;

import java.awt.Color;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.config.ModConfigs;

/**
 * The pending color is kept as separate hue, saturation and brightness floats, so the wheel and
 * the slider can each change their own part without converting back through RGB.
 */
final class TooltipConfigScreen extends Screen {
    private static final int BASE_CONTENT_WIDTH = 450;
    private static final int BASE_PANEL_GAP = 18;
    private static final int BASE_LEFT_PANEL_WIDTH = 270;
    private static final int BASE_PANEL_PADDING = 10;
    private static final int BASE_TOGGLE_WIDTH = 42;
    /**
     * Largest wheel diameter; layout() shrinks it toward MIN_PICKER_SIZE when the right panel is
     * narrow or short.
     */
    private static final int BASE_PICKER_SIZE = 128;
    private static final int BASE_PREVIEW_HEIGHT = 66;
    private static final int COMPACT_PREVIEW_HEIGHT = 54;
    /**
     * Rows are 24 px tall and start 30 px apart, which leaves a 6 px gap between rows.
     */
    private static final int OPTION_ROW_HEIGHT = 24;
    private static final int ROW_SPACING = 30;
    /**
     * Upper bounds only; layout() uses the smaller of these and the space the screen allows.
     */
    private static final int RIGHT_PANEL_HEIGHT = 300;
    private static final int LEFT_PANEL_HEIGHT = 162;
    private static final int MIN_LEFT_PANEL_WIDTH = 230;
    private static final int MIN_RIGHT_PANEL_WIDTH = 150;
    private static final int MIN_PICKER_SIZE = 60;
    /**
     * ARGB with full alpha, so the toggle fill is opaque.
     */
    private static final int TOGGLE_ON_COLOR = 0xFF3FA34D;
    private static final int TOGGLE_OFF_COLOR = 0xFFC23B3B;
    private final Screen parent;
    private final ModContainer container;

    /**
     * Pending values are read once, when the screen is constructed, and written back only by
     * saveAndClose.
     */
    private boolean enabled = TooltipConfig.ENABLED.get();
    private boolean showExactNumbers = TooltipConfig.SHOW_EXACT_NUMBERS.get();
    private boolean includeModdedEnchantments = TooltipConfig.INCLUDE_MODDED_ENCHANTMENTS.get();
    private boolean showEnchantedBookDescriptions = TooltipConfig.SHOW_ENCHANTED_BOOK_DESCRIPTIONS.get();
    /**
     * Each value is in 0..1, as produced by Color.RGBtoHSB and by the wheel and slider callbacks.
     */
    private float hue;
    private float saturation;
    private float brightness;

    private StateToggleButton enabledButton;
    private StateToggleButton exactNumbersButton;
    private StateToggleButton moddedButton;
    private StateToggleButton enchantedBookButton;
    /**
     * Kept so setColor can move the wheel marker and the slider to a color chosen by the screen
     * itself.
     */
    private CircularColorPickerWidget colorPicker;
    private BrightnessSliderWidget brightnessSlider;

    TooltipConfigScreen(ModContainer container, Screen parent) {
        super(Component.translatable("exactenchantments.configuration.title"));
        this.parent = parent;
        this.container = container;

        // The stored color holds RGB in its low 24 bits, and each channel is masked out before the
        // HSB conversion. For example, 0x555555 gives r = g = b = 85, so hue is 0, saturation is 0
        // and brightness is about 0.333.
        int storedColor = TooltipConfig.NUMERIC_TEXT_COLOR.get();
        float[] hsb = Color.RGBtoHSB((storedColor >> 16) & 0xFF, (storedColor >> 8) & 0xFF, storedColor & 0xFF, null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
    }

    @Override
    protected void init() {
        // Widgets take their start values from the pending fields rather than from the config, so
        // edits survive when init runs again after a resize.
        Layout layout = layout();

        // Each toggle sits 2 px below its row top, so the 20 px button is centered in the 24 px
        // row; the lambda stores each flip in the matching pending field.
        this.enabledButton = addRenderableWidget(toggleButton(
            layout.leftToggleX(),
            layout.optionRowY(0) + 2,
            this.enabled,
            value -> this.enabled = value
        ));
        this.exactNumbersButton = addRenderableWidget(toggleButton(
            layout.leftToggleX(),
            layout.optionRowY(1) + 2,
            this.showExactNumbers,
            value -> this.showExactNumbers = value
        ));
        this.moddedButton = addRenderableWidget(toggleButton(
            layout.leftToggleX(),
            layout.optionRowY(2) + 2,
            this.includeModdedEnchantments,
            value -> this.includeModdedEnchantments = value
        ));
        this.enchantedBookButton = addRenderableWidget(toggleButton(
            layout.leftToggleX(),
            layout.optionRowY(3) + 2,
            this.showEnchantedBookDescriptions,
            value -> this.showEnchantedBookDescriptions = value
        ));

        // Brightness is passed as a supplier, not a copy, so the wheel is redrawn each frame with
        // whatever the slider last set.
        this.colorPicker = addRenderableWidget(new CircularColorPickerWidget(
            layout.rightPanelX + layout.panelPadding,
            layout.pickerTop(),
            layout.pickerSize(),
            Component.translatable("exactenchantments.configuration.numericTextColor"),
            this.hue,
            this.saturation,
            () -> this.brightness,
            this::setHueSaturation
        ));
        this.brightnessSlider = addRenderableWidget(new BrightnessSliderWidget(
            layout.rightPanelX + layout.panelPadding,
            layout.sliderY(),
            layout.pickerSize(),
            20,
            this.brightness,
            this::setBrightness
        ));
        // Resets through setColor, which updates the pending HSB fields and also moves the wheel
        // marker and the slider.
        addRenderableWidget(Button.builder(
                Component.translatable("exactenchantments.configuration.resetColor"),
                button -> setColor(0x555555))
            .bounds(layout.rightPanelX + layout.panelPadding, layout.resetButtonY(), layout.pickerSize(), 20)
            .build());

        // The two 98 px buttons sit 4 px either side of the horizontal center, 28 px above the
        // bottom edge.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> saveAndClose())
            .bounds(width / 2 - 102, height - 28, 98, 20)
            .build());
        // Cancel discards pending edits, because only saveAndClose writes to the config.
        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> onClose())
            .bounds(width / 2 + 4, height - 28, 98, 20)
            .build());
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The overridden renderBackground draws nothing, so the inherited background is drawn here
        // explicitly, before the panels, to keep it beneath them.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);

        Layout layout = layout();
        int previewTop = layout.previewTop();
        int previewX = layout.rightPanelX + layout.panelPadding;
        int previewWidth = layout.rightPanelWidth - layout.panelPadding * 2;
        int previewHeight = layout.previewHeight;
        // getCurrentColor returns only 24 bits, so an opaque alpha is added for the preview border
        // fills.
        int previewColor = 0xFF000000 | getCurrentColor();

        drawPanel(guiGraphics, layout.leftPanelX, layout.topY, layout.leftPanelWidth, layout.leftPanelHeight);
        drawPanel(guiGraphics, layout.rightPanelX, layout.topY, layout.rightPanelWidth, layout.rightPanelHeight);

        // Draws the widgets over the panels; the labels and the preview are drawn after them, on
        // top.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.drawCenteredString(font, title, width / 2, 18, 0xFFFFFF);
        guiGraphics.drawString(font, Component.translatable("exactenchantments.configuration.behavior")
            .withStyle(ChatFormatting.GOLD), layout.leftPanelX + layout.panelPadding, layout.topY + 8, 0xFFFFFF);
        guiGraphics.drawString(font, Component.translatable("exactenchantments.configuration.numericTextColor")
            .withStyle(ChatFormatting.GOLD), layout.rightPanelX + layout.panelPadding, layout.topY + 8, 0xFFFFFF);
        // Shows the pending color as a hex string, which updates live while the wheel or slider
        // moves.
        guiGraphics.drawString(font, Component.translatable("exactenchantments.configuration.colorValue", colorHex())
            .withStyle(ChatFormatting.GRAY), layout.rightPanelX + layout.panelPadding, layout.topY + 18, 0xFFFFFF);

        drawOptionRow(guiGraphics, layout, 0, "exactenchantments.configuration.enabled");
        drawOptionRow(guiGraphics, layout, 1, "exactenchantments.configuration.showExactNumbers");
        drawOptionRow(guiGraphics, layout, 2, "exactenchantments.configuration.includeModdedEnchantments");
        drawOptionRow(guiGraphics, layout, 3, "exactenchantments.configuration.showEnchantedBookDescriptions");

        // The preview box is a dark fill with 1 px top and bottom lines in the pending color.
        guiGraphics.fill(previewX, previewTop, previewX + previewWidth, previewTop + previewHeight, 0xC0101010);
        guiGraphics.fill(previewX, previewTop, previewX + previewWidth, previewTop + 1, previewColor);
        guiGraphics.fill(previewX, previewTop + previewHeight - 1, previewX + previewWidth, previewTop + previewHeight, previewColor);
        guiGraphics.drawString(font, Component.translatable("exactenchantments.configuration.preview")
            .withStyle(ChatFormatting.GOLD), previewX, previewTop - 14, 0xFFFFFF);

        // The sample text follows the pending exact-numbers toggle, so its effect is visible
        // before saving.
        Component previewOne = previewLine("Sharpness V", showExactNumbers ? " +3 damage" : " Increases melee damage");
        Component previewTwo = previewLine("Unbreaking III", showExactNumbers ? " 75% no durability loss" : " Prevents durability damage");
        int previewTextWidth = previewWidth - 12;
        int previewTextBottom = previewTop + previewHeight - 4;
        // The second line starts 2 px below where the first one stopped. Both share the same
        // bottom limit, so lines that don't fit are dropped rather than drawn past the box.
        int previewNextY = drawWrappedPreview(guiGraphics, previewOne, previewX + 6, previewTop + 8, previewTextWidth, previewTextBottom);
        drawWrappedPreview(guiGraphics, previewTwo, previewX + 6, previewNextY + 2, previewTextWidth, previewTextBottom);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn once, under the panels, at the start of render.
    }

    /**
     * Writes every pending field to its config value. It then saves each loaded CLIENT config of
     * this mod, skipping configs that have no loaded data.
     */
    private void saveAndClose() {
        TooltipConfig.ENABLED.set(enabled);
        TooltipConfig.SHOW_EXACT_NUMBERS.set(showExactNumbers);
        TooltipConfig.INCLUDE_MODDED_ENCHANTMENTS.set(includeModdedEnchantments);
        TooltipConfig.SHOW_ENCHANTED_BOOK_DESCRIPTIONS.set(showEnchantedBookDescriptions);
        TooltipConfig.NUMERIC_TEXT_COLOR.set(getCurrentColor());
        for (ModConfig modConfig : ModConfigs.getModConfigs(EnchantmentTooltipsMod.MODID)) {
            if (modConfig.getType() == ModConfig.Type.CLIENT && modConfig.getLoadedConfig() != null) {
                modConfig.getLoadedConfig().save();
            }
        }
        minecraft.setScreen(parent);
    }

    /**
     * Draws a translucent dark panel with a faint light top edge and a dark bottom edge.
     */
    private void drawPanel(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        guiGraphics.fill(x, y, x + width, y + height, 0xB0101010);
        guiGraphics.fill(x, y, x + width, y + 1, 0x55FFFFFF);
        guiGraphics.fill(x, y + height - 1, x + width, y + height, 0x55000000);
    }

    /**
     * The label width is the space from the label start to the toggle, minus an 8 px margin, so
     * long labels stop short of the button.
     */
    private void drawOptionRow(GuiGraphics guiGraphics, Layout layout, int rowIndex, String labelKey) {
        int rowY = layout.optionRowY(rowIndex);
        int rowX = layout.leftPanelX + layout.panelPadding;
        int rowWidth = layout.leftPanelWidth - layout.panelPadding * 2;
        int controlX = layout.leftToggleX();
        int labelX = rowX + 8;
        int labelWidth = controlX - labelX - 8;

        guiGraphics.fill(rowX, rowY, rowX + rowWidth, rowY + OPTION_ROW_HEIGHT, 0x55202020);
        guiGraphics.fill(rowX, rowY, rowX + rowWidth, rowY + 1, 0x33FFFFFF);
        guiGraphics.fill(rowX, rowY + OPTION_ROW_HEIGHT - 1, rowX + rowWidth, rowY + OPTION_ROW_HEIGHT, 0x44000000);
        drawOptionLabel(guiGraphics, labelX, rowY + 8, labelKey, labelWidth);
    }

    /**
     * A label wider than maxWidth is cut so that it plus "..." fits. Math.max keeps the cut width
     * from going negative when maxWidth is narrower than the suffix.
     */
    private void drawOptionLabel(GuiGraphics guiGraphics, int x, int y, String labelKey, int maxWidth) {
        String label = Component.translatable(labelKey).getString();
        if (font.width(label) > maxWidth) {
            String suffix = "...";
            label = font.plainSubstrByWidth(label, Math.max(0, maxWidth - font.width(suffix))) + suffix;
        }
        guiGraphics.drawString(font, label, x, y, 0xE6E6E6, false);
    }

    private StateToggleButton toggleButton(int x, int y, boolean value, Consumer<Boolean> consumer) {
        return new StateToggleButton(x, y, BASE_TOGGLE_WIDTH, 20, value, consumer);
    }

    private void setHueSaturation(float hue, float saturation) {
        this.hue = hue;
        this.saturation = saturation;
    }

    private void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /**
     * Converts RGB to HSB, as the constructor does, then pushes the result into both widgets. The
     * slider's setValueDirect calls setBrightness back with the same value.
     */
    private void setColor(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
        this.colorPicker.setHueSaturation(this.hue, this.saturation);
        this.brightnessSlider.setValueDirect(this.brightness);
    }

    private int getCurrentColor() {
        // The mask keeps only 0xRRGGBB, so the result can be stored and formatted as a plain RGB
        // value.
        return Mth.hsvToRgb(hue, saturation, brightness) & 0xFFFFFF;
    }

    private String colorHex() {
        // Produces six uppercase hex digits with leading zeros; for example, 0x00FF80 becomes
        // "#00FF80". Locale.ROOT keeps the output the same in every locale.
        return String.format(Locale.ROOT, "#%06X", getCurrentColor());
    }

    /**
     * Lets the wheel report hue and saturation together in one call, as primitive floats.
     */
    @FunctionalInterface
    private interface HueSaturationConsumer {
        void accept(float hue, float saturation);
    }

    /**
     * The name is gray and the colon dark gray. The detail is trimmed of its leading space, styled
     * by TooltipTextStyler with the pending color, and then given that color on the outer
     * component too, so its plain runs, which carry no color of their own, show in the same color.
     */
    private Component previewLine(String enchantment, String detail) {
        return Component.literal(enchantment).withStyle(ChatFormatting.GRAY)
            .append(Component.literal(": ").withStyle(ChatFormatting.DARK_GRAY))
            .append(TooltipTextStyler.styleGeneratedText(detail.trim(), getCurrentColor())
                .withStyle(style -> style.withColor(getCurrentColor())));
    }

    /**
     * Draws the wrapped lines until the next one would pass maxBottom, then returns the y value
     * after the last drawn line. Example with lineHeight 9, y 100 and maxBottom 120: it draws at
     * 100 and 110, stops at 120 because 129 > 120, and returns 120.
     */
    private int drawWrappedPreview(GuiGraphics guiGraphics, Component text, int x, int y, int maxWidth, int maxBottom) {
        int drawY = y;
        for (FormattedCharSequence line : font.split(text, maxWidth)) {
            if (drawY + font.lineHeight > maxBottom) {
                break;
            }
            guiGraphics.drawString(font, line, x, drawY, 0xFFFFFF, false);
            drawY += font.lineHeight + 1;
        }
        return drawY;
    }

    /**
     * Hue is the angle around the center and saturation is the distance from it. Rendering and
     * updateSelection use the same atan2 mapping, so a click lands where that color is drawn.
     */
    private static final class CircularColorPickerWidget extends AbstractWidget {
        private final int diameter;
        private final Supplier<Float> brightnessSupplier;
        private final HueSaturationConsumer consumer;
        private float hue;
        private float saturation;

        private CircularColorPickerWidget(int x, int y, int size, Component message, float hue, float saturation,
                                          Supplier<Float> brightnessSupplier, HueSaturationConsumer consumer) {
            super(x, y, size, size, message);
            this.diameter = size;
            this.hue = hue;
            this.saturation = saturation;
            this.brightnessSupplier = brightnessSupplier;
            this.consumer = consumer;
        }

        @Override
        protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            int radius = diameter / 2;
            int centerX = getX() + radius;
            int centerY = getY() + radius;
            float value = brightnessSupplier.get();

            // Fills 2x2 blocks to cut the number of fill calls to a quarter, sampling each block
            // at its center (x + 1, y + 1); blocks whose center lies outside the circle are
            // skipped.
            for (int y = getY(); y < getY() + height; y += 2) {
                for (int x = getX(); x < getX() + width; x += 2) {
                    float dx = (x + 1 - centerX) / (float) radius;
                    float dy = (y + 1 - centerY) / (float) radius;
                    float distance = Mth.sqrt(dx * dx + dy * dy);
                    if (distance > 1.0f) {
                        continue;
                    }
                    // atan2 returns -π..π, so dividing by 2π gives -0.5..0.5, and adding 1 then
                    // taking % 1 maps this to 0..1. Because screen y grows downward, hue increases
                    // clockwise; straight up (dx 0, dy -1) gives -0.25 + 1 = 0.75.
                    float sampleHue = (float) ((Math.atan2(dy, dx) / (Math.PI * 2.0)) + 1.0) % 1.0f;
                    float sampleSaturation = Mth.clamp(distance, 0.0f, 1.0f);
                    int color = 0xFF000000 | (Mth.hsvToRgb(sampleHue, sampleSaturation, value) & 0xFFFFFF);
                    // Clips the last block to the widget edge when the size is odd.
                    guiGraphics.fill(x, y, Math.min(x + 2, getRight()), Math.min(y + 2, getBottom()), color);
                }
            }

            // Inverse of the sampling mapping: the marker sits at the hue angle, saturation ×
            // radius from the center. It is a 7x7 black square with a 5x5 white square inside.
            float angle = hue * Mth.TWO_PI;
            int selectedX = centerX + Math.round(Mth.cos(angle) * saturation * radius);
            int selectedY = centerY + Math.round(Mth.sin(angle) * saturation * radius);
            guiGraphics.fill(selectedX - 3, selectedY - 3, selectedX + 4, selectedY + 4, 0xFF000000);
            guiGraphics.fill(selectedX - 2, selectedY - 2, selectedX + 3, selectedY + 3, 0xFFFFFFFF);
        }

        @Override
        public void onClick(double mouseX, double mouseY) {
            updateSelection(mouseX, mouseY);
        }

        @Override
        protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
            updateSelection(mouseX, mouseY);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
            narrationElementOutput.add(NarratedElementType.TITLE, getMessage());
        }

        /**
         * A pointer in the square's corners, or dragged beyond the wheel, clamps saturation to 1
         * and places the marker on the rim at the pointer's angle.
         */
        private void updateSelection(double mouseX, double mouseY) {
            int radius = diameter / 2;
            double centerX = getX() + radius;
            double centerY = getY() + radius;
            float dx = (float) ((mouseX - centerX) / radius);
            float dy = (float) ((mouseY - centerY) / radius);
            float distance = Mth.sqrt(dx * dx + dy * dy);
            this.saturation = Mth.clamp(distance, 0.0f, 1.0f);
            this.hue = (float) ((Math.atan2(dy, dx) / (Math.PI * 2.0)) + 1.0) % 1.0f;
            consumer.accept(this.hue, this.saturation);
        }

        /**
         * Moves the marker only and does not call the consumer, because the screen has already set
         * its own fields.
         */
        private void setHueSaturation(float hue, float saturation) {
            this.hue = hue;
            this.saturation = saturation;
        }
    }

    /**
     * The slider's 0..1 value is the brightness itself; the label shows it as a whole percentage.
     */
    private static final class BrightnessSliderWidget extends AbstractSliderButton {
        private final Consumer<Float> consumer;

        private BrightnessSliderWidget(int x, int y, int width, int height, float value, Consumer<Float> consumer) {
            super(x, y, width, height, Component.empty(), value);
            this.consumer = consumer;
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            // A value of 0.333 is shown as 33.
            setMessage(Component.translatable(
                "exactenchantments.configuration.brightness",
                Math.round(this.value * 100.0)
            ));
        }

        @Override
        protected void applyValue() {
            consumer.accept((float) this.value);
        }

        /**
         * Sets the value from code rather than from the mouse. applyValue forwards it to the
         * screen and updateMessage refreshes the percentage label.
         */
        private void setValueDirect(float value) {
            this.value = value;
            applyValue();
            updateMessage();
        }
    }

    /**
     * The press handler passed to Button is empty because onPress is overridden here.
     */
    private static final class StateToggleButton extends Button {
        private boolean value;
        private final Consumer<Boolean> consumer;

        private StateToggleButton(int x, int y, int width, int height, boolean value, Consumer<Boolean> consumer) {
            super(x, y, width, height, Component.empty(), button -> {
            }, DEFAULT_NARRATION);
            this.value = value;
            this.consumer = consumer;
            refreshMessage();
        }

        /**
         * Flips the state, then updates the label before reporting the new value to the screen.
         */
        @Override
        public void onPress() {
            this.value = !this.value;
            refreshMessage();
            consumer.accept(this.value);
        }

        @Override
        protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Green when on and red when off, with a white 1 px border while hovered or focused.
            int fill = value ? TOGGLE_ON_COLOR : TOGGLE_OFF_COLOR;
            int border = isHoveredOrFocused() ? 0xFFFFFFFF : 0xCC000000;
            guiGraphics.fill(getX(), getY(), getRight(), getBottom(), fill);
            guiGraphics.fill(getX(), getY(), getRight(), getY() + 1, border);
            guiGraphics.fill(getX(), getBottom() - 1, getRight(), getBottom(), border);
            guiGraphics.fill(getX(), getY(), getX() + 1, getBottom(), border);
            guiGraphics.fill(getRight() - 1, getY(), getRight(), getBottom(), border);
            // The text is drawn 6 px below the top so it sits roughly centered in the 20 px
            // button.
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2,
                getY() + 6, 0xFFFFFFFF);
        }

        @Override
        public void updateWidgetNarration(NarrationElementOutput output) {
            output.add(NarratedElementType.TITLE, createNarrationMessage());
        }

        private void refreshMessage() {
            setMessage(value ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF);
        }
    }

    /**
     * Starts from the base sizes. If they are wider than the screen minus a 24 px margin, it
     * shrinks the left panel to its minimum first, then the right panel, then the gap, down to 10.
     * At width 400 the overflow is 450 - 376 = 74: left shrinks by 40 to 230, right by 12 to 150,
     * and the gap becomes max(10, 18 - 22) = 10, giving a total of 390 and startX = max(12, 5) =
     * 12.
     */
    private Layout layout() {
        int panelPadding = BASE_PANEL_PADDING;
        int panelGap = BASE_PANEL_GAP;
        int leftPanelWidth = BASE_LEFT_PANEL_WIDTH;
        int rightPanelWidth = 162;
        int pickerSize = BASE_PICKER_SIZE;

        int availableWidth = width - 24;
        int desiredWidth = leftPanelWidth + panelGap + rightPanelWidth;
        if (desiredWidth > availableWidth) {
            int overflow = desiredWidth - availableWidth;
            int leftShrink = Math.min(overflow, leftPanelWidth - MIN_LEFT_PANEL_WIDTH);
            leftPanelWidth -= leftShrink;
            overflow -= leftShrink;

            int rightShrink = Math.min(overflow, rightPanelWidth - MIN_RIGHT_PANEL_WIDTH);
            rightPanelWidth -= rightShrink;
            overflow -= rightShrink;

            if (overflow > 0) {
                panelGap = Math.max(10, panelGap - overflow);
            }
        }
        int totalWidth = leftPanelWidth + panelGap + rightPanelWidth;
        int startX = Math.max(12, (width - totalWidth) / 2);
        int rightPanelX = startX + leftPanelWidth + panelGap;

        // Short screens start the panels higher.
        int topY = height <= 240 ? 34 : 46;
        // Never below 190, so the right panel keeps a usable height even on very small screens.
        int availableHeight = Math.max(190, height - topY - 38);
        int rightPanelHeight = Math.min(RIGHT_PANEL_HEIGHT, availableHeight);
        int leftPanelHeight = Math.min(LEFT_PANEL_HEIGHT, Math.max(132, rightPanelHeight));
        // Right panels of 250 px or less use the shorter preview.
        int previewHeight = rightPanelHeight <= 250 ? COMPACT_PREVIEW_HEIGHT : BASE_PREVIEW_HEIGHT;

        int innerWidth = rightPanelWidth - panelPadding * 2;

        int previewTop = topY + rightPanelHeight - panelPadding - previewHeight;
        int pickerTop = topY + 30;
        int sliderHeight = 20;
        int resetHeight = 20;
        int previewGap = 18;
        int stackGap = 6;
        // Space kept below the wheel: a 6 px gap, the 20 px slider, 24 px to the reset button, the
        // 20 px button, and a 14 px margin, 84 px in all.
        int verticalReserve = stackGap + sliderHeight + 24 + resetHeight + 14;
        int maxPickerByBottom = previewTop - pickerTop - verticalReserve;
        // The wheel must fit both above the preview and inside the panel width, within 60..128. At
        // height 400: topY 46, panel 300, preview 66, previewTop 270, pickerTop 76, so the limit
        // is 270 - 76 - 84 = 110 against an inner width of 142, giving 110.
        pickerSize = Math.min(BASE_PICKER_SIZE, Math.min(maxPickerByBottom, innerWidth));
        pickerSize = Math.max(MIN_PICKER_SIZE, pickerSize);

        int sliderY = pickerTop + pickerSize + stackGap;
        int resetY = sliderY + 24;
        int bottomSpace = resetY + resetHeight + previewGap;
        // Shrink the picker so the slider, reset button and preview still fit in the panel
        if (previewTop < bottomSpace) {
            // The preview is pushed down below the reset button when needed, and its height is
            // reduced to fit the panel but never below the compact height.
            int shortfall = bottomSpace - previewTop;
            pickerSize = Math.max(MIN_PICKER_SIZE, pickerSize - shortfall);
            sliderY = pickerTop + pickerSize + stackGap;
            resetY = sliderY + 24;
            previewTop = Math.max(resetY + resetHeight + previewGap, topY + rightPanelHeight - panelPadding - previewHeight);
            if (previewTop + previewHeight > topY + rightPanelHeight - panelPadding) {
                previewHeight = Math.max(COMPACT_PREVIEW_HEIGHT, (topY + rightPanelHeight - panelPadding) - previewTop);
            }
        }

        // previewTop is not stored; Layout.previewTop derives it again from these fields.
        return new Layout(startX, rightPanelX, topY, leftPanelWidth, rightPanelWidth, leftPanelHeight, rightPanelHeight,
            panelPadding, pickerSize, previewHeight);
    }

    /**
     * Every position is derived from the stored sizes, so init and render place widgets and
     * drawings at the same coordinates.
     */
    private record Layout(int leftPanelX, int rightPanelX, int topY, int leftPanelWidth, int rightPanelWidth,
                          int leftPanelHeight, int rightPanelHeight, int panelPadding, int pickerSize, int previewHeight) {
        private int optionRowY(int row) {
            // Row 2 with topY 46 starts at 46 + 24 + 60 = 130.
            return topY + 24 + row * ROW_SPACING;
        }

        private int leftToggleX() {
            // Right-aligns the toggle 8 px inside the panel padding.
            return leftPanelX + leftPanelWidth - panelPadding - BASE_TOGGLE_WIDTH - 8;
        }

        private int pickerTop() {
            return topY + 30;
        }

        private int sliderY() {
            return pickerTop() + pickerSize + 6;
        }

        private int resetButtonY() {
            return sliderY() + 24;
        }

        /**
         * The preview sits at the bottom of the panel but never closer than 38 px below the reset
         * button's top, which is the 20 px button plus an 18 px gap.
         */
        private int previewTop() {
            int naturalTop = topY + rightPanelHeight - panelPadding - previewHeight;
            int minimumTop = resetButtonY() + 38;
            return Math.max(minimumTop, naturalTop);
        }
    }
}
