/*
 * Forwards every frame that CameraX image analysis delivers to the static
 * CameraXBaseActivity.analyzeFrame, together with the activity given at construction. The
 * transform, target coordinate system and default resolution overrides only call the
 * ImageAnalysis.Analyzer interface defaults, so they add no behaviour of their own.
 */
package com.privora.acessobio_android.activities;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class CameraXBaseActivityAnalyzer implements ImageAnalysis.Analyzer {
    public final CameraXBaseActivity activity;

    @Override
    public void updateTransform(Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        CameraXBaseActivity.analyzeFrame(this.activity, imageProxy);
    }

    public CameraXBaseActivityAnalyzer(CameraXBaseActivity cameraXBaseActivity) {
        this.activity = cameraXBaseActivity;
    }
}
