/*
 * Declares an abstract class with no members, so it can only be subclassed.
 */
package io.unico.sdk.capture

abstract class CaptureComponent
