/*
 * A single start action whose boolean result tells whether starting succeeded.
 */
package io.unico.sdk.capture;

public interface Startable {
    boolean start();
}
