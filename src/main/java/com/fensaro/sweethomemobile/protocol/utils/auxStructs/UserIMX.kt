/*
 * Holds 32 users as parallel arrays of 32-bit codes, a 512-byte name block and 32-bit levels, and
 * packs them in that order into one 768-byte buffer.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import com.fensaro.sweethomemobile.protocol.NumericFunction

class UserIMX {
    var codes: UIntArray = UIntArray(32)
    var names: ByteArray = ByteArray(512)
    var levels: UIntArray = UIntArray(32)

    fun sendDataStructure(): ByteArray {
        // 32 codes × 4 + 512 name bytes + 32 levels × 4 = 768.
        val dataStream: ByteArray = ByteArray(768)

        // UCODE[32]
        for (i in 0..<32) {
            // The byte order is whatever int322Bytes returns, copied unchanged; user i's code
            // fills bytes 4i..4i+3.
            val word: UByteArray = NumericFunction.int322Bytes(codes[i])
            dataStream[4 * i] = word[0].toByte()
            dataStream[4 * i + 1] = word[1].toByte()
            dataStream[4 * i + 2] = word[2].toByte()
            dataStream[4 * i + 3] = word[3].toByte()
        }
        // UNAME[32*16]
        NumericFunction.constrainedCopy(names, 0, dataStream, 32 * 4, 512)
        // ULEVEL[32]
        for (i in 0..<32) {
            val word: UByteArray = NumericFunction.int322Bytes(levels[i])
            // Levels start at 128 + 512 = 640, so user 31's level ends at byte 767, the last byte
            // of the buffer.
            dataStream[4 * i + 512 + 128] = word[0].toByte()
            dataStream[4 * i + 1 + 512 + 128] = word[1].toByte()
            dataStream[4 * i + 2 + 512 + 128] = word[2].toByte()
            dataStream[4 * i + 3 + 512 + 128] = word[3].toByte()
        }

        return dataStream
    }
}
