/*
 * Returns whatever records the injected CaptureRecordStore currently holds.
 */
package io.unico.sdk.capture

class ThumbDrawables(private val length: CaptureRecordStore) {

    fun thumbDrawables(): List<CaptureRecord> {
        return length.records()
    }

}
