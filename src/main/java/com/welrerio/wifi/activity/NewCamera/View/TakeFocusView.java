/*
 * A bare View that layout XML can inflate through this constructor; it adds no drawing.
 */
package com.welrerio.wifi.activity.NewCamera.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TakeFocusView extends View {
    public TakeFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
