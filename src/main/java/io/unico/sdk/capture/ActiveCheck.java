/*
 * Reports whether an implementing object is currently active through one boolean query.
 */
package io.unico.sdk.capture;

public interface ActiveCheck {
    boolean isActive();
}
