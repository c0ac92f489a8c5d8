/*
 * Ten brightness levels for the timer editor: the picked level becomes a static colour (mode 97)
 * on the editor's current timer, which is then shown again.
 */
package com.welrerio.wifi;

import android.content.Context;

import base.common.util.ColorHelper;

import com.welrerio.wifi.Model.ListValueItem;
import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.ListPopup;

import java.util.ArrayList;

/**
 * One level, 10% to 100%: the brightness in red for types 33, 65 and 37 sub type 1, else the warm
 * white with the colour off.
 */
class BrightnessPopup extends ListPopup {
    final ActivityCMDTimerEditor activity;

    BrightnessPopup(ActivityCMDTimerEditor activity, Context context) {
        super(context);
        this.activity = activity;
        ArrayList<ListValueItem> levels = new ArrayList<>();
        // Each item's id is its percentage: 10, 20 and so on up to 100.
        for (int i = 10; i <= 100; i += 10) {
            levels.add(new ListValueItem(i, i + "%"));
        }
        setItems(levels);
    }

    @Override
    protected void onItemSelected(ListValueItem item) {
        TimerDetailItem timer = this.activity.currentItem;
        int type = this.activity.getDeviceType();
        // Rounded up to a channel: 10 gives (2550 + 99) / 100 = 26, 100 gives 255; as a byte,
        // levels above 127 read negative but keep their bits.
        byte level = (byte) ColorHelper.percentToChannel(item.id);
        timer.powerOn = true;
        timer.mode = 97;
        if (type == 33 || type == 65 || (type == 37 && this.activity.getSubType() == 1)) {
            // Only red changes here; the other channels keep whatever the timer held.
            timer.red = level;
        } else {
            timer.red = timer.green = timer.blue = timer.coldWhite = 0;
            timer.warmWhite = level;
        }
        this.activity.applyItemToView(timer);
    }
}
