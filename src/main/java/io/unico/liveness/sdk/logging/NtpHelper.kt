package io.unico.liveness.sdk.logging

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * The offset of the device clock from network time (SNTP), added to journal timestamps before upload.
 */
internal object NtpHelper {
    /** The SNTP server; a setting, so that tests and tries can point it at this machine. */
    @JvmStatic
    var host: String = "pool.ntp.org"
    var port: Int = 123
    private const val NTP_EPOCH_OFFSET = 2208988800L

    /** Network time minus device time in ms; 0 when the server cannot be reached. */
    fun obtainTimeOffset(): Long = runCatching {
        DatagramSocket().use { socket ->
            socket.soTimeout = 3000
            val buffer = ByteArray(48)
            buffer[0] = 0x1B // LI 0, version 3, client mode
            val sent = System.currentTimeMillis()
            socket.send(DatagramPacket(buffer, buffer.size, InetAddress.getByName(host), port))
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val received = System.currentTimeMillis()
            val serverTime = readTimestamp(buffer, 40)
            serverTime + (received - sent) / 2 - received
        }
    }.getOrDefault(0L)

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        fun read32(at: Int): Long =
            (0..3).fold(0L) { acc, i -> (acc shl 8) or (buffer[at + i].toLong() and 0xFF) }
        val seconds = read32(offset)
        val fraction = read32(offset + 4)
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L
    }
}
