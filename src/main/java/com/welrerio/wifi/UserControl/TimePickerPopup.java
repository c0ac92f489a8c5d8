/*
 * Opens the platform TimePickerDialog at the time given to setTime, or 0:00 if it was never
 * called. The confirmed time goes to onTimePicked.
 */
package com.welrerio.wifi.UserControl;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

/**
 * Picks an hour and a minute (24-hour clock); confirming hands them to onTimePicked.
 */
public abstract class TimePickerPopup {
    protected final Context context;
    private int hour;
    private int minute;

    public TimePickerPopup(Context context) {
        this.context = context;
    }

    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void show(View anchor) {
        // The final true selects the 24-hour clock.
        new TimePickerDialog(context, (picker, h, m) -> onTimePicked(h, m), hour, minute, true).show();
    }

    protected abstract void onTimePicked(int hour, int minute);
}
