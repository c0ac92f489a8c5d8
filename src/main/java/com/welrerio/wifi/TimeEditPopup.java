package com.welrerio.wifi;

import android.content.Context;

import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.TimePickerPopup;

/**
 * Sets the picked hour and minute on the edited timer, keeping its days.
 */
class TimeEditPopup extends TimePickerPopup {
    final ActivityCMDTimerEditor activity;

    TimeEditPopup(ActivityCMDTimerEditor activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onTimePicked(int hour, int minute) {
        TimerDetailItem item = this.activity.currentItem;
        item.setTime(hour, minute, item.getWeekRepeat());
        this.activity.applyItemToView(item);
    }
}
