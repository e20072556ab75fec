/*
 * Command table of 256 entries, indexed in parallel across nome, output and out_flags, plus a
 * flags word and 764 spare bytes; it is not Serializable.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

class Prg_comandi_ext {
    var flags : UInt
                = 0u

    var nome: Array<UByteArray>
                = Array(256) { UByteArray(24) } // 24 caratteri senza il termine stringa

    var output : UIntArray
                = UIntArray(256)

    var out_flags: UByteArray
                              = UByteArray(256)

    var free : UByteArray
                = UByteArray(764)
}
