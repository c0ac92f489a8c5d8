/*
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): its future is complete at
 * once, and binding always succeeds without starting a camera.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        Done future = new Done();
        future.run();
        return future;
    }

    /**
     * Does nothing; CameraX unbinds every bound use case.
     */
    public void unbindAll() {
    }

    /**
     * CameraX takes a CameraSelector after the owner; this stub takes none.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        return () -> new CameraInfo() {
        };
    }

    private static final class Done extends FutureTask<ProcessCameraProvider> implements ListenableFuture<ProcessCameraProvider> {
        Done() {
            super(() -> INSTANCE);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }
    }
}
