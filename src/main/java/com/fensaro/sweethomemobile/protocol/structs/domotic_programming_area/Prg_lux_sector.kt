/*
 * Holds one lux sector's name bytes, eight output words, nullable flags, groups and level, and
 * spare bytes.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class Prg_lux_sector: Serializable {
    var nome = UByteArray(32)
    var output = UIntArray(8)
    var flags: UInt? = 0x00u
    var groups: UInt? = 0x00u
    var level:  UShort? = 0x00u     // livello luminositÃ  mantenuto
    var free = UByteArray(22)

    /**
     * Runs after the field initializers, so the name ends as the bytes for "Lux 1" and not the 32
     * zeros.
     */
    init {
        nome = NumericFunction.string2Bytes("Lux 1")
    }
}
