package com.welrerio.wifi;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.welrerio.wifi.cloud.ApiResult;

/**
 * When both sends succeeded, returns the saved list as "TimerItems" and closes the editor; else
 * shows the server's message and leaves the editor open.
 */
class SaveCallback implements ActivityCMDBase.CommandCallback {
    final ActivityCMDTimerEditor activity;

    SaveCallback(ActivityCMDTimerEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ApiResult<String> first, ApiResult<String> second) {
        this.activity.hideProgress();
        if (!first.isError() && !second.isError()) {
            this.activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("TimerItems", this.activity.timerItems));
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, (first.isError() ? first : second).getErrorMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
