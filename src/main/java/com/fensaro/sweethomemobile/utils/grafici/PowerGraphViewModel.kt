/*
 * Holds the power chart's state in two flows, a download-in-progress flag and the current
 * ConsumptionData snapshot, each exposed read-only. Callers wrap a fetch in startDownload and
 * stopDownload, push results with updateData and reset with clearData. Period queries delegate to
 * whatever snapshot is current. The sum, minimum and maximum helpers take an untyped value and
 * accept either a flat map of Doubles or a map of such maps.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.lifecycle.ViewModel
import com.fensaro.sweethomemobile.utils.grafici.powerGraph.ConsumptionData
import com.fensaro.sweethomemobile.utils.grafici.powerGraph.Record
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PowerGraphViewModel : ViewModel() {

    private val _downloadInProgress = MutableStateFlow(false)
    /**
     * Typed as StateFlow so observers can only read it; the flag changes through startDownload and
     * stopDownload.
     */
    val downloadInProgress: StateFlow<Boolean> = _downloadInProgress

    private val _consumptionData = MutableStateFlow(ConsumptionData(emptyList()))
    val consumptionData: StateFlow<ConsumptionData> = _consumptionData

    fun clearData() {
        _consumptionData.value = ConsumptionData(emptyList())
    }

    fun startDownload() {
        _downloadInProgress.value = true
    }

    fun stopDownload() {
        _downloadInProgress.value = false
    }

    /**
     * Replaces the whole snapshot; earlier records are not merged in.
     */
    fun updateData(records: List<Record>) {
        _consumptionData.value = ConsumptionData(records)
    }

    /**
     * Reads the snapshot at call time, so the result does not follow later updates.
     */
    fun getCurrentDayData(): Map<String, Map<String, Double>> {
        return _consumptionData.value.getCurrentDayData()
    }

    fun getCurrentWeekData(): Map<String, Map<String, Double>> {
        return _consumptionData.value.getCurrentWeekData()
    }

    fun getCurrentMonthData(): Map<String, Map<String, Double>> {
        return _consumptionData.value.getCurrentMonthData()
    }

    fun getCustomDateRangeData(startDate: String, endDate: String): Map<String, Map<String, Double>> {
        // Both strings must be dd/MM/yyyy, and parse throws ParseException on text it cannot read.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val calendarStart = Calendar.getInstance().apply {
            time = dateFormat.parse(startDate)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The end is pushed to 23:59:59.999 while the start sits at midnight, so passing one
        // string for both still covers that whole day.
        val calendarEnd = Calendar.getInstance().apply {
            time = dateFormat.parse(endDate)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        return _consumptionData.value.getCustomDateRangeData(calendarStart, calendarEnd)
    }

    /**
     * The shape is judged by the first value only: {a:{x:1.0,y:2.0}, b:{z:3.0}} sums each inner
     * map to 3.0 and 3.0, giving 6.0.
     */
    fun getSumConsumption(data: Any): Double {
        return when (data) {
            is Map<*, *> -> {
                val firstValue = data.values.firstOrNull()
                if (firstValue is Double) {
                    // Every value must then be a Double, or the cast throws ClassCastException.
                    data.values.map { it as Double }.sum()
                } else if (firstValue is Map<*, *>) {
                    data.values.sumOf { (it as Map<String, Double>).values.sum() }
                } else {
                    0.0
                }
            }
            else -> 0.0
        }
    }

    /**
     * Takes the smallest leaf value: {a:{x:4.0,y:1.5}, b:{z:3.0}} gives inner minimums of 1.5 and
     * 3.0, then 1.5. An empty outer map gives 0.0.
     */
    fun getMinValue(data: Any): Double {
        return when (data) {
            is Map<*, *> -> {
                val firstValue = data.values.firstOrNull()
                if (firstValue is Double) {
                    data.values.map { it as Double }.minOrNull() ?: 0.0
                } else if (firstValue is Map<*, *>) {
                    // An empty inner map counts as 0.0
                    data.values.minOfOrNull { (it as Map<String, Double>).values.minOrNull() ?: 0.0 } ?: 0.0
                } else {
                    0.0
                }
            }
            else -> 0.0
        }
    }

    /**
     * Because empty inner maps count as 0.0, {a:{x:-2.0}, b:{}} gives 0.0 rather than -2.0.
     */
    fun getMaxValue(data: Any): Double {
        return when (data) {
            is Map<*, *> -> {
                val firstValue = data.values.firstOrNull()
                if (firstValue is Double) {
                    data.values.map { it as Double }.maxOrNull() ?: 0.0
                } else if (firstValue is Map<*, *>) {
                    // An empty inner map counts as 0.0
                    data.values.maxOfOrNull { (it as Map<String, Double>).values.maxOrNull() ?: 0.0 } ?: 0.0
                } else {
                    0.0
                }
            }
            else -> 0.0
        }
    }
}
