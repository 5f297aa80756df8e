package io.unico.sdk.capture

/** Maps one record to another form (see FormattingRecordMapper). */
interface RecordMapper<P, R> {
    fun mapRecord(parameter: P): R
}
