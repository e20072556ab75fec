/*
 * Holds a box record with one-byte flags and reactivation time, a name, 32 unsigned 16-bit user
 * slots and a zero-filled two-byte free block.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class Prg_box:Serializable {
    var flags: UByte = 0.toUByte()

    var reactivation_time: UByte = 0.toUByte()
    var nome: UByteArray = UByteArray(16)
    var users: UShortArray = ShortArray(32).asUShortArray()
    var free: UByteArray

    init {
        var b: Byte = 0
        val bytes = ByteArray(2)
        for(i in 0 until bytes.size){
            bytes[i]=b
        }
        free=bytes.asUByteArray()
        // Replaces the 16-byte default name, so the name's length depends on what string2Bytes
        // returns.
        nome=NumericFunction.string2Bytes("Box n")
    }
}
