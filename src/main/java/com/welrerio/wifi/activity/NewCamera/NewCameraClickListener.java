/*
 * Forwards a debounced click on the setup screen's OK button to FragmentNewCamera.onViewClicked;
 * DebouncingOnClickListener calls doClick only for the clicks it lets through.
 */
package com.welrerio.wifi.activity.NewCamera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewCameraClickListener extends DebouncingOnClickListener {
    final FragmentNewCamera_ViewBinding binding;
    final FragmentNewCamera camera;

    NewCameraClickListener(FragmentNewCamera_ViewBinding binding, FragmentNewCamera camera) {
        this.binding = binding;
        this.camera = camera;
    }

    @Override
    public void doClick(View view) {
        camera.onViewClicked();
    }
}
