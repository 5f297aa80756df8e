/*
 * Maps a possibly null OptionalValuePair to a ValuePair, using 0.0 for missing values.
 */
package io.unico.sdk.capture

internal object ValuePairMapper {

    @JvmStatic
    fun toValuePair(values: OptionalValuePair?): ValuePair {
        return ValuePair(values?.first() ?: 0.0, values?.second() ?: 0.0)
    }
}
