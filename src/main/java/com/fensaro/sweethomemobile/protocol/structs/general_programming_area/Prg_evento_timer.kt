/*
 * Holds one timer event's minute, flags and groups, each null until set.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

class Prg_evento_timer : Serializable {
    var minuto: UShort? = null
    var flags: UShort? = null
    var gruppi: UInt? = null

}
