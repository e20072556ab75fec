package com.fensaro.sweethomemobile.protocol

import android.content.Context
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordCTemp
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordClima
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordClimaInfo
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordPower
import com.fensaro.sweethomemobile.setDayOfMonth
import com.fensaro.sweethomemobile.setMonth
import com.fensaro.sweethomemobile.setYear
import com.fensaro.sweethomemobile.toHexString
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable

// Decodes data of the central unit: among others it reads the stored event
// counter, the per-user presence bits, the climate, temperature and power
// history files, the header and system data, and the warning texts.
object DataDecoderInfinite : Serializable {

    /**
     * Persisted by registerEvent as a single character in events.csi.
     */
    var eventsRegistered: UInt = 0u


    fun readRegisteredEvent(context: Context) {

        try {
            val inputStream: InputStream = context.openFileInput("events.csi")

            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            // read() returns one character rather than parsing digits, so the counter is kept as a
            // single char code; on an empty file it returns -1, which becomes UInt.MAX_VALUE.
            this.eventsRegistered = bufferedReader.read().toUInt()

            inputStream.close()
        } catch (e: FileNotFoundException) {

            println("File non trovato: $e")
        } catch (e: IOException) {

            println("Impossibile leggere il file: $e")
        }

    }

    fun registerEvent(context: Context) {

        try {
            val outputStream = OutputStreamWriter(context.openFileOutput("events.csi", Context.MODE_PRIVATE))
            // write(Int) emits one character holding only the low 16 bits, matching the single
            // read() in readRegisteredEvent; MODE_PRIVATE replaces the previous file.
            outputStream.write(this.eventsRegistered.toInt())
            outputStream.close()
        } catch (e: IOException) {

            println("Scrittura sul file fallita: $e")
        }

    }

    fun readUserOnSite(buffer: ByteArray) {

        // Any exception is swallowed, and flags already written keep their new value.
        try {
            // Byte i, bit z maps to flag i*8 + z, so the first 64 bytes fill flags 0..511.
            for (i in 0..63) {
                for (z in 0..7) {
                    MyApplication.myProtocol!!.tempData.singleUserPresence[(i * 8) + z] = buffer[i] and bitwise[z].toByte() != 0.toByte()
                }
            }
            if (buffer.size >= 320) {
                // The extended part starts at byte 64 and fills flags from 512 on; byte 64 bit 0
                // is flag 512.
                for (i in 0..2047) {
                    for (z in 0..7) {
                        MyApplication.myProtocol!!.tempData.singleUserPresence[512 + (i * 8) + z] = buffer[64 + i] and bitwise[z].toByte() != 0.toByte()
                    }
                }
            }
        } catch (ignore: Exception) {

        }
    }

    fun readClimaRecords(year: Int, zone: Int): ArrayList<RecordClima> {

        val clima = ArrayList<RecordClima>()

        val folderCentral = File("${MyApplication.filesDir}/prog_central")
        val folderSingleCentral = File("${folderCentral.path}/${MyApplication.idCentral}")
        val folderGraph = File("${folderSingleCentral.path}/Graph")
        val file = File("${folderGraph.path}/GraphClima_${year}_${zone}.csi")
        // A missing file gives an empty list rather than an error.
        if (!file.exists())
            return clima

        val fileData = file.readBytes()
        // A record is 123 bytes: hour, day, month, then 60 two-byte values (3 + 120); a trailing
        // partial record is dropped, so 250 bytes give 2 records.
        val numRecord = fileData.size/123
        var start: Int
        for (i in 0 until numRecord) {
            val c = RecordClima()
            start = i*123

            c.hour = fileData[start].toUByte()
            c.day = fileData[start+1].toUByte()
            c.month = fileData[start+2].toUByte()

            c.date = setYear(year, c.date)
            // The stored month is 1-based and setMonth is given it minus one.
            c.date = setMonth(c.month.toInt() - 1, c.date)
            c.date = setDayOfMonth(c.day.toInt(), c.date)

            for (z in 0 until 60) {
                val data = RecordClimaInfo()
                // Value z sits at start + 3 + 2z; once the top two bits are masked, raw 0x0898
                // (2200) becomes 22.00.
                val temp = DataDecoder.readInt16(fileData, start + 3 + z*2)
                // the two top bits carry the valve states, the rest is the temperature
                data.temp = (temp and 0x3FFFu).toUInt().toFloat().div(100)
                data.valveHeater = (bitwise[15].toUShort() and temp) != 0.toUShort()
                data.valveCooler = (temp and bitwise[14].toUShort()) != 0.toUShort()
                c.listData[z] = data
            }

            clima.add(c)
        }

        return clima
    }

    fun readCTempRecords(year: Int, zone: Int): ArrayList<RecordCTemp> {

        val temp = ArrayList<RecordCTemp>()

        val folderGraph = File("${MyApplication.filesDir}/prog_central/${MyApplication.idCentral}/Graph")
        val file = File("${folderGraph.path}/GraphCT_${year}_${zone}.csi")
        if (!file.exists())
            return temp

        val fileData = file.readBytes()
        val numRecord = fileData.size/123
        var start: Int
        for (i in 0 until numRecord) {
            val t = RecordCTemp()
            start = i*123

            t.hour = fileData[start].toUByte()
            t.day = fileData[start+1].toUByte()
            t.month = fileData[start+2].toUByte()

            for (z in 0 until 60)
                // Unlike the climate file, no bits are masked off before dividing by 100.
                t.listTemp[z] = (DataDecoder.readInt16(fileData, start+3 + z*2).toUInt().toFloat().div(100))

            temp.add(t)
        }

        return temp
    }

    fun readPowerRecords(year: Int, zone: Int): ArrayList<RecordPower> {

        val power = ArrayList<RecordPower>()

        val folderGraph = File("${MyApplication.filesDir}/prog_central/${MyApplication.idCentral}/Graph")
        val file = File("${folderGraph.path}/GraphPower_${year}_${zone}.csi")
        if (!file.exists())
            return power

        val fileData = file.readBytes()
        val numRecord = fileData.size/123
        var start: Int
        for (i in 0 until numRecord) {
            val p = RecordPower()
            start = i*123

            p.hour = fileData[start].toUByte()
            p.day = fileData[start+1].toUByte()
            p.month = fileData[start+2].toUByte()

            for (z in 0 until 60)
                // Power values are kept as read, without the division by 100.
                p.listPower[z] = (DataDecoder.readInt16(fileData, start+3 + z*2).toUInt().toFloat())

            power.add(p)
        }

        return power
    }

    fun readHeader(buffer: ByteArray) {

        val myCentral = MyApplication.myProtocol!!.myCentral
        val bytes = NumericFunction.byteArrayToUByteArray(buffer)
        // Bytes 0 and 1 are skipped; after UID i is 23, the four 16-bit counters take 30..37 and
        // the name starts at 39, so reordering any step shifts every later field.
        var i = 2
        myCentral.deviceID = bytes[i++]
        myCentral.firmwareRelease = bytes[i++]
        myCentral.minorRelease = bytes[i++]

        for (z in 0 until 6)
            myCentral.MAC[z] = bytes[i++]

        for (z in 0 until 12)
            myCentral.UID[z] = bytes[i++]

        myCentral.terminalNumber = bytes[i++]
        myCentral.iplusNumber = bytes[i++]
        myCentral.xpoNumber = bytes[i++]
        myCentral.sirenNumber = bytes[i++]
        myCentral.remNumber = bytes[i++]
        myCentral.thermopointNumber = bytes[i++]
        myCentral.powerControllerNumber = bytes[i++]
        myCentral.cryptoUserNumber = DataDecoder.readInt16(bytes, i)
        i += 2
        myCentral.proxyUsersNumber = DataDecoder.readInt16(bytes, i)
        i += 2
        myCentral.codeUsersNumber = DataDecoder.readInt16(bytes, i)
        i += 2
        myCentral.channelsNumber = DataDecoder.readInt16(bytes, i)
        i += 2
        myCentral.wlinkSirenNumber = bytes[i++]
        myCentral.generalArea.sys.system_name = DataDecoder.readString(bytes, i, 48)
    }

    fun readWarnings(buffer: UByteArray) {
        MyApplication.myProtocol!!.tempData.warnings = analizeEntry(separateEntry(buffer))
    }

    private fun separateEntry(entrata: UByteArray): ArrayList<UByteArray> {
        //Separa le singole entry all'interno dei pacchetti.
        val lista = ArrayList<UByteArray>()
        // Byte 0 is skipped. Each entry runs up to and including its zero byte; a second zero
        // right after it, or a zero in the last two bytes, ends the scan. E.g. x,'A','B',0,'C',0,0
        // gives "AB\0" and "C\0".
        var start = 1
        for(i in entrata.indices){
            if(entrata[i]==(0.toUByte())){
                val temp = UByteArray(i-start+1)
                NumericFunction.constrainedCopy(entrata,  start, temp, 0, i-start+1)
                lista.add(temp)
                start = i
                if(i<entrata.size-2){
                    if(entrata[++start]==(0.toUByte()))
                        break
                }else
                    break
            }
        }
        return lista
    }

    private fun analizeEntry(entrata: ArrayList<UByteArray>): ArrayList<ArrayList<String>> {
        //Analizza le singole entry ricevute separando il primo carattere dal testo che lo segue
        //variabile ritornata -> array di array(entry) -> array(singole String)
        val ret = ArrayList<ArrayList<String>>()
        for(i in 0 until entrata.size){
            val entry = entrata[i]
            val riga = ArrayList<String>()
            // The first element is the entry's first character; the second is the text from index
            // 1 up to the first 0x01 at index 2 or later, and is absent if there is none.
            riga.add(NumericFunction.bytes2String(DataDecoder.readString(entry,0,1)))
            for(n in 2 until entry.size){
                if(entry[n].toInt()==1){
                    val primary = UByteArray(n)
                    NumericFunction.constrainedCopy(entry, 1, primary, 0, n)
                    riga.add(NumericFunction.bytes2String(primary))
                    break
                }
            }
            ret.add(riga)
        }
        return ret
    }

    fun parseWarning(buffer : UByteArray) : ArrayList<String>{
        val stringhe = ArrayList<String>()
        var start = -1
        for(i in buffer.indices){
            // Each 0x01 closes a string; bytes after the last 0x01 are dropped, and a buffer
            // without 0x01 gives an empty list.
            if(buffer[i].toInt()==1){
                stringhe.add(NumericFunction.bytes2String(NumericFunction.byteArrayPart(buffer, start+1, i-(start-1))))
                start = i
            }
        }
        return stringhe
    }

    fun readSystemData(buffer: ByteArray) {

        val myCentral = MyApplication.myProtocol!!.myCentral
        val bytes = NumericFunction.byteArrayToUByteArray(buffer)
        // Fields start at byte 6: vettore_comunicazione at 6, system name at 26..73,
        // comunicatorNumber at 74, system state at 75..78, then the token at 79..82 and
        // hospiNumber at 83 when the firmware has them.
        var offset = 6
        myCentral.vettore_comunicazione = bytes[offset++]
        myCentral.deviceID = bytes[offset++]
        myCentral.firmwareRelease = bytes[offset++]
        myCentral.minorRelease = bytes[offset++]
        myCentral.terminalNumber = bytes[offset++]
        myCentral.iplusNumber = bytes[offset++]
        myCentral.xpoNumber = bytes[offset++]
        myCentral.sirenNumber = bytes[offset++]
        myCentral.remNumber = bytes[offset++]
        myCentral.thermopointNumber = bytes[offset++]
        myCentral.powerControllerNumber = bytes[offset++]
        myCentral.cryptoUserNumber = DataDecoder.readInt16(bytes, offset)
        offset += 2
        myCentral.proxyUsersNumber = DataDecoder.readInt16(bytes, offset)
        offset += 2
        myCentral.codeUsersNumber = DataDecoder.readInt16(bytes, offset)
        offset += 2
        myCentral.channelsNumber = DataDecoder.readInt16(bytes, offset)
        offset += 2
        myCentral.wlinkSirenNumber = bytes[offset++]

        myCentral.generalArea.sys.system_name = DataDecoder.readString(bytes, offset, 48)
        offset += 48
        myCentral.comunicatorNumber = bytes[offset++]

        myCentral.setStatoSistema(DataDecoder.readInt32(bytes, offset), "readSystemData")
        offset += 4
        // && binds tighter than ||, so this reads as (release 3 with minor at least 0x10) or any
        // release above 3.
        if (myCentral.firmwareRelease == 0x03.toUByte() && (myCentral.minorRelease) >= 0x10.toUByte() || (myCentral.firmwareRelease) > 0x03.toUByte()) {

            myCentral.lastProgrammingToken = DataDecoder.readInt32(bytes, offset)
            offset += 4
            println(myCentral.lastProgrammingToken)
        }

        // Same firmware test with minor 0x12; on older firmware hospiNumber keeps its prior value.
        if (myCentral.firmwareRelease == 0x03.toUByte() && (myCentral.minorRelease) >= 0x12.toUByte() || (myCentral.firmwareRelease) > 0x03.toUByte()) {

            myCentral.hospiNumber = bytes[offset++]
        }

        if (myCentral.firmwareRelease == 0x03.toUByte() && (myCentral.minorRelease) >= 0x12.toUByte() || (myCentral.firmwareRelease) > 0x03.toUByte()) {

            // i gruppi codice si trovano all'offset 88
            val temp = UByteArray(4)
            // This uses fixed index 88, not the running offset, and the four bytes are only
            // printed.
            NumericFunction.constrainedCopy(bytes, 88, temp, 0, 4)
            println("Gruppi codice: " + toHexString(NumericFunction.uByteArrayToByteArray(temp)))
        }
    }
}
