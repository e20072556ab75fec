/*
 * Decodes the byte layouts sent by the central unit, plus a few local files, into the shared model
 * under MyApplication.myProtocol: programming areas go into myCentral, live states into tempData.
 * Most readers walk one running offset through a fixed layout with the DataDecoder helpers and
 * skip reserved bytes. So every field's position depends on the sizes of all fields before it, and
 * no reader checks the buffer length first. Several readers branch on deviceID and the firmware
 * release that readHeader or readSystemData store, so one of those must run first. readDomoticArea
 * passes its clima block to readClimaArea, which calls readTermostatoArea per zone, and
 * readGeneralArea passes a timer slice to readTimer.
 */
package com.fensaro.sweethomemobile.protocol

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.protocol.DataDecoder.readFloat
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16BigEndian
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32BigEndian
import com.fensaro.sweethomemobile.protocol.DataDecoder.readString
import com.fensaro.sweethomemobile.protocol.DataDecoder.readsInt16
import com.fensaro.sweethomemobile.protocol.NumericFunction.constrainedCopy
import com.fensaro.sweethomemobile.protocol.structs.EnumModuloFunzione
import com.fensaro.sweethomemobile.protocol.structs.EnumTipoComponente
import com.fensaro.sweethomemobile.protocol.structs.IdComponente
import com.fensaro.sweethomemobile.protocol.structs.boxExt.Prg_box_ext
import com.fensaro.sweethomemobile.protocol.structs.channels_programming_area.Prg_channels
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_irrigazione
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_timer_out
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_smartbox
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_timer
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.ClimaState
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.MapData
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.MapsElement
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK.ChkChannels
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK.ChkLines
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordCTemp
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordClima
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordClimaInfo
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.RecordPower
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.TempData
import com.fensaro.sweethomemobile.setDayOfMonth
import com.fensaro.sweethomemobile.setMonth
import com.fensaro.sweethomemobile.setYear
import com.fensaro.sweethomemobile.toHexString
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import kotlin.experimental.and

// Decodes data of the central unit: among others it reads the stored event
// counter, the per-user presence bits, the climate, temperature and power
// history files, the header and system data, and the warning texts.
object DataDecoderInfinite : Serializable {

    /**
     * In-memory copy of the counter kept in the private file events.csi. readRegisteredEvent loads
     * it and registerEvent writes it back, so load it before changing it, or the file is
     * overwritten starting from the default 0.
     */
    var eventsRegistered: UInt = 0u


    /**
     * Loads eventsRegistered from the first character of events.csi. A missing file or a read
     * error is printed and leaves the field unchanged. An empty file makes read() return -1, which
     * toUInt turns into 4294967295.
     */
    fun readRegisteredEvent(context: Context) {

        try {
            val inputStream: InputStream = context.openFileInput("events.csi")

            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            // Only one character is read because registerEvent writes the counter as a single
            // character; a stored code of 42 reads back as 42.
            this.eventsRegistered = bufferedReader.read().toUInt()

            inputStream.close()
        } catch (e: FileNotFoundException) {

            println("File non trovato: $e")
        } catch (e: IOException) {

            println("Impossibile leggere il file: $e")
        }

    }

    /**
     * Saves eventsRegistered to events.csi; MODE_PRIVATE replaces any earlier content, so the file
     * holds just the latest value.
     */
    fun registerEvent(context: Context) {

        try {
            val outputStream = OutputStreamWriter(context.openFileOutput("events.csi", Context.MODE_PRIVATE))
            // Writer.write(Int) emits one character taken from the low 16 bits of its argument, so
            // only counts up to 65535 read back unchanged in readRegisteredEvent.
            outputStream.write(this.eventsRegistered.toInt())
            outputStream.close()
        } catch (e: IOException) {

            println("Scrittura sul file fallita: $e")
        }

    }

    /**
     * Unpacks per-user presence flags: bit z of byte i, tested with the bitwise[z] mask, sets
     * singleUserPresence[i*8+z]. The first 64 bytes cover entries 0 to 511. A buffer of at least
     * 320 bytes adds 256 more bytes for entries 512 to 2559. Any exception, such as a short buffer
     * or a null protocol, is swallowed and leaves the entries written so far.
     */
    fun readUserOnSite(buffer: ByteArray) {

        try {
            for (i in 0..63) {
                for (z in 0..7) {
                    // Example: byte 3 with the bitwise[2] mask set marks entry 3*8+2 = 26.
                    MyApplication.myProtocol!!.tempData.singleUserPresence[(i * 8) + z] = buffer[i] and bitwise[z].toByte() != 0.toByte()
                }
            }
            // 320 = 64 bytes of the first block + 256 bytes of the second; shorter buffers update
            // only entries 0 to 511.
            if (buffer.size >= 320) {
                for (i in 0..255) {
                    for (z in 0..7) {
                        MyApplication.myProtocol!!.tempData.singleUserPresence[512 + (i * 8) + z] = buffer[64 + i] and bitwise[z].toByte() != 0.toByte()
                    }
                }
            }
        } catch (ignore: Exception) {

        }
    }

    /**
     * Loads hourly climate records for one year and zone from
     * filesDir/prog_central/<idCentral>/Graph/GraphClima_<year>_<zone>.csi. A missing file gives
     * an empty list. Each record is 123 bytes: hour, day and month bytes, then 60 two-byte samples
     * (3 + 60*2 = 123).
     */
    fun readClimaRecords(year: Int, zone: Int): ArrayList<RecordClima> {

        val clima = ArrayList<RecordClima>()

        val folderCentral = File("${MyApplication.filesDir}/prog_central")
        val folderSingleCentral = File("${folderCentral.path}/${MyApplication.idCentral}")
        val folderGraph = File("${folderSingleCentral.path}/Graph")
        val file = File("${folderGraph.path}/GraphClima_${year}_${zone}.csi")
        if (!file.exists())
            return clima

        val fileData = file.readBytes()
        // Integer division drops a trailing partial record: a 250-byte file yields 2 records and
        // ignores its last 4 bytes.
        val numRecord = fileData.size/123
        var start: Int
        for (i in 0 until numRecord) {
            val c = RecordClima()
            start = i*123

            c.hour = fileData[start].toUByte()
            c.day = fileData[start+1].toUByte()
            c.month = fileData[start+2].toUByte()

            // The record stores no year, so the date takes the year argument plus the record's
            // month and day. The month byte is passed to setMonth minus one, and the hour is not
            // put into the date.
            c.date = setYear(year, c.date)
            c.date = setMonth(c.month.toInt() - 1, c.date)
            c.date = setDayOfMonth(c.day.toInt(), c.date)

            for (z in 0 until 60) {
                val data = RecordClimaInfo()
                // Sample z of record i starts at i*123 + 3 + z*2; for example, record 1, sample 2
                // sits at byte 130.
                val temp = DataDecoder.readInt16(fileData, start + 3 + z*2)
                // the two top bits carry the valve states, the rest is the temperature
                data.temp = (temp and 0x3FFFu).toUInt().toFloat().div(100)
                // The valve flags test the same raw word against the bitwise[15] and bitwise[14]
                // masks, so they are read independently of the temperature bits.
                data.valveHeater = (bitwise[15].toUShort() and temp) != 0.toUShort()
                data.valveCooler = (temp and bitwise[14].toUShort()) != 0.toUShort()
                c.listData[z] = data
            }

            clima.add(c)
        }

        return clima
    }

    /**
     * Uses the same folder and 123-byte record layout as readClimaRecords, read from
     * GraphCT_<year>_<zone>.csi. Samples are divided by 100 with no bits masked off, and no date
     * is filled in. A missing file gives an empty list.
     */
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
                // Example: a raw sample of 2400 becomes 24.0.
                t.listTemp[z] = (DataDecoder.readInt16(fileData, start+3 + z*2).toUInt().toFloat().div(100))

            temp.add(t)
        }

        return temp
    }

    /**
     * Uses the same 123-byte layout, read from GraphPower_<year>_<zone>.csi, but keeps the 60
     * samples unscaled, so a raw 1500 stays 1500.0. A missing file gives an empty list.
     */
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
                p.listPower[z] = (DataDecoder.readInt16(fileData, start+3 + z*2).toUInt().toFloat())

            power.add(p)
        }

        return power
    }

    /**
     * Fills the central's identity and module counts from a header packet whose first two bytes
     * are skipped. Layout: deviceID at 2, firmwareRelease 3, minorRelease 4, MAC 5-10, UID 11-22,
     * seven one-byte counts 23-29, four 16-bit counts 30-37, wlinkSirenNumber 38 and a 48-byte
     * system name at 39-86. The buffer therefore needs at least 87 bytes. The deviceID and
     * releases set here steer the later readers.
     */
    fun readHeader(buffer: ByteArray) {

        val myCentral = MyApplication.myProtocol!!.myCentral
        // The unsigned copy lets the one-byte fields be assigned as UByte directly.
        val bytes = NumericFunction.byteArrayToUByteArray(buffer)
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
        // The system name is the last field here; readSystemData reads the same name from offset
        // 26 of its own packet.
        myCentral.generalArea.sys.system_name = DataDecoder.readString(bytes, i, 48)
    }

    /**
     * Replaces tempData.warnings with the parsed list. separateEntry cuts the packet into
     * zero-terminated entries, then analizeEntry turns each entry into its first character plus
     * the text that follows it.
     */
    fun readWarnings(buffer: UByteArray) {
        MyApplication.myProtocol!!.tempData.warnings = analizeEntry(separateEntry(buffer))
    }

    /**
     * Cuts a packet into zero-terminated entries, each keeping its terminating zero. Byte 0 is
     * skipped. Scanning stops at a zero followed by another zero, or at a zero in the last two
     * positions. Example: [x,'A','B',0,'C',0,0] gives ['A','B',0] and ['C',0]. The zero at 3 is
     * followed by 'C', so scanning goes on; the zero at 5 lies in the last two positions, so it
     * stops.
     */
    private fun separateEntry(entrata: UByteArray): ArrayList<UByteArray> {
        //Separa le singole entry all'interno dei pacchetti.
        val lista = ArrayList<UByteArray>()
        var start = 1
        for(i in entrata.indices){
            if(entrata[i]==(0.toUByte())){
                val temp = UByteArray(i-start+1)
                NumericFunction.constrainedCopy(entrata,  start, temp, 0, i-start+1)
                lista.add(temp)
                // The next entry begins right after this zero; the ++start below moves past it
                // before testing for a second zero.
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

    /**
     * Turns each entry into a row. Element 0 is the string made from the entry's first byte.
     * Element 1, if present, holds the bytes from index 1 through the first byte equal to 1 found
     * from index 2 on. An entry with no such byte gives a one-element row, and the result has one
     * row per entry.
     */
    private fun analizeEntry(entrata: ArrayList<UByteArray>): ArrayList<ArrayList<String>> {
        //Analizza le singole entry ricevute separando il primo carattere dal testo che lo segue
        //variabile ritornata -> array di array(entry) -> array(singole String)
        val ret = ArrayList<ArrayList<String>>()
        for(i in 0 until entrata.size){
            val entry = entrata[i]
            val riga = ArrayList<String>()
            riga.add(NumericFunction.bytes2String(DataDecoder.readString(entry,0,1)))
            for(n in 2 until entry.size){
                if(entry[n].toInt()==1){
                    val primary = UByteArray(n)
                    // Copies n bytes starting at index 1, that is indices 1..n, so the separator
                    // byte at n is part of the copy; ['W','o','k',1,...] gives 'o','k',1.
                    NumericFunction.constrainedCopy(entry, 1, primary, 0, n)
                    riga.add(NumericFunction.bytes2String(primary))
                    break
                }
            }
            ret.add(riga)
        }
        return ret
    }

    /**
     * Splits a buffer on bytes equal to 1 and returns the text between separators. Bytes after the
     * last separator are not returned, and two adjacent separators give an empty piece. Example:
     * ['a','b',1,'c',1,'d'] gives "ab" and "c".
     */
    fun parseWarning(buffer : UByteArray) : ArrayList<String>{
        val stringhe = ArrayList<String>()
        var start = -1
        for(i in buffer.indices){
            if(buffer[i].toInt()==1){
                // start holds the index of the previous separator (-1 before the first one), so
                // each piece runs from start+1 for i-(start+1) bytes.
                stringhe.add(NumericFunction.bytes2String(NumericFunction.byteArrayPart(buffer, start+1, i-(start+1))))
                start = i
            }
        }
        return stringhe
    }

    /**
     * Fills identity, counts and state of the central from the system-data packet, starting at
     * offset 6. Layout: vettore_comunicazione 6, deviceID 7, firmwareRelease 8, minorRelease 9,
     * seven one-byte counts 10-16, four 16-bit counts 17-24, wlinkSirenNumber 25, name 26-73,
     * comunicatorNumber 74 and state 75-78. Newer firmware adds the programming token at 79-82 and
     * hospiNumber at 83. The firmware tests use the release read earlier in this same call.
     */
    fun readSystemData(buffer: ByteArray) {

        val myCentral = MyApplication.myProtocol!!.myCentral
        val bytes = NumericFunction.byteArrayToUByteArray(buffer)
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
        // && binds tighter than ||, so this reads as (release 3 with minor >= 0x10) or release
        // above 3. Release 3 with minor 0x0F skips the token, while release 4 with any minor reads
        // it.
        if (myCentral.firmwareRelease == 0x03.toUByte() && (myCentral.minorRelease) >= 0x10.toUByte() || (myCentral.firmwareRelease) > 0x03.toUByte()) {

            myCentral.lastProgrammingToken = DataDecoder.readInt32(bytes, offset)
            offset += 4
            println(myCentral.lastProgrammingToken)
        }

        // Minor 0x12 is above 0x10, so any firmware that gets hospiNumber has also had the token
        // read, which keeps hospiNumber at offset 83.
        if (myCentral.firmwareRelease == 0x03.toUByte() && (myCentral.minorRelease) >= 0x12.toUByte() || (myCentral.firmwareRelease) > 0x03.toUByte()) {

            myCentral.hospiNumber = bytes[offset++]
        }

        // Uses the same firmware test as above, but the code groups are taken from the fixed
        // offset 88, not from the running offset, and are only printed.
        if (myCentral.firmwareRelease == 0x03.toUByte() && (myCentral.minorRelease) >= 0x12.toUByte() || (myCentral.firmwareRelease) > 0x03.toUByte()) {

            // i gruppi codice si trovano all'offset 88
            val temp = UByteArray(4)
            NumericFunction.constrainedCopy(bytes, 88, temp, 0, 4)
            println("Gruppi codice: " + NumericFunction.uByteArrayToByteArray(temp).toHexString())
        }
    }

    private val KHandler = "DataDecoderLare"
    private val LOCATION_PERMISSION_REQUEST_CODE = 1

    private var plugin_DCP: Boolean = false

    //function read generalArea bytes
    fun readGeneralArea(buffer: ByteArray) {
        // Decodes the whole general programming area in one pass with the single cursor pos.
        // Section sizes traced from the reads below: sys 2792 bytes plus 280 reserved, io records
        // of 128 bytes, groups of 128, auto_groups 64, a 672-byte timer slice, wlink, securlux
        // 128, batcheck 32, power 64, lan 1024, 476 peripheral records, lanbus 64 x 48, 32
        // template names, out_grouping 512 x 28, smartbox 512 x 84 plus 1024, then lancom.
        // Changing any size shifts every later section.
        var up = MyApplication.myProtocol!!
        var pos: Int = 0
        var area = up.myCentral.generalArea
        var i: Int = 0
        var j: Int = 0

        area.sys.system_name = readString(buffer, pos, 48)
        pos += 48
        area.sys.installer_name = readString(buffer, pos, 20)
        pos += 20
        // 0xFF.toByte() is -1, with all bits set, so the and leaves the byte unchanged; toUByte
        // then reads it as 0..255, so -1 becomes 255.
        area.sys.language = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.code_errors = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.sys_out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.dummy = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.flags = readInt32(buffer, pos)
        pos += 4
        area.sys.tempo_attivazione_out1 = readInt16(buffer, pos)
        pos += 2
        area.sys.tempo_attivazione_out2 = readInt16(buffer, pos)
        pos += 2
        i = 0
        // 32 output templates of 80 bytes each: 16 four-byte outputs followed by 16 one-byte
        // functions.
        while (i < 32) {
            j = 0
            while (j < 16) {
                area.sys.out_template[i].outputs[j] = readInt32(buffer, pos)
                pos += 4
                ++j
            }
            j = 0
            while (j < 16) {
                area.sys.out_template[i].out_functions[j] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++j
                ++pos
            }
            i++
        }
        area.sys.crepuscolare = readInt32(buffer, pos)
        pos += 4
        area.sys.anemometro = readInt32(buffer, pos)
        pos += 4
        area.sys.pluviometro = readInt32(buffer, pos)
        pos += 4
        area.sys.timeout_assistenza = readInt16(buffer, pos)
        pos += 2
        area.sys.stringa_assistenza = readString(buffer, pos, 64)
        pos += 64
        // gmt_time and dummy1 keep the raw signed byte, unlike the neighbouring fields, which are
        // converted with toUByte.
        area.sys.gmt_time = buffer[pos]
        ++pos
        area.sys.dummy1 = buffer[pos]
        ++pos
        area.sys.users_limit = readInt16(buffer, pos)
        pos += 2
        area.sys.vocal_assistant_flags = readInt16(buffer, pos)
        pos += 2
        area.sys.vocal_assistant_permissions = readInt32(buffer, pos)
        pos += 4
        area.sys.vocal_assistant_password = readString(buffer, pos, 24)
        pos += 24
        area.sys.current_version_main = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.current_version_release = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.livello_crepuscolare = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 4) {
            area.sys.tasti_funzione_crypto[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            area.sys.tasti_standard_crypto[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        area.sys.eol_resistor = readInt16(buffer, pos)
        pos += 2
        area.sys.dummy2 = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 3) {
            area.sys.rs_baudrate[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        // The three floats end the sys block at offset 2792.
        area.sys.latitude = readFloat(buffer, pos)
        pos += 4
        area.sys.longitude = readFloat(buffer, pos)
        pos += 4
        area.sys.lat_lon_radius = readFloat(buffer, pos)
        pos += 4
        // sys


        pos += 280
        // After the 280 reserved bytes, io starts at 3072. Each io record is 128 bytes, including
        // the 24 reserved at its end. The record count comes from area.io.size, so the model's
        // array length defines this part of the layout.
        for (ingressi in area.io)
        {
            ingressi.nome = readString(buffer, pos, 32)
            pos += 32
            ingressi.tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.attivazione = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.inibizione = readInt16(buffer, pos)
            pos += 2
            ingressi.gruppi = readInt32(buffer, pos)
            pos += 4
            ingressi.in_flags = readInt32(buffer, pos)
            pos += 4
            ingressi.inerzia = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.impulsi = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.integrazione = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.inibizione_impulsi = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.stato = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.autoesclusione = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.tempo_uscita = readInt16(buffer, pos)
            pos += 2
            ingressi.tempo_ingresso = readInt16(buffer, pos)
            pos += 2
            ingressi.domotic = readInt16(buffer, pos)
            pos += 2

            i = 0
            while (i < 6) {
                ingressi.outputs[i] = readInt32(buffer, pos)
                pos += 4
                ++i
            }
            i = 0
            while (i < 6) {
                ingressi.out_functions[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++pos
                ++i
            }
            ingressi.vminima = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.vmassima = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.out_flags = readInt32(buffer, pos)
            pos += 4
            ingressi.tempo_attivazione_out = readInt16(buffer, pos)
            pos += 2
            ingressi.tempo_on_out = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.tempo_off_out = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.attivazione_diretta = readInt16(buffer, pos)
            pos += 2
            ingressi.out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.port_type = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.ritardo_attivazione_out = readInt16(buffer, pos)
            pos += 2
            ingressi.ritardo_disattivazione_out = readInt16(buffer, pos)
            pos += 2
            pos += 24
        }
        var i1: Int

        // Group records are 128 bytes, and their count follows area.groups.size.
        for (prg_group in area.groups) {
            prg_group.nome = readString(buffer, pos, 32)
            pos += 32
            prg_group.flags = readInt32(buffer, pos)
            pos += 4
            i1 = 0
            while (i1 < 2) {
                prg_group.outputs[i1] = readInt32(buffer, pos)
                pos += 4
                ++i1
            }
            i1 = 0
            while (i1 < 2) {
                prg_group.out_functions[i1] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++i1
                ++pos
            }
            prg_group.reactivation_time = readInt16(buffer, pos)
            pos += 2
            i1 = 0
            while (i1 < 16) {
                prg_group.and_match[i1] = readInt32(buffer, pos)
                pos += 4
                ++i1
            }
            prg_group.and_time = readInt16(buffer, pos)
            pos += 2
            prg_group.and_min = readInt16(buffer, pos)
            pos += 2
            prg_group.out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            // The 12 covers the out_template byte just read plus 11 reserved bytes.
            pos += 12
        }
        // auto_groups holds 4 masters, 4 slaves and the flags in 36 bytes, which the 28 skipped
        // below pad to 64.
        var auto_groups = area.auto_groups
        i = 0
        while (i < 4) {
            auto_groups.master[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 4) {
            auto_groups.slaves[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        auto_groups.flags = readInt32(buffer, pos)
        pos += 4
        pos += 28
        // The timer table is copied into its own zeroed 672-byte array so that readTimer can index
        // it from 0. readTimer reads 630 of these bytes, while pos moves past the full 672.
        var newArray = ByteArray(672)
        j = 0
        while (j < newArray.size) {
            newArray[j] = 0
            ++j
        }
        constrainedCopy(buffer, pos, newArray, 0, newArray.size)
        pos += 672
        readTimer(newArray, up.myCentral)
        // In the wlink section, several loops run to the model array's size rather than to a fixed
        // count, so the wire layout again depends on those array lengths.
        val wlink = area.wlink
        wlink.sitecode = readInt16(buffer, pos)
        pos += 2
        wlink.protocol = readInt16(buffer, pos)
        pos += 2
        wlink.flags = readInt32(buffer, pos)
        pos += 4
        i = 0
        while (i < wlink.nomi_extenders.size) {
            wlink.nomi_extenders[i] = readString(buffer, pos, 24)
            pos += 24
            ++i
        }

        i = 0
        while (i < 128) {
            j = 0
            while (j < 6) {
                wlink.paths[i][j] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++j
                ++pos
            }
            ++i
        }

        i = 0
        while (i < 32) {
            wlink.nomi_sirene[i] = readString(buffer, pos, 24)
            pos += 24
            ++i
        }

        i = 0
        while (i < wlink.indirizzo_sirene.size) {
            wlink.indirizzo_sirene[i] = readInt16(buffer, pos)
            pos += 2
            ++i
        }

        i = 0
        while (i < wlink.tipo_sirene.size) {
            wlink.tipo_sirene[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }

        i = 0
        while (i < wlink.path_sirene.size) {
            wlink.path_sirene[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }

        i = 0
        while (i < wlink.flags_sirene.size) {
            wlink.flags_sirene[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }

        i = 0
        while (i < wlink.gruppi_sirene.size) {
            wlink.gruppi_sirene[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 8) {
            wlink.outputs[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 8) {
            wlink.out_functions[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        wlink.supervisione_sirene = readInt16(buffer, pos)
        pos += 2
        wlink.supervisione_extenders = readInt16(buffer, pos)
        pos += 2

        // The remote-module tables are walked with the separate cursor i1, which is copied back
        // into pos only after supervisione_rem.
        i1 = pos
        for (i in 0 until 128) {
            wlink.nomi_rem[i] = readString(buffer, i1, 24)
            i1 += 24
        }
        i = 0

        while (i < 128) {
            wlink.indirizzo_rem[i] = readInt16(buffer, i1)
            i1 += 2
            ++i
        }

        for (i in 0 until 128) {
            wlink.tipo_rem[i] = (buffer[i1] and 0xFF.toByte()).toUByte()
            ++i1
        }

        for (i in 0 until 128) {
            wlink.path_rem[i] = (buffer[i1] and 0xFF.toByte()).toUByte()
            ++i1
        }

        for (i in 0 until 128) {
            wlink.flags_rem[i] = (buffer[i1] and 0xFF.toByte()).toUByte()
            i1 += 1
        }
        i=0

        while (i < 128) {
            wlink.gruppi_rem[i] = readInt32(buffer, i1)
            i1 += 4
            ++i
        }
        wlink.supervisione_rem = readInt16(buffer, i1)
        // supervisione_rem is read at i1 without advancing, so the 556 bytes skipped next include
        // its 2 bytes.
        pos = i1
        pos += 556
        // In securlux, 16 outputs (64 bytes), 16 times (32), gruppi, start, stop and flags (10)
        // and 22 reserved bytes make 128.
        val securlux = area.securlux
        i = 0
        while (i < 16) {
            securlux.outputs[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 16) {
            securlux.tempi[i] = readInt16(buffer, pos)
            pos += 2
            ++i
        }
        securlux.gruppi = readInt32(buffer, pos)
        pos += 4
        securlux.minuto_start = readInt16(buffer, pos)
        pos += 2
        securlux.minuto_stop = readInt16(buffer, pos)
        pos += 2
        securlux.flags = readInt16(buffer, pos)
        pos += 2
        pos += 22

        // batcheck is 32 bytes: four 16-bit fields, two outputs, vminima and 15 reserved bytes.
        // The pos += 16 includes the vminima byte.
        val batcheck = area.batcheck
        batcheck.flags = readInt16(buffer, pos)
        pos += 2
        batcheck.giorni_tra_checks = readInt16(buffer, pos)
        pos += 2
        batcheck.minuti_check = readInt16(buffer, pos)
        pos += 2
        batcheck.dummy = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 2) {
            batcheck.out_check_fallito[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        batcheck.vminima = (buffer[pos] and 0xFF.toByte()).toUByte()
        pos += 16

        // The power block holds four voltage bytes, two delays, four pairs of alarm outputs, flags
        // and 20 reserved bytes, 64 in total; readIplus decodes the same layout.
        val power = area.power
        power.vminima_alimentatore = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vmassima_alimentatore = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vminima_batterie = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vmassima_batterie = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vmin_alimentatore_ritardo = readInt16(buffer, pos)
        pos += 2
        power.vmin_batterie_ritardo = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 2) {
            power.out_allarme_vmin_alimentatore[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 2) {
            power.out_allarme_vmax_alimentatore[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 2) {
            power.out_allarme_vmin_batterie[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 2) {
            power.out_allarme_vmax_batterie[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        power.flags = readInt32(buffer, pos)
        pos += 4
        pos += 20

        // The lan block is 1024 bytes long, ending with 76 reserved bytes.
        val lan = area.lan
        lan.hostname = readString(buffer, pos, 16)
        pos += 16
        i = 0
        while (i < 4) {
            lan.address[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        lan.server_port = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 4) {
            lan.subnet_mask[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            lan.default_gateway[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            lan.primary_dns[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            lan.secondary_dns[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        lan.flags = readInt16(buffer, pos)
        pos += 2
        lan.smtp_server = readString(buffer, pos, 64)
        pos += 64
        lan.smtp_user = readString(buffer, pos, 64)
        pos += 64
        lan.smtp_password = readString(buffer, pos, 32)
        pos += 32
        lan.smtp_sender = readString(buffer, pos, 64)
        pos += 64
        i = 0
        while (i < 8) {
            lan.smtp_emails[i] = readString(buffer, pos, 64)
            pos += 64
            ++i
        }
        i = 0
        while (i < 8) {
            lan.smtp_motivi_invio[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 8) {
            lan.smtp_gruppi[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        lan.cloud_push_events = readInt32(buffer, pos)
        pos += 4
        lan.smtp_port = readInt16(buffer, pos)
        pos += 2
        lan.modbus_port = readInt16(buffer, pos)
        pos += 2
        lan.ntp_server = readString(buffer, pos, 64)
        pos += 64
        lan.ntp_port = readInt16(buffer, pos)
        pos += 2
        lan.smtp_subject = readString(buffer, pos, 32)
        pos += 32
        lan.restart_period = readInt16(buffer, pos)
        pos += 2
        pos += 76

        // Peripheral records are 48 bytes each
        val terminals = area.terminals
        // The eight peripheral tables (128 terminals, 128 iplus, 16 xpo, 32 sirens, 128 rem, 32
        // thermopoints, 8 power controllers, 4 communicators) share one record layout. Together
        // they take 476 records, 22848 bytes, and each record ends with 8 unread bytes.
        i = 0
        while (i < 128) {
            terminals[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].flags = readInt32(buffer, pos)
            pos += 4
            terminals[i].gruppi = readInt32(buffer, pos)
            pos += 4
            terminals[i].nome = readString(buffer, pos, 24)
            pos += 24
            terminals[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }

        val iplus = area.iplus
        i = 0
        while (i < 128) {
            iplus[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].flags = readInt32(buffer, pos)
            pos += 4
            iplus[i].gruppi = readInt32(buffer, pos)
            pos += 4
            iplus[i].nome = readString(buffer, pos, 24)
            pos += 24
            iplus[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val xpo = area.xpo
        i = 0
        while (i < 16) {
            xpo[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].flags = readInt32(buffer, pos)
            pos += 4
            xpo[i].gruppi = readInt32(buffer, pos)
            pos += 4
            xpo[i].nome = readString(buffer, pos, 24)
            pos += 24
            xpo[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val sirene = area.sirene
        i = 0
        while (i < 32) {
            sirene[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].flags = readInt32(buffer, pos)
            pos += 4
            sirene[i].gruppi = readInt32(buffer, pos)
            pos += 4
            sirene[i].nome = readString(buffer, pos, 24)
            pos += 24
            sirene[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val rem = area.rem
        i = 0
        while (i < 128) {
            rem[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].flags = readInt32(buffer, pos)
            pos += 4
            rem[i].gruppi = readInt32(buffer, pos)
            pos += 4
            rem[i].nome = readString(buffer, pos, 24)
            pos += 24
            rem[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val thermopoint = area.thermopoint
        i = 0
        while (i < 32) {
            thermopoint[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].flags = readInt32(buffer, pos)
            pos += 4
            thermopoint[i].gruppi = readInt32(buffer, pos)
            pos += 4
            thermopoint[i].nome = readString(buffer, pos, 24)
            pos += 24
            thermopoint[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val powercontroller = area.powercontroller
        i = 0
        while (i < 8) {

                powercontroller[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].flags = readInt32(buffer, pos)
            pos += 4
                powercontroller[i].gruppi = readInt32(buffer, pos)
            pos += 4
                powercontroller[i].nome = readString(buffer, pos, 24)
            pos += 24
                powercontroller[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val communicator = area.communicator
        i = 0
        while (i < 4) {
            communicator[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].flags = readInt32(buffer, pos)
            pos += 4
            communicator[i].gruppi = readInt32(buffer, pos)
            pos += 4
            communicator[i].nome = readString(buffer, pos, 24)
            pos += 24
            communicator[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }

        // lanbus records hold a 24-byte name, a 4-byte IP, port, flags, modello, out_template and
        // 14 reserved bytes, 48 bytes each; there are 64 of them.
        val lanbus = area.lanbus
        i = 0
        while (i < 64) {
            lanbus[i].nome = readString(buffer, pos, 24)
            pos += 24
            j = 0
            while (j < 4) {
                lanbus[i].ip_address[j] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++j
                ++pos
            }
            lanbus[i].port = readInt16(buffer, pos)
            pos += 2
            lanbus[i].flags = readInt16(buffer, pos)
            pos += 2
            lanbus[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            lanbus[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            pos += 14
            ++i
        }
        // 32 template names of 24 bytes each, 768 bytes in total.
        val nomi_template = area.nomi_template
        i = 0
        while (i < 32) {
            nomi_template[i] = readString(buffer, pos, 24)
            pos += 24
            ++i
        }
        // 512 grouping entries of 28 bytes: function, flags, a 16-bit match and 6 outputs.
        val out_grouping = area.out_grouping
        i = 0
        while (i < 512) {
            out_grouping[i].function = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            out_grouping[i].flags = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            out_grouping[i].matching = readInt16(buffer, pos)
            pos += 2
            j = 0
            while (j < 6) {
                out_grouping[i].output[j] = readInt32(buffer, pos)
                pos += 4
                ++j
            }
            ++i
        }
        // Each box is 84 bytes: a 16-byte name, 32 user words, flags, reactivation time and 2
        // reserved bytes. readBoxPrg uses the same record.
        val smartbox = area.smartbox
        i = 0
        while (i < 512) {
            smartbox.box[i].nome = readString(buffer, pos, 16)
            pos += 16
            j = 0
            while (j < 32) {
                smartbox.box[i].users[j] = readInt16(buffer, pos)
                pos += 2
                ++j
            }
            smartbox.box[i].flags = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            smartbox.box[i].reactivation_time = (buffer[pos] and 0xFF.toByte()).toUByte()
            // Advances past reactivation_time and the 2 reserved bytes.
            pos += 3
            ++i
        }

        // smartbox.flags is read at pos without advancing; it sits inside the 1024 bytes before
        // the lancom system name. The pos += 1088 below skips those 1024 bytes plus the 64-byte
        // name.
        smartbox.flags = readInt32(buffer, pos)
        val lancom = area.lancom
        lancom.system_name = readString(buffer, pos + 1024, 64)
        pos += 1088
        // Eight servers, each with a 64-byte address, a port, a protocol byte, a 6-byte contact
        // id, an event mask and flags, stored as parallel arrays.
        i = 0
        while (i < 8) {
            lancom.server[i] = readString(buffer, pos, 64)
            pos += 64
            i++
        }
        i = 0
        while (i < 8) {
            lancom.port[i] = readInt16(buffer, pos)
            pos += 2
            i++
        }
        i = 0
        while (i < 8) {
            lancom.protocol[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            pos++
            i++
        }
        i = 0
        while (i < 8) {
            lancom.id_contact[i] = readString(buffer, pos, 6)
            pos += 6
            i++
        }
        i = 0
        while (i < 8) {
            lancom.events[i] = readInt32(buffer, pos)
            pos += 4
            i++
        }
        i = 0
        while (i < 8) {
            lancom.server_flags[i] = readInt32(buffer, pos)
            pos += 4
            i++
        }
        lancom.flags = readInt32(buffer, pos)
        pos += 4
        // periodic_test is the last field decoded, and pos is not advanced after it.
        lancom.periodic_test = readInt16(buffer, pos)

    }

    /**
     * Decodes only the smartbox table from a buffer that holds it at offset 0. It reads 512
     * records of 84 bytes, the same layout as in readGeneralArea, followed by the 32-bit flags at
     * 43008.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readBoxPrg(data : ByteArray )
    {
        //leggo le strutture
        var idx_dst : Int = 0

        var smartbox : Prg_smartbox

        smartbox = MyApplication.myProtocol!!.myCentral.generalArea.smartbox

        for (i in 0..511) {
            smartbox.box[i].nome = DataDecoder.readString(data, idx_dst, 16)
            idx_dst += 16
            for (j in 0..31) {
                smartbox.box[i].users[j] = DataDecoder.readInt16(data, idx_dst).toUShort()
                idx_dst += 2
            }
            smartbox.box[i].flags = data[idx_dst].toUByte()
            smartbox.box[i].reactivation_time = data[idx_dst + 1].toUByte()
            // The 4 bytes are the flags byte, the reactivation byte and 2 reserved bytes.
            idx_dst += 4
        }

        smartbox.flags = DataDecoder.readInt32(data, idx_dst)
    }

    /**
     * Decodes 2048 extended box records of 64 bytes each (131072 bytes) into myCentral.boxExt.
     * Each record holds a 16-byte name, 16 user words, three 32-bit values, flags, reactivation
     * time and 2 reserved bytes.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readBoxExtPrg(data : ByteArray )
    {
        //leggo le strutture
        var idx_dst : Int = 0

        var boxext : Array<Prg_box_ext>

        boxext = MyApplication.myProtocol!!.myCentral.boxExt

        for (i in 0..2047) {
            boxext[i].nome = DataDecoder.readString(data, idx_dst, 16)
            idx_dst += 16
            for (j in 0..15) {
                boxext[i].users[j] = DataDecoder.readInt16(data, idx_dst).toUShort()
                idx_dst += 2
            }
            // The four fields after the users are read at fixed offsets within the 16-byte tail;
            // idx_dst then jumps past the whole tail.
            boxext[i].lock_out = DataDecoder.readInt32(data, idx_dst)
            boxext[i].out1 = DataDecoder.readInt32(data, idx_dst + 4)
            boxext[i].out2 = DataDecoder.readInt32(data, idx_dst + 8)
            boxext[i].flags = data[idx_dst + 12].toUByte()
            boxext[i].reactivation_time = data[idx_dst + 13].toUByte()
            idx_dst += 16
        }

    }


    /**
     * Decodes the timer table into central.generalArea.timer from a buffer that starts at the
     * table. It holds 56 events of 8 bytes, flags, 32 advance outputs, the advance minutes plus
     * one reserved byte, then 24 inhibit days and 24 inhibit months, 630 bytes in all.
     * readGeneralArea passes a 672-byte slice.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readTimer(data : ByteArray , central: Central)
    {
        var index : Int = 0

        var timer : Prg_timer

        timer = central.generalArea.timer

        // INIZIO tabella eventi di timer
        index = 0
        // Event i occupies bytes i*8 to i*8+7: minute, flags and groups.
        for (i in 0..55) {
            timer.eventi[i].minuto = DataDecoder.readInt16(data, index).toUShort()
            timer.eventi[i].flags = DataDecoder.readInt16(data, index + 2).toUShort()
            timer.eventi[i].gruppi = DataDecoder.readInt32(data, index + 4).toUInt()
            index += 8
        }
        // FINE tabella eventi di timer
        timer.flags = DataDecoder.readInt32(data, index)
        index += 4
        for (i in 0..31) {
            timer.outputs_anticipo[i] = DataDecoder.readInt32(data, index).toUInt()
            index += 4
        }
        // The advance minutes take one byte at 580, but index moves by 2, skipping a reserved byte
        // before the inhibit tables.
        timer.minuti_anticipo = data[index].toUByte()
        index += 2
        // Inhibit days fill bytes 582-605 and months 606-629, the last bytes read.
        for (i in 0..23) timer.giorno_inibizione[i] = data[index++].toUByte()
        for (i in 0..23) timer.mese_inibizione[i] = data[index++].toUByte()

    }

    /**
     * Decodes the output timer table on its own: 200 events of 8 bytes followed by 32-bit flags at
     * offset 1600. readDomoticArea reads the same layout at the start of the domotic area.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readOutTimer(data : ByteArray , central: Central)
    {
        var index : Int = 0

        var toutimer : Prg_timer_out

        toutimer = central.domotic.timer_out

        index = 0
        for (i in 0..199) {
            toutimer.eventi[i].minuto = DataDecoder.readInt16(data, index)
            toutimer.eventi[i].flags = DataDecoder.readInt16(data, index + 2)
            toutimer.eventi[i].output = DataDecoder.readInt32(data, index + 4)
            index += 8
        }
        toutimer.flags = DataDecoder.readInt32(data, index)


    }


    /**
     * Decodes 2048 user records of 64 bytes (131072 bytes) into myCentral.userExt. Each record
     * holds a 24-byte name and six 32-bit values (code, permissions, flags, three group masks).
     * Then come two 16-bit validity words and single bytes for days, template, three access bytes,
     * two dummies, domotic and validity, plus 2 reserved bytes.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readUserExtArea (data : ByteArray) {

        // The unsigned copy lets the single-byte fields be assigned as UByte directly.
        var udata = NumericFunction.byteArrayToUByteArray(data)

        //leggo le strutture
        var idx_user : Int = 0

        var users : Array<Prg_user>

        // INIZIO tabella utenti
        users = MyApplication.myProtocol!!.myCentral.userExt
        for (i in 0..2047) {
            users[i].nome = DataDecoder.readString(udata, idx_user, 24)
            idx_user += 24
            users[i].codice = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].abilitazioni = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].flags = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].gruppi = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4
            users[i].gruppi_1 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4
            users[i].gruppi_2 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].attivo_da = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2
            users[i].attivo_a = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2

            users[i].giorni_blocco = udata[idx_user];
            idx_user++

            users[i].giorni_permesso = udata[idx_user];
            idx_user++

            users[i].out_template = udata[idx_user];
            idx_user++

            for (j in 0..2) {
                users[i].access[j] = udata[idx_user];
                idx_user++
            }

            users[i].dummy1 = udata[idx_user];
            idx_user++
            users[i].dummy2 = udata[idx_user];
            idx_user++

            users[i].domotic = udata[idx_user];
            idx_user++

            users[i].validity = udata[idx_user];
            // validity byte plus 2 padding bytes
            idx_user += 3
        }

        // FINE tabella utenti
    }

    /**
     * Uses the same 64-byte user record as readUserExtArea, for the 512 entries of myCentral.users
     * (32768 bytes).
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readUserArea(data : ByteArray)
    {

        var udata = NumericFunction.byteArrayToUByteArray(data)

        //leggo le strutture
        var idx_user : Int = 0

        var users : Array<Prg_user>
        // INIZIO tabella utenti
        users = MyApplication.myProtocol!!.myCentral.users
        for (i in 0..511) {
            users[i].nome = DataDecoder.readString(udata, idx_user, 24)
            idx_user += 24
            users[i].codice = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].abilitazioni = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].flags = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].gruppi = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4
            users[i].gruppi_1 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4
            users[i].gruppi_2 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].attivo_da = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2
            users[i].attivo_a = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2

            users[i].giorni_blocco = udata[idx_user];
            idx_user++

            users[i].giorni_permesso = udata[idx_user];
            idx_user++

            users[i].out_template = udata[idx_user];
            idx_user++

            for (j in 0..2) {
                users[i].access[j] = udata[idx_user];
                idx_user++
            }

            users[i].dummy1 = udata[idx_user];
            idx_user++
            users[i].dummy2 = udata[idx_user];
            idx_user++

            users[i].domotic = udata[idx_user];
            idx_user++

            users[i].validity = udata[idx_user];
            // validity byte plus 2 padding bytes
            idx_user += 3
        }

        // FINE tabella utenti
    }
    /**
     * Decodes 256 channel records of 128 bytes (32768 bytes) into myCentral.channels and
     * recomputes MyApplication.wlinkPresent along the way.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readChannelArea(data : ByteArray) {


        // The flag is cleared first so that it reflects only the channels in this buffer; any
        // address of 512 or more sets it again.
        MyApplication.wlinkPresent = false


        var udata = NumericFunction.byteArrayToUByteArray(data)

        var index: Int = 0


        index = 0
        var channels: Array<Prg_channels>
        channels = MyApplication.myProtocol!!.myCentral.channels
        for (i in 0..255) {

            channels[i].nome = DataDecoder.readString(udata, index, 32)
            index += 32

            channels[i].nome_c1 = DataDecoder.readString(udata, index, 10)
            index += 10

            channels[i].nome_c2 = DataDecoder.readString(udata, index, 10)
            index += 10

            channels[i].indirizzo = DataDecoder.readInt16(udata, index)
            index += 2

            // The mask reads the address as an unsigned 16-bit value: 0x0205 = 517 counts, while
            // 0x01FF = 511 does not.
            if ((channels[i].indirizzo.toInt() and 0xffff) >= 512)
                MyApplication.wlinkPresent = true

            channels[i].dispositivo = udata[index];
            index++

            channels[i].attivazione = udata[index];
            index++

            channels[i].gruppi = DataDecoder.readInt32(udata, index).toUInt()
            index += 4

            channels[i].gruppi_c1 = DataDecoder.readInt32(udata, index).toUInt()
            index += 4

            channels[i].gruppi_c2 = DataDecoder.readInt32(udata, index).toUInt()
            index += 4

            channels[i].flags = DataDecoder.readInt32(udata, index)
            index += 4


            channels[i].inibizione = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].impulsi = udata[index];
            index++

            channels[i].integrazione = udata[index];
            index++

            channels[i].inibizione_impulsi = udata[index];
            index++

            channels[i].stato = udata[index];
            index++

            channels[i].tempo_uscita = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].tempo_ingresso = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].supervisione = DataDecoder.readInt16(udata, index)
            index += 2

            for (j in 0..5) {
                channels[i].outputs[j] = DataDecoder.readInt32(udata, index).toUInt()
                index += 4
            }

            for (j in 0..5) {
                channels[i].out_functions[j] = udata[index];
                index++
            }


            channels[i].attivazione_diretta = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].autoesclusione = udata[index];
            index++

            channels[i].out_template = udata[index];
            index++

            channels[i].path = udata[index];
            index++

            channels[i].seriale = udata[index];
            index++

            channels[i].domotic = DataDecoder.readInt16(udata, index)
            // domotic word plus 6 padding bytes
            index += 8

        }

    }

    /**
     * Decodes the four irrigation records on their own, 512 bytes each. Each holds a name, four
     * 32-bit sensor and output ids, 28 start minutes, 32 valve outputs, 32 valve times,
     * preferences, flags and 144 reserved bytes. readDomoticArea reads the same 2048-byte block.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readIrrigationArea (data : ByteArray) {

        var index : Int = 0

        var irrigazione : Array<Prg_irrigazione>
        irrigazione = MyApplication.myProtocol!!.myCentral.domotic.irrigazione


        index = 0
        for (i in 0..3)
        {

            irrigazione[i].nome = DataDecoder.readString(data,index,32 )
            index += 32

            irrigazione[i].ingresso_sensore_pozzo = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].ingresso_sensore_umidita = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].uscita_pompa_pozzo = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].uscita_elettrovalvola_acquedotto = DataDecoder.readInt32(data,index )
            index += 4

            // 28 start minutes of 2 bytes each, followed by 32 valve outputs and 32 valve times of
            // 4 bytes each.
            for (j in 0..27) {
                irrigazione[i].minuto_settimanale_start_ciclo[j] = DataDecoder.readInt16(data,index )
                index += 2

            }

            for (j in 0..31) {
                irrigazione[i].uscita_elettrovalvola[j] = DataDecoder.readInt32(data,index ).toUInt()
                index += 4

            }

            for (j in 0..31) {
                irrigazione[i].tempo_elettrovalvola[j] = DataDecoder.readInt32(data,index ).toUInt()
                index += 4

            }

            irrigazione[i].preferenze_acquedotto = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].flags = DataDecoder.readInt32(data,index )
            // flags plus 144 reserved bytes
            index += 148

        }



    }

    // Decodes the domotic programming area from a raw byte buffer and stores each section
    // into the central's domotic structures.
    // Area Programmazione Domotica

    fun readDomoticArea(buffer: ByteArray) {
        // Section offsets traced from the reads below: output timers 0, clima 2048, irrigation
        // 19456, autolux 21504, astronomico 21568, automatismi 21584, consumi 25680, comandi
        // 26448, humidity 28496, pressure 31056, lux 31072, scenarios 42336, PLC 46432, tanks
        // 76128, external commands 76640 and temperatures 84832, ending at 88928. Growing any
        // section shifts all the sections after it.
        val myProtocol = MyApplication.myProtocol

        var index = 0
        var i: Int
        var j: Int
        var k: Int

        // Timer uscite
        for (i in  0..199) {
            // Output timer event i occupies bytes i*8 to i*8+7.
            myProtocol!!.myCentral.domotic.timer_out.eventi[i].minuto = readInt16(buffer, index)
            index += 2
            myProtocol.myCentral.domotic.timer_out.eventi[i].flags = readInt16(buffer, index)
            index += 2
            myProtocol.myCentral.domotic.timer_out.eventi[i].output = readInt32(buffer, index)
            index += 4
        }

        // 200 events x 8 bytes + 4 flag bytes + 444 reserved bytes = 2048, where clima starts.
        myProtocol!!.myCentral.domotic.timer_out.flags = readInt32(buffer, index)
        index += 4
        index += 444  // Bytes riservati per espansioni future

        // Clima
        readClimaArea(buffer, index)

        // The clima block is 17408 bytes: 32 thermostat blocks of 512 plus the shared fields.
        // readClimaArea reads 16800 of them, so index jumps by the fixed size rather than by the
        // amount read.
        index += 17408

        // Irrigazione
        val act_indical = ByteArray(2048)
        NumericFunction.constrainedCopy(buffer, index, act_indical, 0, 2048)

        // Four 512-byte irrigation records, the same layout that readIrrigationArea decodes.
        j = 0
        while (j < 4) {
            myProtocol!!.myCentral.domotic.irrigazione[j].nome = readString(buffer, index, 32)
            index += 32
            myProtocol.myCentral.domotic.irrigazione[j].ingresso_sensore_pozzo = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].ingresso_sensore_umidita = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].uscita_pompa_pozzo = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].uscita_elettrovalvola_acquedotto = readInt32(buffer, index)
            index += 4

            i = 0
            while (i < 28) {
                myProtocol.myCentral.domotic.irrigazione[j].minuto_settimanale_start_ciclo[i] = readInt16(buffer, index)
                index += 2
                i++
            }

            i = 0
            while (i < 32) {
                myProtocol.myCentral.domotic.irrigazione[j].uscita_elettrovalvola[i] = readInt32(buffer, index)
                index += 4
                i++
            }

            i = 0
            while (i < 32) {
                myProtocol.myCentral.domotic.irrigazione[j].tempo_elettrovalvola[i] = readInt32(buffer, index)
                index += 4
                i++
            }

            myProtocol.myCentral.domotic.irrigazione[j].preferenze_acquedotto = readInt32(buffer, index)
            index += 4
            myProtocol.myCentral.domotic.irrigazione[j].flags = readInt32(buffer, index)
            index += 4

            index += 144  // Bytes riservati per espansioni future

            j++
        }

        // Autolux
        myProtocol!!.myCentral.domotic.autolux.flags = readInt32(buffer, index)
        index += 4
        myProtocol.myCentral.domotic.autolux.minuto_start = readInt16(buffer, index)
        index += 2
        myProtocol.myCentral.domotic.autolux.minuto_stop = readInt16(buffer, index)
        index += 2
        // Flags, start and stop minutes plus 56 reserved bytes make the 64-byte autolux block.
        index += 56

        // Astronomico
        myProtocol.myCentral.domotic.astronomico.citta = readInt16(buffer, index)
        index += 2
        // toShort keeps the low 16 bits as a signed value, so a raw 0xFFF6 gives -10.
        myProtocol.myCentral.domotic.astronomico.variazione_alba = readInt16(buffer, index).toShort()
        index += 2
        myProtocol.myCentral.domotic.astronomico.variazione_tramonto = readInt16(buffer, index).toShort()
        index += 2
        myProtocol.myCentral.domotic.astronomico.flags = readInt16(buffer, index)
        index += 2
        index += 8

        // Automatismi
        i = 0
        // Eight automation records of 512 bytes. Each holds a name, flags, 7 down and 7 up
        // minutes, groups, 16 names of 16 bytes, 16 down and 16 up outputs, 16 flags, seven action
        // bytes, 16 opening times and 37 reserved bytes.
        while (i < 8) {
            myProtocol!!.myCentral.domotic.automatismi[i].nome = readString(buffer, index, 16)
            index += 16
            myProtocol.myCentral.domotic.automatismi[i].flags = readInt32(buffer, index)
            index += 4

            j = 0
            while (j < 7) {
                myProtocol.myCentral.domotic.automatismi[i].minuto_discesa[j] = readInt16(buffer, index)
                index += 2
                j++
            }

            j = 0
            while (j < 7) {
                myProtocol.myCentral.domotic.automatismi[i].minuto_salita[j] = readInt16(buffer, index)
                index += 2
                j++
            }

            myProtocol.myCentral.domotic.automatismi[i].gruppi = readInt32(buffer, index)
            index += 4

            j = 0
            while (j < 16) {
                myProtocol.myCentral.domotic.automatismi[i].nomi_singoli[j] = readString(buffer, index, 16)
                index += 16
                j++
            }

            j = 0
            while (j < 16) {
                myProtocol.myCentral.domotic.automatismi[i].outputs_discesa[j] = readInt32(buffer, index)
                index += 4
                j++
            }

            j = 0
            while (j < 16) {
                myProtocol.myCentral.domotic.automatismi[i].outputs_salita[j] = readInt32(buffer, index)
                index += 4
                j++
            }

            k = 0
            while (k < 16) {
                myProtocol.myCentral.domotic.automatismi[i].flags_singoli[k] = buffer[index].toUByte()
                k++
                index++
            }

            myProtocol.myCentral.domotic.automatismi[i].azione_vento = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_pioggia = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_alba = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_tramonto = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_gruppi = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_bel_tempo = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.automatismi[i].azione_cattivo_tempo = buffer[index].toUByte()
            index++

            k = 0
            while (k < 16) {
                myProtocol.myCentral.domotic.automatismi[i].tempo_apertura[k] = buffer[index].toUByte()
                k++
                index++
            }

            index += 37  // Bytes riservati per espansioni future

            i++
        }

        // Consumi
        i = 0
        // Eight consumption records of 96 bytes each.
        while (i < 8) {
            myProtocol!!.myCentral.domotic.consumi[i].nome = readString(buffer, index, 16)
            index += 16
            myProtocol.myCentral.domotic.consumi[i].alarm_output = readInt32(buffer, index)
            index += 4

            j = 0
            while (j < 8) {
                myProtocol.myCentral.domotic.consumi[i].outputs[j] = readInt32(buffer, index)
                index += 4
                j++
            }

            myProtocol.myCentral.domotic.consumi[i].max_power = readInt16(buffer, index)
            index += 2

            j = 0
            while (j < 8) {
                myProtocol.myCentral.domotic.consumi[i].max_power_outputs[j] = readInt16(buffer, index)
                index += 2
                j++
            }

            myProtocol.myCentral.domotic.consumi[i].flags = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.consumi[i].out_template = buffer[index].toUByte()
            index++
            myProtocol.myCentral.domotic.consumi[i].delay = readInt16(buffer, index)
            index += 2
            index += 22  // Bytes riservati per espansioni future

            i++
        }

        // Comandi
        j = 0
        // The commands block is 2048 bytes: 64 names of 24 bytes, 64 outputs, flags, 64 output
        // flags and 188 reserved bytes.
        while (j < 64) {
            myProtocol!!.myCentral.domotic.comandi.nome[j] = readString(buffer, index, 24)
            index += 24
            j++
        }

        j = 0
        while (j < 64) {
            myProtocol!!.myCentral.domotic.comandi.output[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        myProtocol!!.myCentral.domotic.comandi.flags = readInt32(buffer, index)
        index += 4

        k = 0
        while (k < 64) {
            myProtocol!!.myCentral.domotic.comandi.out_flags[k] = buffer[index].toUByte()
            k++
            index++
        }

        index += 188  // Bytes riservati per espansioni future

        // Humidity
        j = 0
        // 32 humidity zones of 64 bytes, then 4 humidifier and 4 dehumidifier units, flags and 476
        // reserved bytes: 2560 bytes in all.
        while (j < 32) {
            myProtocol!!.myCentral.domotic.humidity.zone[j].nome = readString(buffer, index, 32)
            index += 32
            myProtocol!!.myCentral.domotic.humidity.zone[j].flags = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].required_percentage = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].delta_percentage = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].percentage_18_degree = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].percentage_23_degree = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].humi_drive = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].dehumi_drive = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].groups = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.humidity.zone[j].humi_unit = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.humidity.zone[j].dehumi_unit = buffer[index].toUByte()
            index++
            index += 10  // Bytes riservati per espansioni future
            j++
        }

        j = 0
        while (j < 4) {
            myProtocol!!.myCentral.domotic.humidity.humi_unit[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        j = 0
        while (j < 4) {
            myProtocol!!.myCentral.domotic.humidity.dehumi_unit[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        myProtocol!!.myCentral.domotic.humidity.flags = readInt32(buffer, index)
        index += 4
        index += 476  // Bytes riservati per espansioni future

        // Pressure
        myProtocol!!.myCentral.domotic.pressure.good_weather = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.domotic.pressure.bad_weather = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.domotic.pressure.flags = readInt32(buffer, index)
        index += 4
        myProtocol!!.myCentral.domotic.pressure.mt_slm = readInt16(buffer, index)
        index += 2
        // The pressure block is 16 bytes long.
        index += 6  // Bytes riservati per espansioni future

        // Luci programmabili
        j = 0
        // 32 lux sectors of 96 bytes: a name, 8 outputs, flags, groups, level and 22 reserved
        // bytes.
        while (j < 32) {
            myProtocol!!.myCentral.domotic.lux.sector[j].nome = readString(buffer, index, 32)
            index += 32
            k = 0
            while (k < 8) {
                myProtocol!!.myCentral.domotic.lux.sector[j].output[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            myProtocol!!.myCentral.domotic.lux.sector[j].flags = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.lux.sector[j].groups = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.lux.sector[j].level = readInt16(buffer, index)
            index += 2
            index += 22  // Bytes riservati per espansioni future

            j++
        }

        j = 0
        // 64 * 14 = 896 lux events of 8 bytes each (7168 bytes), followed by flags and 1020
        // reserved bytes.
        while (j < 64 * 14) {
            myProtocol!!.myCentral.domotic.lux.event[j].minuto = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.lux.event[j].flags = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.lux.event[j].sector = buffer[index].toUByte()
            index++
            index += 4  // Bytes riservati per espansioni future
            j++
        }

        myProtocol!!.myCentral.domotic.lux.flags = readInt32(buffer, index)
        index += 4
        index += 1020  // Bytes riservati per espansioni future

        // Scenari
        j = 0
        // 16 scenarios of 256 bytes: a name, flags, 16 actions, 16 action flags, 16 delays, 16
        // attributes and 76 reserved bytes.
        while (j < 16) {
            myProtocol!!.myCentral.domotic.scenarios[j].nome = readString(buffer, index, 32)
            index += 32
            myProtocol!!.myCentral.domotic.scenarios[j].flags = readInt32(buffer, index)
            index += 4
            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].action[k] = readInt16(buffer, index)
                index += 2
                k++
            }

            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].action_flags[k] = buffer[index].toUByte()
                index++
                k++
            }

            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].delay[k] = readInt16(buffer, index)
                index += 2
                k++
            }

            k = 0
            while (k < 16) {
                myProtocol!!.myCentral.domotic.scenarios[j].attribute[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            index += 76  // Bytes riservati per espansioni future

            j++
        }

        // Centrali e PLC
        i = 0
        // The 128 PLC names are kept as raw 32-byte arrays rather than read through readString.
        while (i < 128) {
            k = 0
            while (k < 32) {
                myProtocol!!.myCentral.domotic.plc.nome[i][k] = buffer[index].toUByte()
                k++
                index++
            }

            i++
        }

        j = 0
        // 1024 PLC nodes of 24 bytes: a 32-bit function, seven 16-bit fields and 6 reserved bytes.
        // Flags and 1020 reserved bytes then close a 29696-byte PLC section.
        while (j < 1024) {
            myProtocol!!.myCentral.domotic.plc.node[j].function = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.plc.node[j].value = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].timeout = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].flags = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].true_node = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].false_node = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].timeout_node = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.plc.node[j].properties = readInt16(buffer, index)
            index += 2
            index += 6  // Bytes riservati per espansioni future
            j++
        }

        myProtocol!!.myCentral.domotic.plc.flags = readInt32(buffer, index)
        index += 4
        index += 1020  // Bytes riservati per espansioni future

        // Serbatoi
        i = 0
        // Four tank records of 128 bytes. The six floats follow the flags, and the two bytes after
        // carico_percentuale are reserved.
        while (i < 4) {
            k = 0
            while (k < 32) {
                myProtocol!!.myCentral.domotic.tank[i].nome[k] = buffer[index].toUByte()
                k++
                index++
            }

            myProtocol!!.myCentral.domotic.tank[i].ingresso_sensore_livello = readInt32(buffer, index)
            index += 4

            k = 0
            while (k < 4) {
                myProtocol!!.myCentral.domotic.tank[i].uscita_pompa_carico[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            myProtocol!!.myCentral.domotic.tank[i].flags = readInt32(buffer, index)
            index += 4

            myProtocol!!.myCentral.domotic.tank[i].tensione_pieno = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].tensione_vuoto = readFloat(buffer, index)
            index += 4

            myProtocol!!.myCentral.domotic.tank[i].larghezza = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].altezza = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].lunghezza = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].volume = readFloat(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.tank[i].tipologia = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.tank[i].carico_percentuale = buffer[index].toUByte()
            index++
            index += 2

            k = 0
            while (k < 4) {
                myProtocol!!.myCentral.domotic.tank[i].ingresso_livello_pompa[k] = readInt32(buffer, index)
                index += 4
                k++
            }

            index += 28  // Bytes riservati per espansioni future

            i++
        }

        // Comandi esterni
        i = 0
        // 256 external command names of 24 raw bytes, then 256 outputs, flags, 256 output flags
        // and 764 reserved bytes: 8192 bytes in all.
        while (i < 256) {
            k = 0
            while (k < 24) {
                myProtocol!!.myCentral.domotic.comandi_ext.nome[i][k] = buffer[index].toUByte()
                k++
                index++
            }

            i++
        }

        j = 0
        while (j < 256) {
            myProtocol!!.myCentral.domotic.comandi_ext.output[j] = readInt32(buffer, index)
            index += 4
            j++
        }

        myProtocol!!.myCentral.domotic.comandi_ext.flags = readInt32(buffer, index)
        index += 4

        k = 0
        while (k < 256) {
            myProtocol!!.myCentral.domotic.comandi_ext.out_flags[k] = buffer[index].toUByte()
            k++
            index++
        }

        index += 764  // Bytes riservati per espansioni future

        // Temperatura / Umidità / Qualita'
        j = 0
        // 32 temperature records of 128 bytes. The temperature fields use readsInt16, while the
        // flags use readInt16.
        while (j < 32) {
            k = 0
            while (k < 24) {
                myProtocol!!.myCentral.domotic.temperature[j].nome[k] = buffer[index].toUByte()
                k++
                index++
            }

            myProtocol!!.myCentral.domotic.temperature[j].sonda = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].attuatore = readInt32(buffer, index)
            index += 4

            myProtocol!!.myCentral.domotic.temperature[j].temperatura = readsInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].temperatura_allarme = readsInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].flags = readInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].delta = buffer[index].toUByte()
            index++
            myProtocol!!.myCentral.domotic.temperature[j].out_template = buffer[index].toUByte()
            index++

            myProtocol!!.myCentral.domotic.temperature[j].out_allarme = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].sonda_generatore = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].generatore = readInt32(buffer, index)
            index += 4
            myProtocol!!.myCentral.domotic.temperature[j].temperatura_generatore = readsInt16(buffer, index)
            index += 2
            myProtocol!!.myCentral.domotic.temperature[j].temperatura_differenziale = readsInt16(buffer, index)
            index += 2

            index += 72  // Bytes riservati per espansioni future

            j++
        }
    }

    // Readers that decode line, channel, iplus, transmission and climate/thermostat data
    // from raw buffers into the shared protocol state.
    fun readLinesCPStateAndBatteryInfo(uBuffer: UByteArray) {
        // Stores the 36 line states of the central and, on newer firmware, per-channel battery
        // data from the same buffer. With firmware above 3, or 3 with minor 36 or more, 4-byte
        // battery values start at offset 36, followed by one low-battery bit per channel at 36 +
        // channels*4. For 128 channels the values fill bytes 36-547 and the bits 548-563.
        // Exceptions in that part are swallowed.
        val lines = 36
        for (i in 0 until lines) {
            val byte = uBuffer[i]
            MyApplication.myProtocol!!.tempData.lnChnStates.lines[i] = byte.toUByte()
            // linesCopy is filled only on the first call, while copyLinesOk is still false, so it
            // keeps the first states seen while lines holds the latest.
            if (!MyApplication.myProtocol!!.tempData.lnChnStates.copyLinesOk) {
                MyApplication.myProtocol!!.tempData.lnChnStates.linesCopy[i] = byte.toUByte()
            }
        }
        MyApplication.myProtocol!!.tempData.lnChnStates.copyLinesOk = true

        // Controllo se l'impianto ha il nuovo firmware e recupero i dati delle batterie
        var channels = 256
        // deviceID 63 gives the same 256 as the default; only 84 (128) and 50 (64) reduce the
        // count.
        if (MyApplication.myProtocol!!.myCentral.deviceID == 63u.toUByte()) {
            channels = 256
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 84u.toUByte()) {
            channels = 128
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 50u.toUByte()) {
            channels = 64
        }

        try {
            // Older firmware leaves the battery tables untouched.
            if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toUInt() > 3u || (MyApplication.myProtocol!!.myCentral.firmwareRelease == 3u.toUByte() && (MyApplication.myProtocol!!.myCentral.minorRelease.toUInt() >= 36u))) {
                var offset = 36
                for (i in 0 until channels) {
                    MyApplication.myProtocol!!.tempData.lnChnStates.channelsBatteryInfo[i] = DataDecoder.readInt32(uBuffer, offset)
                    offset += 4
                }

                offset = 0
                for (i in 0 until channels / 8) {
                    for (j in 0 until 8) {
                        // Byte i of the bit block holds channels i*8 to i*8+7, each tested with a
                        // bitwise mask.
                        MyApplication.myProtocol!!.tempData.lnChnStates.channelsLowBattery[j + offset] =
                            ((uBuffer[i + 36 + (channels * 4)].toUByte() and bitwise[j].toUByte()) != 0u.toUByte())
                    }
                    offset += 8
                }
            }
        }
        catch (ignored: Exception) {}
    }

    /**
     * Stores one state byte per channel; the count comes from deviceID as in
     * readLinesCPStateAndBatteryInfo. channelsCopy is filled only while copyChannelsOk is false,
     * so it keeps the first snapshot.
     */
    fun readChannelsState(uBuffer: UByteArray) {
        val channels: Int = when {
            MyApplication.myProtocol!!.myCentral.deviceID == 63u.toUByte() -> 256
            MyApplication.myProtocol!!.myCentral.deviceID == 84u.toUByte() -> 128
            MyApplication.myProtocol!!.myCentral.deviceID == 50u.toUByte() -> 64
            else -> 256
        }

        for (i in 0 until channels) {
            val byte = uBuffer[i]
            MyApplication.myProtocol!!.tempData.lnChnStates.channels[i] = byte.toUByte()
            if (!MyApplication.myProtocol!!.tempData.lnChnStates.copyChannelsOk) {
                MyApplication.myProtocol!!.tempData.lnChnStates.channelsCopy[i] = byte.toUByte()
            }
        }
        MyApplication.myProtocol!!.tempData.lnChnStates.copyChannelsOk = true
    }

    /**
     * Stores the 36 line states of iplus module nIplus. An exception during reading, such as a
     * short buffer, prints a message and stops the loop. copyOk is still set afterwards, so
     * linesCopy keeps whatever the first call managed to copy.
     */
    fun readIplusLinesState(uBuffer: UByteArray, nIplus: Int) {
        val lines = 36
        val iplusState = MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates[nIplus]
        for (i in 0 until lines) {
            try {
                val byte =
                    uBuffer[i]
                iplusState.lines[i] = byte.toUByte()
                if (!iplusState.copyOk) {
                    iplusState.linesCopy[i] = byte.toUByte()
                }
            }
            catch (e: Exception) {
                println("Errore nella lettura dell'iplus $nIplus")
                break
            }
        }

        MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates[nIplus] = iplusState
        iplusState.copyOk = true
    }

    /**
     * Reads two tables of 32-bit per-channel counters, one from each buffer, with entry i at i*4.
     * Unlike the other readers, an unknown deviceID falls back to 128 channels here. Each buffer
     * needs channels*4 bytes, so 1024 bytes for 256 channels.
     */
    fun readTxTrans(uBufferOk: UByteArray, uBufferNo: UByteArray) {
        var channels = 128
        if (MyApplication.myProtocol!!.myCentral.deviceID == 63u.toUByte()) {
            channels = 256
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 84u.toUByte()) {
            channels = 128
        }
        else if (MyApplication.myProtocol!!.myCentral.deviceID == 50u.toUByte()) {
            channels = 64
        }

        println("Lines channels state")
        for (i in 0 until channels) {
            MyApplication.myProtocol!!.tempData.lnChnStates.txOk[i] = DataDecoder.readInt32(uBufferOk, i * 4)
            MyApplication.myProtocol!!.tempData.lnChnStates.txNo[i] = DataDecoder.readInt32(uBufferNo, i * 4)
        }
    }

    // Lettura della sola area clima
    fun readClimaArea(buffer: ByteArray, indexDomotic: Int? = null) {
        // A null start means the buffer holds the clima area alone; readDomoticArea passes 2048,
        // where clima sits inside the domotic area.
        var index = indexDomotic ?: 0
        val clima = MyApplication.myProtocol!!.myCentral.domotic.clima

        for (k in 0 until 32) {
            // Thermostat k occupies 512 bytes starting at index + 512*k; readTermostatoArea reads
            // the first 428 of them.
            readTermostatoArea(buffer, k, index)
            index += 512
        }

        // After the 32 thermostat blocks come the shared unit fields, 416 bytes in the order
        // below, with each group sized for 4 units.
        for (i in 0 until 4) {
            clima.unita_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.unita_freddo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        clima.flags = DataDecoder.readInt32(buffer, index)
        index += 4

        for (i in 0 until 4) {
            clima.unita_caldo_pronta[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.unita_freddo_pronta[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.ritardo_unita_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardo_unita_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.pompa_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.pompa_freddo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.ritardatore_pompa_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardatore_pompa_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardatore_rilascio_pompa_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.ritardatore_rilascio_pompa_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.anticipatore_attacco_pompa_caldo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.anticipatore_attacco_pompa_freddo[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_unita_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.temperatura_unita_caldo_pronta[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_unita_freddo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.temperatura_unita_freddo_pronta[i] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_mandata_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        for (i in 0 until 4) {
            clima.tempo_valvola_mandata_caldo[i] = DataDecoder.readInt16(buffer, index)
            index += 2
        }

        for (i in 0 until 4) {
            // Two bytes per heating delivery circuit, stored as a 4 x 2 table.
            clima.temperatura_mandata_caldo[i][0] = buffer[index++].toUByte()
            clima.temperatura_mandata_caldo[i][1] = buffer[index++].toUByte()
        }

        for (i in 0 until 4) {
            clima.sonda_ritorno_caldo[i] = DataDecoder.readInt32(buffer, index)
            index += 4
        }

        clima.sonda_esterna = DataDecoder.readInt32(buffer, index)
        index += 4

        for (i in 0 until 4) {
            for (j in 0 until 24) {
                clima.nome_unita_caldo[i][j] = buffer[index++].toUByte()
            }
        }

        for (i in 0 until 4) {
            for (j in 0 until 24) {
                clima.nome_unita_freddo[i][j] = buffer[index++].toUByte()
            }
        }
    }

    /**
     * Decodes raw records from the central unit straight into the shared model under
     * MyApplication.myProtocol. Fields are written one at a time, so a short buffer throws partway
     * through and leaves the earlier fields of the record already overwritten.
     */
    //------------------------------------------------------------------------------------------
    // lettura dati ricevuti dalla centrale allocati in strutture
    //------------------------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------
    //  readTermostatoArea
    //------------------------------------------------------------------------------------------
    fun readTermostatoArea(buffer: ByteArray, nTermostato: Int, indexTermostato: Int?) {
        // Offsets within the block: name 0-31, 168 winter bytes 32-199, zone valve 200-203, 168
        // summer bytes 204-371, split 372-375, 16 single-byte settings 376-391, winter fan speeds
        // 392-403, summer fan speeds 404-415, alarm input 416-419, fan delays 420-421, flags
        // 422-423 and the two manual limiters 424-427.
        var ndx = indexTermostato ?: 0
        /*32*/
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].nome = DataDecoder.readString(buffer, ndx, 32)
        ndx += 32
        /*168*/
        for (i in 0 until 168) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].temperature_inverno[i] = buffer[ndx].toUByte()
            ndx++
        }
        /*4*/
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].elettrovalvola_zona = DataDecoder.readInt32(buffer, ndx)
        ndx += 4
        /*168*/
        for (i in 0 until 168) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].temperature_estate[i] = buffer[ndx].toUByte()
            ndx++
        }
        /*4*/
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].split_zona = DataDecoder.readInt32(buffer, ndx)
        ndx += 4
        // 15 parametri U8, delta_temperature (S8), velocità fan, input allarme, ritardatori, flags e limitatori
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].autoritorno_inverno = (buffer[ndx]).toUByte()
        // These bytes are read at fixed offsets from ndx, which is advanced by 16 only after all
        // of them.
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].delta_inverno = (buffer[ndx + 1]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].unita_caldo = (buffer[ndx + 2]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].min_inverno = (buffer[ndx + 3]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].max_inverno = (buffer[ndx + 4]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].autoritorno_estate = (buffer[ndx + 5]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].delta_estate = (buffer[ndx + 6]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].unita_freddo = (buffer[ndx + 7]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].min_estate = (buffer[ndx + 8]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].max_estate = (buffer[ndx + 9]).toUByte()

        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].frequenza_display = (buffer[ndx + 10]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].durata_display = (buffer[ndx + 11]).toUByte()

        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].energy_saving_inverno = (buffer[ndx + 12]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].energy_saving_estate = (buffer[ndx + 13]).toUByte()


        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].out_template = (buffer[ndx + 14]).toUByte()
        // delta_temperature keeps the raw signed byte, while the other settings become UByte.
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].delta_temperature = buffer[ndx + 15]
        ndx += 16
        for (ndx1 in 0..2) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].fan_speed_inverno[ndx1] = DataDecoder.readInt32(buffer, ndx)
            ndx += 4
        }
        for (ndx1 in 0..2) {
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].fan_speed_estate[ndx1] = DataDecoder.readInt32(buffer, ndx)
            ndx += 4
        }
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].alarm_input = DataDecoder.readInt32(buffer, ndx)
        // From the alarm input on, fields use offsets relative to ndx and ndx is not advanced,
        // since nothing follows in this method.
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].ritardatore_fan_inverno = (buffer[ndx + 4]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].ritardatore_fan_estate = (buffer[ndx + 5]).toUByte()
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].flags = DataDecoder.readInt16(buffer, ndx + 6)
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].limitatore_manuale_inverno = DataDecoder.readInt16(buffer, ndx + 8)
        MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nTermostato].limitatore_manuale_estate = DataDecoder.readInt16(buffer, ndx + 10)
    }
    //------------------------------------------------------------------------------------------
    //  readIplus
    //------------------------------------------------------------------------------------------
    fun readIplus(buffer: ByteArray, indexIplus: Int) {
        // Decodes the programming of iplus module indexIplus: a 16-byte header, then 36 io records
        // of 128 bytes (the same layout as generalArea.io). Power follows from byte 4624, then the
        // battery check fields, the absence-of-central settings and the tamper outputs; the last
        // byte read is 4739. getNomeComponente combines the io names decoded here with the module
        // name in generalArea.iplus.
        val data: UByteArray = NumericFunction.byteArrayToUByteArray(buffer)
        var ndx = 0
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].rs_address = DataDecoder.readInt32(data, ndx)
        ndx += 4
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].rs_baudrate = DataDecoder.readInt32(data, ndx)
        ndx += 4
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].flags = DataDecoder.readInt32(data, ndx)
        ndx += 4
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].ext_flags = DataDecoder.readInt32(data, ndx)
        ndx += 4
        for (k1 in 0 until 36 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].nome = DataDecoder.readString(data, ndx, 32)
            ndx += 32
            // tipo, out_functions, vminima and vmassima keep the raw UByte from the unsigned
            // buffer; the toUByte calls on the other fields leave the value unchanged.
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tipo = data[ndx]
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].attivazione = data[ndx].toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].inibizione = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].gruppi = DataDecoder.readInt32(data, ndx)
            ndx += 4
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].in_flags = DataDecoder.readInt32(data, ndx)
            ndx += 4
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].inerzia = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].impulsi = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].integrazione = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].inibizione_impulsi = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].stato = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].autoesclusione = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_uscita = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_ingresso = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].domotic = DataDecoder.readInt16(data, ndx)
            ndx += 2
            for (k2 in 0 until 6 step 1) {
                MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].outputs[k2] = DataDecoder.readInt32(data, ndx)
                ndx += 4
            }
            for (k2 in 0 until 6 step 1) {
                MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].out_functions[k2] = data[ndx]
                ndx += 1
            }
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].vminima = data[ndx]
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].vmassima = data[ndx + 1]
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].out_flags = DataDecoder.readInt32(data, ndx)
            ndx += 4
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_attivazione_out = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_on_out = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].tempo_off_out = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].attivazione_diretta = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].out_template = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].port_type = (data[ndx]).toUByte()
            ndx += 1
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].ritardo_attivazione_out = DataDecoder.readInt16(data, ndx)
            ndx += 2
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].io[k1].ritardo_disattivazione_out = DataDecoder.readInt16(data, ndx)
            ndx += 2
            // i restanti 24 byte del blocco io non vengono decodificati
            ndx += 24
        }
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vminima_alimentatore = (data[ndx]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmassima_alimentatore = (data[ndx + 1]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vminima_batterie = (data[ndx + 2]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmassima_batterie = (data[ndx + 3]).toUByte()
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmin_alimentatore_ritardo = DataDecoder.readInt16(data, ndx + 4)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.vmin_batterie_ritardo = DataDecoder.readInt16(data, ndx + 6)
        ndx += 8
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmin_alimentatore[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmax_alimentatore[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmin_batterie[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.out_allarme_vmax_batterie[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].power.flags = DataDecoder.readInt32(data, ndx)
        // The power flags are read at ndx and the battery check starts 24 bytes later, so the
        // flags plus 20 reserved bytes close the 64-byte power block. ndx += 32 then lands after
        // the first four battery fields.
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.flags = DataDecoder.readInt16(data, ndx + 24)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.giorni_tra_checks = DataDecoder.readInt16(data, ndx + 26)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.minuti_check = DataDecoder.readInt16(data, ndx + 28)
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.dummy = DataDecoder.readInt16(data, ndx + 30)
        ndx += 32
        for (k1 in 0 until 2 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.out_check_fallito[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].batcheck.vminima = (data[ndx]).toUByte()
        // Skips vminima and 15 reserved bytes, ending the 32-byte battery check.
        ndx += 16
        MyApplication.myProtocol!!.myCentral.iplus[indexIplus].assenza_centrale.tempo_assenza_centrale = DataDecoder.readInt32(data, ndx)
        ndx += 4
        for (k1 in 0 until 2 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].assenza_centrale.out_allarme_assenza_centrale[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
        for (k1 in 0 until 2 step 1) {
            MyApplication.myProtocol!!.myCentral.iplus[indexIplus].out_tamper[k1] = DataDecoder.readInt32(data, ndx)
            ndx += 4
        }
    }

    /**
     * Decodes communicator indexCom: an 8-byte header, 32 phone-number records of 64 bytes (ending
     * at 2056), a 1024-byte TCP block (to 3080) and a 128-byte call block (to 3208). Then come 20
     * contact-id bytes and the remaining settings. The last byte read is at 3285, so the buffer
     * needs 3286 bytes.
     */
    fun readComunicator(uBuffer : UByteArray, indexCom : Int){

        val myProtocol = MyApplication.myProtocol!!

        var pos = 0

        myProtocol.myCentral.comunicator[indexCom].rs_address = readInt32(uBuffer,pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].rs_baudrate = readInt32(uBuffer,pos); pos+=4

        //PROGRAMMAZIONE NUMERI
        //Cicliamo sui numeri di telefono
        for (indexNumber in 0..31){

            // Each number record holds 16 digit bytes, a 24-byte name, events, flags, groups,
            // three 16-bit values, three single bytes and 3 unused bytes, 64 bytes in all.
            for (j in 0..15) {myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].digits[j] = uBuffer[pos].toUByte(); pos+=1}

            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].nome = readString(uBuffer, pos, 24); pos+=24
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].eventi = readInt32(uBuffer, pos); pos+=4
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].flags = readInt32(uBuffer, pos); pos+=4
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].gruppi = readInt32(uBuffer, pos); pos+=4
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].limitazione_chiamate = readInt16(buffer = uBuffer,   index = pos); pos+=2

            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].port = readInt16(buffer = uBuffer,   index = pos); pos+=2
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].sopravvivenza = readInt16(buffer = uBuffer,   index = pos); pos+=2

            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].protocollo = uBuffer[pos].toUByte(); pos+=1
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].tipo_arresto = uBuffer[pos].toUByte(); pos+=1
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].numero_chiamate = uBuffer[pos].toUByte(); pos+=1

            //unused 3 bytes
            pos+=3
        }

        //PROGRAMMAZIONE TCP
        myProtocol.myCentral.comunicator[indexCom].tcpip.flags = readInt32(uBuffer, pos); pos+=4
        // The TCP block holds flags, access point, SMTP server, user, password, sender, 8 emails,
        // 8 event masks, 8 group masks, two ports, a 32-byte dynamic DNS name and 120 unused
        // bytes, 1024 in all.
        myProtocol.myCentral.comunicator[indexCom].tcpip.access_point = readString(uBuffer, pos, 64); pos+=64
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_server = readString(uBuffer, pos, 64); pos+=64
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_user = readString(uBuffer, pos, 64); pos+=64
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_password = readString(uBuffer, pos, 32); pos+=32
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_sender = readString(uBuffer, pos, 64); pos+=64

        for(indexMail in 0..7){
            myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_emails[indexMail] = readString(uBuffer, pos+0, 64); pos+=64
        }

        for(indexEvent in 0..7){
            myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_eventi[indexEvent] = readInt32(uBuffer, pos+0); pos+=4
        }

        for(indexGroup in 0..7){
            myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_gruppi[indexGroup] = readInt32(uBuffer, pos+0); pos+=4
        }

        //ALTRI dati TCP
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_port = readInt16(buffer = uBuffer,   index = pos);  pos+=2
        myProtocol.myCentral.comunicator[indexCom].tcpip.server_port = readInt16(buffer = uBuffer,   index = pos);  pos+=2

        myProtocol.myCentral.comunicator[indexCom].tcpip.dyna_dns = readString(uBuffer, pos, 32); pos+=32

        //unused 120 bytes
        pos+=120



        //PROGRAMMAZIONE CALL
        myProtocol.myCentral.comunicator[indexCom].call.flags = readInt32(uBuffer, pos); pos+=4

        // The call block holds flags, a 64-byte base text, time and attempt bytes, 6 stop-code
        // bytes, and attesa_pstn followed by 51 unused bytes, 128 in all.
        myProtocol.myCentral.comunicator[indexCom].call.testo_base = readString(uBuffer, pos, 64); pos+=64

        myProtocol.myCentral.comunicator[indexCom].call.tempo_trasmissione = uBuffer[pos].toUByte();  pos+=1
        myProtocol.myCentral.comunicator[indexCom].call.tentativi_trasmissione = uBuffer[pos].toUByte();  pos+=1

        for (j in 0..5) {myProtocol.myCentral.comunicator[indexCom].call.codice_arresto[j] = uBuffer[pos].toUByte(); pos+=1}

        //attesa_pstn seguito da 51 byte unused
        myProtocol.myCentral.comunicator[indexCom].call.attesa_pstn = uBuffer[pos].toUByte(); pos+=52



        // CONTATTI
        for (j in 0..3) {myProtocol.myCentral.comunicator[indexCom].id_contact[j] = uBuffer[pos].toUByte(); pos+=1}
        for (j in 0..15) {myProtocol.myCentral.comunicator[indexCom].id_contact_tcp[j] = uBuffer[pos].toUByte(); pos+=1}



        //PROGRAMMAZIONE VARIE
        myProtocol.myCentral.comunicator[indexCom].codici_falsi_out = readInt32(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].robbery_out = readInt32(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].fault_out = readInt32(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].prepayed_out = readInt32(uBuffer, pos); pos+=4

        myProtocol.myCentral.comunicator[indexCom].flags1 = readInt32(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].flags2 = readInt32(uBuffer, pos); pos+=4

        myProtocol.myCentral.comunicator[indexCom].timeout_centrale = readInt16(buffer = uBuffer,   index = pos); pos+=2
        myProtocol.myCentral.comunicator[indexCom].giorni_prepagata = readInt16(buffer = uBuffer,   index = pos); pos+=2
        myProtocol.myCentral.comunicator[indexCom].intervallo_ripristino = readInt16(buffer = uBuffer,   index = pos); pos+=2

        // lingua and volume are adjacent bytes, both read before pos moves by 2.
        myProtocol.myCentral.comunicator[indexCom].lingua = uBuffer[pos].toUByte(); myProtocol.myCentral.comunicator[indexCom].volume = uBuffer[pos+1].toUByte(); pos+=2
        myProtocol.myCentral.comunicator[indexCom].gestore = uBuffer[pos].toUByte(); pos+=1

        for (j in 0..15) {myProtocol.myCentral.comunicator[indexCom].numero_gestore[j] = uBuffer[pos].toUByte(); pos+=1}

        for (j in 0..5) {myProtocol.myCentral.comunicator[indexCom].codice_telegestione[j] = uBuffer[pos].toUByte(); pos+=1}

        // The last three bytes are read at fixed offsets without moving pos, as nothing follows
        // them.
        myProtocol.myCentral.comunicator[indexCom].out_template = uBuffer[pos].toUByte()
        myProtocol.myCentral.comunicator[indexCom].sopravvivenza = uBuffer[pos+1].toUByte();
        myProtocol.myCentral.comunicator[indexCom].protocollo = uBuffer[pos+2].toUByte();
    }




    /**
     * Decodes the 512-byte XPO programming block for indexXpo, using the big-endian helpers for
     * multi-byte fields. Offsets: types 0-31, times 32-63, on 64-79, off 80-95, 128 pairings
     * 96-351, 16 group masks 352-415, two absence bytes 416-417, activation and deactivation
     * delays 418-481, 27 bytes kept in prg_unused, then baudrate 509, address 510 and init 511.
     */
    fun readXpo(buffer: ByteArray, indexXpo:Int)
    {
        val uBuffer: UByteArray = NumericFunction.byteArrayToUByteArray(buffer)

        val myProtocol = MyApplication.myProtocol!!

        var pos = 0

        //16*2
        for (i in 0..15) {
            // readInt16BigEndian takes the high byte first, so bytes 0x01 0x2C give 300.
            myProtocol.myCentral.xpo[indexXpo].prg_tipo[i] = readInt16BigEndian(uBuffer, pos)
            pos+=2
        }

        //16*2
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_tempo[i] = readInt16BigEndian(uBuffer, pos)
            pos+=2
        }

        //16*1
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_on[i] = uBuffer[pos]
            pos+=1
        }

        //16*1
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_off[i] = uBuffer[pos]
            pos+=1
        }

        //128*2
        for (i in 0..127) {
            myProtocol.myCentral.xpo[indexXpo].prg_abbinamenti[i] = readInt16BigEndian(uBuffer, pos)
            pos+=2
        }

        //16*4
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_gruppi[i] = readInt32BigEndian(uBuffer, pos)
            pos+=4
        }

        //1
        myProtocol.myCentral.xpo[indexXpo].prg_uscita_assenza_xc = uBuffer[pos]
        //1
        pos+=1
        // The two absence fields are the single bytes at 416 and 417.
        myProtocol.myCentral.xpo[indexXpo].prg_tempo_assenza_xc = uBuffer[pos]
        pos+=1

        //16*2
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_ritardo_attivazione[i] = readInt16BigEndian(uBuffer, pos)
            pos+=2
        }

        //16*2
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_ritardo_disattivazione[i] = readInt16BigEndian(uBuffer, pos)
            pos+=2
        }

        //27*1
        for (i in 0..26) {
            myProtocol.myCentral.xpo[indexXpo].prg_unused[i] = uBuffer[pos]
            pos+=1
        }

        //1
        myProtocol.myCentral.xpo[indexXpo].prg_baudrate = uBuffer[pos]
        pos+=1
        myProtocol.myCentral.xpo[indexXpo].prg_address = uBuffer[pos]
        pos+=1
        // prg_init at 511 is the last byte of the block, and pos is not advanced after it.
        myProtocol.myCentral.xpo[indexXpo].prg_init = uBuffer[pos]
    }



    /**
     * Builds a Date from fixed positions in a clock packet: hour, minute and second at bytes 5-7,
     * byte 8 unread, then day, month and year at 9-11.
     */
    fun readClock(buffer: ByteArray) : Date {

        val ore = buffer[5]
        val min = buffer[6]
        val sec = buffer[7]

        val giorno = buffer[9]
        val mese = buffer[10]
        val anno = buffer[11]

        // The Date(int, ...) constructor counts the year from 1900 and the month from 0, and rolls
        // out-of-range values into the next unit; the central sends the year as two digits (20yy)
        // and the month from 1.
        return Date(anno.toInt() + 100, mese.toInt() - 1, giorno.toInt(), ore.toInt(), min.toInt(), sec.toInt())
    }



    /**
     * Se chiamato con lastEvents=false popola tempData.events
     * Se chiamato con lastEvents=true popola tempData.lastEvents
     */
    fun readEvents(buffer: ByteArray, numEvents : Int, lastEvents: Boolean = false){

        // Each event record is 256 bytes: weekday, day, month, year, hour, minute, second and
        // flags, then four 16-bit fields, three 32-bit fields, 48 remote-code bytes and a 180-byte
        // text. numEvents records therefore need numEvents*256 bytes. A zero or negative numEvents
        // leaves the chosen list empty.
        val myProtocol = MyApplication.myProtocol!!
        val tempData =  myProtocol.tempData
        val eventList : ArrayList<EventRecord>
        if (lastEvents) {eventList = tempData.lastEvents} else {eventList = tempData.events}


        //se abbiamo già letto il primo batch di eventi, allora cancelliamo e ci preparimo ad accogliere altri eventi
        if(eventList.size != 0) {
            // The range is fixed at the starting size, so removing index 0 that many times empties
            // the list; each call replaces the previous batch instead of appending to it.
            for (index in 0..<eventList.size) {
                eventList.removeAt(0)
            }
        }

        //PARSING FINALE
        val uBuffer: UByteArray = NumericFunction.byteArrayToUByteArray(buffer)

        var pos = 0

        // i counts down but is not used in the body, so records keep buffer order: the first 256
        // bytes become the first entry.
        for (i in numEvents-1 downTo 0) {

            var r = EventRecord()

            r.weekday= uBuffer[pos]; pos += 1
            r.date= uBuffer[pos]; pos += 1
            r.month= uBuffer[pos]; pos += 1
            r.year= uBuffer[pos]; pos += 1
            r.hours= uBuffer[pos]; pos += 1
            r.minutes= uBuffer[pos]; pos += 1
            r.seconds= uBuffer[pos]; pos += 1
            r.flags= uBuffer[pos]; pos += 1
            r.event_code= readInt16(uBuffer, index = pos); pos += 2
            r.unity= readInt16(uBuffer, index = pos); pos += 2
            r.peripheral_type= readInt16(uBuffer, index = pos); pos += 2
            r.peripheral_address= readInt16(uBuffer, index = pos); pos += 2
            r.state= readInt32(uBuffer, index = pos); pos += 4
            r.value= readInt32(uBuffer, index = pos); pos += 4
            r.groups= readInt32(uBuffer, index = pos); pos += 4
            for (j in 0..47) {r.remote_codes[j]= uBuffer[pos];pos += 1}
            r.string= readString(buffer = uBuffer, pos, lenght = 180); pos += 180

            eventList.add(r)
        }
    }

    /**
     * Decodes a remote check reply: a 164-byte line block for the central, then numIplus more
     * 164-byte blocks for the iplus modules. The channel block of 998 bytes follows at
     * 164*(numIplus+1), and newer firmware appends 3328 bytes of battery, state and transmission
     * counters. With 2 iplus modules, the channels start at 492.
     */
    fun readCheckAllLinesChannels(uBuffer: UByteArray, numIplus: Int) {

        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        val remote_chk_lines_cp: ChkLines = tempData.remoteChk.remote_chk_lines_cp

        for (i in 0 until 24) {
            remote_chk_lines_cp.ingresso_uscita[i] = uBuffer[offs++]
        }

        for (i in 0 until 12) {
            remote_chk_lines_cp.tensione_ingressi[i] = DataDecoder.readInt16(uBuffer, offs)
            offs += 2
        }

        for (i in 0 until 12) {
            remote_chk_lines_cp.stato_ingressi[i] = uBuffer[offs++]
        }

        for (i in 0 until 36) {
            remote_chk_lines_cp.ultimo_stato[i] = uBuffer[offs++]
        }

        // controllo_input is a 64-bit value, the only 8-byte field in the line block.
        remote_chk_lines_cp.controllo_input = DataDecoder.readInt64(uBuffer, offs)

        offs += 8

        for (i in 0 until 36) {
            remote_chk_lines_cp.contatore_impulsi[i] = uBuffer[offs++]
        }
        for (i in 0 until 12) {
            remote_chk_lines_cp.contatore_impulsi_fastswitch[i] = uBuffer[offs++]
        }
        for (i in 0 until 12) {
            remote_chk_lines_cp.controllo_allarme_ingressi_fastswitch[i] = uBuffer[offs++]
        }

        /* *************************************************************	                	RISPOSTA BUIFFER ALTRE LINEE 	      **************************************************************** */

        val liness = Array(numIplus) { ChkLines() }
        // A fresh array of numIplus blocks replaces the previous one on every call, so its length
        // follows the argument.
        tempData.remoteChk.remote_chk_lines_iplus = liness

        for (n in 0 until numIplus) {
            val lines: ChkLines = tempData.remoteChk.remote_chk_lines_iplus!![n]

            for (i in 0 until 24) {
                lines.ingresso_uscita[i] = uBuffer[offs++]
            }

            for (i in 0 until 12) {
                lines.tensione_ingressi[i] = DataDecoder.readInt16(uBuffer, offs)
                offs += 2
            }
            for (i in 0 until 12) {
                lines.stato_ingressi[i] = uBuffer[offs++]
            }

            for (i in 0 until 36) {
                lines.ultimo_stato[i] = uBuffer[offs++]
            }

            lines.controllo_input = DataDecoder.readInt64(uBuffer, offs)
            offs += 8

            for (i in 0 until 36) {
                lines.contatore_impulsi[i] = uBuffer[offs++]
            }
            for (i in 0 until 12) {
                lines.contatore_impulsi_fastswitch[i] = uBuffer[offs++]
            }
            for (i in 0 until 12) {
                lines.controllo_allarme_ingressi_fastswitch[i] = uBuffer[offs++]
            }


        }


        /* *************************************************************	              RISPOSTA BUIFFER CANALI 	  **************************************************************** */

        val remote_chk_channels: ChkChannels = tempData.remoteChk.remote_chk_channels

        // The channel block holds five 32-byte bit tables, 256 RX and 256 TX RSSI bytes, 32
        // low-battery bytes, six single bytes, 32 bytes of stationary-object states and 256 link
        // RSSI bytes.
        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura[i] = uBuffer[offs++]
        }

        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_contattoC1[i] = uBuffer[offs++]
        }

        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_contattoC2[i] = uBuffer[offs++]
        }
        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_inerziale[i] = uBuffer[offs++]
        }
        for (i in 0 until 32) {
            remote_chk_channels.stato_apertura_tamper[i] = uBuffer[offs++]
        }
        for (i in 0 until 256) {
            remote_chk_channels.rssi_rx[i] = uBuffer[offs++]
        }
        for (i in 0 until 256) {
            remote_chk_channels.rssi_tx[i] = uBuffer[offs++]
        }
        for (i in 0 until 32) {
            remote_chk_channels.flags_batterie_scariche[i] = uBuffer[offs++]
        }

        // One low-battery flag bit per channel
        for (i in 0 until 32) {
            for (b in 0..7) {
                // Byte 2 with the bitwise[5] mask set marks channel 21. These bits overwrite the
                // ones that readLinesCPStateAndBatteryInfo stores.
                tempData.lnChnStates.channelsLowBattery[(i * 8) + b] = (remote_chk_channels.flags_batterie_scariche[i] and bitwise[b].toUByte()) != 0.toUByte()
            }
        }

        remote_chk_channels.ultimo_canale_segnalazione = uBuffer[offs++]
        remote_chk_channels.distanza_target = uBuffer[offs++]
        remote_chk_channels.segnale_misurato = uBuffer[offs++]
        remote_chk_channels.ultimo_canale_innova = uBuffer[offs++]
        remote_chk_channels.distanza_oggetto_stazionario = uBuffer[offs++]
        remote_chk_channels.segnale_misurato_oggetto_stazionario = uBuffer[offs++]

        for (i in 0 until 32) {
            remote_chk_channels.stato_rilevazioni_oggetti_stazionari[i] = uBuffer[offs++]
        }

        for (i in 0 until 256) {
            remote_chk_channels.linkRssi[i] = uBuffer[offs++]
        }


        // Extra per-channel data sent by firmware 4.4 and later
        if (isFirmwareUpdated(4, 4)) {
            // The order is 256 four-byte battery values, 256 state bytes, then 256 OK and 256 NO
            // counters of 4 bytes, 3328 bytes in all. The battery values go to the table
            // readLinesCPStateAndBatteryInfo fills, and the states to the one readWlinkStates
            // fills.
            for (i in 0..255) {
                MyApplication.myProtocol!!.tempData.lnChnStates.channelsBatteryInfo[i] = DataDecoder.readInt32(uBuffer, offs)
                offs += 4
            }

            for (i in 0..255) {
                tempData.chWlState[i] = uBuffer[offs++].toByte()
            }
            println("System check")
            for (i in 0..255) {
                MyApplication.myProtocol!!.tempData.lnChnStates.txOk_[i] = DataDecoder.readInt32(uBuffer, offs)
                offs += 4
            }

            for (i in 0..255) {
                MyApplication.myProtocol!!.tempData.lnChnStates.txNo_[i] = DataDecoder.readInt32(uBuffer, offs)
                offs += 4
            }
        }


    }

    /**
     * Reads a 10-byte power check: four 16-bit readings (supply voltage, battery voltage, supply
     * current, battery current), then two status bytes.
     */
    fun readChkPower(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        tempData.powerChkState.powerSupplyVoltage = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.batteryVoltage = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.powerSupplyCurrent = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.batteryCurrent = DataDecoder.readInt16(uBuffer, offs)
        offs += 2
        tempData.powerChkState.batteryIsDisconnected = uBuffer[offs++]
        tempData.powerChkState.batteryCheckFailed = uBuffer[offs++]
    }

    /**
     * Reads the four single bytes at offsets 0-3 into cloudState.
     */
    fun readCloudState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        tempData.cloudState.lanCloud = uBuffer[offs++]
        tempData.cloudState.numLanCloud = uBuffer[offs++]
        tempData.cloudState.gprsCloud = uBuffer[offs++]
        tempData.cloudState.numGprsCloud = uBuffer[offs++]
    }

    /**
     * Unpacks 64 command flags from bytes 8-15, skipping the first 8 bytes. Byte 9 with the
     * bitwise[3] mask set marks command 11.
     */
    fun readCommandState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        for (i in 0 until 8) {
            for (b in 0..7) {
                tempData.commandState[(i * 8) + b] = (uBuffer[8 + i] and bitwise[b].toUByte()) != 0.toUByte()
            }
        }
    }

    /**
     * Unpacks bytes 32-63 into command flags 64-319, after the 64 that readCommandState fills; the
     * first 32 bytes are skipped.
     */
    fun readCommandStateExt(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        for (i in 0 until 32) {
            for (b in 0..7) {
                tempData.commandState[(i * 8) + b + 64] = (uBuffer[32 + i] and bitwise[b].toUByte()) != 0.toUByte()
            }
        }
        println("Pippo")
    }

    /**
     * Reads 21 bytes: a 32-bit manual activation mask, eight 16-bit last-up commands and one group
     * byte.
     */
    fun readAutomationState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData

        tempData.automationState.manualActivation = DataDecoder.readInt32(uBuffer, offs)
        offs += 4

        for (i in 0..7) {
            tempData.automationState.automazioneUltimoComandoSalita[i] = DataDecoder.readInt16(uBuffer, offs)
            offs += 2
        }
        tempData.automationState.automazioneUltimoComandoSalitaGruppo = uBuffer[offs++]
    }

    /**
     * Only the first 16-bit word of the buffer is used.
     */
    fun readScenarioState(buffer: ByteArray) {
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var offs = 0

        val myProtocol = MyApplication.myProtocol
        val tempData = myProtocol!!.tempData
        tempData.scenarioState = DataDecoder.readInt16(uBuffer, offs)
    }

    // Decodes irrigation, climate, control temperature and AC power buffers into the
    // shared temperature data.
    //    STATO IRRIGAZIONE
    fun readIrrigationState(buffer: ByteArray) {
        // Offsets: manual activations 0-3, cycle in progress 4-7, pump 8-11, four 32-bit valve
        // times 12-27, four float tank volumes 28-43, then three groups of four state bytes 44-55.
        // The buffer needs 56 bytes.
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.irrigationState.manualActivations = DataDecoder.readInt32(uBuffer, 0)
        var baseIndirizzi = 4u
        for (i in 0..3) {
            tempData.irrigationState.cicloIrrigazioneInCorso[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi++
        }
        for (i in 0..3) {
            tempData.irrigationState.pompaPozzo[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi++
        }
        for (i in 0..3) {
            tempData.irrigationState.tempoElettrovalvolaIrrigazione[i] = DataDecoder.readInt32(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 4u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankWaterVolume[i] = DataDecoder.readFloat(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 4u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankPumpState[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankPumpLevelState[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
        for (i in 0..3) {
            tempData.irrigationState.tankLevelState[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
    }

    //    STATO CLIMATIZZAZIONE
    fun readClimaState(buffer: ByteArray) {
        // Offsets: six 32-bit masks 0-23, unit states 24-25 and 32 zone modes 26-57, then three
        // tables of 32 words at 58, 122 and 186. Firmware 3.30 or later adds signed temperatures
        // at 250-275 and the two pump bytes at 276-277, so 250 or 278 bytes are needed.
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.climaState.thermoManual = DataDecoder.readInt32(uBuffer, 0)
        tempData.climaState.thermoValvesState = DataDecoder.readInt32(uBuffer, 4)
        tempData.climaState.coolerManual = DataDecoder.readInt32(uBuffer, 8)
        tempData.climaState.coolerSplitState = DataDecoder.readInt32(uBuffer, 12)
        tempData.climaState.thermopointHighAlarmState = DataDecoder.readInt32(uBuffer, 16)
        tempData.climaState.thermopointLowAlarmState = DataDecoder.readInt32(uBuffer, 20)
        tempData.climaState.heatingUnitState = uBuffer[24]
        tempData.climaState.coolingUnitState = uBuffer[25]
        var baseIndirizzi = 26u
        for (i in 0..31) {
            tempData.climaState.zoneClimaMode[i] = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi += 1u
        }
        for (i in 0..31) {
            tempData.climaState.thermopointManualTemperature[i] = DataDecoder.readInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }
        for (i in 0..31) {
            tempData.climaState.manualClimaMinutesDowncounter[i] = DataDecoder.readInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }
        for (i in 0..31) {
            tempData.climaState.thermopointRead[i] = DataDecoder.readInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }
        // The extra temperature block is only sent by firmware 3.30 and later
        if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toUInt() > 3u || MyApplication.myProtocol!!.myCentral.firmwareRelease == 3.toUByte() && MyApplication.myProtocol!!.myCentral.minorRelease.toUInt() >= 30u) {
            // && binds tighter than ||, so the test reads as release above 3, or release 3 with
            // minor 30 or more.
            for (i in 0..3) {
                tempData.climaState.temperatureUnita[i] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
                baseIndirizzi += 2u
            }
            for (i in 0..3) {
                tempData.climaState.temperatureMandata[i] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
                baseIndirizzi += 2u
            }
            for (i in 0..3) {
                tempData.climaState.temperatureRitorno[i] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
                baseIndirizzi += 2u
            }
            tempData.climaState.outdoorTemperature = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
            tempData.climaState.heatingPumpState = uBuffer[baseIndirizzi.toInt()]
            baseIndirizzi++
            tempData.climaState.coolingPumpState = uBuffer[baseIndirizzi.toInt()]
        }
    }

    //    TEMPERATURE CONTROLLO
    fun readControlTemp(buffer: ByteArray) {
        // Three 32-bit masks at 0, 4 and 8 each give 32 flags, with bit i tested by bitwise[i].
        // Then come 32 signed temperatures at 12-75, 32 generator temperatures at 76-139 and the
        // outdoor value at 140-141.
        val uBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        val maskStatoPin = DataDecoder.readInt32(uBuffer, 0)
        for (i in 0..31) {
            tempData.controlTemp.temperatureActuatorsState[i] = (bitwise[i] and maskStatoPin) != 0u
        }

        val maskStatoPin2 = DataDecoder.readInt32(uBuffer, 4)
        for (i in 0..31) {
            tempData.controlTemp.temperatureGeneratorsState[i] = (bitwise[i] and maskStatoPin2) != 0u
        }

        val maskStatoPin3 = DataDecoder.readInt32(uBuffer, 8)
        for (i in 0..31) {
            tempData.controlTemp.temperatureAlarmState[i] = (bitwise[i] and maskStatoPin3) != 0u
        }

        var baseIndirizzi = 12u
        for (indice in 0..31) {
            tempData.controlTemp.temperature[indice] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }

        // 76 = 12 + 32*2, the same value the loop above leaves, so this reset only restates the
        // offset.
        baseIndirizzi = 76u
        for (indice in 0..31) {
            tempData.controlTemp.temperatureGenerators[indice] = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
            baseIndirizzi += 2u
        }

        tempData.controlTemp.outdoorTemperature = DataDecoder.readsInt16(uBuffer, baseIndirizzi.toInt())
    }

    //    TEMPERATURE CLIMA
    fun readClimaTemp(buffer: ByteArray) {
        // Sizes climaTemps to the buffer at one word per 2 bytes, so 9 bytes give 4 values and the
        // odd byte is ignored; the previous array is replaced.
        val appBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.climaTemps = UShortArray(appBuffer.size/2)
        var indirizzo = 0u
        for (i in 0 until appBuffer.size/2) {
            tempData.climaTemps!![i] = DataDecoder.readInt16(appBuffer, indirizzo.toInt())
            indirizzo += 2u
        }
    }

    //    POWER CONTROLS STATE
    fun readAcPowerState(buffer: ByteArray) {
        // Offsets: manual activations 0-3, eight readings 4-19, eight delays 20-35, then three
        // groups of eight bytes 36-59.
        val appBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        val tempData = MyApplication.myProtocol!!.tempData
        tempData.powerState.manualActivations = DataDecoder.readInt32(appBuffer, 0)
        var indirizzo = 4u
        for (i in 0 until  8) {
            tempData.powerState.powerControllerReading[i] = DataDecoder.readInt16(appBuffer, indirizzo.toInt())
            indirizzo += 2u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerDelay[i] = DataDecoder.readInt16(appBuffer, indirizzo.toInt())
            indirizzo += 2u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerRearmDelay[i] = appBuffer[indirizzo.toInt()]
            indirizzo += 1u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerActiveOut[i] = appBuffer[indirizzo.toInt()]
            indirizzo += 1u
        }
        for (i in 0 until  8) {
            tempData.powerState.powerControllerAlarm[i] = appBuffer[indirizzo.toInt()]
            indirizzo += 1u
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////                        //////////////////////////////////////
    //////////////////////////////    Gestione mappe      //////////////////////////////////////
    //////////////////////////////                        //////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    fun readMapsProg(){
        // Loads map definitions from Maps/Maps.Cst on external storage. After an 80-byte header, a
        // 32-bit count at offset 80 gives the number of maps. Each map has a 128-byte name, a
        // 128-byte background file name, an element count and a screen saver value (264 bytes),
        // followed by its elements. Any exception is swallowed, leaving the maps decoded so far.
        try {
            var myProtocol = MyApplication.myProtocol!!
            var tempData = myProtocol.tempData
            // The list is reset before the file check, so a missing file leaves an empty list
            // rather than the previous maps.
            tempData.maps = ArrayList<MapData>()
            val root = Environment.getExternalStorageDirectory().toString()
            val myFile = File("$root/Maps/Maps.Cst")
            if (!myFile.exists()) return
            val fis = FileInputStream(myFile)
            val model = ByteArray(myFile.length().toInt())
            fis.use { it.read(model) }
            var index = 80
            var buffer = NumericFunction.byteArrayToUByteArray(model)
            // n is unsigned, so the n > 0u test only excludes zero; a count larger than the file
            // allows ends in an exception caught below.
            var n = DataDecoder.readInt32(buffer, index) // Numero mappe
            index += 4
            if (n > 0u) {
                for (i in 0 until n.toInt()) {
                    val mp = MapData()
                    mp.nomeMappa = DataDecoder.readString(buffer, index, 128)
                    val s = NumericFunction.bytes2String(mp.nomeMappa)
                    index += 128
                    mp.nomeFileSfondo = DataDecoder.readString(buffer, index, 128)
                    index += 128
                    mp.numeroElementi = DataDecoder.readInt32(buffer, index)
                    index += 4
                    mp.screenSaver = DataDecoder.readInt32(buffer, index)
                    index += 4
                    // The element fields take 340 bytes: two ids, two 128-byte file names, two
                    // sizes, four geometry values, a 32-byte label and five label values.
                    for (j in 0u until mp.numeroElementi) {
                        val el = MapsElement()
                        el.idFunzione = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.idElemento = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.nomeFileRiposo = DataDecoder.readString(buffer, index, 128)
                        index += 128
                        el.nomeFileAttivo = DataDecoder.readString(buffer, index, 128)
                        index += 128
                        el.dimensioneFileRiposo = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.dimensioneFileAttivo = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.left = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.top = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.width = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.height = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelString = DataDecoder.readString(buffer, index, 32)
                        index += 32
                        el.labelLeft = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelTop = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelFontSize = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelColor = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.enable = DataDecoder.readInt32(buffer, index)
                        index += 4
                        // Each element record occupies 1024 bytes
                        index += 684
                        mp.elementiMappa.add(el)
                    }
                    tempData.maps.add(mp)
                }
            }

        }catch (e:Exception){}

    }

    /**
     * Offsets: flags 0-3, signal, operator, error and provider bytes 4-7, two 16-bit countdowns
     * 8-11, a 161-byte credit text 12-172, memory error 173, voltage 174-175 and SIM absence 176;
     * byte 177 is not read.
     */
    fun readGsmState(buffer:ByteArray){
        var state = NumericFunction.byteArrayToUByteArray(buffer)
        var myProtocol = MyApplication.myProtocol!!
        var tempData = myProtocol.tempData

        tempData.gsmState.flags = DataDecoder.readInt32(state,0)
        tempData.gsmState.segnale = state[4]
        tempData.gsmState.operatore = state[5]
        tempData.gsmState.errore = state[6]
        tempData.gsmState.gestore = state[7]
        tempData.gsmState.giorniCountdownProg = DataDecoder.readInt16(state,8)
        tempData.gsmState.giorniCountdownRem = DataDecoder.readInt16(state,10)
        tempData.gsmState.credito =  DataDecoder.readString(state,12, 161)
        tempData.gsmState.memoryError = state[173]
        tempData.gsmState.tensione   = DataDecoder.readInt16(state,174)
        tempData.gsmState.assenzaSim = state[176]
        // technology at 178 is optional: a shorter buffer throws here, the catch keeps the earlier
        // fields, and technology keeps its previous value.
        try {
            tempData.gsmState.technology = state[178]
        }catch (e:Exception){}


    }

    /**
     * Replaces the snapshot bitmap with the image decoded from buffer. The old reference is
     * dropped and a collection is requested before decoding, so the previous bitmap can be
     * reclaimed first. decodeByteArray returns null for data it cannot decode, which leaves
     * imageSnapBitmap null.
     */
    fun saveSnap(buffer:ByteArray){
        var myProtocol = MyApplication.myProtocol!!
        var tempData = myProtocol.tempData
        tempData.imageSnapBitmap = null
        System.gc()
        tempData.imageSnapBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
    }



    /**
     * Returns 12 values for zone index of a ClimaState. Entries 0-7 hold the zone's bit of each
     * mask as the masked value itself, so non-zero means set rather than 1. Entries 8-11 are the
     * zone's mode, manual temperature, countdown and reading, widened without sign.
     */
    fun getSingleThermoInfo(index:Int, state:ClimaState):IntArray{

        var results =  IntArray(12)

        results[0] = state.thermoManual.toInt() and bitwise[index].toInt()
        results[1] =  state.thermoValvesState.toInt() and bitwise[index].toInt()
        results[2] =  state.coolerManual.toInt() and bitwise[index].toInt()
        results[3] =  state.coolerSplitState.toInt() and bitwise[index].toInt()
        results[4] =  state.thermopointHighAlarmState.toInt() and bitwise[index].toInt()
        results[5] =  state.thermopointLowAlarmState.toInt() and bitwise[index].toInt()
        results[6] =  (state.heatingUnitState.toInt() and 0xff) and bitwise[index].toInt()
        results[7] =  (state.coolingUnitState.toInt() and 0xff) and bitwise[index].toInt()
        results[8] = (state.zoneClimaMode[index].toInt() and 0xff)
        results[9] = (state.thermopointManualTemperature[index].toInt() and 0xffff)
        results[10] = (state.manualClimaMinutesDowncounter[index].toInt() and 0xffff)
        results[11] = (state.thermopointRead[index].toInt() and 0xffff)

        return results

    }



    /**
     * Reads four values for zone index from tempData.climaParams, 16 bytes per zone: floats at +0,
     * +4 and +8 and a 16-bit value at +12, so zone 2 uses bytes 32-45. A null climaParams or a
     * short array stops at the failing read, leaving that entry and the later ones at 0.
     */
    fun getSingleThermoExtraInfo(index:Int):FloatArray{
        var myProtocol = MyApplication.myProtocol!!
        var tempData = myProtocol.tempData

        var results =  FloatArray(4)
        for (i in 0 until results.size){results[i] = 0f}

       try{
            results[0] = DataDecoder.readFloat(tempData.climaParams!!,(index*16))
            results[1] = DataDecoder.readFloat(tempData.climaParams!!,(index*16)+4)
            results[2] = DataDecoder.readFloat(tempData.climaParams!!,(index*16)+8)
            results[3] = (DataDecoder.readInt16(tempData.climaParams!!,(index*16)+12).toUInt() and 0xffffu).toFloat()
        }catch (e:Exception){}


        return results

    }


   /**
    * Maps the 4-bit type field of a component id; codes 9-14 and any other unlisted value give
    * None.
    */
   fun getTipoComponente(value:UInt):EnumTipoComponente{
       return when(value){
           0u->EnumTipoComponente.None
           1u->EnumTipoComponente.InputCablato
           2u->EnumTipoComponente.OutputCablato
           3u->EnumTipoComponente.InputWireless
           4u->EnumTipoComponente.OutputWireless
           5u->EnumTipoComponente.Funzione
           6u->EnumTipoComponente.Utente
           7u->EnumTipoComponente.Terminale
           8u->EnumTipoComponente.ModuloDomotico
           15u->EnumTipoComponente.Info
           else->EnumTipoComponente.None
       }
   }

    /**
     * Maps the 8-bit module field of a component id; codes above 27 give None.
     */
    fun getModuloFunzione(value:UInt):EnumModuloFunzione {
        return when(value){
            0u->EnumModuloFunzione.None
            1u->EnumModuloFunzione.Centrale
            2u->EnumModuloFunzione.Iplus
            3u->EnumModuloFunzione.Xpo
            4u->EnumModuloFunzione.ModuloRem
            5u->EnumModuloFunzione.CanaleWlink
            6u->EnumModuloFunzione.SirenaDiRete
            7u->EnumModuloFunzione.SirenaWlink
            8u->EnumModuloFunzione.WlinkExtender
            9u->EnumModuloFunzione.Starlight
            10u->EnumModuloFunzione.SmallReader
            11u->EnumModuloFunzione.Thermopoint
            12u->EnumModuloFunzione.Powercontroller
            13u->EnumModuloFunzione.Comunicatore
            14u->EnumModuloFunzione.RivelatoreRS
            15u->EnumModuloFunzione.RemXX
            16u->EnumModuloFunzione.RemWlink
            17u->EnumModuloFunzione.Timer
            18u->EnumModuloFunzione.Counter
            19u->EnumModuloFunzione.funzioneAND
            20u->EnumModuloFunzione.SetReset
            21u->EnumModuloFunzione.StatoSistema
            22u->EnumModuloFunzione.Terminale
            23u->EnumModuloFunzione.FinestraTemporale
            24u->EnumModuloFunzione.Scenario
            25u->EnumModuloFunzione.Hospi
            26u->EnumModuloFunzione.GiornoNotte
            27u->EnumModuloFunzione.RemT
            else->EnumModuloFunzione.None
        }
    }


    /**
     * Splits a 32-bit component id: type in bits 28-31, module in 20-27, specifica in 12-19 and
     * index in 0-11. Example: 0x20100018 gives type 2 (OutputCablato), module 1 (Centrale),
     * specifica 0 and index 24.
     */
    fun setIdComponente(idComp:UInt):IdComponente{
        var componente = IdComponente()
        componente.tipo = getTipoComponente((idComp and 0xF0000000u) shr 28)
        componente.modulo = getModuloFunzione((idComp and 0xFF00000u) shr 20)
        componente.specifica = ((idComp and 0xFF000u) shr 12).toInt()
        componente.indice = (idComp and 0xFFFu).toUShort()
        return componente
    }


    /**
     * Packs the fields back into the layout that setIdComponente reads, using each enum's value;
     * with index up to 4095 and specifica up to 255 the two round-trip.
     */
    fun getIdComponente(idComp:IdComponente):UInt{
        var id = (idComp.tipo.value shl 28) or ((idComp.modulo.value shl 20)) or ((idComp.specifica.toInt() shl 12))  or (idComp.indice.toInt() and 0xFFFF)
        return id.toUInt()
    }

    /**
     * Builds a display name for a component id from the decoded areas. The module chooses the
     * table, and specifica or indice picks the entry. A type whose value is not above 0, an
     * unhandled module, or an index outside a table (caught below) gives "Error".
     */
    public fun getNomeComponente(idComp: UInt): String {

        val componente = setIdComponente(idComp)
        try {
            if(componente.tipo.value >0) {
                when(componente.modulo) {
                    EnumModuloFunzione.Centrale-> {
                        // Indices 24 and 25 of a wired output on the central get a fixed label
                        // numbered from 1: index 24 gives 1 and index 25 gives 2.
                        if(componente.indice == 24.toUShort() || componente.indice == 25.toUShort()) {
                            if(componente.tipo== EnumTipoComponente.OutputCablato)
                                return "Infinite OUT " + (componente.indice.toInt() - 23).toUInt().toString()
                        }
                       return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.io[componente.indice.toInt()].nome)

                    }
                    EnumModuloFunzione.CanaleWlink-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.channels[componente.specifica].nome)
                    }
                    EnumModuloFunzione.WlinkExtender-> {
                        // A specifica of 16 or above is reduced by 16, so 18 and 2 both name
                        // extender entry 2; the suffix numbers indice from 1.
                        if (componente.specifica-16<0) return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_extenders[componente.specifica])+" - "+(componente.indice.toInt()+1).toString()
                        else return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_extenders[componente.specifica-16])+" - "+(componente.indice.toInt()+1).toString()

                    }
                    EnumModuloFunzione.RivelatoreRS-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.channels[componente.specifica].nome)
                    }
                    EnumModuloFunzione.SirenaDiRete-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.sirene[componente.specifica].nome)
                    }
                    EnumModuloFunzione.SirenaWlink-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_sirene[componente.specifica])
                    }
                    EnumModuloFunzione.RemXX-> {
                        when (componente.tipo) {
                            EnumTipoComponente.InputCablato -> {
                                return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.rem[componente.specifica].nome) + " - In " + (componente.indice.toInt() + 1).toString()
                            }
                            else-> {
                                return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.rem[componente.specifica].nome) + " - Out " + (componente.indice.toInt() + 1).toString()

                            }
                        }
                    }
                    EnumModuloFunzione.RemWlink-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_rem[componente.specifica])+ " - Out " + (componente.indice.toInt() + 1).toString()
                    }
                    EnumModuloFunzione.Iplus-> {
                        // Joins the module name from generalArea.iplus with the io name decoded by
                        // readIplus.
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.iplus[componente.specifica].nome) + " - " + NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.iplus[componente.specifica].io[componente.indice.toInt()].nome)
                    }
                    EnumModuloFunzione.Xpo-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.xpo[componente.specifica].nome) + " - Out " + (componente.indice.toInt() + 1).toString()
                    }
                    EnumModuloFunzione.ModuloRem-> {
                        return NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.rem[componente.specifica].nome)
                    }
                    else -> return "Error"
                }
            }

        }
        catch (e: Exception) {}

        return "Error"
    }

    /**
     * Packs the 256 flags of tempData.abilEasyVISION into 32 bytes: flag i sets the bitwise[i % 8]
     * mask in byte i/8, so flag 10 goes into byte 1. readAbilEasyVISION is the inverse.
     */
    fun getAbilEasyVISION(): ByteArray{
        val AbilityEasyVisionUtente= ByteArray(32)

        for (i in 0..31) AbilityEasyVisionUtente[i] = 0
        for(i in 0 until 8*32) {
            val index = i/8
            if (MyApplication.myProtocol!!.tempData.abilEasyVISION[i]) AbilityEasyVisionUtente[index] = (AbilityEasyVisionUtente[index].toInt() or bitwise[i % 8].toInt()).toByte()
        }
        return AbilityEasyVisionUtente
    }

    /**
     * Unpacks the first 32 bytes of buf into the 256 flags; bit j of byte i becomes flag i*8+j.
     */
    fun readAbilEasyVISION(buf: ByteArray) {
        for(i in 0..31){
            for(j in 0..7){
                MyApplication.myProtocol!!.tempData.abilEasyVISION[i*8+j] = (buf[i].toInt() and bitwise[j].toInt()) != 0
            }
        }
    }

    /**
     * Copies the first 256 raw bytes into chWlState; a shorter buffer throws, as there is no
     * catch.
     */
    fun readWlinkStates(buffer: ByteArray) {
        for (i in 0..255) {
            MyApplication.myProtocol!!.tempData.chWlState[i]= buffer[i]
        }
    }

}
