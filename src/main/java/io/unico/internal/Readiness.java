/*
 * Single-method callback that reports through isReady whether its implementer is ready.
 */
package io.unico.internal;

public interface Readiness {
    boolean isReady();
}
