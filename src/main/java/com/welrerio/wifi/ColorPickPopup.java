package com.welrerio.wifi;

import android.content.Context;

import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.PickerPopup;

/**
 * The three channels of a type 226 light, kept in red, green and blue. Mode 1 (a ceiling light)
 * shows them as warm, cold and ambient white; mode 2 as the timer's colour.
 */
class ColorPickPopup extends PickerPopup {
    final ActivityCMDTimerEditor activity;
    final int mode;

    ColorPickPopup(ActivityCMDTimerEditor activity, Context context, int mode) {
        super(context);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void onPicked(int red, int green, int blue) {
        TimerDetailItem timer = this.activity.currentItem;
        timer.powerOn = true;
        timer.mode = 97;
        timer.red = (byte) (red * 255 / 100);
        timer.green = (byte) (green * 255 / 100);
        timer.blue = (byte) (blue * 255 / 100);
        timer.warmWhite = timer.coldWhite = 0;
        if (this.mode == 1) {
            this.activity.showCctText(red / 100.0f, green / 100.0f, blue / 100.0f);
        } else {
            this.activity.applyItemToView(timer);
        }
    }
}
