package io.unico.sdk.capture

/** Formats a record (see FormattingRecordMapper). */
fun interface RecordFormatter {
    fun formatRecord(record: InputRecord): Any?
}
