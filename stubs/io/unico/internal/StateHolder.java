// Stand-in for the obfuscator's hidden runtime class io.unico.internal.StateHolder, which
// CodedValueListAdapter only reaches by reflection (its field setMediaSet and a store method whose name is
// decoded from a blank table). It holds nothing: the reflective lookups fail on it as on an absent class.
package io.unico.internal;

public final class StateHolder {
}
