// Stand-in for CameraX (androidx.camera.core.ImageAnalysis), which no registry serves: the use case that
// hands each camera frame to an analyzer on an executor.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final Size targetResolution;
    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(Size targetResolution, int backpressureStrategy) {
        this.targetResolution = targetResolution;
        this.backpressureStrategy = backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands a frame of the bound camera to the analyzer. */
    void analyze(ImageProxy image) {
        if (analyzer != null) executor.execute(() -> analyzer.analyze(image));
    }

    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);

        /** No resolution of its own: the use case's target resolution applies. */
        default Size getDefaultTargetResolution() {
            return null;
        }

        /** Coordinates of the original frame. */
        default int getTargetCoordinateSystem() {
            return COORDINATE_SYSTEM_ORIGINAL;
        }

        /** Only analyzers in a transformed coordinate system use the transform. */
        default void updateTransform(android.graphics.Matrix matrix) {
        }
    }

    public static final class Builder {
        private Size targetResolution;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            return this;
        }

        public Builder setMaxResolution(Size size) {
            return this;
        }

        public Builder setDefaultResolution(Size size) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setCameraSelector(CameraSelector selector) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution, backpressureStrategy);
        }
    }
}
