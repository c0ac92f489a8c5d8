package com.welrerio.wifi.activity.NewCamera;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrerio.wifi.Common.App;
import com.welrerio.wifi.BaseFragment;

/**
 * Setup fragment with wave and location radio groups. Its package-private fields are assigned by
 * FragmentNewCamera_ViewBinding.
 */
public class FragmentNewCamera extends BaseFragment {

    /**
     * Both sizes are computed once when the class first loads, not once per fragment instance.
     */
    static final int waveItemSizePx = (int) App.dpToPx(60.0F);
    static final int locationItemSizePx = (int) App.dpToPx(60.0F);


    LinearLayout root;

    RadioGroup waveGroup;
    RadioGroup locationGroup;

    RadioButton location1;
    RadioButton location2;
    RadioButton location3;
    RadioButton wave2;
    Button setupOk;
    RadioButton wave1;
    RadioButton wave3;
    RadioButton wave4;
    TextView tvDeviceName;


    public void onViewClicked() {
        throw null;
    }
}
