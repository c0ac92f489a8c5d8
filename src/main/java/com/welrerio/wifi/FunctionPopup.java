/*
 * A ModeListPopup over ModeListProvider's list, not numbered, so a picked item's id goes straight
 * into the timer's mode.
 */
package com.welrerio.wifi;

import android.content.Context;

import com.welrerio.wifi.data.ModeListProvider;

/**
 * The built-in function modes.
 */
class FunctionPopup extends ModeListPopup {
    FunctionPopup(ActivityCMDTimerEditor activity, Context context) {
        super(activity, context, ModeListProvider.getModeList(context), false);
    }
}
