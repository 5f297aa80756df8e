package io.unico.sdk.capture

import java.util.Date

/** Reads a date from text and tells how many whole minutes remain until a date. */
interface DateConverter {
    fun parseDate(format: String): Date?

    fun minutesUntil(date: Date): Long
}
