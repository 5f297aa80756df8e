package com.privora.acessobio_android

import support.BaseActivity

class AskPermissionActivity : BaseActivity() {

    public override fun onStart() {
        val zero = 2 % 2
        val step = flowCounterNext + 65
        flowCounter = step % 128
        val parity = step % 2
        super.onStart()
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = flowCounter + 91
        flowCounterNext = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var encodedBytesA: ByteArray? = null

        private var keyB: Int = 0

        private var execFlagB: Boolean = false

        private var execFlagA: Boolean = false

        private var charBufferH8: CharArray? = null

        private var activityOffset: Int = 0

        private var byteBufferL: ByteArray? = null

        private var sessionSeed: Long = 0

        private var faceInferenceHolder: Any? = null

        private var sessionChars: CharArray? = null

        private var counterQ: Int = 0

        private var counterR: Int = 0

        private var counterS: Int = 0

        private val encodedBytesI: ByteArray = byteArrayOf()

        private var encodedBytesF: ByteArray? = null

        private var encodedBytes: ByteArray? = null

        // Counters stepped on each call to drive the parity checks.
        private var flowCounter: Int = 0

        private var flowCounterNext: Int = 0

        private var stateCounter: Int = 0

        @JvmStatic
        internal fun initStaticFields() {
            charBufferH8 = charArrayOf()
            activityOffset = -1503340921
            execFlagA = true
            execFlagB = true
            counterR = -231052810
            counterS = 1533044805
            counterQ = 1717586829
            byteBufferL = byteArrayOf()
        }

        @JvmStatic
        internal fun initEncodedBytes() {
            val zero = 2 % 2
            val step = flowCounter + 45
            flowCounterNext = step % 128
            val current = flowCounterNext
            val parity = step % 2
            encodedBytesA = byteArrayOf()
            keyB = 222
            val nextStep = current + 33
            flowCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a string byte by byte, subtracting each table entry from a running value.
        private fun decodeFromTableA(indexSeed: Byte, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            val zero = 2 % 2
            val step = flowCounterNext + 73
            flowCounter = step % 128
            val parity = step % 2
            val table = encodedBytesA
            var index = 3 - indexSeed * 4
            val length = 1 - lengthSeed * 2
            var value = 100 - valueSeed
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                value = index + -value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    val endStep = flowCounterNext + 39
                    flowCounter = endStep % 128
                    val endParity = endStep % 2
                    return
                }
                index++
                val entry = table!![index]
                val loopStep = flowCounterNext + 23
                flowCounter = loopStep % 128
                val loopParity = loopStep % 2
                value += -entry
                position = nextPosition
            }
        }

        // Builds a string byte by byte, adding each table entry to a running value.
        private fun decodeFromTableC(indexSeed: Int, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            var index = indexSeed * 14 + 4
            val length = 15 - lengthSeed * 14
            val table = encodedBytes
            var value = valueSeed + 69
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                value = index + length
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += table!![index]
                index++
                position = nextPosition
            }
        }

        // Builds a string byte by byte, subtracting each table entry from a running value.
        private fun decodeFromTableF(lengthSeed: Int, valueSeed: Int, indexSeed: Int, out: Array<Any?>) {
            var index = indexSeed + 4
            var value = valueSeed + 69
            val table = encodedBytesF
            val result = ByteArray(56 - lengthSeed)
            val lastPosition = 55 - lengthSeed
            var position: Int
            if (table == null) {
                position = 0
                value = index + -lastPosition
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == lastPosition) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                value += -table!![index]
            }
        }

        // Builds a string byte by byte, subtracting each table entry from a running value.
        private fun decodeFromTableI(indexSeed: Int, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            var value = valueSeed * 2 + 68
            var index = 4 - indexSeed * 2
            val lastPosition = lengthSeed * 4
            val table: ByteArray? = encodedBytesI
            val result = ByteArray(lastPosition + 1)
            var position: Int
            if (table == null) {
                var nextIndex = index
                nextIndex++
                position = 0
                value = -index + value
                index = nextIndex
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val nextPosition = position + 1
                if (position == lastPosition) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val entry = table!![index]
                index++
                position = nextPosition
                value = -entry + value
            }
        }

        @JvmStatic
        internal fun initSessionChars() {
            val zero = 2 % 2
            val current = flowCounter
            val step = current + 109
            flowCounterNext = step % 128
            val parity = step % 2
            sessionChars = charArrayOf()
            sessionSeed = 7005905275725456303L
            val nextStep = current + 73
            flowCounterNext = nextStep % 128
            if (nextStep % 2 == 0) {
                val failure = 49 / 0
            }
        }
    }
}
