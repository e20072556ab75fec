/*
 * Holds the timer programming: 56 timer events plus shared flags, lead outputs and day and month
 * inhibition tables. dataToBuffer packs it into a fixed 672-byte buffer. It walks the fields with
 * a running offset, writing multi-byte values through NumericFunction's int16 and int32 converters
 * and single bytes directly. The buffer order differs from the declaration order, since
 * minuti_anticipo is written before dummy.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

// Flags evento timer
const val TIMER_EVENTO_ATTIVO = 0x01
/**
 * The two event flag values are separate bits, 0x01 and 0x02, so both can be set together.
 */
const val TIMER_EVENTO_ATTIVAZIONE = 0x02

class Prg_timer : Serializable {
        var eventi: Array<Prg_evento_timer> = Array(56) { Prg_evento_timer() }    // 448 bytes (56 eventi)
        var flags: UInt = 0u                                                        // 4 bytes
        var dummy: UByte = 0u                                                       // 1 byte
        var minuti_anticipo: UByte = 0u                                             // 1 byte
        var outputs_anticipo: UIntArray = UIntArray(32) { 0u }                      // 128 bytes (32 × UInt)
        var giorno_inibizione: UByteArray = UByteArray(24) { 0u }                   // 24 bytes
        var mese_inibizione: UByteArray = UByteArray(24) { 0u }                     // 24 bytes
        /**
         * UByteArray(42) zero-fills its entries, so the padding packs as 42 zero bytes unless
         * changed.
         */
        var free: UByteArray = UByteArray(42)                                  		// 42 bytes

        // Dimensione totale: 672 bytes

        // Funzione per convertire in buffer
        fun dataToBuffer(): ByteArray {
                // The buffer is sized to the full layout: 448 event bytes, 4 flag bytes, 128
                // output bytes, 2 single bytes, 48 inhibition bytes and 42 free bytes sum to 672.
                val buffer = ByteArray(672)
                var offset = 0

                // Eventi (448 bytes)
                for (i in 0 until 56) {
                        // minuto (2 bytes)
                        var tmpUArray = NumericFunction.int162Bytes(eventi[i].minuto!!)
                        // Each event takes 8 bytes: minuto at offset+0, flags at offset+2 and
                        // gruppi at offset+4. The !! on each field throws NullPointerException if
                        // it is null, so all three must be set on every event before packing.
                        NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(tmpUArray), 0, buffer, offset+0, 2)

                        // flags (2 bytes)
                        tmpUArray = NumericFunction.int162Bytes(eventi[i].flags!!)
                        NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(tmpUArray), 0, buffer, offset+2, 2)

                        // gruppi (4 bytes)
                        tmpUArray = NumericFunction.int322Bytes(eventi[i].gruppi!!)
                        NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(tmpUArray), 0, buffer, offset+4, 4)

                        // Stepping by the event size puts event 55 at bytes 440 to 447, and the
                        // loop leaves offset at 448.
                        offset += 8
                }

                // flags (4 bytes)
                var tmpUArray = NumericFunction.int322Bytes(flags)
                // The shared flags word occupies bytes 448 to 451.
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(tmpUArray), 0, buffer, offset, 4)
                offset += 4

                // outputs_anticipo (128 bytes)
                for (i in 0 until 32) {
                        // Output i lands at 452 + 4*i, so entry 31 ends at byte 579 and offset
                        // reaches 580.
                        tmpUArray = NumericFunction.int322Bytes(outputs_anticipo[i])
                        NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(tmpUArray), 0, buffer, offset, 4)
                        offset += 4
                }

                // minuti_anticipo at 580, then dummy at 581, as readTimer reads them.
                buffer[offset++] = minuti_anticipo.toByte()
                buffer[offset++] = dummy.toByte()

                // giorno_inibizione (24 bytes)
                for (i in 0 until 24) {
                        buffer[offset++] = giorno_inibizione[i].toByte()
                }

                // mese_inibizione (24 bytes)
                for (i in 0 until 24) {
                        buffer[offset++] = mese_inibizione[i].toByte()
                }

                // free (42 bytes)
                for (i in 0 until 42) {
                        // giorno_inibizione ends at 605 and mese_inibizione ends at 629, so free
                        // takes bytes 630 to 671.
                        buffer[offset++] = free[i].toByte()
                }

                // Offset is now 672, equal to the buffer length, so each byte from 0 to 671 has
                // been written exactly once.
                return buffer
        }

}
