package com.welrerio.wifi;

import android.content.Context;

import base.common.util.ColorHelper;

import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.PickerPopup;

/**
 * Warm white on the first bar, cold white on the second (the third is not used): in red and green
 * for types 82 and 98, else in the white channels with the colour off.
 */
class CctPopup extends PickerPopup {
    final ActivityCMDTimerEditor activity;

    CctPopup(ActivityCMDTimerEditor activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPicked(int warm, int cold, int unused) {
        TimerDetailItem timer = this.activity.currentItem;
        int type = this.activity.getDeviceType();
        timer.powerOn = true;
        timer.mode = 97;
        if (type == 82 || type == 98) {
            timer.red = (byte) ColorHelper.percentToChannel(warm);
            timer.green = (byte) ColorHelper.percentToChannel(cold);
        } else {
            timer.red = timer.green = timer.blue = 0;
            timer.warmWhite = (byte) ColorHelper.percentToChannel(warm);
            timer.coldWhite = (byte) ColorHelper.percentToChannel(cold);
        }
        this.activity.applyItemToView(timer);
    }
}
