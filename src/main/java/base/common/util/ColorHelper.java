package base.common.util;

import android.graphics.Color;

public class ColorHelper {
    public static int rgbToColor(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }

    /**
     * A 0-100 picker value as a 0-255 channel, rounded, so that it reads back as the value picked.
     */
    public static int percentToChannel(int percent) {
        return Math.round(percent * 255 / 100f);
    }

    /**
     * The brightness (HSV value) of a colour: its strongest channel, from 0 to 1.
     */
    public static float getBrightness(int red, int green, int blue) {
        return Math.max(red, Math.max(green, blue)) / 255.0f;
    }
}
