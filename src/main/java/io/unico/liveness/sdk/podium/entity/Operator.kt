/*
 * Maps comparison symbols to predicates over two floats. The key holds the symbol text, and
 * validate tests the first argument against the second, so GT.validate(2f, 1f) is true.
 */
package io.unico.liveness.sdk.podium.entity

internal enum class Operator(val key: String, val validate: (Float, Float) -> Boolean) {
    LT("<", { value1, value2 -> value1 < value2 }),
    LE("<=", { value1, value2 -> value1 <= value2 }),
    GT(">", { value1, value2 -> value1 > value2 }),
    GE(">=", { value1, value2 -> value1 >= value2 }),
    EQ("==", { value1, value2 -> value1 == value2 }),
    NE("!=", { value1, value2 -> value1 != value2 });
}
