/*
 * A plain mutable record of one tank's settings, with a fixed 32-byte name and four-slot pump
 * arrays; callers set fields directly, and nothing here checks their ranges.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

const val TK_LEVEL_SENSOR = 1

class Prg_tank {

    var tipologia: UByte = 0u

    var nome: UByteArray = UByteArray(32)

    var flags: UInt = 0u

    var carico_percentuale: UByte = 0u

    var dummy: UShort = 0u

    var larghezza: Float = 0f

    var altezza: Float = 0f

    var lunghezza: Float = 0f

    var volume: Float = 0f

    var ingresso_sensore_livello: UInt = 0u

    var ingresso_sensore_livello_minimo: UInt = 0u

    var uscita_pompa_carico: UIntArray = IntArray(4) {0}.asUIntArray()

    /**
     * The defaults are 10 for full and 1 for empty, so a fresh record already has the full value
     * above the empty one.
     */
    var tensione_pieno: Float = 10f

    var tensione_vuoto: Float = 1f

    var ingresso_livello_pompa: UIntArray = IntArray(4) {0}.asUIntArray()

    var free: UByteArray = UByteArray(24)
}
