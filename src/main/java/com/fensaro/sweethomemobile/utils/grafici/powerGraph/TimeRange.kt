/*
 * A tariff band label with mutable start and end times, as HH:mm or empty.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

data class TimeRange(
    val label: String,
    var startTime: String,
    var endTime: String
)
