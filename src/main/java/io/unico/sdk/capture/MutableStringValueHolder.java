/*
 * Holds one mutable string. Reading before any set, or after setting null, returns the empty
 * string.
 */
package io.unico.sdk.capture;

public final class MutableStringValueHolder implements StringValueStore {
	@Override
	public void setValue(String str) {
		value = str;
	}

	private String value;

	@Override
	public String getValue() {
		String str = this.value;
		return str == null ? "" : str;
	}
}
