/*
 * Text view whose setRgb writes the channels on one line: 10, 20, 30 gives "R: 10  G: 20  B: 30".
 */
package com.welrerio.wifi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a colour's three channels as text.
 */
public class RGBView extends AppCompatTextView {
    public RGBView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRgb(int red, int green, int blue) {
        setText("R: " + red + "  G: " + green + "  B: " + blue);
    }
}
