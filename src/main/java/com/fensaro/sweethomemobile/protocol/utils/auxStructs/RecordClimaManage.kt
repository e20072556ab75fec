/*
 * Builds chart points from climate records at hour, day, date-range and year scale, reading only
 * the temp of each record's sixty samples. It follows the same pattern as the temperature manager.
 * Each getter filters or walks dataRecords, averages the samples in each bucket and emits one
 * Entry per non-empty bucket. It also stores the mean of the emitted points in an avg field.
 * getDataByRange walks the records in list order from the first one on or after the start date, so
 * records must be sorted by date. yearRead supplies the year, which the records lack.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import com.github.mikephil.charting.data.Entry

import java.util.ArrayList
import java.util.Date

import kotlin.Pair

class RecordClimaManage {
    var dataRecords : ArrayList<RecordClima> = ArrayList()
    /**
     * Each avg field is set only by its getter and is NaN when that getter found nothing.
     */
    var avgYear: Float = 0f
    var avgDay: Float = 0f
    var avgHour: Float = 0f

    /**
     * Year given to every record when getDataByRange builds dates, since records keep only day and
     * month.
     */
    var yearRead: Int = 2022

    var avgRange: Float = 0f
    /**
     * x is the sample index 0..59, and every matching record appends its 60 points.
     */
    fun getDataByHour(hour:Int,day:Int,month:Int): ArrayList<Entry> {
        val dataForHour : ArrayList<Entry> = ArrayList()
        for(i in dataRecords.indices){
            if(dataRecords[i].hour==hour.toUByte() &&
                dataRecords[i].day==day.toUByte() &&
                dataRecords[i].month==month.toUByte())
            {
                for(k in 0 until 60){
                    val celsius = dataRecords[i].listData[k].temp
                    dataForHour.add(Entry(k.toFloat(), celsius))
                }
            }
        }
        var avg = 0f
        for(i in dataForHour.indices){
            avg+=dataForHour[i].y
        }
        avgHour = avg/dataForHour.size
        return dataForHour
    }

    fun getDataByDay(day:Int,month:Int): ArrayList<Entry> {
        val dataForDay : ArrayList<Entry> = ArrayList()
        val valuesForHourPow = Array(24) { ArrayList<Float>() }
        val valuesForHourCont = IntArray(24) { 0 }
        for(i in dataRecords.indices){
            if(dataRecords[i].day==day.toUByte() &&
                dataRecords[i].month==month.toUByte())
            {
                for(k in dataRecords[i].listData.indices){
                    // Buckets by the record's hour 0..23; each hourly point is the mean of all its
                    // samples.
                    valuesForHourPow[dataRecords[i].hour.toUByte().toInt()].add((dataRecords[i].listData[k].temp))
                    valuesForHourCont[dataRecords[i].hour.toUByte().toInt()]++
                }
            }
        }
        for(i in 0 until 24){
            var avg = 0f
            for(k in valuesForHourPow[i].indices){
                avg += valuesForHourPow[i][k]
            }
            if(valuesForHourCont[i]>0)
                dataForDay.add(Entry(i.toFloat(), avg/valuesForHourCont[i]))
        }
        var avg2 = 0f
        for(i in dataForDay.indices){
            avg2+=dataForDay[i].y
        }
        // Mean of the hourly means, not of every sample.
        avgDay = avg2/dataForDay.size
        return dataForDay
    }

    fun getDataByRange(pairDays: Pair<Date, Date>): ArrayList<Entry> {
        val dataForRange : ArrayList<Entry> = ArrayList()
        // Seven day buckets, filled in the order the days first appear within the range.
        val valuesForDayPow = Array(7) { ArrayList<Float>() }
        val valuesForDayCont = IntArray(7) { 0 }

        var posData = 0
        // Reads dataRecords[0] before any size check, so an empty list throws. Date takes a
        // 0-based month, hence the -1 on the record's 1..12 month.
        var currentDate = Date(yearRead,dataRecords[0].month.toUByte().toInt()-1,dataRecords[0].day.toUByte().toInt())
        // Skips records dated before pairDays.first, so the start bound is inclusive.
        while(posData < dataRecords.size
            && currentDate.before(pairDays.first)){
            posData++
            if(posData < dataRecords.size)
                currentDate = Date(yearRead,dataRecords[posData].month.toUByte().toInt()-1,dataRecords[posData].day.toUByte().toInt())
        }
        var initDay = -1
        var dayPos = -1
        // Collects records dated strictly before pairDays.second. If the first loop ran off the
        // end, posData equals size and nothing is collected.
        while(currentDate.before(pairDays.second) && posData < dataRecords.size){
            // A new day number starts the next bucket: records for days 10,10,11 give dayPos
            // 0,0,1.
            if(initDay!=dataRecords[posData].day.toUByte().toInt())
            {
                initDay=dataRecords[posData].day.toUByte().toInt()
                dayPos++
            }
            // An eighth distinct day ends the range at seven buckets, even if pairDays.second is
            // later.
            if(dayPos>6) break
            val actualDay =dataRecords[posData].day
            for (k in dataRecords[posData].listData.indices) {
                // The bucket is the day's position in the range, 0..6.
                valuesForDayPow[dayPos].add((dataRecords[posData].listData[k].temp))
                valuesForDayCont[dayPos]++
            }
            posData++
            if(posData < dataRecords.size)
                // currentDate is refreshed only while records remain; otherwise the size check
                // ends the loop.
                currentDate = Date(yearRead,dataRecords[posData].month.toUByte().toInt()-1,dataRecords[posData].day.toUByte().toInt())
        }

        for(i in 0 until 7){
            var avg = 0f
            for(k in valuesForDayPow[i].indices){
                avg += valuesForDayPow[i][k]
            }
            if(valuesForDayCont[i]>0)
                dataForRange.add(Entry(i.toFloat(), avg/valuesForDayCont[i]))
        }
        var avg2 = 0f
        for(i in dataForRange.indices){
            avg2+=dataForRange[i].y
        }
        avgRange = avg2/dataForRange.size
        return dataForRange
    }

    fun getDataByYear(): ArrayList<Entry> {
        val valuesForMonthPow = Array(12) { ArrayList<Float>() }
        val valuesForMonthCont = IntArray(12) { 0 }
        for(i in dataRecords.indices){
            for(k in dataRecords[i].listData.indices){
                // Months 1..12 map to buckets 0..11, pooling all years in the list.
                valuesForMonthPow[dataRecords[i].month.toUByte().toInt()-1].add((dataRecords[i].listData[k].temp))
                valuesForMonthCont[dataRecords[i].month.toUByte().toInt()-1]++
            }
        }
        val dataForYear : ArrayList<Entry> = ArrayList()
        for(i in 0 until 12){
            var avg = 0f
            for(k in valuesForMonthPow[i].indices){
                avg += valuesForMonthPow[i][k]
            }
            if(valuesForMonthCont[i]>0)
                dataForYear.add(Entry(i.toFloat(), avg/valuesForMonthCont[i]))
        }
        var avg2 = 0f
        for(i in dataForYear.indices){
            avg2+=dataForYear[i].y
        }
        // Mean of the monthly means: January 10 and July 30 give 20.
        avgYear = avg2/dataForYear.size
        return dataForYear
    }
}
