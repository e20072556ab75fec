/*
 * Groups four master and four slave unsigned 32-bit values with a flags word and a zero-filled
 * 28-byte free block, all starting at zero.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

class Prg_auto_groups:Serializable {

    var master: UIntArray = IntArray(4).asUIntArray()


    var slaves: UIntArray = IntArray(4).asUIntArray()

    var free: UByteArray
    var flags: UInt = 0u

    init {
        var b: Byte = 0
        val bytes = ByteArray(28)
        for(i in 0 until bytes.size){
            bytes[i]=b
        }
        free=bytes.asUByteArray()
    }


}
