package com.welrerio.wifi;

import android.content.Context;

import com.welrerio.wifi.Model.ListValueItem;
import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.ListPopup;

import java.util.ArrayList;

/**
 * Picks a function: its id becomes the mode. A numbered list (type 162) keeps the number in green
 * under mode NUMBERED_MODE instead, since a number could clash with the static modes 65 and 97.
 */
class ModeListPopup extends ListPopup {
    static final int NUMBERED_MODE = 0x60;
    final ActivityCMDTimerEditor activity;
    final boolean numbered;

    ModeListPopup(ActivityCMDTimerEditor activity, Context context, ArrayList<ListValueItem> modes, boolean numbered) {
        super(context);
        this.activity = activity;
        this.numbered = numbered;
        setItems(modes);
    }

    @Override
    protected void onItemSelected(ListValueItem item) {
        TimerDetailItem timer = this.activity.currentItem;
        timer.powerOn = true;
        if (this.numbered) {
            timer.mode = NUMBERED_MODE;
            timer.green = (byte) item.id;
        } else {
            timer.mode = item.id;
        }
        this.activity.applyItemToView(timer);
    }
}
