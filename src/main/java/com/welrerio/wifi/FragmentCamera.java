/*
 * Samples colors from a live camera preview and forwards them to the host activity, either sending
 * them at once or setting them, depending on its direct-color mode. The camera starts only when
 * the view exists and the fragment is visible. setUserVisibleHint and onViewCreated each check the
 * other's flag, and the start then goes through the runtime permission request and its result
 * callback. setupPixelPicker ties the pick button's touches to pixelPressed, which showColor reads
 * to decide whether a shown color is also applied. ButterKnife fills the view fields in
 * onCreateView and clears them in onDestroy.
 */
package com.welrerio.wifi;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.all.view.ImagePreviewView;
import com.illume.wifi.R;
import com.welrerio.wifi.Common.App;
import com.welrerio.wifi.view.RGBView;
import com.welrerio.wifi.view.SegmentedGroup;

import lib.color.util.ColorConverter;

public class FragmentCamera extends BaseFragment {
    Button CameraBtnColorPix;
    ImagePreviewView CameraImagePreviewView1;
    PreviewView CameraLayoutContainer;
    RadioButton CameraRadioAuto;
    RadioButton CameraRadioManual;
    RGBView CameraRbgView1;
    SegmentedGroup CameraSegmentedRadioGroup1;
    TextView CameraTvColor;
    TextView CameraTvNotCamera;
    RelativeLayout CameraUi;
    private boolean pendingPermission = false;
    /**
     * Side length in pixels of the square preview; setupPixelPicker replaces it with half the
     * screen width.
     */
    private int previewSize = 500;
    /**
     * Read by showColor: in manual mode a color is applied only while this is true, which the pick
     * button's touch handlers control.
     */
    private boolean pixelPressed = false;
    /**
     * Last sampled color; 0 counts as none yet, so the direct-mode release handler skips it, while
     * opaque black (0xFF000000) still counts as a color.
     */
    int lastPixelColor = 0;
    /**
     * Both this and viewCreated must be true before checkCameraPermission runs; whichever of
     * setUserVisibleHint and onViewCreated comes second makes the call.
     */
    private boolean userVisible = false;
    private boolean viewCreated = false;
    private Unbinder unbinder;

    /**
     * Reads the pixel at the bitmap's center, e.g. (250, 250) for a 500 by 500 frame, and returns
     * it after ColorConverter.convert.
     */
    int sampleCenterColor(Bitmap bitmap) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return ColorConverter.convert(pixel);
    }

    private void applyColor(int r, int g, int b) {
        // Colors with any channel at one of these values are not sent
        if (r != 221 && g != 221 && b != 221 && r != 204 && g != 204 && b != 204 && r != 187 && g != 187
                && b != 187 && r != 153 && g != 153 && b != 153 && r != 136 && g != 136 && b != 136 && r != 86
                && g != 86 && b != 86) {
            // In direct mode the color goes out through sendColor with true; otherwise it is only
            // handed to setColor.
            if (getHostActivity().isDirectColorMode()) {
                getHostActivity().sendColor(Color.rgb(r, g, b), true);
            } else {
                getHostActivity().setColor(Color.rgb(r, g, b));
            }
        }
    }

    /**
     * Always updates the swatch and RGB readout; the color is applied only in auto mode, or in
     * manual mode while pixelPressed is true, and with neither radio checked nothing is applied.
     */
    void showColor(int color) {
        this.CameraTvColor.setBackgroundColor(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        this.CameraRbgView1.setRgb(r, g, b);
        if (this.CameraSegmentedRadioGroup1.getCheckedRadioButtonId() == R.id.f_camera_radioAuto || (this.CameraSegmentedRadioGroup1.getCheckedRadioButtonId() == R.id.f_camera_radioManual && this.pixelPressed)) {
            applyColor(r, g, b);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkCameraPermission() {
        // Below API 23 the permission is granted at install, so the camera starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = new String[]{"android.permission.CAMERA"};
            // 111 must match the requestCode checked in onRequestPermissionsResult below.
            if (activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // Asked once until answered: Android cancels a second request while one is open.
                if (!this.pendingPermission) {
                    this.pendingPermission = true;
                    requestPermissions(perms, 111);
                }
            } else {
                this.CameraUi.setVisibility(View.VISIBLE);
                this.CameraTvNotCamera.setVisibility(View.GONE);
                startCamera();
            }
        } else {
            this.CameraUi.setVisibility(View.VISIBLE);
            this.CameraTvNotCamera.setVisibility(View.GONE);
            startCamera();
        }
    }

    private void setupPixelPicker() {
        boolean isStrip = this.getHostActivity().isDirectColorMode();
        // Half the display width, e.g. 540 for a 1080-pixel-wide screen, used for both sides of
        // the preview.
        this.previewSize = this.getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2;
        this.CameraImagePreviewView1.setPreviewSize(this.previewSize, this.previewSize);
        // Manual is checked first, so colors are applied only on a press until the user picks
        // auto.
        this.CameraRadioManual.setChecked(true);
        // Direct mode hides the auto/manual choice and applies one color per tap on release; other
        // modes apply colors only while the button is held down.
        if (isStrip) {
            this.CameraSegmentedRadioGroup1.setVisibility(View.GONE);
            this.CameraBtnColorPix.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    this.pixelPressed = true;
                    if (this.lastPixelColor != 0) {
                        this.showColor(this.lastPixelColor);
                    }
                    this.pixelPressed = false;
                    // Color.alpha(255) is 0, so the swatch background becomes fully transparent
                    // after the press.
                    this.CameraTvColor.setBackgroundColor(Color.alpha(255));
                }
                // Returning false leaves the event to the button's own touch handling.
                return false;
            });
        } else {
            this.CameraSegmentedRadioGroup1.setVisibility(View.VISIBLE);
            this.CameraBtnColorPix.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    this.pixelPressed = true;
                } else if (action == MotionEvent.ACTION_UP) {
                    this.pixelPressed = false;
                    this.CameraTvColor.setBackgroundColor(Color.alpha(255));
                }
                return false;
            });
        }
    }

    private void startCamera() {
        new CameraPreviewHelper(this, this.requireContext(), this, this.CameraLayoutContainer);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_camera, null);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
        // Unbinding a second time throws, so this must run once per onCreateView bind.
        this.unbinder.unbind();
    }

    /**
     * Before onViewCreated this only records the flag, since the camera views are not yet bound.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser && this.viewCreated) {
            this.checkCameraPermission();
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupPixelPicker();
        this.viewCreated = true;
        if (this.userVisible) {
            this.checkCameraPermission();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty grantResults, as when the request is interrupted, counts as a denial. A denial
        // with no rationale to show usually means a permanent refusal, so instead of asking again
        // the user is offered the app's system settings page.
        if (requestCode == 111) {
            this.pendingPermission = false;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.CameraUi.setVisibility(View.VISIBLE);
                this.CameraTvNotCamera.setVisibility(View.GONE);
                this.startCamera();
            } else if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                String title = getString(R.string.permission_apply);
                String text = getString(R.string.apply_permission_camera);
                activity.showConfirmDialog(title, text, granted -> {
                    if (granted) {
                        Uri uri = Uri.parse("package:" + App.getInstance().packageName);
                        this.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                    }
                });
            }
        }
    }
}
