/* Stand-in for CameraX's ImageCapture use case (CameraX is not served): takes no pictures. */
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public static final class Builder {
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
