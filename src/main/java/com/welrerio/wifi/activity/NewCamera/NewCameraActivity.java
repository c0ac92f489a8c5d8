package com.welrerio.wifi.activity.NewCamera;

import android.os.Bundle;

import com.welrerio.wifi.ActivityCMDBase;

/**
 * Camera sync for the device it is given (ActivityCMDBase.EXTRA_DEVICES): the setup screen first,
 * its OK leads to the run screen.
 */
public class NewCameraActivity extends ActivityCMDBase {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentNewCamera()).commit();
        }
    }
}
