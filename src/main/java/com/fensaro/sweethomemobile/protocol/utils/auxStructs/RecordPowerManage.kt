/*
 * Turns the RecordPower samples in dataRecords into chart Entry series for an hour, day, week,
 * month or year view. getDataByHour returns raw per-minute values, while the other getters filter
 * records by date fields, sort each record's listPower values into buckets and return one Entry
 * per non-empty bucket holding that bucket's mean. Each getter also overwrites its matching avg
 * field with the mean of the y values it returns. An avg field is therefore current only after its
 * getter has run, and no getter modifies dataRecords.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import android.content.Context
import com.github.mikephil.charting.data.Entry
import java.util.GregorianCalendar

class RecordPowerManage {
    /**
     * Records are read in list order, and getDataByWeek depends on that order to tell consecutive
     * days apart.
     */
    var dataRecords= ArrayList<RecordPower>()

    /**
     * Each avg field is written only by its own getter and becomes NaN when that getter returns no
     * entries, because 0f divided by 0 gives NaN.
     */
    var avgHour : Float=0f
    var avgDay : Float=0f
    var avgWeek : Float=0f
    var avgMonth : Float=0f
    var avgYear : Float=0f

    /**
     * For each record matching hour, day and month, this emits listPower items 0..59 with x set to
     * that index, so listPower must hold at least 60 items; two matching records give 120 entries
     * with repeated x values.
     */
    fun getDataByHour(hour: Int, day:Int, month:Int, context: Context): ArrayList<Entry> {

        val values = ArrayList<Entry>()
        for( ix in dataRecords.indices) {
            if((dataRecords[ix] as RecordPower).hour!=hour.toUByte())
                continue
            if((dataRecords[ix] as RecordPower).day!=day.toUByte())
                continue
            if((dataRecords[ix] as RecordPower).month!=month.toUByte())
                continue

            for(ix2 in 0 until 60){
                values.add(Entry(ix2.toFloat(),  (dataRecords[ix] as RecordPower).listPower.get(ix2)))
            }
        }

        var sum =0f
        for(ix in values.indices)
            sum += values[ix].y


        avgHour = sum / values.size;

        return values
    }



    /**
     * Sorts the values of records with the given day and month into 24 buckets keyed by each
     * record's hour, and x is that hour.
     */
    fun getDataByDay(day:Int, month:Int): ArrayList<Entry> {

        val values = ArrayList<Entry>()

        val listPowerDaily = Array(24){ArrayList<Float>()}
        val dailyCount = Array(24){0}

        for( ix in dataRecords.indices) {
            if((dataRecords[ix] as RecordPower).day!=day.toUByte())
                continue
            if((dataRecords[ix] as RecordPower).month!=month.toUByte())
                continue

            for(ix2 in (dataRecords[ix] as RecordPower).listPower.indices){
                listPowerDaily[(dataRecords[ix] as RecordPower).hour.toInt() and 0xFF].add((dataRecords[ix] as RecordPower).listPower[ix2])
                dailyCount[(dataRecords[ix] as RecordPower).hour.toInt() and 0xFF]++

            }


        }
        for(i in 0..23){
            var sum=0f
            for(i2 in 0 until listPowerDaily[i].size)
                sum += listPowerDaily[i][i2]
            if(dailyCount[i]>0)
                values.add(Entry(i.toFloat(),  sum / dailyCount[i]))
        }

        var sum=0f

        for(ix in values.indices)
            sum += values[ix].y

        // Example: hour 3 holds 2 and 4 and hour 5 holds 6, giving entries (3,3) and (5,6); avgDay
        // is then 4.5, the mean of the hourly means rather than 4, the mean of the three raw
        // values.
        avgDay=sum/values.size

        return values
    }



    /**
     * Starts at the first record whose day and month equal the start date and collects from there;
     * if no record matches, i ends at size, nothing is added and avgWeek is NaN.
     */
    fun getDataByWeek(startDay: Int, startMonth: Int): ArrayList<Entry> {

        val values = ArrayList<Entry>()

        val listPowerWeekly = Array(7){ArrayList<Float>()}
        val weeklyCount= Array(7){0}
        var dayP = -1
        var sevenDaysDetected = false
        var daysCnt = 0

        var i=0;
        while (i < dataRecords.size) {

            if(dataRecords[i].month!=startMonth.toUByte() || dataRecords[i].day!=startDay.toUByte()) {
                i++
                continue
            }

            break
        }

        // A change of day between consecutive records moves collection to the next bucket, and the
        // record that would open an eighth day ends the loop without being used; for example, days
        // 5,5,6,9 fill buckets 0,0,1,2.
        while (!sevenDaysDetected && i<dataRecords.size) {

            if(dayP==-1){
                dayP = dataRecords[i].day.toInt() and 0xFF
                daysCnt++
            }

            if(dayP!= (dataRecords[i].day.toInt() and 0xFF)) {
                dayP = dataRecords[i].day.toInt() and 0xFF
                daysCnt++
            }

            if(daysCnt>7)
                sevenDaysDetected=true

            if(!sevenDaysDetected){
                for(ix2 in (dataRecords[i] as RecordPower).listPower.indices){
                    // Buckets are indexed by the day's position within the week, 0..6.
                    listPowerWeekly[daysCnt - 1].add((dataRecords[i] as RecordPower).listPower[ix2])
                    weeklyCount[daysCnt - 1]++
                }

                i++
            }
        }

        for(i in 0..6){
            var sum=0f
            for(i2 in 0 until listPowerWeekly[i].size)
                sum += listPowerWeekly[i][i2]

            if(weeklyCount[i]>0)
                values.add(Entry(i.toFloat(),  sum / weeklyCount[i]))
        }

        var sum=0f

        for(ix in values.indices)
            sum += values[ix].y

        avgWeek=sum/values.size

        return values
    }


    fun getDataByMonth(month:Int, year: Int): ArrayList<Entry> {

        val values = ArrayList<Entry>()

        val cal = GregorianCalendar(year, month, 1)
        // The bucket count is the actual maximum DAY_OF_MONTH that GregorianCalendar reports for
        // the given year and month.
        val daysInMonth = cal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)
        val listPowerMonth = Array(daysInMonth){ArrayList<Float>()}
        val monthlyCount= Array(daysInMonth){0}

        // sorting to list
        for( ix in dataRecords.indices) {
            // Records are matched on month alone, and year only sets the bucket count.
            if((dataRecords[ix] as RecordPower).month!=month.toUByte())
                continue

            for(ix2 in (dataRecords[ix] as RecordPower).listPower.indices){
                // The record's day value is used directly as the bucket index and becomes the
                // entry's x.
                listPowerMonth[(dataRecords[ix] as RecordPower).day.toInt() and 0xFF].add((dataRecords[ix] as RecordPower).listPower[ix2])
                monthlyCount[(dataRecords[ix] as RecordPower).day.toInt() and 0xFF]++
            }


        }

        // adding to output list
        for(i in 0 until daysInMonth){
            var sum=0f
            for(i2 in 0 until listPowerMonth[i].size)
                sum += listPowerMonth[i][i2]

            if(monthlyCount[i]>0)
                values.add(Entry(i.toFloat(),  sum / monthlyCount[i]))
        }

        var sum=0f

        for(ix in values.indices)
            sum += values[ix].y

        avgMonth=sum/values.size

        return values
    }



    /**
     * Groups every record, with no date filter, into 12 month buckets, and each entry's x is the
     * bucket index 0..11.
     */
    fun getDataByYear(): ArrayList<Entry> {

        val values = ArrayList<Entry>()

        val listPowerYear = Array(12){ArrayList<Float>()}
        val yearlyCount= Array(12){0}

        // sorting to list
        for( ix in dataRecords.indices) {
            for(ix2 in (dataRecords.get(ix) as RecordPower).listPower.indices){
                // The month value, 1..12, indexes one of 12 buckets as 0..11.
                listPowerYear[((dataRecords.get(ix) as RecordPower).month.toInt() and 0xFF)-1].add((dataRecords[ix] as RecordPower).listPower[ix2])
                yearlyCount[((dataRecords[ix] as RecordPower).month.toInt() and 0xFF)-1]++
            }

        }

        // adding to output
        for(i in 0 until 12){
            var sum=0f
            for(i2 in 0 until listPowerYear[i].size)
                sum += listPowerYear[i][i2]

            if(yearlyCount[i]>0)
                values.add(Entry(i.toFloat(),  sum / yearlyCount[i]))
        }

        var sum=0f

        for(ix in values.indices)
            sum += values[ix].y

        avgYear=sum/values.size

        return values
    }


}
