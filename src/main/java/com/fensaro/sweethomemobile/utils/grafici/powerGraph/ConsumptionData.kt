/*
 * Turns records that each carry a year, a one-based month, a day, an hour and a consumption list
 * into kW series for charts. The previous-hour view uses list positions as minutes. The day, week,
 * month and custom-range views first pick records by calendar day. They then group those records
 * by getFasciaOraria and combine them hour by hour. Private Calendar extensions turn records into
 * local calendars, compare instants and build dd/MM/yyyy day labels. Each call reads the clock
 * afresh, and only the records list is shared.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class ConsumptionData(val records: List<Record>) {


    /**
     * Dividing by 1000.0 keeps the fraction, so 1500 becomes 1.5 rather than 1.
     */
    fun convertToKw(consumption : Int) = consumption/1000.0

    /**
     * The latest record is chosen by date and hour, and its values are labelled as minutes of the
     * hour before it. A record at hour 0 gives the labels 23:00, 23:01 and so on. The list index
     * becomes the minute, and no records give an empty map.
     */
    fun getPreviousHourData(): Map<String, Double> {

        // Trova il record più recente
        val mostRecentRecord = records.maxByOrNull { it.toDate() } ?: return emptyMap()

        // Calcola l'orario precedente
        val previousHour = if (mostRecentRecord.hour == 0) 23 else mostRecentRecord.hour - 1
        // Estrae i dati di consumo per ogni minuto nell'ora precedente
        return mostRecentRecord.consumption.mapIndexed { index, value ->
            String.format("%02d:%02d", previousHour, index) to convertToKw(value)
        }.toMap()
    }

    /**
     * This yields 24 keys from 00:00 to 23:00, each mapping to one label with today's average kW
     * for that hour.
     */
    fun getCurrentDayData(): Map<String, Map<String, Double>> {
        val currentDay = Calendar.getInstance()
        val filteredRecords = records.filter { it.toCalendar().isSameDay(currentDay) }

        return (0..23).associate { hour ->
            val hourlyRecords = filteredRecords.filter { it.hour == hour }
            // This runs before the emptiness check, so for an hour with no records it is NaN, but
            // that value is never used.
            val averageConsumption = hourlyRecords.flatMap { it.consumption }
               .map { convertToKw(it) }.average()
            String.format("%02d:00", hour) to if (hourlyRecords.isNotEmpty()) {
                val fasciaOraria = hourlyRecords.first().toCalendar().getFasciaOraria()
                val label = fasciaOraria
                mapOf(label to averageConsumption)
            } else {
                // Hours without records still produce an entry, so the result always has all 24
                // keys.
                mapOf("F3" to 0.0)  // Valore predefinito per nessun record
            }
        }
    }

    fun getCurrentWeekData(): Map<String, Map<String, Double>> {
        val currentWeek = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // The first day of the week is set before the day of the week, so the set lands on the
            // Monday of this week, and Sunday is its last day.
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        val weekData = records.filter { it.toCalendar() >= currentWeek }
        return (0..6).associate { dayOffset ->
            val dayStart = (currentWeek.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, dayOffset) }
            val dayRecords = weekData.filter { it.toCalendar().isSameDay(dayStart) }
            // Each label's value is the sum of its hourly averages. For example, hours 8 and 9
            // averaging 0.5 and 0.7 kW give 1.2.
            val dailyConsumption = dayRecords
                .groupBy { it.toCalendar().getFasciaOraria() }
                .mapValues { it.value.groupBy { rec -> rec.hour }.values.map { rec ->
                    rec.flatMap { consumptionByRec -> consumptionByRec.consumption }.map { convertToKw(it) }.average()
                }.sum() }


            // A day with no records maps to an empty map, but its dd/MM/yyyy key is still present.
            dayStart.format() to dailyConsumption
        }
    }

    fun getCurrentMonthData(): Map<String, Map<String, Double>> {
        val currentMonthStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val monthlyData = records.filter { it.toCalendar() >= currentMonthStart }
        // The offsets run from 0 up to the month's length minus one, so a 30-day month gives the
        // days 1st to 30th.
        return (0 until currentMonthStart.getActualMaximum(Calendar.DAY_OF_MONTH)).associate { day ->
            val dayStart = (currentMonthStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, day) }
            val dayRecords = monthlyData.filter { it.toCalendar().isSameDay(dayStart) }
            val dailyConsumption = dayRecords
                .groupBy { it.toCalendar().getFasciaOraria() }
                .mapValues { it.value.groupBy { rec -> rec.hour }.values.map { hour -> hour.flatMap { recs -> recs.consumption }
                    .map { power -> convertToKw(power) }
                    .average() }.sum() }
            dayStart.format() to dailyConsumption
        }
    }

    /**
     * Both bounds are cut to midnight, and the end day is included through isSameDay. If start is
     * the 1st and end is the 3rd, daysBetween is 2 and three days come out. Rounding absorbs
     * 23-hour or 25-hour days.
     */
    fun getCustomDateRangeData(startDate: Calendar, endDate: Calendar): Map<String, Map<String, Double>> {
        // Reset delle ore per garantire una copertura completa del range di giorni
        val start = startDate.clone() as Calendar
        start.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val end = endDate.clone() as Calendar
        end.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Filtra i dati per il range di date specificato
        val filteredData = records.filter { it.toCalendar() >= start && (it.toCalendar() <= end || it.toCalendar().isSameDay(end)) }

        // Calcola il numero di giorni nel range
        val daysBetween = Math.round((end.timeInMillis - start.timeInMillis) / (24.0 * 60 * 60 * 1000))

        // Costruisci i dati giornalieri basati sul range personalizzato
        return (0..daysBetween).associate { dayOffset ->
            val currentDay = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, dayOffset.toInt()) }
            val dayRecords = filteredData.filter { it.toCalendar().isSameDay(currentDay) }
            val dailyConsumption = dayRecords
                .groupBy { it.toCalendar().getFasciaOraria() }
                .mapValues { it.value.groupBy { rec -> rec.hour }.values.map { recsByHour ->
                    recsByHour.flatMap { rec -> rec.consumption }.map { consumption -> convertToKw(consumption) }.average() }.sum()
                }

            currentDay.format() to dailyConsumption
        }
    }



    /**
     * With an empty list the mean is NaN, while min, max and sum are 0.0.
     */
    fun getStatistics(data: List<Double>): Map<String, Double> {
        val mean = data.average()
        val min = data.minOrNull() ?: 0.0
        val max = data.maxOrNull() ?: 0.0
        val sum = data.sum()
        return mapOf("mean" to mean, "min" to min, "max" to max, "sum" to sum)
    }

    /**
     * The month is stored one-based, hence month - 1. Seconds and milliseconds keep the current
     * clock's values, because set only reaches minutes.
     */
    private fun Record.toCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(year, month - 1, day, hour, 0)
        }
    }

    /**
     * The constructor zeroes seconds and milliseconds, so this value only orders records by date
     * and hour.
     */
    private fun Record.toDate(): Date {
        return GregorianCalendar(year, month - 1, day, hour, 0).time
    }

    /**
     * Time of day is ignored. Only the year and the day of the year must match.
     */
    private fun Calendar.isSameDay(other: Calendar): Boolean {
        return this.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                this.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    private fun Calendar.format(): String {
        return String.format("%02d/%02d/%04d", this.get(Calendar.DAY_OF_MONTH), this.get(Calendar.MONTH) + 1, this.get(Calendar.YEAR))
    }

    /**
     * Two calendars are ordered by the instants they hold.
     */
    private operator fun Calendar.compareTo(other: Calendar): Int {
        return this.time.compareTo(other.time)
    }
}
