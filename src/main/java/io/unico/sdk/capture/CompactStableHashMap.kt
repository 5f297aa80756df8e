package io.unico.sdk.capture

/** A hash map that keeps its entries in insertion order, as the capture service's dependency store. */
class CompactStableHashMap<K, V> : LinkedHashMap<K, V>()
