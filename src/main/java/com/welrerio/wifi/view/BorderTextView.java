package com.welrerio.wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrerio.wifi.Common.App;

/**
 * A text view with a thin grey border, so that a dark or light background colour stays visible.
 */
public class BorderTextView extends AppCompatTextView {
    private final Paint border = new Paint();

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.GRAY);
        border.setStrokeWidth(App.dpToPx(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), border);
    }
}
