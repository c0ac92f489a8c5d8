package com.welrerio.wifi;

import android.content.Context;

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
        timer.red = (byte) Math.round(red * 255 / 100f);
        timer.green = (byte) Math.round(green * 255 / 100f);
        timer.blue = (byte) Math.round(blue * 255 / 100f);
        timer.warmWhite = timer.coldWhite = 0;
        this.activity.applyItemToView(timer);
    }
}
