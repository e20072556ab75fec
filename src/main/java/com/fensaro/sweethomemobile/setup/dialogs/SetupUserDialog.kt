package com.fensaro.sweethomemobile.setup.dialogs

/**
 * These three are bits 31, 30 and 29. Each _MASK clears only its own bit.
 */
const val CODICE_PROXY: Long = 2147483648
const val CODICE_KEELOQ: Int = 1073741824
const val CODICE_CRYPTO_WLINK: Int = 536870912

const val CODICE_PROXY_MASK: Int = 2147483647
const val CODICE_KEELOQ_MASK: Long = 3221225471
const val CODICE_CRYPTO_WLINK_MASK: Long = 3758096383

/**
 * Low 24 bits and low 12 bits.
 */
const val CODICE_KEELOQ_PROXY_MASK: Int = 16777215
const val CODICE_MASTER: Int = 4095
