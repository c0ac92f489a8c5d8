/*
 * Stand-in for the RangeSeekBar library's VerticalRangeSeekBar (the library is not served): a plain
 * view that the run layout inflates.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VerticalRangeSeekBar extends View {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
