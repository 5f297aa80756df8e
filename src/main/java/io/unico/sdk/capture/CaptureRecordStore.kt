package io.unico.sdk.capture

/** Keeps the capture records ([TrackDrawables] adds, [ThumbDrawables] reads). */
interface CaptureRecordStore {
    fun addRecord(record: CaptureRecord)

    fun records(): List<CaptureRecord>
}
