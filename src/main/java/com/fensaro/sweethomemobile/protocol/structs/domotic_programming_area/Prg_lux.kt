/*
 * Holds lux settings: flags plus 32 Prg_lux_sector and 896 Prg_lux_event objects, with both arrays
 * filled with default instances at construction.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

// use lux management
const val GESTIONE_LUX_PROTETTA = 1

class Prg_lux: Serializable {
    var flags: UInt = 0x00u
    var sector: Array<Prg_lux_sector> = Array(32) { Prg_lux_sector() }
    var event: Array<Prg_lux_event> = Array(896) { Prg_lux_event() }
    var free: UByteArray = UByteArray(1020)
}
