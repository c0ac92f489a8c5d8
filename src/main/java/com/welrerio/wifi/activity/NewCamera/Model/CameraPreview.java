/*
 * Delivers camera frames to a subclass as Bitmaps. The constructor requests the CameraX process
 * camera provider and builds the frame analysis. When the provider is ready, a main-thread
 * listener binds preview, capture and analysis to the lifecycle owner and attaches the preview to
 * the PreviewView. Each analysed frame is packed from its three YUV planes into NV21, compressed
 * to JPEG, decoded into a Bitmap and passed to onFrameCaptured. The Bitmap is then recycled and
 * the frame closed.
 */
package com.welrerio.wifi.activity.NewCamera.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Size;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public abstract class CameraPreview implements CameraXConfig.Provider {

    private Context context;
    private Executor executor;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private PreviewView previewView;
    private ImageAnalysis imageAnalysis;
    private LifecycleOwner lifecycleOwner;

    public CameraPreview(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        // initCameraProvider must run first because it sets executor, which setupImageAnalysis
        // passes to setAnalyzer. The main executor posts the provider listener, so on the main
        // thread imageAnalysis exists before bindCamera reads it.
        initCameraProvider();
        setupImageAnalysis();
    }


    private void bindCamera(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .build();
        ImageCapture imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
        // Unbinding everything first means the bind below starts from no bound use cases on this
        // provider.
        cameraProvider.unbindAll();

        Camera camera = cameraProvider.bindToLifecycle(lifecycleOwner, imageCapture, imageAnalysis, preview);
        preview.setSurfaceProvider(previewView.createSurfaceProvider(camera.getCameraInfo()));

    }

    private void initCameraProvider() {
        executor = ContextCompat.getMainExecutor(context);
        cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        cameraProviderFuture.addListener(() -> {
            try {
                bindCamera(cameraProviderFuture.get());
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, executor);
    }

    private void setupImageAnalysis() {
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        // The PreviewView's size is read while the constructor runs; a view that has not been laid
        // out yet reports 0 by 0.
        builder.setTargetResolution(new Size(previewView.getWidth(), previewView.getHeight()));
        // Keep-only-latest drops frames that arrive while the analyzer is busy, so a slow
        // onFrameCaptured lowers the frame rate instead of building a queue.
        builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        imageAnalysis = builder.build();
        imageAnalysis.setAnalyzer(executor,
                (ImageProxy image) -> {
                    ImageProxy.PlaneProxy[] planes = image.getPlanes();

                    ByteBuffer yBytes = planes[0].getBuffer();
                    ByteBuffer uBytes = planes[1].getBuffer();
                    ByteBuffer vBytes = planes[2].getBuffer();

                    int ySize = yBytes.remaining();
                    int uSize = uBytes.remaining();
                    int vSize = vBytes.remaining();

                    // Y plane first, then V and U bytes in NV21 order
                    byte[] nv21 = new byte[ySize + uSize + vSize];
                    yBytes.get(nv21, 0, ySize);
                    vBytes.get(nv21, ySize, vSize);
                    uBytes.get(nv21, ySize + vSize, uSize);

                    // yuv format to jpg
                    YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21,
                            image.getWidth(), image.getHeight(), null);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The whole frame, from (0,0) to the image width and height, is compressed at
                    // JPEG quality 75 out of 100.
                    yuvImage.compressToJpeg(new Rect(0, 0,
                            yuvImage.getWidth(), yuvImage.getHeight()), 75, out);
                    byte[] imageBytes = out.toByteArray();
                    Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                    onFrameCaptured(bmp);
                    // The Bitmap is recycled as soon as onFrameCaptured returns, so a subclass
                    // must copy any pixels it keeps. Closing the ImageProxy lets CameraX deliver
                    // the next frame.
                    bmp.recycle();
                    image.close();
                });
    }

    /**
     * override this method to get frames and process them
     *
     * @param bmp frame to process as a bitmap
     */
    public abstract void onFrameCaptured(Bitmap bmp);

    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
