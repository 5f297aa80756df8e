package com.privora.acessobio_android.activities;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageProxy;

import common.FrameAnalysis;
import common.FrameAnalyzerDefaults;

/**
 * CameraX frame analyzer that hands every frame to the owning activity.
 */
public final class CameraXBaseActivityAnalyzer implements FrameAnalysis.FrameAnalyzer {
    public final CameraXBaseActivity activity;

    @Override
    public void updateTransform(Matrix matrix) {
        // Transform, coordinate system and target resolution keep the FrameAnalyzerDefaults
        // behaviour.
        FrameAnalyzerDefaults.updateTransform(this, matrix);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return FrameAnalyzerDefaults.getTargetCoordinateSystem(this);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return FrameAnalyzerDefaults.getDefaultTargetResolution(this);
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // Frame handling, including what happens to imageProxy afterwards, is left to
        // analyzeImage.
        CameraXBaseActivity.analyzeImage(this.activity, imageProxy);
    }

    public CameraXBaseActivityAnalyzer(CameraXBaseActivity cameraXBaseActivity) {
        this.activity = cameraXBaseActivity;
    }
}
