/*
 * Maps a SelectableItem to a Boolean through the security package's ValueMapper.
 */
package io.unico.sdk.capture;

import io.unico.sdk.security.ValueMapper;

public interface ItemPredicate extends ValueMapper<SelectableItem, Boolean> {}
