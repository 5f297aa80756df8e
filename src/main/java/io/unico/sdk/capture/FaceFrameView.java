/*
 * Contract for supplying a FrameState through its single getter, getDrawableState.
 */
package io.unico.sdk.capture;

public interface FaceFrameView {
    FrameState getDrawableState();
}
