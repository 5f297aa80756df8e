/*
 * Frame handling contract: an active flag that may be null, and per-frame handling.
 */
package io.unico.sdk.capture;

public interface FrameHandler {
    Boolean isActive();

    boolean handle(Frame frame);
}
