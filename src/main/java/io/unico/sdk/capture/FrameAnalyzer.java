/*
 * Frame analysis contract: threshold check, per-buffer processing, and a readiness flag.
 */
package io.unico.sdk.capture;

public interface FrameAnalyzer {
    boolean checkThreshold(Double threshold);

    boolean process(FrameBuffer buffer);

    boolean isReady();
}
