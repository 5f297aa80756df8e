/*
 * Decides for each ML Kit Face whether the face sits in the capture frame well enough to accept
 * it, and returns true only when every check passes. checkFace reads both eye landmarks and the
 * nose base, then mirrors and scales the eye positions through xOffset, yOffset and cameraScale.
 * It tests them in order against the camera's side and top limits, a lower height bound, and bands
 * for eye spacing and tilt, returning false at the first failure.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceLandmark;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *    Classe Environment que valida a posicao do rosto no metodo checkFace
 * </p>
 * **/
 public class Environment {

    private static char[] emptyChars;
    private static long heightSeed;
    private float smilingProbability = 0;
    private float leftEyeOpen = 0;
    private float rightEyeOpen = 0;
    private List<Float> leftEyeHistory = new ArrayList<>();
    private float mouthOffset = 0;
    private float baseline = 0;
    private float baseDistance = 0;
    private float defaultScale = 1;
    private float lowerBound = 130;
    private float upperBound = 240;
    private UnicoCheckCameraImplprepareCamera1 camera;
    private float tolerance = 0;
    private final boolean selfie;
    private static int stateB;
    private static boolean assertionsDisabled;
    private static int stateA;

 public Environment (UnicoCheckCameraImplprepareCamera1 camera, boolean selfie){
     this.camera = camera;
     // Half the frame height in unscaled units, computed once; e.g. height 1600 and scale 2 give
     // 400, the lowest eye height accepted outside selfie mode.
     baseDistance = camera.getFrameHeight() / 2f / cameraScale(camera);

     this.selfie = selfie;

     initTolerance();
 }

    static {
        initStatics();
        stateA = 1;
        stateB = (stateA + 55) % 128;
        // With stateA 1, stateB is 56, which is even, so this is true and the assertion blocks in
        // checkFace never throw.
        assertionsDisabled = stateB % 2 == 0;
    }

    private void initTolerance(){
     stateB = (stateA + 97) % 128;
     // A fifth of the vertical capture area, computed once; e.g. top 100 and bottom 600 give 100,
     // so the eyes need a scaled y of at least 200.
     tolerance = (camera.getBottomLimit() - camera.getTopLimit()) / 5f;
     stateB = (stateA + 27) % 128;
 }

    public boolean checkFace(Face face) {

        // The spacing band follows the frame width on every call: a width of 1000 allows an eye
        // spacing from 180 to 330 pixels.
        lowerBound = camera.getFrameWidth() * 0.18f;
        upperBound = camera.getFrameWidth() * 0.33f;

        FaceLandmark leftEyePosition = face.getLandmark(FaceLandmark.LEFT_EYE);
        FaceLandmark rightEyePosition = face.getLandmark(FaceLandmark.RIGHT_EYE);
        FaceLandmark noseBasePosition = face.getLandmark(FaceLandmark.NOSE_BASE);
        // A face missing any of the three landmarks is rejected before any field changes.
        if (leftEyePosition == null || rightEyePosition == null || noseBasePosition == null) {
            return false;
        }

        if (!assertionsDisabled) {
            if (leftEyePosition == null) {
                throw new AssertionError();
            }
        }
        if (!assertionsDisabled) {
            if (rightEyePosition == null) {
                throw new AssertionError();
            }
        }

        leftEyePosition.getPosition();
        rightEyePosition.getPosition();

        PointF leftEye = leftEyePosition.getPosition();
        PointF rightEye = rightEyePosition.getPosition();
        if (!assertionsDisabled) {
            stateB = (stateA + 59) % 128;
            if (noseBasePosition == null) {
                throw new AssertionError();
            }
        }
        PointF noseBase = noseBasePosition.getPosition();
        smilingProbability = face.getSmilingProbability();
        leftEyeOpen = face.getLeftEyeOpenProbability();
        rightEyeOpen = face.getRightEyeOpenProbability();

        // One entry is appended on each call that gets past the landmark check, and the list is
        // not trimmed here.
        leftEyeHistory.add(leftEyeOpen);

        // Coordenada X espelhada: o olho direito detectado fica do lado esquerdo
        float leftEyeX = xOffset(rightEye.x);
        float leftEyeY = yOffset(rightEye.y);

        float rightEyeX = xOffset(leftEye.x);
        float rightEyeY = yOffset(leftEye.y);

        mouthOffset = noseBase.y - leftEyeY;

        // Dividing back by the scale lets these values be compared with the camera limits.
        float leftEyeScaledX = leftEyeX / cameraScale(camera);
        float rightEyeScaledX = rightEyeX / cameraScale(camera);

        float leftEyeScaledY = leftEyeY / cameraScale(camera);
        float rightEyeScaledY = rightEyeY / cameraScale(camera);

        // Multiplying by the scale again gives the eye spacing in frame pixels; e.g. scale 2 and
        // image x values of 100 and 200 give 200.
        float eyeScaledDiffX = Math.abs(rightEyeScaledX - leftEyeScaledX) * cameraScale(camera);
        // The mirrored left eye must not pass the left limit, and the right eye must not pass the
        // right limit.
        if (leftEyeScaledX < camera.getLeftLimit() ||
                rightEyeScaledX > camera.getRightLimit()) {
            TextUtils.indexOf("", "", 0, 0);
            Color.red(0);
            android.os.Process.myTid();
            return false;
        } else if (leftEyeScaledY < (camera.getTopLimit() + tolerance)) {
            int i2 = stateA + 115;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                KeyEvent.keyCodeFromString("");
                KeyEvent.getDeadChar(0, 1);
            } else {
                KeyEvent.keyCodeFromString("");
                KeyEvent.getDeadChar(0, 0);
            }
            View.resolveSize(0, 0);
            return false;
        } else if (!selfie) {
            // Outside selfie mode, eyes lower than half the frame height fail.
            if (leftEyeScaledY > baseDistance) {
                TextUtils.getOffsetAfter("", 0);
                TextUtils.indexOf("", '0', 0, 0);
                ViewConfiguration.getJumpTapTimeout();
                return false;
            }
        } else {
            int i3 = stateB + 65;
            stateA = i3 % 128;
            double d = (double) leftEyeScaledY;
            double d2 = (double) baseDistance;
            // In selfie mode the eye height is first reduced before it is compared with
            // baseDistance: by 0.2 times baseDistance when stateB plus 65 is odd, otherwise by
            // five times it.
            if ((i3 % 2 == 0 ? d - d2 / 0.2d : d - (d2 * 0.2d)) > d2) {
                TextUtils.getOffsetAfter("", 0);
                TextUtils.indexOf("", '0', 0, 0);
                ViewConfiguration.getJumpTapTimeout();
                return false;
            }
        }

        if (eyeScaledDiffX < lowerBound) {
            ViewConfiguration.getWindowTouchSlop();
            TextUtils.indexOf("", '0', 0, 0);
            ViewConfiguration.getJumpTapTimeout();
            return false;
        } else if (eyeScaledDiffX > upperBound) {
            stateB = (stateA + 39) % 128;
            TextUtils.indexOf("", "");
            ViewConfiguration.getScrollDefaultDelay();
            ViewConfiguration.getWindowTouchSlop();
            return false;
        } else {
            // Eye heights that differ by more than 30 count as a tilted head; only a face that
            // passes every earlier test returns true.
            if (!(Math.abs(rightEyeScaledY - leftEyeScaledY) > 30)) {
                stateA = (stateB + 75) % 128;
                if (!(Math.abs(leftEyeScaledY - rightEyeScaledY) > 30)) {
                    return true;
                }
            }
            TextUtils.getOffsetAfter("", 0);
            TextUtils.lastIndexOf("", '0');
            ViewConfiguration.getMaximumFlingVelocity();
            return false;
        }
    }

     /**
      * <p>
      *   Identafica coordenadaX espelhada da imagem de acordo com a largura e a escala da camera
      * </p>
      * **/
    public float xOffset(float x) {
     stateA = (stateB + 17) % 128;
        float frameWidth = camera.getFrameWidth();
        float scale = cameraScale(camera);
        stateB = (stateA + 19) % 128;
        // E.g. width 1000, scale 2 and x 100 give 800, so x runs from right to left across the
        // frame.
        return frameWidth - x * scale;
    }

     /**
      * <p>
      *  Identifica coordenadaY da imagem de acordo com a escala da camera
      * </p>
      * **/
    public float yOffset(float y) {

     stateB = (stateA + 5) % 128;
     float scale = cameraScale(camera);
        stateB = (stateA + 55) % 128;
        return y * scale;
    }

     /**
      * <p>
      *  Escala da camera obtida pelo dispatcher da camera
      * </p>
      * **/
    private float cameraScale(UnicoCheckCameraImplprepareCamera1 camera) {
        // The scale comes from the camera's static dispatch, unboxed from a Float, and is fetched
        // again on every call rather than cached.
        return ((Float) UnicoCheckCameraImplprepareCamera1.dispatch(new Object[]{camera},
                -5601663, 5601663, System.identityHashCode(camera))).floatValue();
    }

    static void initStatics() {
        emptyChars = new char[] { };
        heightSeed = -3718224689752048455L;
    }
}
