/*
 * Turns camera frames into NV12 images for a callback and for any number of H.264 recorders, each
 * of which encodes with MediaCodec and writes an MP4 file through MediaMuxer. Frames come either
 * from the ImageReader surface, handled on a dedicated thread, or from callers of handleImage.
 * Both paths build an NV12Image, pass it to the callback, then pass the same image to every
 * registered recorder while holding the shared lock. A recorder joins the list only after its
 * codec has started and drains encoder output on its own thread. Releasing the outer object
 * releases every recorder before closing the reader.
 */
package io.unico.liveness.sdk.media

import android.graphics.ImageFormat
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import io.unico.liveness.sdk.core.ErrorHandler
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.system.PreferencesHelper
import java.io.File
import kotlin.concurrent.thread

internal class ImageCapture(
    private val width: Int,
    private val height: Int,
    private val config: OzConfig,
    private val useImageReader: Boolean,
    private val onImageAvailable: (NV12Image) -> Unit
) {
    /**
     * Started only when useImageReader is true, but quit in release either way.
     */
    private val captureThread = HandlerThread("ImageCapture")
    /**
     * Created even when frames are pushed through handleImage. With at most two images,
     * acquireLatestImage below skips stale frames.
     */
    private val imageReader: ImageReader =
        ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2)
    /**
     * Guards recorders, which the capture thread, handleImage callers, recorder constructors and
     * release all touch.
     */
    private val lock = Object()
    private val recorders = mutableListOf<RecorderImpl>()

    val surface: Surface get() = imageReader.surface

    init {
        if (useImageReader) {
            captureThread.start()
            // A single Reusable instance is shared by every frame built on this thread, and the
            // listener only ever runs on this looper.
            val reusable = NV12Image.Reusable()
            imageReader.setOnImageAvailableListener({ reader ->
                val image = reader.acquireLatestImage()
                // acquireLatestImage returns null when no new frame is ready; the callback is
                // simply skipped.
                if (image != null) {
                    val nv12Image = NV12Image(image, config, reusable)
                    onImageAvailable(nv12Image)
                    synchronized(lock) {
                        for (recorder in recorders) {
                            recorder.handleImage(nv12Image)
                        }
                    }
                    // Closed only after the callback and all recorders have returned, which frees
                    // one of the reader's two slots.
                    image.close()
                }
            }, Handler(captureThread.looper))
        }
    }

    /**
     * Unlike the reader path, this neither reuses buffers nor closes the Image, so the caller
     * keeps ownership of it.
     */
    fun handleImage(image: Image) {
        val image = NV12Image(image, config)
        onImageAvailable(image)
        synchronized(lock) {
            for (recorder in recorders) {
                recorder.handleImage(image)
            }
        }
    }

    fun recordVideo(
        file: File,
        bitRate: Int,
        frameRate: Int,
        orientationHint: Int?,
        errorHandler: ErrorHandler
    ): Recorder {
        // The recorder starts encoding in its constructor and receives frames from the next
        // handleImage call onward.
        return RecorderImpl(file, bitRate, frameRate, orientationHint, errorHandler)
    }

    fun release() {
        synchronized(lock) {
            // Iterates over a copy because each recorder removes itself from recorders in release.
            // The lock is reentrant, so the nested synchronized in release does not block.
            for (recorder in recorders.toList()) {
                recorder.release()
            }
        }
        runCatching { imageReader.close() }
        captureThread.quit()
    }

    interface Recorder {
        fun release()
    }

    /**
     * An inner class, so it shares width, height, config, lock and recorders. It reports its own
     * failures through onError.
     */
    private inner class RecorderImpl(
        file: File,
        bitRate: Int,
        frameRate: Int,
        orientationHint: Int?,
        private val errorHandler: ErrorHandler
    ) : Recorder, ErrorHandler {
        val mediaCodec: MediaCodec
        private val optimizeSemiPlanar: Boolean
        private val recorderThread: Thread

        init {
            // Bitrate is set only when positive, otherwise the codec default applies. An I-frame
            // interval of -1 asks for only the first frame to be a key frame.
            val format = MediaFormat.createVideoFormat(videoMimeType, width, height).apply {
                if (bitRate > 0) setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, -1)
            }
            // Takes the first AVC encoder not banned, or the first of all if every one is banned.
            // first() throws on a device with no AVC encoder. The name is stored in the shared
            // companion field.
            encoderName = encoders.minus(blacklistedEncoders(config)).firstOrNull() ?: encoders.first()
            mediaCodec = MediaCodec.createByCodecName(encoderName)
            optimizeSemiPlanar = try {
                // Semi-planar input is tried only when configured and on API level 33 or lower,
                // and the result records which copy path handleImage must use.
                if (config.optimizeSemiPlanar && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                    format.setInteger(
                        MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                    )
                    mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    true
                } else {
                    format.setInteger(
                        MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
                    )
                    mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    false
                }
            } catch (ex: MediaCodec.CodecException) {
                // The encoder rejected semi-planar input; fall back to the flexible YUV format.
                format.setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
                )
                try {
                    // If even flexible configuration fails, the codec is released and the
                    // constructor throws before the recorder registers.
                    mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                } catch (e: Exception) {
                    runCatching { mediaCodec.release() }
                    throw e
                }
                false
            }
            mediaCodec.start()
            // Registering only after start() ensures handleImage never queues into an unstarted
            // codec.
            synchronized(lock) {
                recorders.add(this)
            }
            recorderThread = thread(name = "ImageCapture.Recorder") {
                val bufferInfo = MediaCodec.BufferInfo()
                var outputTrack: Pair<MediaMuxer, Int>? = null
                try {
                    while (!Thread.interrupted()) {
                        // The timeout is in microseconds. Negative results, such as try-again or
                        // format-changed, are ignored and the loop polls again.
                        val index = mediaCodec.dequeueOutputBuffer(bufferInfo, 10)
                        if (index >= 0) {
                            try {
                                // Config and end-of-stream buffers are never written. The track is
                                // added from mediaCodec.outputFormat at the time of the first real
                                // buffer.
                                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                                    && (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0
                                ) {
                                    // The muxer is created lazily on the first real output buffer.
                                    val (mediaMuxer, trackIndex) = outputTrack ?: (MediaMuxer(
                                        file.path,
                                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                                    ).run {
                                        if (orientationHint != null) setOrientationHint(orientationHint)
                                        val trackIndex = addTrack(mediaCodec.outputFormat)
                                        start()
                                        Pair(this, trackIndex)
                                    } .also {
                                        outputTrack = it
                                    })
                                    mediaMuxer.writeSampleData(
                                        trackIndex,
                                        checkNotNull(mediaCodec.getOutputBuffer(index)),
                                        bufferInfo
                                    )
                                }
                            } finally {
                                // Runs even if writing fails, so the codec gets every output
                                // buffer back.
                                mediaCodec.releaseOutputBuffer(index, false)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception ends the loop. An interrupt from release ends it without
                    // error.
                    onError(ex)
                }
                // The muxer exists only if a sample was written, so a recorder that got no frames
                // creates no file.
                outputTrack?.let { (mediaMuxer) ->
                    runCatching { mediaMuxer.stop() }
                    runCatching { mediaMuxer.release() }
                }
            }
        }

        fun handleImage(image: NV12Image) {
            try {
                // If no input buffer frees up within 10 µs, the frame is dropped for this
                // recorder.
                val inputIndex = mediaCodec.dequeueInputBuffer(10)
                if (inputIndex >= 0) {
                    if (optimizeSemiPlanar) {
                        val inputBuffer = checkNotNull(mediaCodec.getInputBuffer(inputIndex))
                        val position = inputBuffer.position()
                        val byteArray = image.array
                        // For 640x480, the array is 460800 bytes, the luma is 307200 bytes
                        // (size*2/3), and size/6 = 76800 is the count of the 153600 chroma bytes
                        // taken two at a time.
                        if (image.swapUV) {
                            // Copy the luma plane as is, then write the interleaved chroma pairs swapped.
                            inputBuffer.put(byteArray, 0, byteArray.size * 2 / 3)
                            inputBuffer.putPairsSwapped(byteArray, byteArray.size * 2 / 3, byteArray.size / 6)
                        } else {
                            inputBuffer.put(byteArray)
                        }
                        val flags = 0
                        // The whole array is queued from the buffer's starting position.
                        mediaCodec.queueInputBuffer(inputIndex, position, byteArray.size, image.presentationTimeUs, flags)
                    } else {
                        val inputBuffer = checkNotNull(mediaCodec.getInputBuffer(inputIndex))
                        val position = inputBuffer.position()
                        val inputImage = mediaCodec.getInputImage(inputIndex)
                        if (inputImage != null) {
                            image.copyTo(inputImage)
                            // Assumes 12 bits per pixel, for example 640x480 gives 460800 bytes.
                            val size = image.width * image.height * 3 / 2
                            val flags = 0
                            mediaCodec.queueInputBuffer(inputIndex, position, size, image.presentationTimeUs, flags)
                        } else {
                            val size = 0
                            val flags = 0
                            // Queues an empty buffer with no flags so the dequeued index still
                            // goes back to the codec.
                            mediaCodec.queueInputBuffer(inputIndex, size, size, image.presentationTimeUs, flags)
                        }
                    }
                }
            } catch (ex: Exception) {
                onError(ex)
            }
        }

        override fun release() {
            if (
                synchronized(lock) {
                    // remove returns true only the first time, so later calls, such as from the
                    // outer release, do nothing.
                    recorders.remove(this)
                }) {
                // The drain thread is joined before stop() so it no longer uses the codec.
                recorderThread.interrupt()
                recorderThread.join()
                runCatching { mediaCodec.stop() }
                runCatching { mediaCodec.release() }
            }
        }

        override fun onError(throwable: Throwable) {
            errorHandler.onError(throwable)
            // Every recorder error also stores a persisted boolean preference under this key.
            PreferencesHelper.putBoolean("io.unico.liveness.sdk.KEY_DISABLE_EXYNOS_ENCODER", true)
        }
    }

    companion object {
        private const val videoMimeType = MediaFormat.MIMETYPE_VIDEO_AVC
        /**
         * Computed once when the companion loads: the names of all AVC encoders, in MediaCodecList
         * order.
         */
        val encoders = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { codecInfo ->
            codecInfo.isEncoder && videoMimeType.let { mimeType ->
                codecInfo.supportedTypes.any { codecMimeType -> codecMimeType == mimeType }
            }
        }.map { codecInfo -> codecInfo.name }

        /**
         * Empty until the first recorder is built, then overwritten by each new recorder.
         */
        var encoderName = ""

        /**
         * The listed models ban no built-in names, YAL-L21 bans one, and every other model bans
         * the Exynos name. config.encodersBanned is added in every case.
         */
        private fun blacklistedEncoders(config: OzConfig) =
            (when (Build.MODEL) {
                "SM-J120F", "SM-J120H", "SM-J700H", "samsung SM-G920F", "samsung SM-A600FN" -> emptySet()
                "YAL-L21" -> setOf("OMX.hisi.video.encoder.avc")
                else -> setOf("OMX.Exynos.AVC.Encoder")
            }) + config.encodersBanned
    }
}
