/*
 * Passes each given record straight to the store's addRecord.
 */
package io.unico.sdk.capture

class TrackDrawables(private val source: CaptureRecordStore) {

    fun addDrawable(drawable: CaptureRecord) {
        source.addRecord(drawable)
    }

}
