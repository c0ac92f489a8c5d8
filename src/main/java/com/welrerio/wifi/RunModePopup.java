package com.welrerio.wifi;

import android.content.Context;

import base.common.util.ColorHelper;

import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.PickerPopup;

/**
 * The white of a type 9 light: the cold share in percent on the first bar (kept in green), the
 * brightness on the second (kept in blue, 0-255); the third is not used.
 */
class RunModePopup extends PickerPopup {
    final ActivityCMDTimerEditor activity;

    RunModePopup(ActivityCMDTimerEditor activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPicked(int coldShare, int brightness, int unused) {
        TimerDetailItem timer = this.activity.currentItem;
        timer.powerOn = true;
        timer.mode = 97;
        timer.green = (byte) coldShare;
        timer.blue = (byte) ColorHelper.percentToChannel(brightness);
        this.activity.applyItemToView(timer);
    }
}
