package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.Date

/*
 * IMXProtocol: the engine of an IMX central (typeCentr 0), in the framing of CentralLink.kt. Its requests
 * (cmd, sub: payload -> reply payload; decoded into myCentral / tempData, then the notification):
 *   2 system data -> 320 B, readSystemData: vector name, "systemData" (+ "connectionSuccess" for a full read)
 *   3 state command, sub 1 shortcut: mask u32 -> system data: "updateStateCommand" / "updateStateShortcut",
 *     refused "errorStateCommand";  4 alarm shutdown, 6 answer to an alert (sub 8..11) -> system data
 *   5 unrestriction -> "unrestricted";  7 outputs, sub 1 command: 6 B -> [5..10] -> "commandStateRead" / "commandStateChanged"
 *   8 events, sub 1 last: n u32 -> [count u32][count x 8 B] -> "readEvents"
 *   9 programming login: code; 10 / 11 area read / write, sub = area (0 image 16384, 1 PrgWlink 2560,
 *     2 StateWlink 80, 3 WorkHourWlink 320, 4 BatteryWlink 16): [offset u32][len u16] / [offset u32][data],
 *     in blocks with "updateProgressProgiMX", then "progressEnd"
 *   12 numbers 480 B, 13 users 768 B, 14 timers 224 B: sub 0 read, 1 write
 *   15 GSM, sub 1 resets the SIM countdown -> 170 B;  16 wlink states -> [5..84] -> "wlinkStatesRead"
 *   17 wlink detector, sub 1 write: n u16 (+48 B) -> 48 B;  18 RS detector, sub 0 type / 1 read / 2 write: address u16 (+256 B)
 *   19 lines and channels, sub 0 states / 1 command / 2 transmissions: 80+16 B states, 640 B transmissions
 *   20 system check, sub 1 new layout -> 865 / 861 B -> "setDetectors"
 *   21 snapshot, sub = the app's subCmd: [channel u16][yy mm dd][fromSd u8][file name | 256 enable bytes]
 */
open class IMXProtocol : CentralLink() {

    private val myCentral get() = MyApplication.myProtocol!!.myCentral
    private val tempData get() = MyApplication.myProtocol!!.tempData

    fun setCodeProg(value: String) {
        progCode = value
    }

    protected open fun readProgNumbers(buffer: ByteArray) = DataDecoderIMX.readProgNumbers(buffer)

    protected open fun readTimer(buffer: ByteArray) = DataDecoderIMX.readTimer(buffer)

    fun respondToAlert(subCmd: Byte) = session {
        DataDecoder.readSystemData(request(ALERT, subCmd.toInt()))
        "updateStateCommand"
    }

    fun remoteSystemDataRequest(idRecordCentral: Int?, shortData: Boolean?) = session {
        DataDecoder.readSystemData(request(SYSTEM_DATA))
        VECTORS.getOrNull(myCentral.vettore_comunicazione.toInt())?.let { notify(it) }
        if (shortData == true) "systemData" else {
            notify("systemData")
            "connectionSuccess"
        }
    }

    fun remoteSystemStateRequest() = session {
        DataDecoder.readSystemData(request(SYSTEM_DATA))
        "systemData"
    }

    fun remoteSystemStateCommand(groupState: UInt, isShortcut: Boolean) = session {
        notify("sendStateCommand")
        DataDecoder.readSystemData(request(STATE, if (isShortcut) 1 else 0, u32(groupState.toInt()), "errorStateCommand"))
        if (isShortcut) "updateStateShortcut" else "updateStateCommand"
    }

    fun remoteAlarmShutdown() = session {
        DataDecoder.readSystemData(request(ALARM_SHUTDOWN))
        "updateStateCommand"
    }

    fun remoteUnrestriction() = session {
        request(UNRESTRICTION)
        "unrestricted"
    }

    fun remoteOutputStateRequest() = session {
        DataDecoder.readOutputState(request(OUTPUTS))
        "commandStateRead"
    }

    fun remoteOutputStateCommand() = session {
        notify("sendOutputsCommand")
        DataDecoder.readOutputState(request(OUTPUTS, 1, myCentral.outputState))
        "commandStateChanged"
    }

    fun remoteEventRequest(last: Boolean, numEvents: Int) = session {
        val reply = request(EVENTS, if (last) 1 else 0, u32(numEvents))
        DataDecoder.readEvents(reply, DataDecoder.readInt32(reply, 0).toInt(), last)
        "readEvents"
    }

    /**
     * Reads the whole programming and writes it to filesDir/prog_central/<idRecordCentral>/. The connection and the
     * programmer's login happen in the call and throw what DownloadProg catches; the transfer goes on on a worker
     * thread, as DownloadProg shows its progress after the call returns.
     */
    fun remoteProgrammingRequest(idRecordCentral: Int, customCode: Boolean?) = session(true) {
        programmingLogin(customCode)
        Thread { session { downloadProgramming(idRecordCentral) } }.start()
        null
    }

    private fun downloadProgramming(idRecordCentral: Int): String {
        val system = request(SYSTEM_DATA)
        DataDecoder.readSystemData(system)
        val areas = AREA_SIZES.indices.map { readArea(PRG_READ, it, AREA_SIZES[it], "updateProgressProgiMX") }
        saveFile(idRecordCentral, "Aux.csi", system)
        areas.forEachIndexed { i, area -> saveFile(idRecordCentral, AREA_FILES[i], area) }
        DataDecoder.readAux(system)
        DataDecoder.readProgramming(NumericFunction.byteArrayToUByteArray(areas[0]))
        myCentral.prgWlink = NumericFunction.byteArrayToUByteArray(areas[1])
        myCentral.stateWlink = NumericFunction.byteArrayToUByteArray(areas[2])
        myCentral.workHourWlink = NumericFunction.byteArrayToUByteArray(areas[3])
        myCentral.batteryWlink = NumericFunction.byteArrayToUByteArray(areas[4])
        return "progressEnd"
    }

    fun remoteProgrammingCommand(customCode: Boolean?) = session {
        programmingLogin(customCode)
        val c = myCentral
        writeArea(PRG_WRITE, 0, c.makeSetupBufferiMX(), "updateProgressProgiMX")
        listOf(c.prgWlink, c.stateWlink, c.workHourWlink, c.batteryWlink).forEachIndexed { i, area ->
            writeArea(PRG_WRITE, i + 1, area.toByteArray(), "updateProgressProgiMX")
        }
        "progressEnd"
    }

    /** The programming is read and written with the programmer's code when the caller asks for it and one is set. */
    private fun programmingLogin(customCode: Boolean?) {
        request(PRG_LOGIN, 0, (if (customCode != false && progCode != "") progCode else code).toByteArray())
    }

    fun remoteNumbersStateRequest() = session {
        readProgNumbers(request(NUMBERS))
        "numbersProgRead"
    }

    fun remoteNumbersStateCommand() = session {
        request(NUMBERS, 1, tempData.numbersProgiMX.getData(), "numbersProgSentFail")
        "numbersProgSent"
    }

    fun remoteSingleUserProgram(subCmd: Byte) = session {
        if (subCmd.toInt() == 0x31) {
            DataDecoder.readUserArea(request(USERS, 1, tempData.userIMX.sendDataStructure(), "userDataChangedFail"))
            "userDataChanged"
        } else {
            DataDecoder.readUserArea(request(USERS, 0, failName = "userDataReadFail"))
            "userDataRead"
        }
    }

    fun remoteTimer(subCmd: Byte) = session {
        if (subCmd.toInt() == 1) {
            request(TIMERS, 1, myCentral.timeriMX.dataToBuffer())
            "sendTimerPrg"
        } else {
            readTimer(request(TIMERS))
            "readTimerPrg"
        }
    }

    fun remoteGsmStateRequest() = session {
        DataDecoder.readGsmState(request(GSM, 0, failName = "readGsmStateFail"))
        "readGsmState"
    }

    fun remoteSimTimeoutCommand() = session {
        DataDecoder.readGsmState(request(GSM, 1, failName = "resetGsmFail"))
        "resetGsm"
    }

    fun remoteWlinkDetectorAllStateProgrammingRequest() = session {
        DataDecoder.readWlinkStates(request(WLINK_STATES))
        "wlinkStatesRead"
    }

    fun remoteProgrammingWlinkRequest(nDetector: Int) = session {
        request(WLINK_DETECTOR, 0, u16(nDetector), "readSingleDetectorFail").copyInto(tempData.singleDetector)
        "readSingleDetector"
    }

    fun remoteProgrammingWlinkCommand(nDetector: Int) = session {
        request(WLINK_DETECTOR, 1, u16(nDetector) + tempData.singleDetector, "uploadedProgDetectorFail")
        "uploadedProgDetector"
    }

    fun remoteRequestTypeRS(nDetector: UShort) = session {
        tempData.typeDetector = request(RS_DETECTOR, 0, u16(nDetector.toInt()), "readSingleDetectorFail")[0]
        "readSingleDetectorType"
    }

    fun remoteProgrammingRSRequest(nDetector: UShort) = session {
        request(RS_DETECTOR, 1, u16(nDetector.toInt()), "readSingleDetectorFail").copyInto(tempData.singleRsDetector)
        "readSingleRSDetector"
    }

    fun remoteProgrammingRSCommand(nDetector: UShort) = session {
        request(RS_DETECTOR, 2, u16(nDetector.toInt()) + tempData.singleRsDetector, "uploadedProgDetectorFail")
        "uploadedProgDetector"
    }

    /** Two replies, each notified as the detector list expects: the states, then the transmission counters. */
    fun remoteLinesChannelsState() = session {
        readLinesChannels(request(LINES_CHANNELS))
        notify("linesChannelsStateReadList")
        DataDecoder.readTxTrans(NumericFunction.byteArrayToUByteArray(request(LINES_CHANNELS, 2)))
        "linesChannelsStateReadList"
    }

    fun remoteLinesChannelsStateCommand() = session {
        readLinesChannels(request(LINES_CHANNELS, 1, myCentral.channelStateCopy + myCentral.linesStateCopy))
        "linesChannelsStateCommand"
    }

    /** The copies the user edits are filled only while their flags are down (BlockListActivity lowers them). */
    private fun readLinesChannels(reply: ByteArray) {
        reply.copyInto(myCentral.channelState, 0, 0, 80)
        if (!myCentral.copyChannelsOk) reply.copyInto(myCentral.channelStateCopy, 0, 0, 80)
        reply.copyInto(myCentral.linesState, 0, 80, 96)
        if (!myCentral.copyLinesOk) reply.copyInto(myCentral.linesStateCopy, 0, 80, 96)
        myCentral.copyChannelsOk = true
        myCentral.copyLinesOk = true
    }

    fun remoteSystemCheckRequest(isNew: Boolean?) = session {
        val reply = NumericFunction.byteArrayToUByteArray(request(SYSTEM_CHECK, if (isNew == true) 1 else 0))
        if (isNew == true) DataDecoder.readCheckAllLinesChannels2(reply) else DataDecoder.readCheckAllLinesChannels(reply, 0)
        "setDetectors"
    }

    /** A live view (4 not from the SD) repeats on its own thread until MyApplication.stopSnap, then "loopStopped". */
    fun remoteSnapshot(subCmd: Byte, nChannel: Int?, file: String?, data: Date?, fromSd: Boolean?) {
        val sub = subCmd.toInt()
        val day = Calendar.getInstance().apply { time = data ?: Date(0) }
        val tail = if (sub == 7) ByteArray(256) { if (tempData.abilEasyVISION[it]) 1 else 0 } else (file ?: "").toByteArray()
        val payload = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putShort((nChannel ?: 0).toShort())
            .put(if (data == null) 0 else (day.get(Calendar.YEAR) % 100).toByte())
            .put(if (data == null) 0 else (day.get(Calendar.MONTH) + 1).toByte())
            .put(if (data == null) 0 else day.get(Calendar.DAY_OF_MONTH).toByte())
            .put(if (fromSd == false) 0 else 1).array() + tail
        if (sub == 4 && fromSd == false) {
            Thread {
                var live = true
                while (live && !MyApplication.stopSnap) session {
                    live = false
                    DataDecoder.saveSnap(request(SNAPSHOT, sub, payload))
                    live = true
                    "downloadLoopSuccess"
                }
                notify("loopStopped")
            }.start()
            return
        }
        session {
            val reply = request(SNAPSHOT, sub, payload, SNAP_FAIL[sub])
            when (sub) {
                1 -> { DataDecoder.saveSnap(reply); "downloadSuccess" }
                2 -> { tempData.numSnapReqChannel = DataDecoder.readInt32(reply, 0).toInt(); "numSnapReceived" }
                3 -> {
                    tempData.listFilesSnap = ArrayList(String(reply).split('\u0000').filter { it != "" })
                    if (tempData.listFilesSnap.isEmpty()) "requestSnapFilesFailed" else "requestSnapFilesSuccess"
                }
                6 -> { for (i in 0 until 256) tempData.abilEasyVISION[i] = reply[i].toInt() != 0; "snapAbilReadSuccess" }
                else -> SNAP_OK[sub]
            }
        }
    }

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
        const val NUMBERS = 12
        const val USERS = 13
        const val TIMERS = 14
        const val GSM = 15
        const val WLINK_STATES = 16
        const val WLINK_DETECTOR = 17
        const val RS_DETECTOR = 18
        const val LINES_CHANNELS = 19
        const val SYSTEM_CHECK = 20
        const val SNAPSHOT = 21
        val AREA_SIZES = intArrayOf(16384, 2560, 80, 320, 16)
        val AREA_FILES = arrayOf("Prog.csi", "PrgWlink.csi", "StateWlink.csi", "WorkHourWlink.csi", "BatteryWlink.csi")
        /** By vettore_comunicazione (Central.kt: LAN 1, XG 2, PC_DIRETTO 3, WIFI 4). */
        val VECTORS = arrayOf(null, "lanVector", "2g4gVector", "directVector", "wifiVector")
        val SNAP_OK = mapOf(4 to "snapSuccess", 5 to "snapConfirmSuccess", 7 to "snapAbilWriteSuccess", 8 to "snapWlSuccess")
        val SNAP_FAIL = mapOf(1 to "failSnapDownCommand", 3 to "requestSnapFilesFailed", 4 to "snapConfirmFailed", 5 to "snapConfirmFailed",
            6 to "snapAbilReadFailed", 7 to "snapAbilWriteFailed", 8 to "snapConfirmFailed")
    }
}
