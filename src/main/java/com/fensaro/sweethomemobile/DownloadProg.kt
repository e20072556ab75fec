package com.fensaro.sweethomemobile

/**
 * Top-level constant, reachable anywhere in the package without a qualifier.
 */
const val CODICE_PROGRAMMAZIONE_APP = 8192
