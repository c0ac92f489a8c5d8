package com.welrerio.wifi;

import android.content.Context;

/**
 * The three channels of a type 226 light, kept in red, green and blue as RgbPopup keeps them.
 * Mode 1 (a ceiling light) shows them as warm, cold and ambient white; mode 2 as the timer's colour.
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
        if (this.mode == 1) {
            this.activity.showCctText(red / 100.0f, green / 100.0f, blue / 100.0f);
        }
    }
}
