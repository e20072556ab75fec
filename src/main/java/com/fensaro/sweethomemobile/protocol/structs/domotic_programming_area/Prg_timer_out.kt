/*
 * Holds the timer-output programming table in memory and packs it into a fixed 2048-byte buffer
 * with dataToBuffer. Two hundred eight-byte event records fill bytes 0 to 1599, a four-byte flags
 * word follows at 1600, and the 444-byte free block closes the buffer at 1604.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class Prg_timer_out:Serializable {
    /*struct {
        uint16_t minuto;
        uint16_t flags;
        uint32_t output;
    }Prg_evento_timer_out;

    typedef struct {
        Prg_evento_timer_out eventi[200];
        uint32_t flags;
        uint8_t  free[444];
    }Prg_timer_out;*/


    var eventi: Array<Prg_evento_timer_out> = Array( size=200, init = {
            Prg_evento_timer_out()
    })
    var free: UByteArray
    var flags: UInt = 0u

    /**
     * Zero-fills the 444-byte free block, which the last loop of dataToBuffer reads entry by
     * entry, so a shorter array assigned later would make that loop throw.
     */
    constructor(){
        var b: Byte = 0
        val bytes = ByteArray(444)
        for(i in 0 until bytes.size){
            bytes[i]=b
        }
        free=bytes.asUByteArray()

    }


    fun dataToBuffer(): ByteArray {
        // 2048 equals 200 records of 8 bytes plus 4 flag bytes plus 444 free bytes, so every byte
        // of the buffer is written.
        var message_buffer: ByteArray = ByteArray(2048)
        var scratch: ByteArray


        var message_key: Int

        for (i in 0 until 200) {

            //BYTE 0-1 minuto

            scratch = NumericFunction.uByteArrayToByteArray(NumericFunction.int162Bytes(eventi[i].minuto))
            // Record i starts at i*8, so for i = 3 minuto lands in bytes 24-25, flags in 26-27 and
            // output in 28-31.
            NumericFunction.constrainedCopy(scratch, 0, message_buffer, i * 8, 2)

            //BYTE 2-3 flags
            scratch = NumericFunction.uByteArrayToByteArray(NumericFunction.int162Bytes(eventi[i].flags))
            NumericFunction.constrainedCopy(scratch, 0, message_buffer, (i * 8) + 2, 2)

            //BYTE 4-7 output
            scratch = NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(eventi[i].output))
            NumericFunction.constrainedCopy(scratch, 0, message_buffer, (i * 8) + 4, 4)


        }

        //BYTE 1600-1603
        scratch = NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(flags))
        // The flags word comes right after the last record, which ends at 199*8+7 = 1599.
        NumericFunction.constrainedCopy(scratch, 0, message_buffer, 1600, 4)

        //BYTE 1604-2047
        message_key = 1604
        //Aggiungo il campo free
        for (i in 0 until 444) {
            message_buffer[message_key] = free[i].toByte()
            message_key++
        }

        return message_buffer
    }
}
