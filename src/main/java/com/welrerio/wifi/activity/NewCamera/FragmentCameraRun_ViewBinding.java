/*
 * Connects FragmentCameraRun to its inflated layout. The constructor looks up each required view
 * by id, checks its type, stores it in the fragment's fields and puts a CameraRunClickListener on
 * the setting button; unbind undoes all of this. They must run in that order, once each, because
 * unbind clears target and a second call throws.
 */
package com.welrerio.wifi.activity.NewCamera;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.illume.wifi.R;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.welrerio.wifi.activity.NewCamera.View.CameraGuideView;
import com.welrerio.wifi.activity.NewCamera.View.TakeFocusView;

public class FragmentCameraRun_ViewBinding implements Unbinder {
    private FragmentCameraRun target;

    private View settingButtonView;

    public FragmentCameraRun_ViewBinding(FragmentCameraRun target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so a layout change shows up at bind time.
        target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", PreviewView.class);
        target.takeFocusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'takeFocusView'", TakeFocusView.class);
        target.verticalSeekbar = Utils.findRequiredViewAsType(source, R.id.vertical_seekbar, "field 'verticalSeekbar'", VerticalRangeSeekBar.class);
        target.ratioGroup = Utils.findRequiredViewAsType(source, R.id.ratio_group, "field 'ratioGroup'", RadioGroup.class);
        target.ratio_4_3 = Utils.findRequiredViewAsType(source, R.id.ratio_4_3, "field 'ratio_4_3'", RadioButton.class);
        target.ratio_5_4 = Utils.findRequiredViewAsType(source, R.id.ratio_5_4, "field 'ratio_5_4'", RadioButton.class);
        target.ratio_16_9 = Utils.findRequiredViewAsType(source, R.id.ratio_16_9, "field 'ratio_16_9'", RadioButton.class);
        target.ratio_16_10 = Utils.findRequiredViewAsType(source, R.id.ratio_16_10, "field 'ratio_16_10'", RadioButton.class);
        target.cameraGuideView = Utils.findRequiredViewAsType(source, R.id.camera_guide_view, "field 'cameraGuideView'", CameraGuideView.class);

        View view;
        // The setting button is kept only in this binding, not in the fragment, so that unbind can
        // remove its listener later.
        view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
        settingButtonView = view;
        view.setOnClickListener(new CameraRunClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentCameraRun target = this.target;
        // Copying target to a local and clearing the field first makes a repeated unbind throw
        // instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewView = null;
        target.takeFocusView = null;
        target.verticalSeekbar = null;
        target.ratioGroup = null;
        target.ratio_4_3 = null;
        target.ratio_5_4 = null;
        target.ratio_16_9 = null;
        target.ratio_16_10 = null;
        target.cameraGuideView = null;

        settingButtonView.setOnClickListener(null);
        settingButtonView = null;
    }
}
