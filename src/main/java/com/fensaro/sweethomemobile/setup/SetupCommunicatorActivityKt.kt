/*
 * Bit masks for the communicator flag word, each a distinct single bit from 0x0001 to 0x8000, so
 * they fit in a UShort and combine with or. SetupComSettingsActivity reads and writes only
 * MCOM_TELEGESTIONE and MCOM_CLOUD.
 */
@file:JvmName("SetupCommunicatorActivityKt")

package com.fensaro.sweethomemobile.setup

const val MCOM_TELEGESTIONE = 0x0001
const val MCOM_BLOCCO_SPEGIMENTO = 0x0004
const val MCOM_NUMERI_REGISTRATI = 0x0002
const val MCOM_CHIAMATA_SIM_ESAURITA = 0x0010
const val MCOM_CHIAMATA_RAPINA = 0x0008
const val MCOM_SCAVALCAMENTO_SEGRETERIA = 0x0080

const val MCOM_LIMITA_TUTTI_EVENTI = 0x0040
const val MCOM_NO_TX_STATO_TIMER = 0x0020
const val MCOM_LINEA_INTERNA = 0x0100
const val MCOM_TELEGESTIONE_PSTN = 0x0200
const val MCOM_IGNORA_TONO_LINEA = 0x0400
const val MCOM_BLOCCO_STAR_KEY = 0x0800
const val MCOM_ECO_SMS = 0x1000
const val MCOM_JAMMING_DETECTION = 0x2000
const val MCOM_CLOUD = 0x4000
const val MCOM_NO_SMS_ANSWER = 0x8000
