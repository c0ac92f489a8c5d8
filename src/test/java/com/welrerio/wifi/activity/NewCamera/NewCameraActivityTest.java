/*
 * Checks NewCameraActivity launched with one device. The setup view shows the device name, and the
 * wave and location radio choices stay checked. After OK and the settings button, the same choices
 * are still checked.
 */
package com.welrerio.wifi.activity.NewCamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.illume.wifi.R;
import com.welrerio.wifi.ActivityCMDBase;
import com.welrerio.wifi.Device.BaseDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewCameraActivityTest {
    /**
     * Built in a field, and JUnit makes a fresh test instance per test, so each test gets its own
     * activity.
     */
    final Activity activity = Robolectric.buildActivity(NewCameraActivity.class, new Intent().putExtra(ActivityCMDBase.EXTRA_DEVICES,
            new ArrayList<>(List.of(new BaseDeviceInfo("AABBCCDDEEFF", "Tank", 161, 1, BaseDeviceInfo.ConnectionStatus.OnLineLocal))))).setup().get();

    void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Runs posted work after each click, so the next id is looked up in the view that
            // click left.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void assertChecked(int wave, int location) {
        assertEquals(wave, ((RadioGroup) activity.findViewById(R.id.wave_group)).getCheckedRadioButtonId());
        assertEquals(location, ((RadioGroup) activity.findViewById(R.id.location_group)).getCheckedRadioButtonId());
    }

    @Test
    public void opensOnSetupWithDeviceNameAndChoices() {
        assertEquals("Tank", ((TextView) activity.findViewById(R.id.tv_deviceName)).getText().toString());
        click(R.id.wave3, R.id.location2);
        assertChecked(R.id.wave3, R.id.location2);
    }

    @Test
    public void okShowsRunAndSettingsReturnsWithChoices() {
        // The choices made before OK are checked again after going through OK and the settings
        // button.
        click(R.id.wave4, R.id.location3, R.id.setup_ok, R.id.btn_setting);
        assertChecked(R.id.wave4, R.id.location3);
    }
}
