/* Stand-in for CameraX's CameraInfo (CameraX is not served): tells nothing about the camera. */
package androidx.camera.core;

public interface CameraInfo {
}
