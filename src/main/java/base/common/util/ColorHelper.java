package base.common.util;

import android.graphics.Color;

public class ColorHelper {
    public static int rgbToColor(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }

    /**
     * A 0-100 picker value as a 0-255 channel, rounded up: the smallest channel that reads back as the
     * value picked, whether the reader truncates or rounds (11 gives 29, read back as 11.37).
     */
    public static int percentToChannel(int percent) {
        return (percent * 255 + 99) / 100;
    }

    /**
     * The brightness (HSV value) of a colour: its strongest channel, from 0 to 1.
     */
    public static float getBrightness(int red, int green, int blue) {
        return Math.max(red, Math.max(green, blue)) / 255.0f;
    }
}
