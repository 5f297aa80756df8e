/*
 * Acts as an upload progress callback for one media file. Each call with sent and filesize values
 * becomes an UploadingMedia status carrying the media, its index and how many files are being
 * uploaded.
 */
package io.unico.liveness.sdk.analysis

import io.unico.liveness.sdk.analysis.AnalysisRequest.AnalysisStatus
import io.unico.liveness.sdk.core.model.OzAbstractMedia

internal class UploadingMediaCallback(
    private val onStatusUpdate: (AnalysisStatus) -> Unit,
    private val media: OzAbstractMedia,
    private val index: Int,
    private val mediaToUpload: List<OzAbstractMedia>
) : (Int, Int) -> Unit {

    override operator fun invoke(sent: Int, filesize: Int) {
        onStatusUpdate(
            AnalysisStatus.UploadingMedia(
                media, index, mediaToUpload.size, sent, filesize
            )
        )
    }
}
