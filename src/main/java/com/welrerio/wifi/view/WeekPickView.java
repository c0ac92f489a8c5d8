/*
 * Lays out seven check boxes labelled from the week_days array and reports the checked days as a
 * seven-entry boolean array, index 0 for the first box. A click handler on each box sends the
 * current array to the listener, while setWeekSelect changes the boxes without notifying it.
 */
package com.welrerio.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.illume.wifi.R;

/**
 * Seven day boxes, Monday first; a tap on one hands the whole selection to the listener.
 */
public class WeekPickView extends LinearLayout {
    private final CheckBox[] days = new CheckBox[7];
    private OnWeekSelectListener listener;

    public interface OnWeekSelectListener {
        void onWeekSelect(boolean[] week);
    }

    public WeekPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.week_days);
        for (int i = 0; i < 7; i++) {
            days[i] = new CheckBox(context);
            days[i].setText(names[i]);
            // The listener is called without a null check, so it must be set before the user can
            // tap a box.
            days[i].setOnClickListener(v -> listener.onWeekSelect(getWeekSelect()));
            addView(days[i]);
        }
    }

    public void setOnWeekSelectListener(OnWeekSelectListener listener) {
        this.listener = listener;
    }

    public boolean[] getWeekSelect() {
        boolean[] week = new boolean[7];
        for (int i = 0; i < 7; i++) {
            week[i] = days[i].isChecked();
        }
        return week;
    }

    /**
     * week needs at least seven entries; any entries past the seventh are ignored.
     */
    public void setWeekSelect(boolean[] week) {
        for (int i = 0; i < 7; i++) {
            days[i].setChecked(week[i]);
        }
    }
}
