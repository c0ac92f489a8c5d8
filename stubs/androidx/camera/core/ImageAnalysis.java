/*
 * Stand-in for CameraX's ImageAnalysis use case (CameraX is not served): it streams no frames, so
 * the analyzer is never called.
 */
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
    }

    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
