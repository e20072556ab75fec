/*
 * Serializable table of 64 commands, indexed in parallel across nome, output and out_flags, plus
 * one flags word and 188 unused bytes.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class Prg_comandi : Serializable {
    var flags : UInt
                = 0u

    var nome: Array<UByteArray>
                = Array(64) { UByteArray(24) } // 24 caratteri senza il termine stringa

    var output : UIntArray
                = UIntArray(64)

    var out_flags: UByteArray                                //  64 flags, 1 per ciascun comando
                = UByteArray(64)

    var free : UByteArray
                = UByteArray(188) // bytes non utilizzati

    /**
     * Replaces every preset 24-byte name with string2Bytes("Comando 1"), so all 64 entries start
     * with that label.
     */
    init {
        for (i in nome.indices){
            nome[i] = NumericFunction.string2Bytes("Comando 1")
        }
    }
}
