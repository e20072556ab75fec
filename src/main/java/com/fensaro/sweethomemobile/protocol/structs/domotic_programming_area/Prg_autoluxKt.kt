package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

/**
 * Bit 0 of a flags word; test it with a mask, not equality.
 */
const val ALUX_SUNRISE_SUNSET = 0x00000001       // accende e spegne in funzione di alba e tramonto
