/*
 * Holds the outcome of one analysis: an overall resolution, a result for each media, an optional
 * score, and either the parameters or an error. Two secondary constructors build it from an
 * on-device run, either with per-media scores or from a thrown exception. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable field
 * that is not a string is preceded by an int flag, where 0 means null and 1 means a value follows.
 * The nested AnalysisError is parcelled with the same flag scheme.
 */
package io.unico.liveness.sdk.analysis.entity

import android.os.Parcel
import android.os.Parcelable
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.exceptions.OzException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.Pair

data class AnalysisResult(
    val resolution: Resolution,
    val type: Analysis.Type,
    val mode: Analysis.Mode,
    var resultMedia: List<ResultMedia>,
    val confidenceScore: Float? = null,
    val analysis: Analysis? = null,
    val analysisId: String? = null,
    val params: Map<String, Any?>? = null,
    val error: AnalysisError? = null,
    val serverRawResponse: String? = null
) : Parcelable {
    /**
     * Maps successful to SUCCESS or DECLINED and builds the per-media entries with buildMediaList;
     * analysisId, error and serverRawResponse stay null.
     */
    constructor(successful: Boolean, analysis: Analysis, confidenceScore: Float?, confidenceScoreMap: Map<OzAbstractMedia, Pair<Boolean, Float>>?) : this(
        if (successful) Resolution.SUCCESS else Resolution.DECLINED,
        analysis.type,
        analysis.mode,
        buildMediaList(
            successful,
            analysis,
            confidenceScoreMap
        ),
        confidenceScore,
        analysis,
        params = analysis.params
    )
    /**
     * Every media result is FAILED and confidenceScore stays null; apiErrorCode is filled only
     * when the throwable is an OzException.
     */
    constructor(exception: Throwable, analysis: Analysis) : this(
        Resolution.FAILED,
        analysis.type,
        analysis.mode,
        buildFailedMediaList(analysis),
        analysis = analysis,
        params = analysis.params,
        error = AnalysisError(
            exception.message,
            if (exception is OzException) exception.apiErrorCode else null
        )

    )

    /**
     * createFromParcel reads back in this exact order, so adding or moving a field means changing
     * both methods together; enums are written by name and read with valueOf, which throws on an
     * unknown name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(resolution.name)
            writeString(type.name)
            writeString(mode.name)
            // The count goes first so the reader knows how many ResultMedia entries to read.
            writeInt(resultMedia.size)
            resultMedia.forEach { it.writeToParcel(dest, flags) }
            // writeFloat cannot encode null, so a presence flag comes first.
            if (confidenceScore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(confidenceScore)
            }
            if (analysis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                analysis.writeToParcel(dest, flags)
            }
            // writeString accepts null itself, so analysisId and serverRawResponse need no flag.
            writeString(analysisId)
            if (params == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(params.size)
                params.forEach {
                    writeString(it.key)
                    // writeValue handles only the value types Parcel knows and throws on any
                    // other, so params values must be parcelable types.
                    writeValue(it.value)
                }
            }
            if (error == null) {
                writeInt(0)
            } else {
                writeInt(1)
                error.writeToParcel(dest, flags)
            }
            writeString(serverRawResponse)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AnalysisResult> {
        /**
         * readString()!! throws if one of the three enum names was written as null.
         */
        override fun createFromParcel(parcel: Parcel): AnalysisResult {
            return parcel.run {
                AnalysisResult(
                    Resolution.valueOf(readString()!!),
                    Analysis.Type.valueOf(readString()!!),
                    Analysis.Mode.valueOf(readString()!!),
                    readInt().let { count ->
                        ArrayList<ResultMedia>(count).apply {
                            (0 until count).forEach { index ->
                                add(index, ResultMedia.CREATOR.createFromParcel(this@run))
                            }
                        }
                    },
                    confidenceScore = if (readInt() == 0) null else readFloat(),
                    analysis = if (readInt() == 0) null else Analysis.CREATOR.createFromParcel(this),
                    analysisId = readString(),
                    params = if (readInt() != 0) {
                        readInt().let { count ->
                            LinkedHashMap<String, Any?>(count).apply {
                                (0 until count).forEach {
                                    // The class loader lets readValue create Parcelable values
                                    // stored in params.
                                    put(readString()!!, readValue(AnalysisResult::class.java.classLoader))
                                }
                            }
                        }
                    } else null,
                    error = if (readInt() != 0) AnalysisError.CREATOR.createFromParcel(this) else null,
                    serverRawResponse = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<AnalysisResult?> = arrayOfNulls(size)

        /**
         * For each media, uses its (result, score) pair from the map when present, otherwise the
         * overall result with no score. For example, with an overall result of true, a media
         * mapped to (false, 0.3) becomes DECLINED with 0.3, and an unmapped media becomes SUCCESS
         * with a null score. The destructured result shadows the parameter of the same name.
         */
        private fun buildMediaList(
            result: Boolean,
            analysis: Analysis,
            confidenceScoreMap: Map<OzAbstractMedia, Pair<Boolean, Float>>?
        ) = analysis.mediaList.map { media ->
            (confidenceScoreMap?.get(media) ?: (result to null)).let { (result, score) ->
                ResultMedia(
                    resolution = if (result) Resolution.SUCCESS else Resolution.DECLINED,
                    type = analysis.type,
                    isOnDevice = true,
                    sourceMedia = SourceMedia(media),
                    confidenceScore = score
                )
            }
        }

        /**
         * Gives each media a FAILED entry with no confidence score.
         */
        private fun buildFailedMediaList(analysis: Analysis) =
            analysis.mediaList.map { media ->
                ResultMedia(
                    resolution = Resolution.FAILED,
                    type = analysis.type,
                    isOnDevice = true,
                    sourceMedia = SourceMedia(media)
                )
            }
    }

    data class AnalysisError @JvmOverloads constructor(
        val message: String? = null,
        val apiErrorCode: Int? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            // The flag separates a missing code from a real code.
            if (apiErrorCode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(apiErrorCode)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AnalysisError> {
            /**
             * Reads the message, then the flag, and then the code only when the flag is nonzero,
             * mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): AnalysisError {
                return parcel.run {
                    AnalysisError(
                        readString(),
                        if (readInt() == 0) null else readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<AnalysisError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
