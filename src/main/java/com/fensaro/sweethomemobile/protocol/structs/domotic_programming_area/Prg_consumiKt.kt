/*
 * Single-bit masks 0x01 to 0x08, each a distinct bit, so they can be ORed together.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

const val GESTIONE_CONSUMI_PROTETTA = 0x01
const val AUTORIARMO_CONSUMI = 0x02
const val ELECTRICAL_ENERGY_RECORD = 0x04
const val WINDOW_POWER_CONTROL = 0x08 // Gestisce controllo watt
