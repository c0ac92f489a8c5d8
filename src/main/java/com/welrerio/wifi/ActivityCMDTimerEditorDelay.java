/*
 * Shows the delay timer editor layout and hands its close button a FinishClickListener made with
 * this activity.
 */
package com.welrerio.wifi;

import android.os.Bundle;

import com.illume.wifi.R;

public class ActivityCMDTimerEditorDelay extends ActivityCMDBase {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timer_editor_delay);
        findViewById(R.id.a_timer_delay_close).setOnClickListener(new FinishClickListener(this));
    }
}
