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
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Collections
import java.util.Observer

/** IMXProtocol and GateProtocol through MyProtocol, as the screens call it, against the stand-in central on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class CentralEngineTest {

    private var central: StandInCentral? = null
    /**
     * Synchronized, since notifications can arrive on threads other than the test's worker.
     */
    private val heard: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * arg is cast to String, so a notification of another type would throw inside the observer.
     */
    private val observer = Observer { _, arg -> heard.add(arg as String) }

    /** The connection test's path (ConfigCentral2): the address typed by the user, then MyProtocol.testConnection. */
    private fun open(type: Int, port: Int, code: String = "11111111"): MyProtocol {
        // A new temporary files directory per call keeps one test's downloads out of another's
        // folder.
        MyApplication.filesDir = Files.createTempDirectory("files").toString()
        // Reset because the download tests compare exact progress totals.
        MyApplication.actualProgress = 0
        MyApplication.infoConfigCentr.ip = "127.0.0.1"
        MyApplication.infoConfigCentr.uid = ""
        MyApplication.infoConfigCentr.port = port
        MyApplication.infoConfigCentr.code = code
        MyApplication.infoConfigCentr.typeCentr = type
        val protocol = MyProtocol()
        // Published globally before testConnection. The decoding steps later in this file set
        // MyApplication.myProtocol in the same way before they run.
        MyApplication.myProtocol = protocol
        protocol.testConnection(observer)
        return protocol
    }

    private fun start(type: Int, code: String = "11111111"): MyProtocol {
        central = StandInCentral(type).start()
        return open(type, central!!.port, code)
    }

    /** The screens call the engine from worker threads; so does each test. */
    private fun worker(body: () -> Unit) {
        var failure: Throwable? = null
        // A throwable from the body is caught and rethrown after join, so a failed assertion on
        // the thread fails the test instead of ending only that thread.
        val thread = Thread { try { body() } catch (e: Throwable) { failure = e } }
        thread.start()
        thread.join()
        failure?.let { throw it }
    }

    private fun await(name: String) {
        // A 20 s deadline, polled every 20 ms. The final assertion carries the missing
        // notification's name.
        val end = System.currentTimeMillis() + 20000
        while (!heard.contains(name) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(name, heard.contains(name))
    }

    /**
     * The name bytes are padded with NUL or space characters, and both are trimmed before
     * comparing.
     */
    private fun name(protocol: MyProtocol) =
        NumericFunction.bytes2String(protocol.myCentral.generalArea.sys.system_name).trimEnd('\u0000', ' ')

    @After
    fun stop() {
        // myProtocol is the global one, which a test may have replaced with a second MyProtocol;
        // its connection is closed before the central stops.
        MyApplication.myProtocol?.closeConnection()
        central?.stop()
    }

    @Test
    fun connectsAndReadsSystemData() = worker {
        val protocol = start(0)
        protocol.remoteSystemDataRequest()
        // One request after the connection test yields all four notifications. containsAll checks
        // them as a set, not in order.
        assertTrue(heard.containsAll(listOf("connectionOkIP", "lanVector", "systemData", "connectionSuccess")))
        assertEquals("Centrale IMX", name(protocol))
        assertEquals(0u, protocol.myCentral.getStatoSistema("test"))
        assertEquals(60.toUByte(), protocol.myCentral.deviceID)
    }

    @Test
    fun wrongCodeIsRefused() = worker {
        // The central doesn't accept this code: wrongCode is heard and no systemData follows.
        val protocol = start(0, "12345678")
        protocol.remoteSystemDataRequest()
        assertTrue(heard.contains("wrongCode"))
        assertFalse(heard.contains("systemData"))
    }

    @Test
    fun armThenDisarmChangesGroupsAndAddsEvents() = worker {
        // The same sequence runs for type 0 and type 2. stop() at the end of each pass closes the
        // connection and the central before the next start.
        for (type in listOf(0, 2)) {
            val protocol = start(type)
            protocol.remoteEventRequest(false, false, 64)
            val before = protocol.tempData.events.size
            // Sending 0x05 once sets the state to 0x05, and sending it again returns it to 0. Each
            // change is read back by a fresh system data request.
            protocol.remoteSystemStateCommand(0x05u, false)
            assertTrue(heard.contains("updateStateCommand"))
            protocol.remoteSystemDataRequest(null, false, true)
            assertEquals(0x05u, protocol.myCentral.getStatoSistema("test"))
            protocol.remoteSystemStateCommand(0x05u, false)
            protocol.remoteSystemDataRequest(null, false, true)
            assertEquals(0u, protocol.myCentral.getStatoSistema("test"))
            protocol.remoteEventRequest(false, false, 64)
            assertTrue(heard.contains("readEvents"))
            // The two state changes add two events, and events[0].event is 2.
            assertEquals(before + 2, protocol.tempData.events.size)
            assertEquals(2.toUByte(), protocol.tempData.events[0].event)
            // A command value of 0x100 gives errorStateCommand.
            protocol.remoteSystemStateCommand(0x100u, false)
            assertTrue(heard.contains("errorStateCommand"))
            stop()
        }
    }

    @Test
    fun outputsCommandAndRead() = worker {
        val protocol = start(2)
        // outputState[1] is 1 when the command goes out and is cleared before the read. Reading 1
        // back shows the value came from the central.
        protocol.myCentral.outputState[1] = 1
        protocol.remoteOutputStateCommand(0u, false)
        assertTrue(heard.contains("commandStateChanged"))
        protocol.myCentral.outputState[1] = 0
        protocol.remoteOutputStateRequest(0u)
        assertTrue(heard.contains("commandStateRead"))
        assertEquals(1.toByte(), protocol.myCentral.outputState[1])
    }

    @Test
    fun downloadWritesTheFilesTheLoaderReads() = worker {
        val protocol = start(0)
        protocol.codeProg = "11111111"
        // The download is awaited on progressEnd with the 20 s deadline, not checked right after
        // the call.
        protocol.remoteProgrammingRequest(0, 7)
        await("progressEnd")
        assertTrue(heard.contains("updateProgressProgiMX"))
        // 19360 is the progress total expected for this type 0 download. The two files checked are
        // 16384 and 2560 bytes.
        assertEquals(19360, MyApplication.actualProgress)
        val dir = File(MyApplication.filesDir + "/prog_central/7")
        assertEquals(16384, File(dir, "Prog.csi").length())
        assertEquals(2560, File(dir, "PrgWlink.csi").length())
        // What Global.kt's loader does with the folder, on a fresh protocol.
        val loaded = MyProtocol()
        MyApplication.myProtocol = loaded
        // This protocol never ran testConnection, so typeCentr is set to 0 directly before
        // decoding.
        loaded.typeCentr = 0
        DataDecoder.readAux(File(dir, "Aux.csi").readBytes())
        DataDecoder.readProgramming(NumericFunction.byteArrayToUByteArray(File(dir, "Prog.csi").readBytes()))
        assertEquals("Centrale IMX", name(loaded))
        // Equal tokens show that the files on disk carry the programming the live protocol read.
        assertEquals(protocol.myCentral.lastProgrammingToken, loaded.myCentral.lastProgrammingToken)
    }

    @Test
    fun uploadChangesTheNextDownload() = worker {
        val protocol = start(2)
        protocol.codeProg = "11111111"
        protocol.remoteProgrammingRequest(0, 1)
        await("progressEnd")
        val token = protocol.myCentral.lastProgrammingToken
        "Casa al mare".toByteArray().copyInto(ByteArray(48)).forEachIndexed { i, b -> protocol.myCentral.prgNomeSistema[i] = b.toUByte() }
        MyApplication.actualProgress = 0
        heard.clear()
        protocol.remoteProgrammingCommand(false)
        assertTrue(heard.contains("progressEnd"))
        assertEquals(19360, MyApplication.actualProgress)
        // With the field cleared before the next download, the name can only come back from the
        // central.
        protocol.myCentral.prgNomeSistema.fill(0u)
        heard.clear()
        protocol.remoteProgrammingRequest(0, 2)
        await("progressEnd")
        assertEquals("Casa al mare", name(protocol))
        // The token after the upload is larger than the one from the first download.
        assertTrue(protocol.myCentral.lastProgrammingToken > token)
        // A programming code the central doesn't accept makes the next download end in wrongCode.
        protocol.codeProg = "22222222"
        heard.clear()
        protocol.remoteProgrammingRequest(0, 3)
        assertTrue(heard.contains("wrongCode"))
    }

    @Test
    fun centralGone() = worker {
        val protocol = start(0)
        protocol.remoteSystemDataRequest()
        // The central stops first and the connection closes after, so the next request has to
        // reconnect and finds nothing listening.
        central!!.stop()
        protocol.closeConnection()
        heard.clear()
        protocol.remoteSystemDataRequest(null, false, true)
        assertTrue(heard.containsAll(listOf("noConnectionIP", "noConnection")))
        var thrown: Exception? = null
        try {
            // With no central, this request throws ConnectException to the caller; the test
            // catches it and asserts it was thrown.
            protocol.remoteProgrammingRequest(0, 4)
        } catch (e: ConnectException) {
            thrown = e
        }
        assertTrue(thrown != null)
    }

    @Test
    fun silentCentralTimesOut() = worker {
        // A ServerSocket on port 0 with backlog 1 lets the connect complete but never accepts or
        // answers, so the request ends in timeoutResp. use closes the socket afterwards.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->
            val protocol = open(0, silent.localPort)
            protocol.remoteSystemDataRequest()
            assertTrue(heard.contains("timeoutResp"))
        }
    }
}
