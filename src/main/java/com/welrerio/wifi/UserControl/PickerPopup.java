/*
 * Builds three seek bars once, each ranging 0 to 100. setValues presets them, show puts them in an
 * AlertDialog, and OK passes their progress to onPicked; Cancel passes nothing.
 */
package com.welrerio.wifi.UserControl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Picks red, green and blue, each 0 to 100, on three seek bars; OK hands them to onPicked.
 */
public abstract class PickerPopup {
    protected final Context context;
    private final SeekBar[] bars = new SeekBar[3];

    public PickerPopup(Context context) {
        this.context = context;
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(100);
        }
    }

    public void setValues(int red, int green, int blue) {
        // SeekBar clamps progress to 0 to max, so 150 shows as 100.
        bars[0].setProgress(red);
        bars[1].setProgress(green);
        bars[2].setProgress(blue);
    }

    public void show(View anchor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (SeekBar bar : bars) {
            layout.addView(bar);
        }
        new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onPicked(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    protected abstract void onPicked(int red, int green, int blue);
}
