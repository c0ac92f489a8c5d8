package com.welrerio.wifi;

import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.view.WeekPickView;

/**
 * Stores the days picked in the week view in the edited timer, keeping its time.
 */
class WeekSelectListener implements WeekPickView.OnWeekSelectListener {
    final ActivityCMDTimerEditor activity;

    WeekSelectListener(ActivityCMDTimerEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onWeekSelect(boolean[] week) {
        TimerDetailItem item = this.activity.currentItem;
        item.setTime(item.hour, item.minute, week);
    }
}
