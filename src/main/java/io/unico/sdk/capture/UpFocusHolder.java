/*
 * An empty final class: it has no members and cannot be subclassed.
 */
package io.unico.sdk.capture;

public final class UpFocusHolder {}
