/*
 * ButterKnife binding for FragmentCamera. The constructor looks up each layout view by id, casts
 * it to the field's type and stores it on the fragment, and unbind sets those fields back to null.
 * The binding holds the fragment in target until unbind, which may be called only once.
 */
package com.welrerio.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.all.view.ImagePreviewView;
import com.illume.wifi.R;
import com.welrerio.wifi.view.RGBView;
import com.welrerio.wifi.view.SegmentedGroup;

public class FragmentCamera_ViewBinding implements Unbinder {
    private FragmentCamera target;

    public FragmentCamera_ViewBinding(FragmentCamera target, View view) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout or the view has another type, so a layout mismatch fails here, at
        // bind time.
        target.CameraTvNotCamera = Utils.findRequiredViewAsType(view, R.id.f_camera_tvNotCamera, "field 'CameraTvNotCamera'", TextView.class);
        target.CameraLayoutContainer = Utils.findRequiredViewAsType(view, R.id.f_camera_layoutContainer, "field 'CameraLayoutContainer'", PreviewView.class);
        target.CameraImagePreviewView1 = Utils.findRequiredViewAsType(view, R.id.f_camera_imagePreviewView1, "field 'CameraImagePreviewView1'", ImagePreviewView.class);
        target.CameraRadioAuto = Utils.findRequiredViewAsType(view, R.id.f_camera_radioAuto, "field 'CameraRadioAuto'", RadioButton.class);
        target.CameraRadioManual = Utils.findRequiredViewAsType(view, R.id.f_camera_radioManual, "field 'CameraRadioManual'", RadioButton.class);
        target.CameraSegmentedRadioGroup1 = Utils.findRequiredViewAsType(view, R.id.f_camera_segmentedRadioGroup1, "field 'CameraSegmentedRadioGroup1'", SegmentedGroup.class);
        target.CameraBtnColorPix = Utils.findRequiredViewAsType(view, R.id.f_camera_btnColorPix, "field 'CameraBtnColorPix'", Button.class);
        target.CameraTvColor = Utils.findRequiredViewAsType(view, R.id.f_camera_tvColor, "field 'CameraTvColor'", TextView.class);
        target.CameraRbgView1 = Utils.findRequiredViewAsType(view, R.id.f_camera_rbgView1, "field 'CameraRbgView1'", RGBView.class);
        target.CameraUi = Utils.findRequiredViewAsType(view, R.id.f_camera_ui, "field 'CameraUi'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentCamera target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second call throws above; afterwards the fragment's view
        // fields are null and must not be touched.
        this.target = null;
        target.CameraTvNotCamera = null;
        target.CameraLayoutContainer = null;
        target.CameraImagePreviewView1 = null;
        target.CameraRadioAuto = null;
        target.CameraRadioManual = null;
        target.CameraSegmentedRadioGroup1 = null;
        target.CameraBtnColorPix = null;
        target.CameraTvColor = null;
        target.CameraRbgView1 = null;
        target.CameraUi = null;
    }
}
