/*
 * A fragment for the setup screen. It binds the wave and location radio groups, an OK button and a
 * device name label, and shows the name of the first device held by the host activity. On OK it
 * replaces itself with FragmentCameraRun.
 */
package com.welrerio.wifi.activity.NewCamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.illume.wifi.R;
import com.welrerio.wifi.Common.App;
import com.welrerio.wifi.BaseFragment;

public class FragmentNewCamera extends BaseFragment {

    /**
     * 60 dp is converted to whole pixels once, when the class loads; the cast drops any fraction.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_new_camera, container, false);
        ButterKnife.bind(this, view);
        // Needs at least one entry in the host activity's device list, because get(0) throws on an
        // empty list.
        tvDeviceName.setText(getHostActivity().getDevices().get(0).getName());
        return view;
    }

    /**
     * OK: the run screen replaces this one; the back stack keeps this screen and its choices.
     */
    public void onViewClicked() {
        // Passing null to addToBackStack records the transaction without a name, so popBackStack
        // on the run screen undoes this replace.
        getParentFragmentManager().beginTransaction().replace(getId(), new FragmentCameraRun()).addToBackStack(null).commit();
    }
}
