package io.unico.liveness.sdk.analysis.entity

import android.os.Parcel
import android.os.Parcelable

import io.unico.liveness.sdk.core.model.OzAbstractMedia

/**
 * Tells Liveness SDK the type of [Analysis] to be performed,
 * as well as its context.
 *
 * This configuration covers three different contextual aspects:
 *
 *  1. The [mediaList] holds the input media, each with its own context.
 *
 *  2. The [params] is a map of optional keys passed along with the analysis.
 *
 *  3. The [strategy] tells how images should be preprocessed before
 *  performing the analysis ([SizeReductionStrategy]).
 *
 */
data class Analysis @JvmOverloads constructor(
    /**
     * The type of analysis to be performed, biometry, quality or documents.
     */
    val type: Type,
    /**
     * The mode of analysis.
     */
    val mode: Mode,
    /**
     * List of the images to use with their respective contexts.
     */
    val mediaList: List<OzAbstractMedia>,
    /**
     * Additional parameters to be used.
     */
    val params: Map<String, Any?> = emptyMap(),
    /**
     * Images preprocessing strategy. Like originals,
     * compressed or none.
     */
    val strategy: SizeReductionStrategy = SizeReductionStrategy.UPLOAD_COMPRESSED
) : Parcelable {

    /**
     * Types of [Analysis].
     */
    enum class Type {
        /**
         * Biometry analysis of faces.
         */
        BIOMETRY,

        /**
         * Liveness analysis of the media.
         */
        LIVENESS,

        /**
         * Quality analysis of the media.
         */
        QUALITY,

        /**
         * Analysis of documents.
         */
        DOCUMENTS
    }

    /**
     * How [Analysis] is performed.
     */
    enum class Mode {
        /**
         * Analysis performed entirely on device.
         */
        ON_DEVICE,
        /**
         * Analysis is performed by sending images to a server.
         */
        SERVER_BASED,
        /**
         * Analysis is performed both on device and on the server.
         */
        HYBRID
    }

    /**
     * How images are preprocessed before performing the analysis.
     */
    enum class SizeReductionStrategy {
        /**
         * Upload the original images.
         */
        UPLOAD_ORIGINAL,

        /**
         * Upload compressed images.
         */
        UPLOAD_COMPRESSED,

        /**
         * Upload only the best shot.
         */
        UPLOAD_BEST_SHOT,

        /**
         * Do not upload images.
         */
        UPLOAD_NOTHING
    }

    /**
     * Declared outside the constructor, so it is not part of equals, hashCode, copy or the parcel,
     * and an instance read back from a parcel always starts with an empty list.
     */
    internal var keepMedia = listOf<ResultMedia>()

    /**
     *  @suppress
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            // The write order (type, mode, media count and items, params count and key/value
            // pairs, strategy) must match createFromParcel exactly, or every later field is
            // misread.
            writeString(type.name)
            writeString(mode.name)
            mediaList.apply {
                writeInt(size)
                forEach { parcel.writeParcelable(it, flags) }
            }
            params.apply {
                writeInt(size)
                entries.forEach { (key, value) ->
                    parcel.writeString(key)
                    // writeValue throws at write time for values Parcel cannot marshal, so params
                    // may only hold Parcel-supported types.
                    parcel.writeValue(value)
                }
            }
            // Enums travel by name, so renaming a constant breaks valueOf on the reading side.
            writeString(strategy.name)
        }

    /**
     *  @suppress
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Analysis> {
        override fun newArray(size: Int): Array<Analysis?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Analysis {
            // valueOf throws IllegalArgumentException for an unknown name; the !! throws on a
            // missing string.
            val type = Type.valueOf(parcel.readString()!!)
            val mode = Mode.valueOf(parcel.readString()!!)
            val mediaList = ArrayList<OzAbstractMedia>().apply {
                // The count written before the items says how many to read; a null item fails the
                // !!.
                repeat(parcel.readInt()) { this.add(parcel.readParcelable(Analysis::class.java.classLoader)!!) }
            }
            val params = mutableMapOf<String, Any?>().apply {
                repeat(parcel.readInt()) { this[parcel.readString()!!] = parcel.readValue(Analysis::class.java.classLoader) }
            }
            return Analysis(
                type,
                mode,
                mediaList,
                params,
                SizeReductionStrategy.valueOf(parcel.readString()!!)
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analysis> = Creator()
    }
}
