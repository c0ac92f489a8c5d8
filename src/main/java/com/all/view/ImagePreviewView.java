/*
 * A FrameLayout that draws its children, then a white ring of radius 12 pixels at its centre, and
 * can be resized to the preview's size.
 */
package com.all.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The square that holds the camera preview, with a ring over its centre, the point whose colour is
 * sampled.
 */
public class ImagePreviewView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style draws only the outline, so the centre pixel itself stays visible through
        // the ring.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void setPreviewSize(int width, int height) {
        // Needs the layout params the view gets from its parent; setLayoutParams then asks for a
        // layout at the new size.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, then the ring, so the ring lies over the preview.
        super.dispatchDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 12, paint);
    }
}
