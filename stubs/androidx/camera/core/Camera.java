/* Stand-in for CameraX's Camera (CameraX is not served): a bound camera. */
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
