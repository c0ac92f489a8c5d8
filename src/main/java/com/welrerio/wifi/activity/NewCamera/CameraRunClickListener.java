/*
 * Forwards a debounced click on the run screen's setting button to
 * FragmentCameraRun.onViewClicked; FragmentCameraRun_ViewBinding creates it and sets it on that
 * button.
 */
package com.welrerio.wifi.activity.NewCamera;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraRunClickListener extends DebouncingOnClickListener {
    final FragmentCameraRun_ViewBinding binding;
    final FragmentCameraRun run;

    CameraRunClickListener(FragmentCameraRun_ViewBinding binding, FragmentCameraRun run) {
        this.binding = binding;
        this.run = run;
    }

    @Override
    public void doClick(View view) {
        run.onViewClicked();
    }
}
