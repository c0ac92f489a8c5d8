/*
 * Checks the fish-mode channels on pager page 2 of ActivityCMDMain. Tapping a channel selects it
 * alone, shows its colour and sends that colour to both devices. The colour dialog starts from the
 * selected channel's colour and sends the edited colour. Commands are polled per device from
 * CloudStub because they arrive asynchronously.
 */
package com.welrerio.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import cloudstub.CloudStub;

import com.illume.wifi.R;
import com.welrerio.wifi.Device.BaseDeviceInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RgbwFishFragmentTest {
    static final String[] MACS = {"AABBCCDDEE01", "AABBCCDDEE02"};
    /**
     * tapOnFishPage resets it before each launch, so only commands from the tap are seen.
     */
    CloudStub cloud = CloudStub.start();
    Activity activity;

    void tapOnFishPage(int id) {
        cloud.reset();
        ArrayList<BaseDeviceInfo> devices = new ArrayList<>();
        for (String mac : MACS) {
            devices.add(new BaseDeviceInfo(mac, mac, 33, 1, BaseDeviceInfo.ConnectionStatus.OnLineLocal));
        }
        activity = Robolectric.buildActivity(ActivityCMDMain.class, new Intent().putExtra(ActivityCMDBase.EXTRA_DEVICES, devices)).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        activity.findViewById(id).performClick();
    }

    void assertShownAndSent(String rgb, String command) throws Exception {
        assertEquals(rgb, ((TextView) activity.findViewById(R.id.f_rgbw_rGBView1)).getText().toString());
        for (String mac : MACS) {
            // Polls each device until the command appears and fails after 99 waits of 50 ms, about
            // 5 s.
            for (int i = 0; !cloud.commandsFor(mac).contains(command); i++) {
                assertTrue(i < 99);
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void channelTapSelectsShowsAndSends() throws Exception {
        tapOnFishPage(R.id.f_rgbw_layoutfish_cs3);
        ViewGroup row = (ViewGroup) activity.findViewById(R.id.f_rgbw_layoutfish_cs3).getParent();
        // Of the five channel views in the row, only the third, cs3, is selected.
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 2, row.getChildAt(i).isSelected());
        }
        // Channel 3 shows pure blue, and the command carries the same 00 00 FF.
        assertShownAndSent("R: 0  G: 0  B: 255", "310000FFF0");
    }

    @Test
    public void rgbViewPicksSelectedChannelColour() throws Exception {
        tapOnFishPage(R.id.f_rgbw_layoutfish_cs5);
        activity.findViewById(R.id.f_rgbw_rGBView1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup bars = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            // Channel 5 opens the bars at 50, 0 and 100.
            assertEquals(new int[]{50, 0, 100}[i], ((SeekBar) bars.getChildAt(i)).getProgress());
        }
        ((SeekBar) bars.getChildAt(1)).setProgress(20);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shown values take the bars as percent of 255: 50 gives 127.5, shown as 128, 20 gives
        // 51 and 100 gives 255; the command holds them as 80 33 FF.
        assertShownAndSent("R: 128  G: 51  B: 255", "318033FFF0");
    }
}
