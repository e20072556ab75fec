package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

// Eventi programmabili dallo slow timer

const val TOUT_ACTIVATION_EVENT=0x00000001                // minuto settimanale assoluto
const val TOUT_EVERY_DAY_EVENT=0x00000002                 // ora e minuto da quando viene accesa l'uscita
const val SUNRISE_SUNSET_EVENT=0x00000004                 // ora e minuto dal tramonto / alba
const val EXECUTE_ON_SUNSET=0x00000008                    // se AND_T0-T15 attiva dall'alba al tramonto altrimenti (default) dal tramonto all'alba
const val WEATHER_CHANGE_EVENT=0x00000010                 // qualunque cambio nei segnali di pioggia
const val EXECUTE_ON_GOOD_WEATHER=0x00000020              // esegui solo con meteo buono


class Prg_evento_timer_out: Serializable {

    /**
     * The flag constants are distinct bits below 0x40, so they combine and fit in 16 bits.
     */
    var flags:UShort=0u                // vedere le flags sopra per il loro significato
    var output:UInt=0u                 // numero output da attivare
    /**
     * 0xFFFF is above 10079, the last minute of a week (7 × 1440 − 1), so the default lies outside
     * every weekly minute.
     */
    var minuto:UShort=0xFFFFu           // minuto settimanale da eseguire

}
