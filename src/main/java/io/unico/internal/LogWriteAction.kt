/*
 * Runs as the body of the file-writer thread. It blocks on LogWriter.fileLogQueue and opens the
 * log file from FileHelper in append mode on first use. Each tag and message pair is written as
 * one line that starts with a formatted timestamp, and the writer is flushed and the descriptor
 * synced after every line. The separators placed between the parts come from decodeString, which
 * builds each char from charTable, an offset from a reflected call and a reflected step method;
 * decodeKey supplies the method names that are looked up. The loop ends when the thread is
 * interrupted while waiting on the queue, and the writer is then closed.
 */
package io.unico.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.io.BufferedWriter
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Method
import java.util.Date
import io.unico.liveness.sdk.system.FileHelper

/**
 * Implements () -> Unit so the object itself can be passed as a thread block;
 * LogWriter.startFileWriter starts it this way.
 */
internal object LogWriteAction : () -> Unit {

    // Tables and keys read by decodeKey and decodeString.
    private val decryptKey: ByteArray? = byteArrayOf()
    private val charTable: CharArray? = charArrayOf('\uae52', '\uae28')
    private val charOffsetKey = -448221582
    /**
     * Both flags are true, so decodeString always takes its byte-input branch and the char and
     * IntArray branches are not reached.
     */
    private val decodeFromChars = true
    private val decodeFromBytes = true

    /**
     * Builds one output char per input element and reads the input from the end, so the output
     * comes out in reverse order; each char is the table entry at the shifted element value, minus
     * the reflected offset.
     */
    private fun decodeString(chars: String?, shift: Int, codes: IntArray?, bytes: String?): String {
        val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
        val charData = chars?.toCharArray()
        val cursor = DecodeCursor()
        // When charTable is non-null, every entry is first passed through a reflected one-argument
        // method, and the mapped copy replaces table for the rest of the call; charTable itself is
        // left unchanged.
        var table = charTable
        if (table != null) {
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                mapped[index] = try {
                    // Reflected Method objects are cached in ReflectionCache.methods under fixed
                    // int keys, so loadClass and getMethod run only when a key is still missing.
                    var method = ReflectionCache.methods.get(-1903672821)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            (5104 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            911 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            36 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val keyByte = decryptKey!![2]
                        method = owner.getMethod(
                            decodeKey(keyByte, (keyByte + 1).toByte(), keyByte.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1903672821, method)
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke so the caller sees
                    // the callee's own exception; a throwable without a cause is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        // The offset is computed once per call by a reflected method applied to charOffsetKey, and
        // it is subtracted from every output char.
        val offset = try {
            var method = ReflectionCache.methods.get(821754110)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    KeyEvent.normalizeMetaState(0).toChar(),
                    View.resolveSize(0, 0) + 229,
                    34 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(821754110, method)
            }
            (method as Method).invoke(null, charOffsetKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!decodeFromBytes) {
            if (decodeFromChars) {
                cursor.length = charData!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // In the char branch the char code minus shift is the table index, so a code
                    // smaller than shift gives a negative index and throws.
                    out[cursor.index] = (table!![charData[cursor.length - 1 - cursor.index].code - shift].code - offset).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1784288645)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                View.MeasureSpec.getSize(0) + 2479,
                                33 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val keyByte = decryptKey!![2]
                            method = owner.getMethod(
                                decodeKey(keyByte, keyByte, keyByte.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1784288645, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            cursor.length = codes!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Only this branch advances cursor.index itself; the other two depend on the
                // reflected call that receives cursor.
                out[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - shift].code - offset).toChar()
                cursor.index++
            }
            return String(out)
        }
        // Bytes from ISO_8859_1 are signed, so input chars above 0x7F become negative values
        // before shift is added to form the table index.
        cursor.length = byteData!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // For a two-byte input, the first pass reads byteData[1] and the second reads
            // byteData[0], which reverses the input order.
            out[cursor.index] = (table!![byteData[cursor.length - 1 - cursor.index] + shift].code - offset).toChar()
            try {
                var method = ReflectionCache.methods.get(-1784288645)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                        (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1) + 2478,
                        MotionEvent.axisFromString("") + 35
                    ) as Class<*>
                    val keyByte = decryptKey!![2]
                    method = owner.getMethod(
                        decodeKey(keyByte, keyByte, keyByte.toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(-1784288645, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(out)
    }

    override fun invoke() {
        writeLoop()
    }

    private fun writeLoop() {
        // Holds the open writer and its file descriptor; it stays null until an open succeeds and
        // keeps one file open for the life of the loop.
        var appendFile: Pair<BufferedWriter, FileDescriptor>? = null

        try {
            while (true) {
                // Blocks until an entry arrives; an interrupt during this wait throws
                // InterruptedException and ends the loop.
                val (tag, logMessage) = LogWriter.fileLogQueue.take()

                // The file opens lazily, and a failed open leaves appendFile null so the next
                // message tries again.
                if (appendFile == null) {
                    appendFile = runCatching {
                        val file = FileHelper.getLogFile()
                        val stream = FileOutputStream(file, true)
                        BufferedWriter(OutputStreamWriter(stream)) to stream.fd
                    }.getOrNull()
                }

                // When the file could not be opened, the current message is dropped rather than
                // kept for later.
                val (writer, fd) = appendFile ?: continue

                // Any failure while formatting or writing is swallowed, so that one line is lost
                // but the thread keeps serving the queue.
                runCatching {
                    val timestamp = LogWriter.analysisDateFormat.format(Date())
                    val separator = decodeString(null, Color.blue(0) + 127, null, "\u0081\u0081").intern()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    // The sign of the elapsed CPU time selects a shift of 125, 126 or 127.
                    val divider = decodeString(
                        null,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 126,
                        null,
                        ""
                    ).intern()
                    // The line layout is timestamp, separator, tag, divider and then the message,
                    // followed by the platform line separator.
                    writer.write(timestamp + separator + tag + divider + logMessage)
                    writer.newLine()
                    writer.flush()
                    // flush only hands the text to the stream; sync also pushes it to the storage
                    // device, so a line that has been written survives a process crash.
                    fd.sync()
                }
            }
        } catch (e: InterruptedException) {
            // the writer thread was interrupted; stop writing
        } finally {
            // Closing the writer also closes the underlying FileOutputStream; a failure while
            // closing is ignored.
            runCatching { appendFile?.first?.close() }
        }
    }

    /**
     * Produces 1 - 3 * first chars; for example, first = -1 gives tripled = -3, a 4-byte buffer
     * and last = 3, so indices 0 to 3 are filled. The first value is second * 2 + 107, and each
     * later value subtracts the key byte at keyIndex, which starts at 4 - 4 * third.
     */
    private fun decodeKey(first: Byte, second: Byte, third: Short): String {
        val key = decryptKey
        val tripled = first * 3
        var value = second * 2 + 107
        var keyIndex = 3 - third * 4
        val out = ByteArray(1 - tripled)
        val last = 0 - tripled
        var index = -1
        if (key == null) {
            value = keyIndex + -last
        }
        while (true) {
            index++
            out[index] = value.toByte()
            if (index == last) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            keyIndex++
            value += -key!![keyIndex]
        }
    }
}
