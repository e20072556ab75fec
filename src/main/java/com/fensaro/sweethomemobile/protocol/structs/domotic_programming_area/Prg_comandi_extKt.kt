package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

//Flag comandi estesi
const val COM_MONOSTABLE_OUT = 0x01		// se impostato, il comando e' monostabile.

/**
 * Distinct bit from COM_MONOSTABLE_OUT, so both can be set together.
 */
const val COM_DIMMABLE_OUT = 0x02			// se impostato, il comando dimmerabile.
