// Stand-in for ML Kit's detected face (com.google.mlkit:face-detection is not served): its landmarks and
// the smiling and eye-open probabilities. There is no detector here; a face is built from these values.
package com.google.mlkit.vision.face;

import java.util.List;

public class Face {
    private final List<FaceLandmark> landmarks;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    public Face(List<FaceLandmark> landmarks, Float smilingProbability, Float leftEyeOpenProbability,
            Float rightEyeOpenProbability) {
        this.landmarks = landmarks;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    /** The landmark of the given type, or null when the detector did not find it. */
    public FaceLandmark getLandmark(int landmarkType) {
        for (FaceLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
