/* Stand-in for CameraX's CameraXConfig (CameraX is not served): holds no settings. */
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
