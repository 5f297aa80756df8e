// Stand-in for the obfuscator runtime: another name the callers use for ReflectionCache.
package io.unico.sdk.capture

typealias MethodLookup = ReflectionCache
