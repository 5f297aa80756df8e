package io.unico.liveness.sdk.analysis.entity

import android.os.Parcel
import android.os.Parcelable
import io.unico.liveness.sdk.core.model.OzAbstractMedia

/**
 * A media file of an analysis: the local media (null for folder media with no local counterpart)
 * and what the server stored of it.
 */
data class SourceMedia @JvmOverloads constructor(
    val ozMedia: OzAbstractMedia?,
    val mediaId: String? = null,
    val mediaType: String? = null,
    val tags: List<String>? = null,
    val originalName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ozMedia, flags)
        parcel.writeString(mediaId)
        parcel.writeString(mediaType)
        parcel.writeStringList(tags)
        parcel.writeString(originalName)
    }

    companion object CREATOR : Parcelable.Creator<SourceMedia> {
        override fun createFromParcel(parcel: Parcel): SourceMedia = SourceMedia(
            parcel.readParcelable(OzAbstractMedia::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SourceMedia?> = arrayOfNulls(size)
    }
}
