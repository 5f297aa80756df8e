/*
 * Maps an input record by passing it to the formatter and returning the formatter's result
 * unchanged.
 */
package io.unico.sdk.capture

class FormattingRecordMapper(
    private val formatter: RecordFormatter
) : RecordMapper<InputRecord, Any?> {
    override fun mapRecord(parameter: InputRecord): Any? {
        return formatter.formatRecord(parameter)
    }
}
