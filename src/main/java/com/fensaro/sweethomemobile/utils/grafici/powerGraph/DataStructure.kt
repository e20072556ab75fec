/*
 * Turns hourly consumption records into tariff-band totals, and moves them between a raw byte
 * buffer and an append-only file. Each record holds hour, day and month plus 60 readings.
 * saveRecordsToFile decodes a buffer of such records and appends them, and readRecordsFromFile
 * rebuilds Record objects from that file. aggregateConsumptionByFascia uses getFasciaOraria to put
 * each record's hour in F1, F2 or F3, then adds its scaled readings to that band.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

// Funzioni di estensione e utilità per la gestione dei record
fun Record.toCalendar(): Calendar = Calendar.getInstance().apply {
    set(year, month - 1, day, hour, 0)
}

/**
 * Compares only year and day of year, so two calendars on the same date but at different hours are
 * equal.
 */
fun Calendar.isSameDay(other: Calendar): Boolean {
    return this[Calendar.YEAR] == other[Calendar.YEAR] && this[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]
}

fun getFasciaOraria(calendar: Calendar): String {
    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
    val hour = calendar[Calendar.HOUR_OF_DAY]

    // Weekdays 8 to 18 are F1. Weekdays at 7 or 19 to 22, and Saturday 7 to 22, are F2. Sunday and
    // all other hours fall to F3, so Friday 19:00 gives F2 and Saturday 23:00 gives F3.
    return when {
        dayOfWeek in Calendar.MONDAY..Calendar.FRIDAY && hour in 8..18 -> "F1"
        (dayOfWeek in Calendar.MONDAY..Calendar.FRIDAY && (hour in 7..7 || hour in 19..22)) ||
        (dayOfWeek == Calendar.SATURDAY && hour in 7..22) -> "F2"
        else -> "F3"
    }
}

@JvmName("fasciaOraria")
fun Calendar.getFasciaOraria(): String = getFasciaOraria(this)

fun aggregateConsumptionByFascia(data: List<Record>): Map<String, Double> {
    val hourlyAggregation = mutableMapOf(
        "F1" to 0.0, "F2" to 0.0, "F3" to 0.0
    )
    data.forEach { record ->
        val calendar = record.toCalendar()
        val fascia = getFasciaOraria(calendar)
        // Each of the 60 readings is divided by 100 before summing: a Monday 9:00 record of sixty
        // 150s adds 90.0 to F1.
        val consumption = record.consumption.sumOf { it / 100.0 }
        hourlyAggregation[fascia] = (hourlyAggregation[fascia] ?: 0.0) + consumption
    }
    return hourlyAggregation
}

// Funzione per salvare i dati dei record in un file
fun saveRecordsToFile(buffer: ByteArray, filePath: String) {
    val fileExists = File(filePath).exists()
    // Appends when the file already exists, otherwise creates it.
    val outputStream = DataOutputStream(FileOutputStream(filePath, fileExists))
    try {
        // Decodifica il buffer in record
        val byteArrayInputStream = ByteArrayInputStream(buffer)
        val dataInputStream = DataInputStream(byteArrayInputStream)
        // Each record takes 123 bytes: hour, day, month, then 60 two-byte readings. A buffer cut
        // mid-record throws EOFException, caught below, and that partial record is not written.
        while (dataInputStream.available() > 0) {
            val hour = dataInputStream.readUnsignedByte()
            val day = dataInputStream.readUnsignedByte()
            val month = dataInputStream.readUnsignedByte()
            val consumption = mutableListOf<Int>()
            repeat(60) {
                // Readings arrive low byte first, so bytes 0x34 then 0x12 give 0x1234.
                val consumptionValue = (dataInputStream.readUnsignedByte() or (dataInputStream.readUnsignedByte() shl 8))
                consumption.add(consumptionValue)
            }
            // Scrivi i dati del record nel file
            outputStream.writeByte(hour)
            outputStream.writeByte(day)
            outputStream.writeByte(month)
            // writeShort puts the high byte first, the order readRecordsFromFile decodes.
            consumption.forEach { outputStream.writeShort(it) } // Scrivi ogni valore di consumo
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        outputStream.close()
    }
}

// Funzione per caricare i record esistenti leggendo il file
fun readRecordsFromFile(filePath: String): List<Record> {
    val recordList = mutableListOf<Record>()
    // Opened before the try, so a missing file throws to the caller instead of being caught.
    val dataInputStream = DataInputStream(FileInputStream(filePath))
    try {
        while (dataInputStream.available() > 0) {
            val hour = dataInputStream.readUnsignedByte()
            val day = dataInputStream.readUnsignedByte()
            val month = dataInputStream.readUnsignedByte()
            // The file stores no year, so every record gets the year current at read time.
            val year = Calendar.getInstance()[Calendar.YEAR]
            val consumption = mutableListOf<Int>()
            repeat(60) {
                val consumptionValue = ((dataInputStream.readUnsignedByte() shl 8) or (dataInputStream.readUnsignedByte()))
                consumption.add(consumptionValue)
            }
            recordList.add(Record(hour, day, month, year, consumption))
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        dataInputStream.close()
    }
    return recordList
}
