package com.fensaro.sweethomemobile.settings

/**
 * A top-level compile-time constant, inlined wherever it is used.
 */
const val firstYear = 2023
