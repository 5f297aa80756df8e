/*
 * Specializes Transformer to map a list of OpenFileItem to a Boolean.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface OpenFileListFilter extends Transformer<List<? extends OpenFileItem>, Boolean> {
}
