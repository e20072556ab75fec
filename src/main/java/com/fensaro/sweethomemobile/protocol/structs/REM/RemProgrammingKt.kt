/*
 * Mode values for prg_funzione and single-bit masks for prg_flags that can be OR-ed together; all
 * are Int, so they need converting to UByte.
 */
package com.fensaro.sweethomemobile.protocol.structs.REM

const val REM_FUNZIONE_GENERICA: Int = 0
const val REM_COMANDO_MOTORE: Int = 1
const val REM_COMANDO_USCITA: Int = 2

const val FLAG_RITARDO_MASTER: Int = 1
const val FLAG_RITARDO_SLAVE: Int = 2
const val FLAG_SICUREZZA_BLOCCO_TOTALE: Int = 4
const val FLAG_SICUREZZA_BLOCCO_SLAVE: Int = 8
const val FLAG_SICUREZZA_RITORNO_MOTORE: Int = 16
