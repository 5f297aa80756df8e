package io.unico.sdk.capture

import java.nio.ByteBuffer

abstract class CharTable {
    companion object {
        private var charTable: CharArray? = null
        private var tableSeed: Long = 0
        @Deprecated("")
        var text: String? = null

        // Reads the embedded ISO-8859-1 data as UTF-16 chars into the table and sets its seed
        internal fun initCharTable() {
            val chars = CharArray(1816)
            ByteBuffer.wrap(
                "".toByteArray(charset("ISO-8859-1"))
            ).asCharBuffer().get(chars, 0, 1816)
            charTable = chars
            tableSeed = 8198367775246096121L
        }
    }
}
