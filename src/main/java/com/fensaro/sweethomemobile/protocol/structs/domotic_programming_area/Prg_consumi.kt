/*
 * Serializable consumption record holding alarm output, delay, flags, max_power and a 16-byte
 * name, then eight outputs paired by index with eight max_power_outputs values.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

class Prg_consumi : Serializable {

    var alarm_output : UInt
                = 0u


    var delay: UShort
                            = 0u
    var flags: UByte
                    = 0u
    var max_power: UShort
                    = 0u
    var nome: UByteArray
                = UByteArray(16)  // 16 bytes senza il termine stringa
    var outputs: UIntArray
                = UIntArray(8)

    //		Memorizzazione del template degli output
    var max_power_outputs : UShortArray
                            = UShortArray(8)
    /**
     * Nullable, so readers must handle null even though it starts at 0.
     */
    var out_template  : UByte?
          = 0u

    var free: UByteArray
                = UByteArray(22)
}
