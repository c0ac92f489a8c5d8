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
        timer.red = (byte) (red * 255 / 100);
        timer.green = (byte) (green * 255 / 100);
        timer.blue = (byte) (blue * 255 / 100);
        timer.warmWhite = timer.coldWhite = 0;
        this.activity.applyItemToView(timer);
    }
}
