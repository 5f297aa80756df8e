/*
 * A single-method interface that supplies a ColorValue and takes no input.
 */
package io.unico.sdk.capture;

public interface ColorProvider {

    ColorValue provideColor();

}
