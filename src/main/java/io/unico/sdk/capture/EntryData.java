package io.unico.sdk.capture;

/** An entry of the list that an EntryListValidator checks; nothing is called on it. */
public interface EntryData {
}
