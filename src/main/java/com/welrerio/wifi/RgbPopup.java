/*
 * Writes a picked colour into the edited timer as a powered-on mode 97 entry. Each percent becomes
 * a channel value, and the editor is then redrawn from the timer.
 */
package com.welrerio.wifi;

import android.content.Context;

import base.common.util.ColorHelper;

import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.PickerPopup;

/**
 * A static colour in red, green and blue, with the white channels off.
 */
class RgbPopup extends PickerPopup {
    final ActivityCMDTimerEditor activity;

    RgbPopup(ActivityCMDTimerEditor activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPicked(int red, int green, int blue) {
        TimerDetailItem timer = this.activity.currentItem;
        timer.powerOn = true;
        timer.mode = 97;
        // The cast keeps the low 8 bits, so a channel above 127 is held as a negative byte.
        timer.red = (byte) ColorHelper.percentToChannel(red);
        timer.green = (byte) ColorHelper.percentToChannel(green);
        timer.blue = (byte) ColorHelper.percentToChannel(blue);
        timer.warmWhite = timer.coldWhite = 0;
        this.activity.applyItemToView(timer);
    }
}
