/*
 * Exercises the camera page of the main activity without a real camera. start opens the activity
 * with two remote-only devices, frame feeds a one-colour bitmap to a fresh CameraPreviewHelper as
 * if it had been captured, and touch presses or releases the colour-pick button. assertSent waits
 * for the cloud stub to record exactly one command for each device. The tests cover the automatic,
 * press-to-apply and direct modes, the camera permission flow and the preview size.
 */
package com.welrerio.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.illume.wifi.R;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Device.BaseDeviceInfo.ConnectionStatus;

import cloudstub.CloudStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentCameraTest {
    private ActivityCMDMain activity;
    private FragmentCamera page;
    /**
     * There is one stub per test instance, and start resets it so only commands from the current
     * test are checked.
     */
    private final CloudStub cloud = CloudStub.start();

    private void start(int type, boolean granted) {
        cloud.reset();
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // The permission is granted through the application shadow before the activity starts,
            // so the page finds it already held.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        }
        ArrayList<BaseDeviceInfo> devices = new ArrayList<>(Arrays.asList(
                new BaseDeviceInfo("A1", "a", type, 1, ConnectionStatus.OnLineRemoteOnly),
                new BaseDeviceInfo("B2", "b", type, 1, ConnectionStatus.OnLineRemoteOnly)));
        Intent intent = new Intent(app, ActivityCMDMain.class).putExtra(ActivityCMDBase.EXTRA_DEVICES, devices);
        activity = Robolectric.buildActivity(ActivityCMDMain.class, intent).setup().get();
        // Idles the main looper so work posted during setup has run before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Gets page 0 of the pager by the tag that FragmentPagerAdapter gives it.
        page = (FragmentCamera) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
    }

    private void frame(int color) {
        // Every pixel has the same colour, so wherever the helper samples, it reads that colour.
        Bitmap bmp = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        new CameraPreviewHelper(page, page.requireContext(), page, page.CameraLayoutContainer).onFrameCaptured(bmp);
    }

    private void touch(int action) {
        // Sends a single event at (1, 1) inside the button, with zero down and event times.
        page.CameraBtnColorPix.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private void assertSent(String hex) throws InterruptedException {
        for (String mac : new String[]{"A1", "B2"}) {
            // A command may be recorded after the call that sent it returns, so each address is
            // polled up to 100 times at 50 ms, about 5 s.
            for (int i = 0; i < 100 && cloud.commandsFor(mac).isEmpty(); i++) {
                Thread.sleep(50);
            }
            // Expects exactly one command per device, so any extra send fails the test.
            assertEquals(List.of(hex), cloud.commandsFor(mac));
        }
    }

    private int swatch() {
        return ((ColorDrawable) page.CameraTvColor.getBackground()).getColor();
    }

    @Test
    public void autoAppliesEachFramesColourUnlessFiltered() throws Exception {
        start(4, true);
        assertEquals(View.VISIBLE, page.CameraUi.getVisibility());
        assertEquals(View.GONE, page.CameraTvNotCamera.getVisibility());
        page.CameraRadioAuto.performClick();
        // Feeds 18 frames, each with one channel far from 10, 20, 30; the test expects none of
        // them to be sent, only the final frame.
        for (int v : new int[]{221, 204, 187, 153, 136, 86}) {
            frame(Color.rgb(v, 20, 30));
            frame(Color.rgb(10, v, 30));
            frame(Color.rgb(10, 20, v));
        }
        frame(Color.rgb(10, 20, 30));
        assertEquals(Color.rgb(10, 20, 30), swatch());
        assertEquals("R: 10  G: 20  B: 30", page.CameraRbgView1.getText().toString());
        assertSent("310A141EF0");
    }

    @Test
    public void manualAppliesOnlyWhilePressed() throws Exception {
        start(4, true);
        frame(Color.rgb(1, 2, 3));
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        // A ColorDrawable colour of 0 means no colour was applied: pressing and releasing alone
        // applies nothing, even with a frame already captured.
        assertEquals(0, swatch());
        frame(Color.rgb(4, 5, 6));
        touch(MotionEvent.ACTION_DOWN);
        // Only a frame that arrives while the button is held is applied, not the one captured
        // before the press.
        frame(Color.rgb(10, 20, 30));
        assertSent("310A141EF0");
    }

    @Test
    public void directModeAppliesLastColourOnRelease() throws Exception {
        start(161, true);
        // Type 161 hides the mode radio group.
        assertEquals(View.GONE, page.CameraSegmentedRadioGroup1.getVisibility());
        frame(Color.rgb(1, 2, 3));
        frame(Color.rgb(10, 20, 30));
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        assertEquals(0, swatch());
        // The release sends the last frame's colour even though the swatch stays unset, and this
        // command differs from the type-4 one in its final byte.
        assertSent("310A141E0F");
    }

    @Test
    public void permissionIsAskedAndARefusalLeadsToTheAppSettings() {
        start(4, false);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(request.requestedPermissions));
        assertEquals(View.GONE, page.CameraUi.getVisibility());
        // Back on the page before the answer: no second request, which Android would cancel.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        assertNull(ShadowDialog.getLatestDialog());
        // 0 is PackageManager.PERMISSION_GRANTED, and granting shows the camera controls.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(View.VISIBLE, page.CameraUi.getVisibility());
        // Showing the page again triggers a new request, which is then refused with -1,
        // PackageManager.PERMISSION_DENIED.
        page.setUserVisibleHint(true);
        request = shadow.getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button leads to the system settings screen for the app's own
        // package.
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.illume.wifi", settings.getDataString());
    }

    @Test
    public void belowApi23TheCameraStartsWithoutAsking() {
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on API 22; the finally block restores the real value so later tests are
        // unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            start(4, false);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(View.VISIBLE, page.CameraUi.getVisibility());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void previewSquareIsHalfTheDisplayWidth() {
        start(4, true);
        // With a 360 dp wide screen at Robolectric's default mdpi density, half the width is 180
        // px, used for both sides.
        assertEquals(180, page.CameraLayoutContainer.getWidth());
        assertEquals(180, page.CameraLayoutContainer.getHeight());
    }
}
