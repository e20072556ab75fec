/*
 * Bit constants: two tamper flags and two RF port exclusions.
 */
package com.fensaro.sweethomemobile.protocol.structs.IPLUS

/* Iplus flags */
const val FLAG_FRONT_TAMPER_ON = 0x0004

const val FLAG_REAR_TAMPER_ON = 0x0008

const val RFPORT4_EXCLUDED		= 0x01
const val RFPORT8_EXCLUDED		= 0x02
