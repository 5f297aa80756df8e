package io.unico.liveness.sdk.podium.entity

/**
 * Операторы склейки правил
 */
internal enum class UnionOperator(val key: String) {
    /**
     * Keys must match JSON values exactly; UnionOperatorAdapter compares them case-sensitively.
     */
    OR("or"),
    AND("and")
}
