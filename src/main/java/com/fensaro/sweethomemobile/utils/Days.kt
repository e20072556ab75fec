package com.fensaro.sweethomemobile.utils

/**
 * Days of the week as the central counts them: lunedì 0 ... domenica 6.
 */
enum class Days(val value: Int) {
    LUNEDI(0),
    MARTEDI(1),
    MERCOLEDI(2),
    GIOVEDI(3),
    VENERDI(4),
    SABATO(5),
    DOMENICA(6)
}
