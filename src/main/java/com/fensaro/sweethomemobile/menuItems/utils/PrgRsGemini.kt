/*
 * Holds a device programming record and converts it to and from a 256-byte unsigned block.
 * SetProgramming decodes the block into the seven UInt fields and Free, and GetBuffer encodes them
 * back at the same offsets. Until SetProgramming runs, the fields keep their defaults: 50 for
 * Sensibilita and Delay, and SOLO_ALLARME for Leds.
 */
package com.fensaro.sweethomemobile.menuItems.utils

import com.fensaro.sweethomemobile.protocol.NumericFunction

class PrgRsGemini {

        /**
         * The 28 header bytes (seven values of 4) plus these 228 make the 256-byte block.
         */
        private val FREE_BYTES = 228
        var RS_Baudrate: UInt = 0u
        var RS_Address: UInt = 0u
        var RsProtocol: UInt = 0u
        var Sensibilita: UInt = 50u
        var Delay: UInt = 50u
        var Flags: UInt = 0u
        var Leds: UInt = enumLeds.SOLO_ALLARME.value
        var Free = UByteArray(FREE_BYTES)


        // Layout: seven 4-byte values starting at offset 0, followed by FREE_BYTES raw bytes
        fun SetProgramming(prg: UByteArray) {
            var cnt = 0
            // The block holds RS_Address before RS_Baudrate, the reverse of the declaration order.
            // cnt grows by 4 per value and is 28 after Leds.
            RS_Address = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            RS_Baudrate = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            RsProtocol = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            Sensibilita = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            Delay = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            Flags = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            Leds = NumericFunction.bytes2Int32(prg, cnt)
            cnt += 4
            var index = 0
            // Reads prg up to index 255, so an array shorter than 256 bytes throws
            // IndexOutOfBoundsException here at the latest.
            while (index < FREE_BYTES) {
                Free[index] = prg[cnt]
                cnt++
                index++
            }
        }


        fun GetBuffer(): UByteArray {
            var pos = 0
            // 256 equals 28 plus FREE_BYTES, so the loop below ends with pos at 256 and every byte
            // is written.
            var output = UByteArray(256)
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Address), 0, output, pos, 4)
            pos += 4
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RS_Baudrate), 0, output, pos, 4)
            pos += 4
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(RsProtocol), 0, output, pos, 4)
            pos += 4
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Sensibilita), 0, output, pos, 4)
            pos += 4
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Delay), 0, output, pos, 4)
            pos += 4
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Flags), 0, output, pos, 4)
            pos += 4
            NumericFunction.constrainedCopy(NumericFunction.int322Bytes(Leds), 0, output, pos, 4)
            pos += 4
            var index = 0
            while (index < FREE_BYTES) {
                output[pos] = Free[index]
                pos++
                index++
            }
            return output
        }

        /**
         * The values are distinct single bits (1, 2 and 4), so several can be combined with or and
         * tested with and.
         */
        enum class enumFlags(val value: UInt) {
            IR_ANTIMASK(1u), IR_ANTIMASK_SYSTEM_ON(1u shl 1), HOT_CLIMATE_MODE(1u shl 2);
        }

        enum class enumLeds(val value: UInt) {
            SEMPRE_SPENTI(0u), SOLO_ALLARME(1u), SEMPRE_ATTIVI(2u), ALLARME_SISTEMA_SPENTO(3u);
        }

    }
