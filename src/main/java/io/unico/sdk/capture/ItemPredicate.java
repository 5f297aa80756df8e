package io.unico.sdk.capture;

public interface ItemPredicate extends ValueMapper<SelectableItem, Boolean> {}
