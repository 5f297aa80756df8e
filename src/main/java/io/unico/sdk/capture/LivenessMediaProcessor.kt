/*
 * Turns a list of liveness capture media into one EncodedMedia. process walks the list, reads each
 * video file (and the best-shot image of the first item when it is a video) through FileBytes,
 * encodes it with FileEncoder, and hands any non-video item to the error callback without
 * stopping. The companion object builds the map keys and label by rebuilding text from a shared
 * character table. It does this through helper methods that it finds by reflection and caches in
 * ReflectionCache under fixed ids, with decodeName supplying those helpers' names.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import java.io.File
import java.lang.reflect.Method
import util.FileBytes

/**
 * Class responsible to process the media list.
 *
 * @property listVideos The list of media to be processed.
 */
public class LivenessMediaProcessor(
  private val listVideos: List<OzAbstractMedia>,
  private val onErrorCallback: () -> Unit
) {

  /** Function in charge of processing the video unit.
   *
   * @return The processed media data.
   */
  public fun process(): EncodedMedia {
    // Holds the last non-null face encoding. It stays empty when the first item is not a video or
    // has no best shot, and EncodedMedia then gets an empty face string.
    var facePathAux: String = "";
    val videosPathToSave: MutableMap<String, Map<String, String>> = mutableMapOf();

    // For the list [video with best shot, non-video, video], the face comes from item 0, the
    // callback runs once for item 1, and the map gets keys ending in 1 and 3 but none ending in 2.
    listVideos.forEachIndexed { index, media ->
      var facePath: String? = facePathAux;
      when (media) {
        is OzAbstractMedia.OzVideo -> {
          // Only the first item can supply the face, so a best shot on any later video is ignored.
          if (index == 0) {
            facePath = media.bestShotPath?.let(::encodeFile);
          }

          // The keys differ only by their index + 1 suffix, so the first media gets suffix 1, and
          // each entry holds a one-entry map with the encoded video.
          val videoMap = mapOf("${decode("", intArrayOf(), true)}${index + 1}" to mapOf("${decode("", intArrayOf(), true)}" to encodeFile(media.videoPath)));
          videosPathToSave += videoMap;
        }
        else -> onErrorCallback.invoke();
      }

      // facePath starts as facePathAux, so this copy changes the value only when item 0 produced a
      // face encoding.
      if (facePath != null) {
        facePathAux = facePath;
      }
    }

    return EncodedMedia(facePathAux, videosPathToSave);
  }

  /** Function that reads the media file and encodes its content.
   *
   * @param message the path of the media file.
   * @return The encoded content of the media file.
   */
  private fun encodeFile(message: String): String = FileEncoder.encode(FileBytes.read(message.let(::File)));

  public companion object {

    private val nameBytes: ByteArray? = byteArrayOf()

    private val charTable: CharArray? = charArrayOf()

    @JvmField
    public var label: String = decode("", intArrayOf(), true)

    /** Decodes an obfuscated string constant. */
    private fun decode(s: String?, keys: IntArray, reverse: Boolean): String {
      // s is optional: when it is null, there are no bytes, so the per-character step below is
      // skipped and the sliced table is kept as is.
      var bytes: ByteArray? = null
      if (s != null) {
        bytes = s.toByteArray(charset(""))
      }
      val cursor = DecoderCursor()
      // keys must hold at least four values. offset and length choose the slice of the table,
      // rotation is applied next, and shift is subtracted from every char at the end.
      val offset = keys[0]
      val length = keys[1]
      val shift = keys[2]
      val rotation = keys[3]
      val zero: Short = 0
      try {
        // When the table is present, every char is first mapped through a one-argument helper.
        // That Method is resolved by getMethod only on a cache miss and is reused afterwards.
        var table: CharArray? = charTable
        if (table != null) {
          val mapped = CharArray(table.size)
          for (index in 0 until table.size) {
            var method: Any? = ReflectionCache.methods.get(-741071399)
            if (method == null) {
              val type = ReflectionCache.loadClass(
                TextUtils.lastIndexOf("", '0') + 1848,
                TextUtils.indexOf("", "").toChar(),
                TextUtils.indexOf("", "", 0, 0) + 46
              ) as Class<*>
              method = type.getMethod(decodeName(zero, zero, zero), Int::class.javaPrimitiveType)
              ReflectionCache.methods.put(-741071399, method)
            }
            mapped[index] = (method as Method).invoke(null, table[index].code) as Char
          }
          table = mapped
        }
        var chars = CharArray(length)
        // offset + length must fit within the table, or arraycopy throws.
        System.arraycopy(table, offset, chars, 0, length)
        if (bytes != null) {
          val decoded = CharArray(length)
          cursor.position = 0
          var previous = '\u0000'
          while (cursor.position < length) {
            // A byte of 1 selects one two-argument helper and any other byte selects the other.
            // Both receive the current char and the previously decoded char, so each output
            // depends on the one before it.
            if (bytes[cursor.position] == 1.toByte()) {
              val position = cursor.position
              val current = chars[cursor.position]
              var method: Any? = ReflectionCache.methods.get(-1630594109)
              if (method == null) {
                val classId = TextUtils.indexOf("", "") + 654
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val type = ReflectionCache.loadClass(
                  classId,
                  ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                  -16777158 - Color.rgb(0, 0, 0)
                ) as Class<*>
                method = type.getMethod(
                  decodeName(zero, zero, (zero + 2).toShort()),
                  Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(-1630594109, method)
              }
              decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
            } else {
              val position = cursor.position
              val current = chars[cursor.position]
              var method: Any? = ReflectionCache.methods.get(637854715)
              if (method == null) {
                val classId = TextUtils.indexOf("", "", 0) + 1929
                val key = (KeyEvent.getDeadChar(0, 0) + 53091).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val type = ReflectionCache.loadClass(
                  classId,
                  key,
                  (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 40
                ) as Class<*>
                method = type.getMethod(
                  decodeName(zero, zero, (zero.toInt() or 0x38).toShort()),
                  Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(637854715, method)
              }
              decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
            }
            previous = decoded[cursor.position]
            // Advances the cursor.
            var method: Any? = ReflectionCache.methods.get(-1724945334)
            // Nothing else in the loop body moves cursor.position, so the while loop ends only
            // because this helper, given the cursor twice, moves it forward.
            if (method == null) {
              val classId = 1969 - Color.blue(0)
              val minVolume = AudioTrack.getMinVolume()
              val type = ReflectionCache.loadClass(
                classId,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 36
              ) as Class<*>
              method = type.getMethod(
                decodeName(zero, zero, (zero + 3).toShort()),
                Any::class.java,
                Any::class.java
              )
              ReflectionCache.methods.put(-1724945334, method)
            }
            (method as Method).invoke(null, cursor, cursor)
          }
          chars = decoded
        }
        // Left-rotates by rotation, which must not exceed length. With length 5 and rotation 2,
        // "abcde" becomes "cdeab".
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversing writes into a new array so that reads never see already-overwritten chars. For
        // length 3, "xyz" becomes "zyx".
        if (reverse) {
          val reversed = CharArray(length)
          var index = 0
          while (true) {
            cursor.position = index
            if (cursor.position >= length) {
              break
            }
            reversed[cursor.position] = chars[length - cursor.position - 1]
            index = cursor.position + 1
          }
          chars = reversed
        }
        // Subtracts the same amount from every char; with shift 3, 'd' becomes 'a'.
        if (shift > 0) {
          cursor.position = 0
          while (cursor.position < length) {
            chars[cursor.position] = chars[cursor.position] - keys[2]
            cursor.position++
          }
        }
        return String(chars)
      } catch (e: Throwable) {
        // Method.invoke wraps a helper's exception in its cause, so the cause is rethrown when
        // present and the throwable itself otherwise.
        throw e.cause ?: e
      }
    }

    /** Decodes the name of a reflectively called method. */
    private fun decodeName(s: Short, s1: Short, s2: Short): String {
      val data = nameBytes
      // Every caller passes 0 for s and s1, so out has one byte and last is 0. The loop then
      // returns on its first pass after storing s2 + 66, and nameBytes is never indexed.
      val i = s * 4
      var value = s2 + 66
      var dataIndex = 3 - s1 * 4
      val out = ByteArray(1 - i)
      val last = 0 - i
      var outIndex = -1
      if (data == null) {
        outIndex = -1
        value = -dataIndex + last
      }
      while (true) {
        outIndex++
        out[outIndex] = value.toByte()
        dataIndex++
        if (outIndex == last) {
          // Each byte becomes a char with a zero high byte.
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value = -data!![dataIndex] + value
      }
    }
  }
}
