/*
 * One hour of data: its date parts plus 60 raw consumption readings.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

data class Record(
    val hour: Int,
    val day: Int,
    val month: Int,
    val year: Int,
    val consumption: List<Int>
)
