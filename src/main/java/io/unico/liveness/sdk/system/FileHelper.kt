/*
 * Manages app-private media files: it creates reusable video files, keeps a log file, saves
 * bitmaps as JPEGs, zips bitmaps or existing files, clears whole directories, and compresses a
 * video through a callback-driven runner. initFile and clearMediaFiles share the "oz_video"
 * directory, while saveBitmap, packFiles and clearFiles share "oz_media". Clearing a directory
 * therefore removes every file the matching create methods returned earlier, including its paths.
 * compressVideo writes its result next to the source video and hands the runner's callback result
 * back to the suspended caller.
 */
package io.unico.liveness.sdk.system

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.logging.OzLogger

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import o.AcessoBioListener
import o.Audio
import o.Command
import o.FFMpegOutput
import o.Input
import o.ItemList
import o.Output
import o.Runner
import o.RunnerException

internal object FileHelper {

    /**
     * Returns the file with this name inside "oz_video", creating the directory and an empty file
     * only when missing, so an existing file keeps its content; the file is also registered for
     * deletion when the JVM exits.
     */
    internal fun initFile(context: Context, name: String): File {
        val videoPath: File = context.getDir("oz_video", Context.MODE_PRIVATE)
        if (!videoPath.exists()) {
            videoPath.mkdir()
        }
        val f = File(videoPath, name)
        if (!f.exists()) {
            f.createNewFile()
        }
        f.deleteOnExit()
        return f
    }

    /**
     * Deletes the "oz_video" directory itself along with its contents; runCatching turns any
     * thrown failure into a failed Result instead of propagating it, and the Result holds null
     * when no such directory exists.
     */
    internal fun clearMediaFiles(context: Context) = runCatching {
        val videoPath: File = context.getDir("oz_video", Context.MODE_PRIVATE)
        val existing = if (videoPath.exists() && videoPath.isDirectory)
            videoPath
        else
            null
        existing?.run {
            deleteRecursively()
        }
    }

    /**
     * Needs CoreInternal.context to be available; a log longer than 20000000000 bytes is deleted
     * and then recreated empty, while a missing file reports length 0 and is simply created.
     */
    @Throws(IOException::class)
    internal fun getLogFile(): File {
        val logPath = CoreInternal.context.getDir("logs", Context.MODE_APPEND)
        if (!logPath.exists()) {
            logPath.mkdir()
        }
        val file = File(logPath, "default.log.txt")
        if (file.length() > 20000000000) {
            file.delete()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    /**
     * Each call writes a new UUID-named JPEG at quality 100; null is returned when the written
     * file is empty, so callers must handle a null path as well as FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    internal fun saveBitmap(context: Context, bitmap: Bitmap): String? {
        val dir = context.getDir("oz_media", Context.MODE_PRIVATE)
        val filePath = File(dir, "${UUID.randomUUID()}.jpg")

        FileOutputStream(filePath).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return if (filePath.length() > 0)
            filePath.absolutePath
        else null
    }

    /**
     * Each bitmap is JPEG-encoded into memory and copied into its own UUID-named zip entry; any
     * exception is swallowed and reported as a null result.
     */
    internal fun packBitmaps(context: Context, bitmaps: List<Bitmap>): File? {
        try {
            val dir = context.getDir("media", Context.MODE_PRIVATE)
            val filePath = File(dir, "${UUID.randomUUID()}.zip")
            val zipOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(filePath)))

            zipOut.use { zip ->
                val data = ByteArray(8192)
                var len: Int
                bitmaps.forEach { map ->
                    ByteArrayOutputStream().use { bos ->
                        map.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        zip.putNextEntry(ZipEntry("${UUID.randomUUID()}.jpg"))
                        BufferedInputStream(ByteArrayInputStream(bos.toByteArray())).use { entry ->
                            while (entry.read(data).also { len = it } != -1) {
                                zip.write(data, 0, len)
                            }
                        }
                    }
                }
            }
            return filePath
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Entries are named by each file's base name, so two paths sharing a name make ZipOutputStream
     * throw a duplicate-entry exception, which is caught and yields null; an unreadable path fails
     * the same way.
     */
    internal fun packFiles(context: Context, files: List<String>): String? {
        try {
            val dir = context.getDir("oz_media", Context.MODE_PRIVATE)
            val filePath = File(dir, "${UUID.randomUUID()}.zip")
            val zipOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(filePath)))

            zipOut.use { zip ->
                val data = ByteArray(8192)
                var len: Int
                files.forEach { media ->
                    zip.putNextEntry(ZipEntry(File(media).name))
                    BufferedInputStream(FileInputStream(media)).use { entry ->
                        while (entry.read(data).also { len = it } != -1) {
                            zip.write(data, 0, len)
                        }
                    }
                }
            }
            return filePath.absolutePath
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Removes the whole "oz_media" directory, including every path previously returned by
     * saveBitmap and packFiles.
     */
    internal fun clearFiles(context: Context) = runCatching {
        val dir = context.getDir("oz_media", Context.MODE_PRIVATE)
        val existing = if (dir.exists() && dir.isDirectory)
            dir
        else
            null
        existing?.run {
            deleteRecursively()
        }
    }

    /**
     * Runs on the Default dispatcher and suspends until one of the listener callbacks resumes the
     * continuation; the output file is the source name prefixed with "compressed_" in the same
     * directory.
     */
    internal suspend fun compressVideo(
        media: OzAbstractMedia
    ): OzAbstractMedia = withContext(Dispatchers.Default) {
        return@withContext suspendCoroutine { continuation ->
            val out = File(media.mediaFile.parent, "compressed_" + media.mediaFile.name)
            out.deleteOnExit()
            val uri = Uri.fromFile(media.mediaFile)
            val command = Command
                .Builder(Input.fromUri(uri))
                .output(FFMpegOutput(ArrayList(), ItemList.of(Audio.create(15f))))
                .build()
            Runner.Builder(CoreInternal.context)
                .setFactory(Runner.Factory(3000L))
                .addListener(object : Runner.Listener {
                    override fun onCompleted(run: AcessoBioListener, output: Output) {
                        super.onCompleted(run, output)
                        OzLogger.log(
                            "OzLivenessSDK", "Compressing completed. Output Size: ${media.mediaFile.length()} --> ${out.length()}"
                        )
                        // A missing or empty output counts as failure, so the original media is
                        // returned unchanged; otherwise a new video keeps the additional tags and
                        // uses Blank when the tag is null.
                        if (out.exists() && out.length() != 0L) {
                            continuation.resume(
                                OzAbstractMedia.OzVideo(
                                    tag = media.tag ?: OzMediaTag.Blank,
                                    videoPath = out.absolutePath,
                                    additionalTags = media.additionalTags
                                )
                            )
                        } else {
                            continuation.resume(media)
                        }
                    }

                    // Runner errors are logged with their stack trace and resolve to the original
                    // media rather than surfacing as an exception.
                    override fun onError(run: AcessoBioListener, output: Output, e: RunnerException) {
                        super.onError(run, output, e)
                        OzLogger.logError(e.stackTraceToString())
                        continuation.resume(media)
                    }
                }).build().start(command, out.absolutePath)
        }
    }

}
