package com.welrerio.wifi;

import android.content.Context;

/**
 * The three channels of a type 226 light, kept in red, green and blue as RgbPopup keeps them.
 * Both modes show them through showCctText, which picks the template itself: warm, cold and ambient
 * white for a ceiling light (mode 1), warm and cold for the others (mode 2).
 */
class ColorPickPopup extends RgbPopup {
    final int mode;

    ColorPickPopup(ActivityCMDTimerEditor activity, Context context, int mode) {
        super(activity, context);
        this.mode = mode;
    }

    @Override
    protected void onPicked(int red, int green, int blue) {
        super.onPicked(red, green, blue);
        this.activity.showCctText(red / 100.0f, green / 100.0f, blue / 100.0f);
    }
}
