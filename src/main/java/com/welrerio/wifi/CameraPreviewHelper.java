package com.welrerio.wifi;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.welrerio.wifi.activity.NewCamera.Model.CameraPreview;

/**
 * The camera page's frame handler: the centre colour of each frame becomes the page's last sampled
 * colour and is shown there.
 */
class CameraPreviewHelper extends CameraPreview {
    private final FragmentCamera fragment;

    CameraPreviewHelper(FragmentCamera fragment, Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        super(context, lifecycleOwner, previewView);
        this.fragment = fragment;
    }

    @Override
    public void onFrameCaptured(Bitmap bmp) {
        int color = fragment.sampleCenterColor(bmp);
        fragment.lastPixelColor = color;
        fragment.showColor(color);
    }
}
