// Stand-in of Minecraft 1.21.1's AbstractSliderButton (the host is not served here): a value 0..1 set from the
// mouse's x on a click or drag.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    private static final int HANDLE_WIDTH = 8;

    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(getX(), getY(), getRight(), getBottom(), 0xFF000000);
        guiGraphics.fill(getX() + 1, getY() + 1, getRight() - 1, getBottom() - 1, 0xFF3C3C3C);
        int handleX = getX() + (int) (value * (width - HANDLE_WIDTH));
        guiGraphics.fill(handleX, getY(), handleX + HANDLE_WIDTH, getBottom(), 0xFFC6C6C6);
        guiGraphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2, getY() + (height - 8) / 2, 0xFFFFFF);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        narrationElementOutput.add(NarratedElementType.TITLE, createNarrationMessage());
    }

    private void setValueFromMouse(double mouseX) {
        // In this stub, applyValue runs on every click or drag, even when the clamped value is
        // unchanged; Minecraft's slider calls applyValue only when the value actually changes.
        value = Math.clamp((mouseX - (getX() + HANDLE_WIDTH / 2.0)) / (width - HANDLE_WIDTH), 0.0, 1.0);
        applyValue();
        updateMessage();
    }
}
