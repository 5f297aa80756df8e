// Stand-in for Kotlin's AnnotationRetention under the obfuscated name that the bundled annotation types use.
package o;

public enum getOriginalPriceAmountMicros {
    SOURCE, BINARY, RUNTIME
}
