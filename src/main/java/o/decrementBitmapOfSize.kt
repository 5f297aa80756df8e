/*
 * Formats doubles with HALF_UP rounding and a fixed number of fraction digits, keeping one
 * DecimalFormat per thread for each digit count from 0 to 3, because a DecimalFormat must not be
 * shared across threads.
 */
package o

import java.math.RoundingMode
import java.text.DecimalFormat

object decrementBitmapOfSize {
    private val debugEnabled: Boolean = false
    private val formatCache = Array<ThreadLocal<DecimalFormat>>(4) { ThreadLocal() }
    val isEnabled: Boolean
        get() = debugEnabled
    private fun createFormat(digits: Int): DecimalFormat {
        val format = DecimalFormat("0")
        if (digits > 0) {
            format.minimumFractionDigits = digits
        }
        format.roundingMode = RoundingMode.HALF_UP
        return format
    }
    fun formatCached(value: Double, digits: Int): String {
        val cache = formatCache
        // Counts of 4 or more skip the cache and build a new format on each call. For example,
        // formatCached(2.5, 0) rounds HALF_UP to "3".
        val format = if (digits < cache.size) {
            cache[digits].let { it.get() ?: createFormat(digits).also { format -> it.set(format) } }
        } else createFormat(digits)
        return format.format(value)
    }
    fun formatWithMaxDigits(value: Double, maxDigits: Int): String {
        val format = createFormat(0)
        // Only the maximum is set, so trailing zeros are dropped: 2.50 with a maximum of 2 prints
        // "2.5".
        format.maximumFractionDigits = maxDigits
        return format.format(value)
    }
}
