/*
 * Turns a list of hourly temperature records into MPAndroidChart points (Entry x, y) at hour, day,
 * week, month and year scale. getDataByHour returns each raw sample. The other getters sort
 * samples into buckets (hour, day of the week, day of the month, or month) and emit one Entry per
 * non-empty bucket, holding that bucket's mean. Each getter also stores the mean of its returned
 * points in the matching avg field. With no matching data, that field becomes 0/0, which is NaN.
 * getDataByWeek reads records in list order, so it expects them sorted by date.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import android.content.Context

import com.github.mikephil.charting.data.Entry

import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class RecordCTempManage {
    /**
     * Filled by the caller; the getters only read it and never change it.
     */
    var dataRecords : ArrayList<RecordCTemp> = ArrayList()
    /**
     * Each avg field is written only by its matching getter (avgYear by getDataByYear, and so on),
     * so read it after that call.
     */
    var avgYear: Float = 0f
    var avgMonth: Float = 0f
    var avgWeek: Float = 0f
    var avgDay: Float = 0f
    var avgHour: Float = 0f
    /**
     * Matches on hour, day and month only, with no year check. Each matching record adds 60 points
     * whose x is the sample index 0..59, so a second match repeats the same x values.
     */
    fun getDataByHour(hour:Int,day:Int,month:Int,context: Context): ArrayList<Entry> {
        val dataForHour : ArrayList<Entry> = ArrayList()
        for(i in dataRecords.indices){
            if(dataRecords[i].hour==hour.toUByte() &&
                dataRecords[i].day==day.toUByte() &&
                dataRecords[i].month==month.toUByte())
            {
                for(k in 0 until 60){
                    val celsius = dataRecords[i].listTemp[k]
                    dataForHour.add(Entry(k.toFloat(), celsius))
                }
            }
        }
        var avg = 0f
        for(i in dataForHour.indices){
            avg+=dataForHour[i].y
        }
        // Plain mean of the returned samples; with no match, size is 0 and the result is NaN.
        avgHour = avg/dataForHour.size
        return dataForHour
    }

    fun getDataByDay(day:Int,month:Int): ArrayList<Entry> {
        val dataForDay : ArrayList<Entry> = ArrayList()
        // Sample lists indexed by the record's hour 0..23, with a parallel count array.
        val valuesForHourPow = Array(24) { ArrayList<Float>() }
        val valuesForHourCont = IntArray(24) { 0 }
        for(i in dataRecords.indices){
            if(dataRecords[i].day==day.toUByte() &&
                dataRecords[i].month==month.toUByte())
            {
                for(k in dataRecords[i].listTemp.indices){
                    valuesForHourPow[dataRecords[i].hour.toUByte().toInt()].add((dataRecords[i].listTemp[k]))
                    valuesForHourCont[dataRecords[i].hour.toUByte().toInt()]++
                }
            }
        }
        for(i in 0 until 24){
            var avg = 0f
            for(k in valuesForHourPow[i].indices){
                avg += valuesForHourPow[i][k]
            }
            // Hours with no samples are skipped, so x values can have gaps. For example, samples
            // only at hours 3 and 4 give just two points.
            if(valuesForHourCont[i]>0)
                dataForDay.add(Entry(i.toFloat(), avg/valuesForHourCont[i]))
        }
        var avg2 = 0f
        for(i in dataForDay.indices){
            avg2+=dataForDay[i].y
        }
        // Mean of the hourly means, not of all samples: hourly means of 20 and 22 give 21 whatever
        // their sample counts.
        avgDay = avg2/dataForDay.size
        return dataForDay
    }

    fun getDataByWeek(startDay: Int, startMonth: Int): ArrayList<Entry> {
        val dataForWeek : ArrayList<Entry> = ArrayList()
        val valuesForDayPow = Array(7) { ArrayList<Float>() }
        val valuesForDayCont = IntArray(7) { 0 }

        var posData = 0
        // Finds the first record dated startDay/startMonth. If none exists, posData ends at size
        // and the result is empty.
        while(posData < dataRecords.size
            && !(dataRecords[posData].month==startMonth.toUByte() &&
                    dataRecords[posData].day==startDay.toUByte())){
           posData++
        }
        var initDay = -1
        var end = false
        var daysLoaded = 0
        // Walks forward from that record and gives each new day number the next bucket 0..6, so
        // records for days 5,5,6,7 land in buckets 0,0,1,2. A change is detected by day number
        // only, so a gap in the calendar still counts as one step.
        while(!end && posData < dataRecords.size){
            if(initDay==-1)
            {
                initDay=dataRecords[posData].day.toUByte().toInt()
                daysLoaded++
            }
            if(initDay!=dataRecords[posData].day.toUByte().toInt()) {
                initDay=dataRecords[posData].day.toUByte().toInt()
                daysLoaded++
            }
            // Reaching an eighth distinct day stops the loop without using that record.
            if(daysLoaded>7)
                end=true
            if (!end) {
                for (k in dataRecords[posData].listTemp.indices) {
                    valuesForDayPow[daysLoaded - 1].add((dataRecords[posData].listTemp[k]))
                    valuesForDayCont[daysLoaded - 1]++
                }
                posData++
            }
        }

        for(i in 0 until 7){
            var avg = 0f
            for(k in valuesForDayPow[i].indices){
                avg += valuesForDayPow[i][k]
            }
            if(valuesForDayCont[i]>0)
                dataForWeek.add(Entry(i.toFloat(), avg/valuesForDayCont[i]))
        }
        var avg2 = 0f
        for(i in dataForWeek.indices){
            avg2+=dataForWeek[i].y
        }
        avgWeek = avg2/dataForWeek.size
        return dataForWeek
    }

    fun getDataByMonth(month:Int,year:Int): ArrayList<Entry> {
        val dataForMonth : ArrayList<Entry> = ArrayList()
        //Año bisiesto
        val calendar = GregorianCalendar(year, month, 1)
        // The bucket count is the month's actual length for the given year, so a leap-year
        // February gets 29.
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        val valuesForDayPow = Array(days) { ArrayList<Float>() }
        val valuesForDayCont = IntArray(days) { 0 }
        for(i in dataRecords.indices){
            if(dataRecords[i].month==month.toUByte())
            {
                for(k in dataRecords[i].listTemp.indices){
                    // Records are bucketed by their raw day number, and every record with this
                    // month counts, whatever its year.
                    valuesForDayPow[dataRecords[i].day.toUByte().toInt()].add((dataRecords[i].listTemp[k]))
                    valuesForDayCont[dataRecords[i].day.toUByte().toInt()]++
                }
            }
        }
        for(i in 0 until days){
            var avg = 0f
            for(k in valuesForDayPow[i].indices){
                avg += valuesForDayPow[i][k]
            }
            if(valuesForDayCont[i]>0)
                // x is the bucket index, which is the record's day value.
                dataForMonth.add(Entry(i.toFloat(), avg/valuesForDayCont[i]))
        }
        var avg2 = 0f
        for(i in dataForMonth.indices){
            avg2+=dataForMonth[i].y
        }
        avgMonth = avg2/dataForMonth.size
        return dataForMonth
    }

    fun getDataByYear(): ArrayList<Entry> {
        val valuesForMonthPow = Array(12) { ArrayList<Float>() }
        val valuesForMonthCont = IntArray(12) { 0 }
        for(i in dataRecords.indices){
            for(k in dataRecords[i].listTemp.indices){
                // Buckets by month, 1..12, as an index 0..11, and every record is counted whatever its
                // year.
                valuesForMonthPow[dataRecords[i].month.toUByte().toInt()-1].add((dataRecords[i].listTemp[k]))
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
                // x is the month minus one, so January plots at 0; months without data are left
                // out.
                dataForYear.add(Entry(i.toFloat(), avg/valuesForMonthCont[i]))
        }
        var avg2 = 0f
        for(i in dataForYear.indices){
            avg2+=dataForYear[i].y
        }
        // Mean of the monthly means: a month with 60 samples weighs the same as one with 6000.
        avgYear = avg2/dataForYear.size
        return dataForYear
    }
}
