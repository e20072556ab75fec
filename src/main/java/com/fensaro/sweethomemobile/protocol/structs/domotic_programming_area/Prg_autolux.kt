package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

/*
 *	Gestione programma automatico a orario in funzione della luminosita'.
 */
class Prg_autolux : Serializable {

    var flags: UInt = 0u
    /**
     * Defaults to 0xFFFF, beyond any minute of a day (max 1439).
     */
    var minuto_start: UShort = 0xFFFFu
    var minuto_stop: UShort = 0xFFFFu
    var free: UByteArray = UByteArray(56)
}
