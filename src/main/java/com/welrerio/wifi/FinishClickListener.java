/*
 * Click listener that closes the ActivityCMDTimerEditorDelay it was built with by calling finish
 * on any click.
 */
package com.welrerio.wifi;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ActivityCMDTimerEditorDelay activity;

    FinishClickListener(ActivityCMDTimerEditorDelay activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
