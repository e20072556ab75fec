package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

// Luci  -> eventi
const val LUX_EVENT_ACTIVE = 0x01  // evento attivo
const val LUX_EVENT_ON = 0x02      // se attivo, se ON ON se OFF OFF
const val LUX_EVERY_DAY_EVENT = 0x04  // se attivo, ogni giorno viene attivato

class Prg_lux_event: Serializable {
    /**
     * Holds an OR of the bits 0x01, 0x02 and 0x04 defined above, which never overlap.
     */
    var flags: UByte = 0x00u
    var minuto: UShort = 0x00u
    var sector: UByte = 0x00u
    var free = UByteArray(4)
}
