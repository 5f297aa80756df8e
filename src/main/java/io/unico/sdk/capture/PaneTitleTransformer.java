/*
 * Fixes Transformer's type arguments to Boolean and PaneTitle and adds no members.
 */
package io.unico.sdk.capture;

public interface PaneTitleTransformer extends Transformer<Boolean, PaneTitle> {
}
