/*
 * Drives MyProtocol for a type 1 central against a StandInCentral that also accepts a cloud UID
 * and password. start() fills MyApplication.infoConfigCentr for either a direct IP connection or a
 * cloud one, then runs testConnection with an observer. The observer records each notification in
 * heard, and for the steps named in CHAIN it sends the next programming request itself, so one
 * call walks the whole download. expect() clears heard, runs one request and waits for its closing
 * notification, so each assertion sees only that request's notifications. Many checks write a
 * value into myCentral or tempData, send it, clear it and read it back, so a match shows the value
 * came from the central.
 */
package com.fensaro.sweethomemobile.protocol

import central.StandInCentral
import com.fensaro.sweethomemobile.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import java.util.Collections
import java.util.Observer

/** InfiniteProtocol through MyProtocol, as the screens call it, against the stand-in Infinite central on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class InfiniteEngineTest {

    private var central: StandInCentral? = null
    private val heard: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** DownloadProg's chain: each step's notification asks for the next one. */
    private val observer = Observer { _, arg ->
        heard.add(arg as String)
        // Notifications missing from CHAIN stop here. For the others, the next request goes to
        // MyApplication.myProtocol with central id 7, the same id start() puts in
        // MyApplication.idCentral.
        val next = CHAIN[arg] ?: return@Observer
        MyApplication.myProtocol!!.remoteProgrammingRequest(next.toByte(), 7, true, null, false)
    }

    /** The connection test's path (ConfigCentral2): IP and port, or UID and password for the cloud. */
    private fun start(uid: String = "", pwd: String = ""): MyProtocol {
        // The central always holds this UID and password; a test connects by cloud only when it
        // passes them to start().
        central = StandInCentral(1).apply { this.uid = "0123456789AB"; cloudPassword = "segreta" }.start()
        MyApplication.filesDir = Files.createTempDirectory("files").toString()
        MyApplication.actualProgress = 0
        MyApplication.idCentral = 7
        // With a UID given, ip is blanked and port is 0, leaving only the UID and password in
        // infoConfigCentr.
        MyApplication.infoConfigCentr.ip = if (uid == "") "127.0.0.1" else ""
        MyApplication.infoConfigCentr.port = if (uid == "") central!!.port else 0
        MyApplication.infoConfigCentr.code = "11111111"
        MyApplication.infoConfigCentr.uid = uid
        MyApplication.infoConfigCentr.pwd = pwd
        MyApplication.infoConfigCentr.typeCentr = 1
        val protocol = MyProtocol()
        MyApplication.myProtocol = protocol
        protocol.testConnection(observer)
        return protocol
    }

    private fun worker(body: () -> Unit) {
        var failure: Throwable? = null
        val thread = Thread { try { body() } catch (e: Throwable) { failure = e } }
        thread.start()
        thread.join()
        failure?.let { throw it }
    }

    /** Runs one request and checks the notification it ends with. */
    private fun expect(name: String, request: () -> Unit) {
        // Clearing first means a notification left from an earlier request can't end this wait.
        heard.clear()
        request()
        val end = System.currentTimeMillis() + 20000
        while (!heard.contains(name) && System.currentTimeMillis() < end) Thread.sleep(20)
        // The failure message lists everything heard, to show what came instead.
        assertTrue("$name in $heard", heard.contains(name))
    }

    private fun text(bytes: UByteArray) = NumericFunction.bytes2String(bytes).trimEnd('\u0000', ' ')

    @After
    fun stop() {
        MyApplication.myProtocol?.closeConnection()
        central?.stop()
        // The cloud properties and credentials are process-wide, so they are cleared before the
        // next test.
        System.clearProperty("sweethome.cloud.host")
        System.clearProperty("sweethome.cloud.port")
        MyApplication.infoConfigCentr.uid = ""
        MyApplication.infoConfigCentr.pwd = ""
    }

    @Test
    fun systemData() = worker {
        val protocol = start()
        expect("connectionSuccess") { protocol.remoteSystemDataRequest() }
        assertTrue(heard.containsAll(listOf("connectionOkIP", "lanVector", "systemData")))
        assertEquals("Centrale Infinite", text(protocol.myCentral.generalArea.sys.system_name))
        assertEquals(63.toUByte(), protocol.myCentral.deviceID)
        assertEquals(4.toUByte(), protocol.myCentral.firmwareRelease)
        assertEquals(1.toUByte(), protocol.myCentral.iplusNumber)
    }

    @Test
    fun armDisarmAndWarnings() = worker {
        val protocol = start()
        // Command 0x03 leaves the state at 0x03, and 0x01 then gives 0x02.
        expect("updateStateCommand") { protocol.remoteSystemStateCommand(0x03u, false) }
        assertTrue(heard.contains("sendStateCommand"))
        assertEquals(0x03u, protocol.myCentral.getStatoSistema("test"))
        expect("updateStateCommand") { protocol.remoteSystemStateCommand(0x01u, false) }
        assertEquals(0x02u, protocol.myCentral.getStatoSistema("test"))
        // Marks channel index 4 open. The next command then stops with alertGroups and a warning
        // naming "Canale 5", the zero-based index plus one.
        central!!.infinite!!.openChannels.add(4)
        expect("alertGroups") { protocol.remoteSystemStateCommand(0x04u, false) }
        // Each warning string is trimmed of trailing 0x01 and NUL characters before comparing.
        assertEquals(listOf("I", "Canale 5 aperto"), protocol.tempData.warnings[0].map { it.trimEnd('\u0001', '\u0000') })
        // Answering the alert with 10 completes the pending command, and the state becomes 0x06.
        expect("updateStateCommand") { protocol.respondToAlert(10) }
        assertEquals(0x06u, protocol.myCentral.getStatoSistema("test"))
    }

    @Test
    fun outputSwitchedOnReadsBackOn() = worker {
        val protocol = start()
        // First argument 3 with 0 sets output 5, 2 reads the states back, and 3 with 1 clears it
        // again: commandState[5] goes true, then false.
        expect("commandStateChanged") { protocol.remoteOutputsOnOff(3, 5, 0) }
        expect("commandStateRead") { protocol.remoteOutputsOnOff(2) }
        assertTrue(protocol.tempData.commandState[5])
        // The extended call for index 6 shows up at commandState[70], 64 places after the plain
        // indices.
        expect("commandExtStateChanged") { protocol.remoteOutputsOnOffExt(3, 6, 0) }
        expect("commandExtStateRead") { protocol.remoteOutputsOnOffExt(2) }
        assertTrue(protocol.tempData.commandState[70])
        expect("commandStateChanged") { protocol.remoteOutputsOnOff(3, 5, 1) }
        assertFalse(protocol.tempData.commandState[5])
    }

    @Test
    fun scenarioStarted() = worker {
        val protocol = start()
        // First argument 4 starts scenario 2, 3 reads the state and 5 stops it. scenarioState is
        // 0x04 while it runs and 0 after.
        expect("scenarioStart") { protocol.remoteScenario(4, 2) }
        expect("scenarioStateRead") { protocol.remoteScenario(3) }
        assertEquals(0x04.toUShort(), protocol.tempData.scenarioState)
        expect("scenarioStop") { protocol.remoteScenario(5, 2) }
        assertEquals(0.toUShort(), protocol.tempData.scenarioState)
    }

    @Test
    fun climaSetPointReadsBack() = worker {
        val protocol = start()
        // Set point 215 for zone 1 reads back as 215 in thermopointManualTemperature[1].
        expect("changedManual") { protocol.remoteClima(9, 1, 1, 215u, 60u) }
        expect("readClimaState") { protocol.remoteClima(8) }
        assertEquals(215.toUShort(), protocol.tempData.climaState.thermopointManualTemperature[1])
        assertTrue(DataDecoder.getSingleThermoInfo(1, protocol.tempData.climaState)[1] != 0)
        expect("readClimaExtra") { protocol.remoteClima(12) }
        // The first extra value for zone 1 is 21.0.
        assertEquals(21.0f, DataDecoder.getSingleThermoExtraInfo(1)[0])
        expect("modeClimaSingleChanged") { protocol.remoteClima(3, 2, 0) }
        // After zone 2's mode is changed with 3, the same set-point command for zone 2 gives
        // errorClima.
        expect("errorClima") { protocol.remoteClima(9, 2, 1, 215u, 60u) }
    }

    @Test
    fun downloadChainWritesFilesThatLoad() = worker {
        val protocol = start()
        // Passing 7 begins the chain, and the observer answers each continue step. The test only
        // waits for progressEnd, with a 60 s deadline for the whole chain.
        protocol.remoteSystemDataRequest(7)
        val end = System.currentTimeMillis() + 60000
        while (!heard.contains("progressEnd") && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(heard.containsAll(listOf("updateProgressProgInfinite", "downloadIplus", "downloadXpo", "downloadComunicator", "progressEnd")))
        // Progress has to equal 327772 + 12288 + 512 = 340572.
        assertEquals(327772 + 12288 + 512, MyApplication.actualProgress)
        // What Global.kt's loader does with the folder, on a fresh protocol.
        val dir = File(MyApplication.filesDir + "/prog_central/7")
        val loaded = MyProtocol()
        loaded.typeCentr = 1
        MyApplication.myProtocol = loaded
        // Each .csi file goes to its own DataDecoder reader, in this order. Comunicator_0 alone is
        // converted to unsigned bytes first.
        DataDecoder.readSystemData(File(dir, "Info.csi").readBytes())
        DataDecoder.readGeneralArea(File(dir, "General.csi").readBytes())
        DataDecoder.readChannelArea(File(dir, "Channels.csi").readBytes())
        DataDecoder.readUserArea(File(dir, "Users.csi").readBytes())
        DataDecoder.readDomoticArea(File(dir, "Domotic.csi").readBytes())
        DataDecoder.readIplus(File(dir, "Iplus_0.csi").readBytes(), 0)
        DataDecoder.readXpo(File(dir, "Xpo_0.csi").readBytes(), 0)
        DataDecoder.readComunicator(NumericFunction.byteArrayToUByteArray(File(dir, "Comunicator_0.csi").readBytes()), 0)
        DataDecoder.readUserExtArea(File(dir, "Users_ext.csi").readBytes())
        DataDecoder.readBoxExtPrg(File(dir, "Box_ext.csi").readBytes())
        assertEquals("Centrale Infinite", text(loaded.myCentral.generalArea.sys.system_name))
        assertEquals("Gruppo 2", text(loaded.myCentral.generalArea.groups[1].nome))
        assertEquals("Utente 1", text(loaded.myCentral.users[0].nome))
        // The first user's code reads as 0x11111111, the same digits as the 11111111 used to
        // connect.
        assertEquals(0x11111111u, loaded.myCentral.users[0].codice)
        assertEquals("Uscita 2", text(loaded.myCentral.domotic.comandi.nome[1]))
        assertEquals("Zona 1", text(loaded.myCentral.domotic.clima.termostato[0].nome))
        assertEquals("Scenario 3", text(loaded.myCentral.domotic.scenarios[2].nome))
        assertEquals(1u, loaded.myCentral.comunicator[0].rs_address)
    }

    @Test
    fun eventsPaged() = worker {
        val protocol = start()
        // Eight output switches and eight scenario starts leave 16 events.
        for (i in 0 until 8) expect("commandStateChanged") { protocol.remoteOutputsOnOff(3, i, 0) }
        for (i in 0 until 8) expect("scenarioStart") { protocol.remoteScenario(4, i) }
        expect("readEvents") { protocol.remoteEventRequest(false, false, 8) }
        assertEquals(8, protocol.tempData.events.size)
        // A request for 8 returns the last eight, and events[0] is the scenario started last (i =
        // 7, named "Scenario 8").
        assertEquals("Scenario 8 avviato", NumericFunction.bytes2String(protocol.tempData.events[0].string).trimEnd('\u0000'))
        expect("readEvents") { protocol.remoteEventRequest(false, false, 16) }
        assertEquals(16, protocol.tempData.events.size)
        // Asking for 16 returns both groups. events[8] is the last output switched, with event
        // code 10000.
        assertEquals("Uscita 8 accesa", NumericFunction.bytes2String(protocol.tempData.events[8].string).trimEnd('\u0000'))
        assertEquals(10000.toUShort(), protocol.tempData.events[8].event_code)
    }

    @Test
    fun cloudThroughTheRelay() = worker {
        start("0123456789AB", "segreta")
        System.setProperty("sweethome.cloud.host", "127.0.0.1")
        System.setProperty("sweethome.cloud.port", central!!.port.toString())
        expect("connectionSuccess") { MyApplication.myProtocol!!.remoteSystemDataRequest() }
        // connectionOkCloud1 shows the request went through the cloud path at the properties' host
        // and port.
        assertTrue(heard.contains("connectionOkCloud1"))
        MyApplication.myProtocol!!.closeConnection()
        MyApplication.infoConfigCentr.pwd = "sbagliata"
        // Closing and running testConnection again with the wrong password ends the next request
        // in passErrorCloud and never in connectionSuccess.
        MyApplication.myProtocol!!.testConnection(observer)
        expect("passErrorCloud") { MyApplication.myProtocol!!.remoteSystemDataRequest() }
        assertFalse(heard.contains("connectionSuccess"))
    }

    @Test
    fun everyOtherRequestAnswers() = worker {
        val p = start()
        expect("systemData") { p.remoteSystemStateRequest() }
        expect("updateStateCommand") { p.remoteAlarmShutdown() }
        expect("unrestricted") { p.remoteUnrestriction() }
        expect("commandStateChanged") { p.remoteOutputStateCommand(9u, true) }
        expect("commandStateRead") { p.remoteOutputStateRequest(0u) }
        // Output 9, commanded on, reads back true at commandState[9].
        assertTrue(p.tempData.commandState[9])
        expect("irrigationCommand") { p.remoteIrrigation(3, 1, 0, 4) }
        expect("irrigationStateRead") { p.remoteIrrigation(2) }
        assertEquals(1.toUByte(), p.tempData.irrigationState.cicloIrrigazioneInCorso[1])
        expect("irrigationProgReceived") { p.remoteIrrigation(0, 1) }
        // Send, clear, receive: 900 is written, zeroed and read back as 900 from the central, with
        // the name "Irrigazione 2".
        p.myCentral.domotic.irrigazione[1].tempo_elettrovalvola[0] = 900u
        expect("irrigationProgSend") { p.remoteIrrigation(1, 1) }
        p.myCentral.domotic.irrigazione[1].tempo_elettrovalvola[0] = 0u
        expect("irrigationProgReceived") { p.remoteIrrigation(0, 1) }
        assertEquals(900u, p.myCentral.domotic.irrigazione[1].tempo_elettrovalvola[0])
        assertEquals("Irrigazione 2", text(p.myCentral.domotic.irrigazione[1].nome))
        expect("readProgramTermostato") { p.remoteClima(5, 0) }
        p.myCentral.domotic.clima.termostato[0].temperature_inverno.fill(44u)
        expect("sendProgramTermmostato") { p.remoteClima(6, 0) }
        expect("readClimaControl") { p.remoteClima(13) }
        // The first control temperature reads 20.
        assertEquals(20.toShort(), p.tempData.controlTemp.temperature[0])
        expect("automationSingleCommand") { p.remoteAutomation(3, 1u, 2u, 0) }
        expect("automationStateRead") { p.remoteAutomation(2) }
        // After the single automation command, automazioneUltimoComandoSalita[1] reads 0x04.
        assertEquals(0x04.toUShort(), p.tempData.automationState.automazioneUltimoComandoSalita[1])
        expect("powerStateChanged") { p.remoteAcPower(3, 0, 1) }
        expect("powerStateRead") { p.remoteAcPower(2) }
        assertEquals(0x02u, p.tempData.powerState.manualActivations)
        // Records are requested by a one-byte year, the current year minus 2000. The readers are
        // given the full year by adding 2000 back.
        val year = (Calendar.getInstance().get(Calendar.YEAR) - 2000).toByte()
        expect("PowerGraphRead") { p.remoteRecords(1, 1, byteArrayOf(year), 1) }
        assertTrue(DataDecoderInfinite.readPowerRecords(2000 + year, 1).isNotEmpty())
        expect("ClimaGraphRead") { p.remoteRecords(2, 3, byteArrayOf(year), 1) }
        assertEquals(21.5f, DataDecoderInfinite.readClimaRecords(2000 + year, 3)[0].listData[0]!!.temp)
        expect("PowerGraphMultipleRead") { p.remoteRecords(1, byteArrayOf(0, 1), year, 1) }
        expect("readTimerPrg") { p.remoteTimer(0) }
        val timer = p.myCentral.generalArea.timer
        // Four timer fields are changed, sent, zeroed and read back, and all four have to return.
        timer.eventi[3].minuto = 480u
        timer.minuti_anticipo = 15u
        timer.outputs_anticipo[31] = 0x0102u
        timer.giorno_inibizione[2] = 25u
        expect("sendTimerPrg") { p.remoteTimer(1) }
        timer.eventi[3].minuto = 0u
        timer.minuti_anticipo = 0u
        timer.outputs_anticipo[31] = 0u
        timer.giorno_inibizione[2] = 0u
        expect("readTimerPrg") { p.remoteTimer(0) }
        assertEquals(480.toUShort(), timer.eventi[3].minuto)
        assertEquals(listOf(15u, 0x0102u, 25u), listOf(timer.minuti_anticipo.toUInt(), timer.outputs_anticipo[31], timer.giorno_inibizione[2].toUInt()))
        expect("readOutTimerPrg") { p.remoteOutTimer(0) }
        expect("sendOutTimerPrg") { p.remoteOutTimer(1) }
        expect("linesChannelsStateReadList") { p.remoteLinesChannelsState(true) }
        // Channel 3 is set to 1 and sent, and after the command it still reads 1.
        p.tempData.lnChnStates.channels[3] = 1u
        expect("linesChannelsStateCommand") { p.remoteLinesChannelsStateCommand() }
        assertEquals(1.toUByte(), p.tempData.lnChnStates.channels[3])
        expect("setDetectors") { p.remoteSystemCheckRequest(22) }
        expect("readGsmState") { p.remoteGsmStateRequest(1) }
        assertEquals(20.toUByte(), p.tempData.gsmState.segnale)
        // Argument 9 gives readGsmStateFail, where 1 gave a GSM state with signal 20.
        expect("readGsmStateFail") { p.remoteGsmStateRequest(9) }
        expect("remoteUserOnSiteRequestOk") { p.remoteUserOnSiteRequest() }
        expect("userDataRead") { p.remoteSingleUserProgram(0, 1) }
        assertEquals("Utente 2", text(p.tempData.singleUserIfp.nome))
        expect("userDataChanged") { p.remoteSingleUserProgram(1, 1) }
        expect("userPermissionRead") { p.remoteSingleUserProgram(0x0B, 0) }
        assertEquals(0x03.toByte(), p.tempData.singleUserEnabled[0])
        expect("readSingleDetector") { p.remoteProgrammingRequest(23, 0, false, 3) }
        // Detector 3's byte 5 is set to 9, uploaded, cleared and read back as 9.
        p.tempData.singleDetector[5] = 9
        expect("uploadedProgDetector") { p.remoteProgrammingDetectorSend(3, true) }
        p.tempData.singleDetector[5] = 0
        expect("readSingleDetector") { p.remoteProgrammingRequest(23, 0, false, 3) }
        assertEquals(9.toByte(), p.tempData.singleDetector[5])
        expect("numbersProgRead") { p.remoteProgrammingCommunicatorRequest(7, 0) }
        // Port 4444 for number 2 of communicator 0 follows the same send, clear and read-back
        // path.
        p.myCentral.comunicator[0].numeri[2].port = 4444u
        expect("uploadedProgComm") { p.remoteProgrammingCommunicatorSend(0) }
        p.myCentral.comunicator[0].numeri[2].port = 0u
        expect("numbersProgRead") { p.remoteProgrammingCommunicatorRequest(7, 0) }
        assertEquals(4444.toUShort(), p.myCentral.comunicator[0].numeri[2].port)
        // Snapshot with 4, then list today's files with 3, then download the first listed file
        // with 1. The download has to leave a bitmap in tempData.
        expect("snapSuccess") { p.remoteSnapshot(4, 1, null, null, true, true) }
        expect("requestSnapFilesSuccess") { p.remoteSnapshot(3, 1, null, Calendar.getInstance().time) }
        expect("downloadSuccess") { p.remoteSnapshot(1, 1, p.tempData.listFilesSnap[0], Calendar.getInstance().time) }
        assertTrue(p.tempData.imageSnapBitmap != null)
    }

    companion object {
        /**
         * Maps each continue notification to the request number the observer sends next. In
         * notification order the requests are 1, 3, 2, 4, 8, 14, 11, 24 and 25.
         */
        val CHAIN = mapOf("continueRequestProgramming" to 1, "continueRequestProgramming2" to 3, "continueRequestProgramming3" to 2,
            "continueRequestProgramming4" to 4, "continueRequestProgramming5" to 8, "continueRequestProgramming6" to 14,
            "continueRequestProgramming7" to 11, "continueRequestProgramming8" to 24, "continueRequestProgramming9" to 25)
    }
}
