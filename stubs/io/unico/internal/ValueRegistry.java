// Stand-in for the obfuscator's hidden runtime class io.unico.internal.ValueRegistry, which FolderInfo only
// reaches by reflection (a static field and a store method whose names are decoded from blank tables).
// It holds nothing: the reflective lookups fail on it as they do on any class that is absent.
package io.unico.internal;

public final class ValueRegistry {
}
