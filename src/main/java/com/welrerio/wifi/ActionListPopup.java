package com.welrerio.wifi;

import android.content.Context;

import com.welrerio.wifi.Model.ListValueItem;
import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.ListPopup;

/**
 * The timer's actions (ids as in buildActionList): Off and On set the timer at once, the others
 * open the popup for the device type.
 */
class ActionListPopup extends ListPopup {
    final ActivityCMDTimerEditor activity;

    ActionListPopup(ActivityCMDTimerEditor activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onItemSelected(ListValueItem item) {
        TimerDetailItem timer = this.activity.currentItem;
        int type = this.activity.getDeviceType();
        switch (item.id) {
            case 1101:
                timer.powerOn = false;
                this.activity.applyItemToView(timer);
                break;
            case 1102:
                timer.powerOn = true;
                timer.mode = 0;
                this.activity.applyItemToView(timer);
                break;
            case 1103:
                this.activity.showRgbPopup();
                break;
            case 1105:
                // Type 226 picks its channels in the colour picker, type 9 a split and a brightness.
                if (type == 226) {
                    this.activity.showColorPickPopup();
                } else if (type == 9) {
                    this.activity.showRunModePopup();
                } else {
                    this.activity.showCctPopup();
                }
                break;
            case 1106:
                // Strips (161, 162) have lists of their own; the others use the built-in modes.
                if (type == 161 || type == 162) {
                    this.activity.showModeListPopup();
                } else {
                    this.activity.showFunctionPopup();
                }
                break;
            default:
                // 1104 warm and 1107 brightness: one level, in BrightnessPopup.
                this.activity.showColorPickPopup();
                break;
        }
    }
}
