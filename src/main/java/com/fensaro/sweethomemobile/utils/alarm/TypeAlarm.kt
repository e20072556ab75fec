package com.fensaro.sweethomemobile.utils.alarm

/**
 * Where an alarm comes from, as AlarmParser groups them: channels, lines of the central, lines of
 * an iPlus.
 */
enum class TypeAlarm {
    CANALE,
    LINEA,
    LINEA_IPLUS
}
