package io.unico.liveness.sdk.analysis.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An object containing the resolution of an analysis, the media it was run on and other
 * relevant info.
 * @property resolution The resolution of the analysis.
 * @property type The type of the analysis.
 * @property isOnDevice If the analysis was accomplished on device or not.
 * @property sourceMedia The images or videos used during this analysis.
 * @property confidenceScore The confidence score of the analysis, if any.
 */
data class ResultMedia @JvmOverloads constructor(

    val resolution: Resolution?,
    val type: Analysis.Type,
    val isOnDevice: Boolean,
    val sourceMedia: SourceMedia,
    val confidenceScore: Float? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (resolution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(resolution.name)
        }
        parcel.writeString(type.name)
        parcel.writeInt(if (isOnDevice) 1 else 0)
        sourceMedia.writeToParcel(parcel, flags)
        if (confidenceScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(confidenceScore)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultMedia> {
        override fun createFromParcel(parcel: Parcel): ResultMedia {
            val resolution = if (parcel.readInt() == 0) null else Resolution.valueOf(parcel.readString()!!)
            val type = Analysis.Type.valueOf(parcel.readString()!!)
            val isOnDevice = parcel.readInt() != 0
            val sourceMedia = SourceMedia.CREATOR.createFromParcel(parcel)
            val confidenceScore = if (parcel.readInt() != 0) parcel.readFloat() else null
            return ResultMedia(resolution, type, isOnDevice, sourceMedia, confidenceScore)
        }

        override fun newArray(size: Int): Array<ResultMedia?> = arrayOfNulls(size)
    }
}
