/*
 * Binds FragmentNewCamera's fields to the views of its inflated layout and hooks the OK button to
 * onViewClicked through a debounced NewCameraClickListener. unbind later nulls every field and
 * drops the listener, and it may run only once.
 */
package com.welrerio.wifi.activity.NewCamera;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.illume.wifi.R;

public class FragmentNewCamera_ViewBinding implements Unbinder {
    private FragmentNewCamera target;

    private View setupOkView;

    public FragmentNewCamera_ViewBinding(FragmentNewCamera target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.waveGroup = Utils.findRequiredViewAsType(source, R.id.wave_group, "field 'waveGroup'", RadioGroup.class);
        target.locationGroup = Utils.findRequiredViewAsType(source, R.id.location_group, "field 'locationGroup'", RadioGroup.class);
        target.location1 = Utils.findRequiredViewAsType(source, R.id.location1, "field 'location1'", RadioButton.class);
        target.location2 = Utils.findRequiredViewAsType(source, R.id.location2, "field 'location2'", RadioButton.class);
        target.location3 = Utils.findRequiredViewAsType(source, R.id.location3, "field 'location3'", RadioButton.class);
        target.wave2 = Utils.findRequiredViewAsType(source, R.id.wave2, "field 'wave2'", RadioButton.class);
        View view;
        // The OK button is both a field and a click target. It is found once as a plain View,
        // castView types it for the field, and the uncast View is kept so the listener can be
        // cleared.
        view = Utils.findRequiredView(source, R.id.setup_ok, "field 'setupOk' and method 'onViewClicked'");
        target.setupOk = Utils.castView(view, R.id.setup_ok, "field 'setupOk'", Button.class);
        setupOkView = view;
        // The listener holds this same fragment instance, so onViewClicked runs on the fragment
        // whose fields were just set.
        view.setOnClickListener(new NewCameraClickListener(this, target));
        target.wave1 = Utils.findRequiredViewAsType(source, R.id.wave1, "field 'wave1'", RadioButton.class);
        target.wave3 = Utils.findRequiredViewAsType(source, R.id.wave3, "field 'wave3'", RadioButton.class);
        target.wave4 = Utils.findRequiredViewAsType(source, R.id.wave4, "field 'wave4'", RadioButton.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentNewCamera target = this.target;
        // A null target means unbind already ran; throwing here stops the code from dereferencing
        // setupOkView, which is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.waveGroup = null;
        target.locationGroup = null;
        target.location1 = null;
        target.location2 = null;
        target.location3 = null;
        target.wave2 = null;
        target.setupOk = null;
        target.wave1 = null;
        target.wave3 = null;
        target.wave4 = null;
        target.tvDeviceName = null;

        // Removing the listener cuts the click path to the fragment that NewCameraClickListener
        // holds.
        setupOkView.setOnClickListener(null);
        setupOkView = null;
    }
}
