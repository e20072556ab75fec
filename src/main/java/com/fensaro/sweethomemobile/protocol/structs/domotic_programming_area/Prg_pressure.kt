/*
 * Holds pressure settings, defaulting good_weather to 1025 and bad_weather to 1000, with flags and
 * mt_slm at zero.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

class Prg_pressure: Serializable {
    var flags: UInt = 0x00u
    var mt_slm: UShort = 0x00u
    var good_weather: UShort = 1025u
    var bad_weather: UShort  = 1000u
    var free = UByteArray(6)
}
