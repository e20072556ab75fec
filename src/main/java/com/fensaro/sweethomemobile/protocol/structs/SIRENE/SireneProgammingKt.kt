package com.fensaro.sweethomemobile.protocol.structs.SIRENE

// Definizione per il flag "prg_proxy" della sirena
const val PROXY_ASSENTE: Int = 0
/**
 * prg_proxy holds exactly one of the values 0 to 3.
 */
const val PROXY_BASSA_SENSIBILITA: Int = 1
const val PROXY_MEDIA_SENSIBILITA: Int = 2
const val PROXY_ALTA_SENSIBILITA: Int = 3


// Definizione per il flag "prg_tono_sirena" della sirena
const val TONO_BITONALE: Int = 0
/**
 * prg_tono_sirena holds exactly one of the values 0 to 6.
 */
const val TONO_SALE_SCENDE: Int = 1
const val TONO_SALE_SALE: Int = 2
const val TONO_SCENDE_SCENDE: Int = 3
const val TONO_INTERMITTENZA_1: Int = 4
const val TONO_INTERMITTENZA_2: Int = 5
const val TONO_CONTINUO: Int = 6

// definizione per il led ausiliario
const val AUX_LED_STATO_SISTEMA: Int = 0
/**
 * The values 0 to 3 are exclusive choices, not bits.
 */
const val AUX_LED_AVVENUTO_ALLARME: Int = 1
const val AUX_LED_GUASTO_SIRENA: Int = 2
const val AUX_LED_NO_FUNCTION: Int = 3

// Definizione per il flag "prg_flags" della sirena
const val FLAG_PROXY_ON_SYSTEM_ON: Int = 1
/**
 * These are powers of two, so they combine with OR in prg_flags.
 */
const val FLAG_TAMPER_ON_SYSTEM_ON: Int = 2
const val FLAG_LOW_VOLTAGE_ALARM: Int = 4
