package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.utils.grafici.powerGraph.saveRecordsToFile
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date

/*
 * InfiniteProtocol: the engine of an Infinite central (typeCentr 1), in the framing of CentralLink.kt (login reply:
 * the 87-byte header DataDecoderInfinite.readHeader reads). Its requests (cmd, sub: payload -> reply payload;
 * decoded by DataDecoderInfinite into myCentral / tempData, then the notification):
 *   2 system data -> 92 B (readSystemData): "systemData" and "connectionSuccess", or for a download Info.csi and
 *     "continueRequestProgramming"
 *   3 state command, sub 1 shortcut: mask u32;  6 answer to the warnings, sub 10 go on / 11 give up
 *     -> [0][system data] "updateStateCommand" / "updateStateShortcut", or [1][warnings] (readWarnings) "alertGroups";
 *     refused "errorStateCommand";  4 alarm shutdown -> system data;  5 unrestriction -> "unrestricted"
 *   7 outputs, sub 1 command: [output u16 (0..319)][on u8][dimmer % u8, 0xFF none] -> 64 B, bits of outputs 0..63
 *     at [8..15] and 64..319 at [32..63] (readCommandState / Ext): "command(Ext)StateRead" / "...StateChanged"
 *   8 events, sub 1 last: n u32 -> the newest records of 256 B (readEvents): "readEvents"
 *   9 programming login: code;  10 / 11 area read / write, sub = the app's programming sub-command (1 general,
 *     3 channels, 2 users, 4 domotic, 8 iplus, 14 xpo, 11 communicator, 24 user ext, 25 box ext; units one after
 *     another): [offset u32][len u16] / [offset u32][data]. The thermostat programmes (domotic 2048 + 512 x zone),
 *     irrigation (domotic 19456 + 512 x zone), output timers (domotic 0), timers (general TIMERS) and the
 *     communicators' numbers (communicator + 8) are read and written there too.
 *   13 users, sub 0 read / 1 write: [index u16](+37 B SingleUserProgram) -> 37 B; sub 2 on site -> 64 + 256 B
 *     bits; sub 11 enabled -> 320 B bits
 *   15 GSM: [rs address u8] -> 179 B;  17 detector, sub 10 RS 256 B / 23 wlink 48 B read, 1 write: [channel u16](+data)
 *   19 lines and channels, sub 0 states / 1 command / 2 transmissions: [36 lines + channels x u32 battery +
 *     channels / 8 low battery][iplus x 36 lines][channels], transmissions channels x u32 ok + channels x u32 failed
 *   20 system check (sub 22) -> readCheckAllLinesChannels;  21 snapshot (IMXProtocol.kt)
 *   22 scenarios, sub 3 state / 4 start / 5 stop: [scenario u8] -> u16 bits
 *   23 irrigation, sub 2 state / 3 command: [zone u8][valve u8][command u8] -> 56 B
 *   24 climate, sub 8 state 278 B / 12 zone readings 32 x 16 B / 13 temperature control 142 B / 3 mode:
 *     [zone u8][mode u8] / 9 manual: [zone u8][on u8][set-point u16 tenths][minutes u16]
 *   25 automations, sub 2 state / 3 command: [zone u8][automation u16, 0xFFFF whole zone][0 up, 1 stop, 2 down, 3] -> 21 B
 *   26 AC power, sub 2 state / 3 command: [command u8][controller u8] -> 60 B
 *   27 records, sub 1 power / 2 climate / 3 temperature control: [zone u8][year yy] -> 123 B records, saved as
 *     prog_central/<idCentral>/Graph/Graph{Power,Clima,CT}_<year>_<zone>.csi
 * Every call with closeSocket true closes the connection after its reply.
 */
class InfiniteProtocol : CentralLink() {

    private val myCentral get() = MyApplication.myProtocol!!.myCentral
    private val tempData get() = MyApplication.myProtocol!!.tempData

    fun setCodeProg(value: String) {
        progCode = value
    }

    private fun job(closeSocket: Boolean?, body: () -> String?) = session {
        try {
            body()
        } finally {
            if (closeSocket == true) connectMng(false)
        }
    }

    fun remoteSystemDataRequest(idRecordCentral: Int?, closeSocket: Boolean?) = session(idRecordCentral != null) {
        val reply = request(SYSTEM_DATA)
        if (closeSocket == true) connectMng(false)
        DataDecoder.readSystemData(reply)
        IMXProtocol.VECTORS.getOrNull(myCentral.vettore_comunicazione.toInt())?.let { notify(it) }
        if (idRecordCentral == null) {
            notify("systemData")
            "connectionSuccess"
        } else {
            // The download goes on from DownloadProg's update, after this call has returned to its thread.
            saveFile(idRecordCentral, "Info.csi", reply)
            Thread { notify("continueRequestProgramming") }.start()
            null
        }
    }

    /** The programming download chain (DownloadProg), and the single detector reads (sub 10 RS, 23 wlink). */
    fun remoteProgrammingRequest(subCmd: Byte, idRecordCentral: Int, customCode: Boolean?, nDetector: Int?, closeSocket: Boolean?) = job(closeSocket) {
        val sub = subCmd.toInt()
        if (sub == 10 || sub == 23) {
            request(DETECTOR, sub, u16(nDetector!!), "readSingleDetectorFail").copyInto(if (sub == 10) tempData.singleRsDetector else tempData.singleDetector)
            return@job "readSingleDetector"
        }
        request(PRG_LOGIN, 0, (if (customCode != false && progCode != "") progCode else code).toByteArray())
        val step = STEPS.indexOf(sub)
        val units = when (sub) {
            8 -> myCentral.iplusNumber.toInt()
            14 -> myCentral.xpoNumber.toInt()
            11 -> myCentral.comunicatorNumber.toInt()
            else -> 1
        }
        for (i in 0 until units) {
            val area = readArea(PRG_READ, sub, SIZES[step], if (step < 6) "updateProgressProgInfinite" else null, i * SIZES[step])
            saveFile(idRecordCentral, FILES[step].replace("#", "$i"), area)
            when (sub) {
                1 -> DataDecoderInfinite.readGeneralArea(area)
                3 -> DataDecoderInfinite.readChannelArea(area)
                2 -> DataDecoderInfinite.readUserArea(area)
                4 -> DataDecoderInfinite.readDomoticArea(area)
                8 -> DataDecoderInfinite.readIplus(area, i)
                14 -> DataDecoderInfinite.readXpo(area, i)
                11 -> DataDecoderInfinite.readComunicator(NumericFunction.byteArrayToUByteArray(area), i)
                24 -> DataDecoderInfinite.readUserExtArea(area)
                25 -> DataDecoderInfinite.readBoxExtPrg(area)
            }
            UNIT_NAMES[sub]?.let { notify(it) }
        }
        if (step == STEPS.size - 1) "progressEnd" else "continueRequestProgramming${step + 2}"
    }

    fun remoteProgrammingCommunicatorRequest(idCentral: Int, nCommunicator: Int) = session {
        DataDecoderInfinite.readComunicator(NumericFunction.byteArrayToUByteArray(readArea(PRG_READ, 11, COMMUNICATOR, null, nCommunicator * COMMUNICATOR)), nCommunicator)
        "numbersProgRead"
    }

    /** Sends the communicator's 32 numbers (Prg_numero.data, the layout readComunicator reads from offset 8). */
    fun remoteProgrammingCommunicatorSend(nCommunicator: Int) = session {
        val numbers = myCentral.comunicator[nCommunicator].numeri.fold(ByteArray(0)) { all, n -> all + NumericFunction.uByteArrayToByteArray(n.data) }
        try {
            writeArea(PRG_WRITE, 11, numbers, null, nCommunicator * COMMUNICATOR + 8)
            "uploadedProgComm"
        } catch (e: Refused) {
            "uploadedProgCommFail"
        }
    }

    fun remoteProgrammingDetectorSend(nDetector: Int, isWlink: Boolean) = session {
        request(DETECTOR, 1, u16(nDetector) + if (isWlink) tempData.singleDetector else tempData.singleRsDetector, "uploadedProgDetectorFail")
        "uploadedProgDetector"
    }

    fun remoteSystemStateRequest() = session {
        DataDecoder.readSystemData(request(SYSTEM_DATA))
        "systemData"
    }

    fun remoteSystemStateCommand(groupState: UInt, isShortcut: Boolean) = session {
        notify("sendStateCommand")
        state(request(STATE, if (isShortcut) 1 else 0, u32(groupState.toInt()), "errorStateCommand"), if (isShortcut) "updateStateShortcut" else "updateStateCommand")
    }

    fun respondToAlert(subCmd: Byte) = session {
        state(request(ALERT, subCmd.toInt()), "updateStateCommand")
    }

    private fun state(reply: ByteArray, done: String): String {
        if (reply[0].toInt() != 0) {
            DataDecoderInfinite.readWarnings(NumericFunction.byteArrayToUByteArray(reply))
            return "alertGroups"
        }
        DataDecoder.readSystemData(reply.copyOfRange(1, reply.size))
        return done
    }

    fun remoteAlarmShutdown() = session {
        DataDecoder.readSystemData(request(ALARM_SHUTDOWN))
        "updateStateCommand"
    }

    fun remoteUnrestriction() = session {
        request(UNRESTRICTION)
        "unrestricted"
    }

    /** activation is the output's present state, as the lists send it: 0 switches it on, 1 off; valDimm sets a dimmer. */
    fun remoteOutputsOnOff(subCmd: Byte, nCommand: Int?, activation: Byte?, valDimm: Int?, closeSocket: Boolean?) =
        outputs(subCmd, nCommand, activation, valDimm, closeSocket, 0)

    fun remoteOutputsOnOffExt(subCmd: Byte, nCommand: Int?, activation: Byte?, valDimm: Int?, closeSocket: Boolean?) =
        outputs(subCmd, nCommand, activation, valDimm, closeSocket, 64)

    private fun outputs(subCmd: Byte, nCommand: Int?, activation: Byte?, valDimm: Int?, closeSocket: Boolean?, base: Int) = job(closeSocket) {
        val name = if (base == 0) "commandState" else "commandExtState"
        if (subCmd.toInt() != 3) return@job readOutputs(request(OUTPUTS), name + "Read")
        notify("sendOutputsCommand")
        val on = if (valDimm != null) valDimm > 0 else activation?.toInt() == 0
        readOutputs(request(OUTPUTS, 1, u16(base + nCommand!!) + byteArrayOf(if (on) 1 else 0, (valDimm ?: 0xFF).toByte())), name + "Changed")
    }

    private fun readOutputs(reply: ByteArray, name: String): String {
        DataDecoderInfinite.readCommandState(reply)
        DataDecoderInfinite.readCommandStateExt(reply)
        return name
    }

    fun remoteOutputStateRequest(id: UInt) = session {
        readOutputs(request(OUTPUTS), "commandStateRead")
    }

    fun remoteOutputStateCommand(id: UInt, active: Boolean) = session {
        notify("sendOutputsCommand")
        readOutputs(request(OUTPUTS, 1, u16(id.toInt()) + byteArrayOf(if (active) 1 else 0, -1)), "commandStateChanged")
    }

    fun remoteTimer(subCmd: Byte, isActivation: Boolean?, timerToChange: UInt?) = session {
        if (subCmd.toInt() == 1) {
            writeArea(PRG_WRITE, 1, myCentral.generalArea.timer.dataToBuffer(), null, TIMERS)
            "sendTimerPrg"
        } else {
            DataDecoderInfinite.readTimer(readArea(PRG_READ, 1, 672, null, TIMERS), myCentral)
            "readTimerPrg"
        }
    }

    fun remoteOutTimer(subCmd: Byte, isActivation: Boolean?, timerToChange: UInt?) = session {
        if (subCmd.toInt() == 1) {
            writeArea(PRG_WRITE, 4, myCentral.domotic.timer_out.dataToBuffer(), null)
            "sendOutTimerPrg"
        } else {
            DataDecoderInfinite.readOutTimer(readArea(PRG_READ, 4, 2048, null), myCentral)
            "readOutTimerPrg"
        }
    }

    fun remoteAutomation(subCmd: Byte, nZone: UInt?, nAutomation: UInt?, typeActivation: Int?) = session {
        if (subCmd.toInt() == 3) {
            notify("sendAutomationCommand")
            DataDecoderInfinite.readAutomationState(request(AUTOMATION, 3, byteArrayOf(nZone!!.toByte()) + u16((nAutomation ?: 0xFFFFu).toInt()) + typeActivation!!.toByte()))
            if (nAutomation == null) "automationCommand" else "automationSingleCommand"
        } else {
            DataDecoderInfinite.readAutomationState(request(AUTOMATION, 2))
            "automationStateRead"
        }
    }

    fun remoteScenario(subCmd: Byte, nScenario: Int?, closeSocket: Boolean?) = job(closeSocket) {
        val sub = subCmd.toInt()
        if (sub != 3) notify("sendScenariosCommand")
        DataDecoderInfinite.readScenarioState(request(SCENARIO, sub, byteArrayOf((nScenario ?: 0).toByte())))
        when (sub) {
            4 -> "scenarioStart"
            5 -> "scenarioStop"
            else -> "scenarioStateRead"
        }
    }

    /** sub 0 / 1 read / send the zone's (nPump) programme, 2 state, 3 command typeCommand on the zone (and valve nValv). */
    fun remoteIrrigation(subCmd: Byte, nPump: Int?, nValv: Int?, typeCommand: Byte?, closeSocket: Boolean?) = job(closeSocket) {
        when (subCmd.toInt()) {
            0 -> {
                DataDecoderInfinite.readIrrigationArea(readArea(PRG_READ, 4, 2048, null, IRRIGATION))
                "irrigationProgReceived"
            }
            1 -> {
                writeArea(PRG_WRITE, 4, irrigation(nPump!!), null, IRRIGATION + nPump * 512)
                "irrigationProgSend"
            }
            3 -> {
                notify("sendIrrigationCommand")
                DataDecoderInfinite.readIrrigationState(request(IRRIGATION_CMD, 3, byteArrayOf(nPump!!.toByte(), (nValv ?: 0).toByte(), typeCommand!!)))
                "irrigationCommand"
            }
            else -> {
                DataDecoderInfinite.readIrrigationState(request(IRRIGATION_CMD, 2))
                "irrigationStateRead"
            }
        }
    }

    /** The zone's record as readIrrigationArea reads it. */
    private fun irrigation(zone: Int): ByteArray {
        val z = myCentral.domotic.irrigazione[zone]
        val b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN).put(NumericFunction.uByteArrayToByteArray(z.nome), 0, 32)
            .putInt(z.ingresso_sensore_pozzo.toInt()).putInt(z.ingresso_sensore_umidita.toInt()).putInt(z.uscita_pompa_pozzo.toInt())
            .putInt(z.uscita_elettrovalvola_acquedotto.toInt())
        z.minuto_settimanale_start_ciclo.forEach { b.putShort(it.toShort()) }
        z.uscita_elettrovalvola.forEach { b.putInt(it.toInt()) }
        z.tempo_elettrovalvola.forEach { b.putInt(it.toInt()) }
        return b.putInt(z.preferenze_acquedotto.toInt()).putInt(z.flags.toInt()).array()
    }

    fun remoteClima(subCmd: Byte, nZone: Int?, mode: Byte?, temp: UShort?, time: UShort?, closeSocket: Boolean?) = job(closeSocket) {
        when (subCmd.toInt()) {
            3 -> {
                request(CLIMA, 3, byteArrayOf(nZone!!.toByte(), mode!!), "errorClima")
                "modeClimaSingleChanged"
            }
            5 -> {
                DataDecoderInfinite.readTermostatoArea(readArea(PRG_READ, 4, 512, null, THERMOSTATS + nZone!! * 512), nZone, 0)
                "readProgramTermostato"
            }
            6 -> {
                writeArea(PRG_WRITE, 4, NumericFunction.uByteArrayToByteArray(myCentral.domotic.clima.termostato[nZone!!].toBuffer()), null, THERMOSTATS + nZone * 512)
                "sendProgramTermmostato"
            }
            9 -> {
                request(CLIMA, 9, byteArrayOf(nZone!!.toByte(), mode!!) + u16((temp ?: 0u).toInt()) + u16((time ?: 0u).toInt()), "errorClima")
                "changedManual"
            }
            12 -> {
                tempData.climaParams = NumericFunction.byteArrayToUByteArray(request(CLIMA, 12))
                "readClimaExtra"
            }
            13 -> {
                DataDecoderInfinite.readControlTemp(request(CLIMA, 13))
                "readClimaControl"
            }
            else -> {
                DataDecoderInfinite.readClimaState(request(CLIMA, 8))
                "readClimaState"
            }
        }
    }

    fun remoteAcPower(subCmd: Byte, typeCmd: Byte?, nPower: Int?) = session {
        if (subCmd.toInt() == 3) {
            DataDecoderInfinite.readAcPowerState(request(AC_POWER, 3, byteArrayOf(typeCmd!!, nPower!!.toByte())))
            "powerStateChanged"
        } else {
            DataDecoderInfinite.readAcPowerState(request(AC_POWER, 2))
            "powerStateRead"
        }
    }

    /** The records of one zone for each year of listYear (GraphSettings). */
    fun remoteRecords(subCmd: Byte, index: Byte, listYear: ByteArray, typeRequest: Byte) = session {
        var found = 0
        listYear.forEachIndexed { i, year ->
            found += records(subCmd, index, year)
            MyApplication.percentageValue = (i + 1) * 100.0 / listYear.size
            notify("PercentageUpdate")
        }
        if (found == 0) "GraphReadNo" else GRAPHS_READ[subCmd.toInt()]
    }

    /** The records of one year for each zone of listIndex (PowercontrollerActivity). */
    fun remoteRecords(subCmd: Byte, listIndex: ByteArray, year: Byte, typeRequest: Byte) = session {
        for (zone in listIndex) {
            MyApplication.numberPowerInDownload = zone.toInt()
            MyApplication.percentageValue = 0.0
            notify("StartPercentageUpdate")
            records(subCmd, zone, year)
            MyApplication.percentageValue = 100.0
            notify("PercentageUpdate")
        }
        "PowerGraphMultipleRead"
    }

    private fun records(kind: Byte, zone: Byte, year: Byte): Int {
        val reply = request(RECORDS, kind.toInt(), byteArrayOf(zone, year), "RecordsReadFail")
        val name = "Graph/Graph${GRAPHS[kind.toInt()]}_${2000 + year}_$zone.csi"
        if (reply.isEmpty()) return 0
        // Power files are read big-endian (PowerElem): they are written through the app's own converter.
        if (kind.toInt() != 1) saveFile(MyApplication.idCentral, name, reply)
        else File(MyApplication.filesDir + "/prog_central/" + MyApplication.idCentral + "/" + name).run {
            parentFile!!.mkdirs()
            delete()
            saveRecordsToFile(reply, path)
        }
        return reply.size / 123
    }

    fun remoteEventRequest(thisYear: Boolean, last: Boolean, numEvents: Int) = session {
        val reply = request(EVENTS, if (last) 1 else 0, u32(numEvents))
        DataDecoderInfinite.readEvents(reply, reply.size / 256, last)
        "readEvents"
    }

    /** States of the central's lines, of each iplus' lines and of the channels; for the list also the transmissions. */
    fun remoteLinesChannelsState(isList: Boolean?) = session {
        readLines(request(LINES_CHANNELS))
        if (isList == true) {
            val tx = NumericFunction.byteArrayToUByteArray(request(LINES_CHANNELS, 2))
            DataDecoderInfinite.readTxTrans(tx, tx.copyOfRange(tx.size / 2, tx.size))
        }
        "linesChannelsStateReadList"
    }

    fun remoteLinesChannelsStateCommand() = session {
        val s = tempData.lnChnStates
        var payload = NumericFunction.uByteArrayToByteArray(s.lines).copyOf(36)
        for (i in 0 until myCentral.iplusNumber.toInt()) payload += NumericFunction.uByteArrayToByteArray(s.iplusStates[i].lines).copyOf(36)
        readLines(request(LINES_CHANNELS, 1, payload + ByteArray(channels()) { s.channels[it].toByte() }))
        "linesChannelsStateCommand"
    }

    private fun readLines(reply: ByteArray) {
        val u = NumericFunction.byteArrayToUByteArray(reply)
        val n = channels()
        var at = 36 + n * 4 + n / 8
        DataDecoderInfinite.readLinesCPStateAndBatteryInfo(u)
        for (i in 0 until myCentral.iplusNumber.toInt()) {
            DataDecoderInfinite.readIplusLinesState(u.copyOfRange(at, at + 36), i)
            at += 36
        }
        DataDecoderInfinite.readChannelsState(u.copyOfRange(at, u.size))
    }

    /** The channel count the decoders take from the device id. */
    private fun channels() = when (myCentral.deviceID.toInt()) {
        84 -> 128
        50 -> 64
        else -> 256
    }

    fun remoteSystemCheckRequest(subCmd: Byte) = session {
        DataDecoderInfinite.readCheckAllLinesChannels(NumericFunction.byteArrayToUByteArray(request(SYSTEM_CHECK, subCmd.toInt())), myCentral.iplusNumber.toInt())
        "setDetectors"
    }

    fun remoteGsmStateRequest(rs_address: Byte) = session {
        DataDecoderInfinite.readGsmState(request(GSM, 0, byteArrayOf(rs_address), "readGsmStateFail"))
        "readGsmState"
    }

    fun remoteUserOnSiteRequest() = session {
        DataDecoderInfinite.readUserOnSite(request(USERS, 2))
        "remoteUserOnSiteRequestOk"
    }

    /** sub 0 reads, 1 writes user index (tempData.singleUserIfp), 0x0B reads which users are enabled. */
    fun remoteSingleUserProgram(subCmd: Byte, index: Int) = session {
        when (subCmd.toInt()) {
            0 -> {
                tempData.singleUserIfp.setData(request(USERS, 0, u16(index), "userDataReadFail"), 0)
                "userDataRead"
            }
            1 -> {
                request(USERS, 1, u16(index) + tempData.singleUserIfp.getData(), "userDataChangedFail")
                "userDataChanged"
            }
            else -> {
                request(USERS, 11).copyInto(tempData.singleUserEnabled)
                "userPermissionRead"
            }
        }
    }

    fun remoteSnapshot(subCmd: Byte, nChannel: Int?, file: String?, data: Date?, close: Boolean?, fromSd: Boolean?) =
        snapshot(subCmd, nChannel, file, data, fromSd)

    private fun u16(value: Int) = byteArrayOf(value.toByte(), (value shr 8).toByte())
    private fun u32(value: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    companion object {
        const val SYSTEM_DATA = 2
        const val STATE = 3
        const val ALARM_SHUTDOWN = 4
        const val UNRESTRICTION = 5
        const val ALERT = 6
        const val OUTPUTS = 7
        const val EVENTS = 8
        const val PRG_LOGIN = 9
        const val PRG_READ = 10
        const val PRG_WRITE = 11
        const val USERS = 13
        const val GSM = 15
        const val DETECTOR = 17
        const val LINES_CHANNELS = 19
        const val SYSTEM_CHECK = 20
        const val SCENARIO = 22
        const val IRRIGATION_CMD = 23
        const val CLIMA = 24
        const val AUTOMATION = 25
        const val AC_POWER = 26
        const val RECORDS = 27
        /**
         * Sizes of the areas (a unit each for iplus, xpo and communicator): the decoders read up to them (the general
         * area to 107726), and the ones of the progress (DownloadProg's total: 327772 + 12288 x iplus + 512 x xpo).
         */
        const val GENERAL = 173308
        const val COMMUNICATOR = 4096
        /** Offsets of the timers in the general area, of the thermostats and the irrigation in the domotic area. */
        const val TIMERS = 11840
        const val THERMOSTATS = 2048
        const val IRRIGATION = 19456
        /** The download chain, in DownloadProg's order: sub-command, area size, file ('#' the unit). */
        val STEPS = intArrayOf(1, 3, 2, 4, 8, 14, 11, 24, 25)
        val SIZES = intArrayOf(GENERAL, 32768, 32768, 88928, 12288, 512, COMMUNICATOR, 131072, 131072)
        val FILES = arrayOf("General.csi", "Channels.csi", "Users.csi", "Domotic.csi", "Iplus_#.csi", "Xpo_#.csi", "Comunicator_#.csi", "Users_ext.csi", "Box_ext.csi")
        val UNIT_NAMES = mapOf(8 to "downloadIplus", 14 to "downloadXpo", 11 to "downloadComunicator")
        val GRAPHS = arrayOf("", "Power", "Clima", "CT")
        val GRAPHS_READ = arrayOf("", "PowerGraphRead", "ClimaGraphRead", "CTempGraphRead")
    }
}
