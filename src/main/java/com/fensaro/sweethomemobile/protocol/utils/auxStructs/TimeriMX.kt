/*
 * Holds three 56-entry timer tables and packs them into one 224-byte buffer. The 16-bit event
 * values come first at two bytes each, followed by the group bytes and then the on/off bytes.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import com.fensaro.sweethomemobile.protocol.NumericFunction

class TimeriMX {
    var prgEventoTimerSistema: UShortArray = UShortArray(56){0u}
    var prgGruppiTimerSistema: UByteArray = UByteArray(56){0u}
    var prgTimerOnOff: UByteArray = UByteArray(56){0u}

    fun dataToBuffer(): ByteArray {
        // 56 words at 2 bytes fill 112 bytes, and the two byte tables add 56 each, giving 224.
        val dataStream = ByteArray(56 * 2 + 56 * 2)

        for (i in 0..<56) {
            // The byte order comes from int162Bytes. Entry i lands at offsets 2i and 2i+1, so
            // entry 55 fills bytes 110 and 111.
            val singleWord: ByteArray = NumericFunction.uByteArrayToByteArray(NumericFunction.int162Bytes(prgEventoTimerSistema[i]))
            dataStream[i * 2] = singleWord[0]
            dataStream[i * 2 + 1] = singleWord[1]
        }
        for (i in 0..<56) {
            dataStream[112 + i] = prgGruppiTimerSistema[i].toByte()
        }
        for (i in 0..<56) {
            // 224 - 56 = 168, so this table fills bytes 168..223, right after the group table at
            // 112..167.
            dataStream[224 - 56 + i] = prgTimerOnOff[i].toByte()
        }

        return dataStream
    }
}
