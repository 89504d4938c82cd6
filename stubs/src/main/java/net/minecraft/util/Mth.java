// Stand-in of Minecraft 1.21.1's Mth (the host is not served here): the float maths the mod calls.
package net.minecraft.util;

import java.awt.Color;

public final class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2.0);

    private Mth() {
    }

    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float clamp(float value, float min, float max) {
        return Math.clamp(value, min, max);
    }

    /** Hue, saturation and value, each 0..1, as 0xRRGGBB. */
    public static int hsvToRgb(float hue, float saturation, float value) {
        return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
