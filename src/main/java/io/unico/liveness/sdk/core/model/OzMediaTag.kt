/*
 * Lists media tags with the exact strings used for them in serialized data; OzAction maps several
 * of them to actions.
 */
package io.unico.liveness.sdk.core.model

enum class OzMediaTag(val value: String) {
    VideoSelfieLeft("video_selfie_left"),
    VideoSelfieRight("video_selfie_right"),
    VideoSelfieDown("video_selfie_down"),
    VideoSelfieHigh("video_selfie_high"),
    VideoSelfieZoomIn("video_selfie_zoom_in"),
    VideoSelfieZoomOut("video_selfie_zoom_out"),
    VideoSelfieSmile("video_selfie_smile"),
    VideoSelfieEyes("video_selfie_eyes"),
    VideoSelfieScan("video_selfie_scan"),
    /**
     * The OneShot action maps to this tag, but fromOzMediaTag returns null for it.
     */
    VideoSelfieOneShot("video_selfie_oneshot"),
    PhotoSelfie("photo_selfie"),
    PhotoIdFront("photo_id_front"),
    PhotoIdBack("photo_id_back"),
    PhotoIdPortrait("photo_id_portrait"),
    Blank("video_selfie_blank")
}
