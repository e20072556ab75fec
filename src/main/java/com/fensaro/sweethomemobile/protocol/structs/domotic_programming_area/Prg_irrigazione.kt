/*
 * Holds the irrigation settings as mutable fields and fixed-size unsigned arrays, and is
 * Serializable; everything starts at zero except the start and valve-time arrays.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

// use irrigation management
const val GESTIONE_IRRIGAZIONE_PROTETTA = 1

class Prg_irrigazione: Serializable {
    var flags: UInt = 0x00u
    var ingresso_sensore_pozzo: UInt = 0x00u
    var ingresso_sensore_umidita: UInt = 0x00u
    var preferenze_acquedotto: UInt = 0x00u
    var uscita_elettrovalvola_acquedotto: UInt = 0x00u
    var uscita_pompa_pozzo: UInt = 0x00u
    var nome = UByteArray(32)
    /**
     * Start slots are preset to 0xFFFF rather than zero, and the 32 valve times below are preset
     * to 600.
     */
    var minuto_settimanale_start_ciclo = UShortArray(28) { 0xFFFFu }
    var uscita_elettrovalvola = UIntArray(32)
    var tempo_elettrovalvola = UIntArray(32) { 600u }
    var free = UByteArray(144)
}
