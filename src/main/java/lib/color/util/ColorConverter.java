package lib.color.util;

public class ColorConverter {
    /**
     * The pixel's red, green and blue as an opaque colour.
     */
    public static int convert(int pixel) {
        return 0xFF000000 | pixel;
    }
}
