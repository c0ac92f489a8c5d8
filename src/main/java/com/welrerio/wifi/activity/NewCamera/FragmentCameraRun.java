/*
 * A fragment for the camera run screen. It inflates its layout and lets ButterKnife fill the
 * preview, focus, seek bar, ratio and guide view fields. A click on the setting button leaves the
 * screen by popping the parent fragment manager's back stack.
 */
package com.welrerio.wifi.activity.NewCamera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.camera.view.PreviewView;

import butterknife.ButterKnife;

import com.illume.wifi.R;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.welrerio.wifi.BaseFragment;
import com.welrerio.wifi.activity.NewCamera.View.CameraGuideView;
import com.welrerio.wifi.activity.NewCamera.View.TakeFocusView;

public class FragmentCameraRun extends BaseFragment {

    PreviewView previewView;
    TakeFocusView takeFocusView;
    VerticalRangeSeekBar verticalSeekbar;
    RadioGroup ratioGroup;
    RadioButton ratio_4_3;
    RadioButton ratio_5_4;
    RadioButton ratio_16_9;
    RadioButton ratio_16_10;

    CameraGuideView cameraGuideView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_camera_run, container, false);
        // Binding fills every view field and wires the setting button; the fields stay null until
        // this returns, so code that reads them must run after it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Settings: back to the setup screen.
     */
    public void onViewClicked() {
        // This returns to the setup screen because FragmentNewCamera.onViewClicked opens this
        // fragment in a transaction added to the back stack.
        getParentFragmentManager().popBackStack();
    }
}
