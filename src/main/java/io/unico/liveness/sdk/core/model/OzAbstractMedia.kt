package io.unico.liveness.sdk.core.model

import android.os.Parcel
import android.os.Parcelable
import io.unico.liveness.sdk.utils.gson
import java.io.File

/**
 * A media file taken by the liveness screen or handed in for analysis. It travels in parcels as the
 * JSON of [OzAbstractMediaSerializer].
 */
sealed class OzAbstractMedia : Parcelable {
    abstract val tag: OzMediaTag?
    abstract val additionalTags: List<String>
    protected abstract val path: String

    /** Meta data sent with the media's upload. */
    var metaData: Map<String, String> = emptyMap()

    val mediaFile: File get() = File(path)
    val mediaName: String get() = mediaFile.name
    val isVideo: Boolean get() = this is OzVideo

    /** A media can be analysed when its file is there and not empty. */
    internal fun validate(): Boolean = mediaFile.isFile && mediaFile.length() > 0L

    /** The still image of the media: the photo, or the best frame of a video; none for a shot set. */
    val imagePath: String?
        get() = when (this) {
            is OzDocumentPhoto -> photoPath
            is OzVideo -> bestShotPath
            is OzShotSet -> null
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gson.toJson(this, OzAbstractMedia::class.java))
    }

    data class OzVideo @JvmOverloads constructor(
        override val tag: OzMediaTag,
        val videoPath: String,
        val bestShotPath: String? = null,
        val preferredMediaPath: String? = null,
        val hash: String? = null,
        override val additionalTags: List<String> = emptyList()
    ) : OzAbstractMedia() {
        override val path: String get() = videoPath

        /** The best frame of the video as a selfie photo, when one was saved. */
        val bestShotMedia: OzDocumentPhoto?
            get() = bestShotPath?.let { OzDocumentPhoto(OzMediaTag.PhotoSelfie, it) }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OzVideo> = Creator()
        }
    }

    data class OzDocumentPhoto @JvmOverloads constructor(
        override val tag: OzMediaTag,
        val photoPath: String,
        override val additionalTags: List<String> = emptyList()
    ) : OzAbstractMedia() {
        override val path: String get() = photoPath

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OzDocumentPhoto> = Creator()
        }
    }

    data class OzShotSet @JvmOverloads constructor(
        override val tag: OzMediaTag,
        val archivePath: String,
        override val additionalTags: List<String> = emptyList(),
        val hash: String? = null
    ) : OzAbstractMedia() {
        override val path: String get() = archivePath

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OzShotSet> = Creator()
        }
    }

    private class Creator<T : OzAbstractMedia> : Parcelable.Creator<T> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): T =
            gson.fromJson(source.readString(), OzAbstractMedia::class.java) as T

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<OzAbstractMedia>(size) as Array<T?>
    }
}
