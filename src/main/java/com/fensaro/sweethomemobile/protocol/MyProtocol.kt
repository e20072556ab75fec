/*
 * Puts one API in front of three central-specific handlers, IMXProtocol, InfiniteProtocol and
 * GateProtocol. Each remote method checks typeCentr (0, 1 or 2) and forwards the call to the
 * matching handler. The handler and its connection data come either from a database row in init or
 * from MyApplication.infoConfigCentr in testConnection, and until one of these runs, dispatch does
 * nothing. The handler made in init is observed by this object, which records a "failTestIp"
 * notice in failedTestIp. checkCurrentNetwork separately tells whether the device shares the first
 * three address parts with the central.
 */
package com.fensaro.sweethomemobile.protocol

import android.database.Cursor
import android.util.Log
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.TempData
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Date
import java.util.Enumeration
import java.util.Observable
import java.util.Observer

/**
 * IMX and INFINITE match typeCentr values 0 and 1, and GATE below is 2. IP and CLOUD reuse the
 * numbers 1 and 2 with a different meaning, so these names are not interchangeable.
 */
const val INFINITE = 1
const val IMX =0
//-----------------------------------------------------------------------------------
//Connessione IMX
const val CLOUD = 2
const val CLOUD1_HOSTNAME = "central1.example"
const val CLOUD2_HOSTNAME = "central2.example"
const val PORT_CLOUD = 1007
const val IP = 1
const val GATE = 2
//-----------------------------------------------------------------------------------
// Esito della connessione
const val CONNECTION_ACK = 0
/**
 * Refusal codes run from 1 to 6, and 0 above is acceptance.
 */
const val CONNECTION_NAK_OUTOFTIME = 1
const val CONNECTION_NAK_SYSTEM_NOT_FOUND= 2
const val CONNECTION_NAK_NO_REGISTER= 3
const val CONNECTION_NAK_SYSTEM_BUSY= 4
const val CONNECTION_NAK_SYSTEM_SLEEP= 5
const val CONNECTION_NAK_PASSWORD_ERROR= 6
//-----------------------------------------------------------------------------------

class MyProtocol (
    idCentral: Int? = null
): Observer  {

    /**
     * Starts as a new Central, whose init names 512 users and 256 channels.
     * Central.makeSetupBufferiMX reads MyApplication.myProtocol.myCentral, so only the instance
     * held there feeds that buffer.
     */
    var myCentral : Central = Central()
    /**
     * Created here and exposed through getTempData. Nothing in this class assigns it afterwards.
     */
    var tempData : TempData = TempData()
    private var ip = "0.0.0.0"
    /**
     * These keep the database values from init. testConnection passes its own values on without
     * storing them here.
     */
    private var uid = ""
    private var pass = ""
    private var codeStr = ""
    private var failedTestIp = false

    /**
     * While this is -1 (or any value outside 0..2), no `when` below matches, and every dispatch
     * method does nothing. Only init and testConnection set it.
     */
    @get:JvmName("typeCentr") var typeCentr = -1       // 0 => IMX
                                    // 1 => INFINITE
                                    // 2 => GATE

    private var port = 0
    /**
     * Read from column 9 and handed to the handler through setConnectionData.
     */
    private var connectionSaved = 0

    fun getTypeCentr(): Int {
        return (typeCentr)
    }

    /**
     * The JVM name myCentralOf keeps this function apart from the getter Kotlin generates for the
     * myCentral property. tempDataOf does the same for tempData.
     */
    @JvmName("myCentralOf")
    fun getMyCentral(): Central = myCentral

    @JvmName("tempDataOf")
    fun getTempData(): TempData = tempData

    var codeProg = ""
        set(value) {
            // The value is stored first, so it is kept even when typeCentr is outside 0..2. If
            // typeCentr matches but its handler is still null, the !! below throws after the
            // store.
            field = value
            when (typeCentr) {
                0 -> {
                    imx!!.setCodeProg(value)
                }

                1 -> {
                    infinite!!.setCodeProg(value)
                }

                2 -> {
                    // Gate takes the code through a property, while IMX and Infinite take it
                    // through setCodeProg.
                    gate!!.codeProg = value
                }
            }
        }

    /**
     * Only the handler matching typeCentr is ever used. testConnection replaces only that one, so
     * handlers of other types made earlier stay set but idle.
     */
    var gate: GateProtocol? = null
    var infinite: InfiniteProtocol? = null
    var imx: IMXProtocol? = null

    /**
     * Runs after the property initializers, so typeCentr is still -1 and every handler is null
     * until the id branch assigns them.
     */
    init {

        // Without an id, nothing is loaded and no protocol object is made, so every dispatch call
        // is a no-op until testConnection runs.
        if (idCentral != null) {
            // The column indexes are fixed: 1 ip, 2 port, 3 code, 4 type, 6 uid, 7 pass, 9
            // connectionSaved, 12 codeProg.
            var cursor: Cursor = MyApplication.db!!.readCentrale(idCentral)
            // The result is not checked. With no row for idCentral, the getString and getInt calls
            // below throw.
            cursor.moveToFirst()
            // This also sets the app-wide current central, not just this instance.
            MyApplication.idCentral = idCentral
            ip = cursor.getString(1)
            port = cursor.getInt(2)
            uid = cursor.getString(6)
            pass = cursor.getString(7)
            codeStr = cursor.getString(3)
            // A value outside 0..2 creates no handler below. Every dispatch call,
            // setConnectionData included, then does nothing.
            typeCentr = cursor.getInt(4)
            connectionSaved = cursor.getInt(9)
            when (typeCentr) {
                0 -> {
                    imx = IMXProtocol()
                    // Observing the handler is what lets update catch "failTestIp".
                    imx!!.addObserver(this)
                }

                1 -> {
                    infinite = InfiniteProtocol()
                    infinite!!.addObserver(this)
                }

                2 -> {
                    gate = GateProtocol()
                    gate!!.addObserver(this)
                }
            }
            // Set once the protocol object exists, so the setter forwards the saved codeProg to it.
            codeProg = cursor.getString(12)
            // Every column, including 12 for codeProg, must be read before this close.
            cursor.close()
            // This call must come after the `when`, because setConnectionData uses !! on the
            // object created there.
            setConnectionData(ip, port, codeStr, uid, pass, connectionSaved)
        }
    }

    /**
     * Reports the flag that update sets. Callers clear it with resetCounterIp before a new test.
     */
    fun getFailTestIP(): Boolean {
        return (failedTestIp)
    }

    fun resetCounterIp() {
        failedTestIp = false
    }

    /**
     * This throws NumberFormatException when code is not a decimal integer, including when it is
     * empty.
     */
    val code: Int get() {
        return (codeStr.toInt())
    }

    /**
     * java.util.Observable ignores an observer that is already registered, so calling this after
     * init does not add `this` twice.
     */
    fun connection() {
        when(typeCentr){
            0 -> imx!!.addObserver(this)
            1 -> infinite!!.addObserver(this)
            2 -> gate!!.addObserver(this)
        }
    }



    fun checkCurrentNetwork(): Boolean {
        var checkNetworkOk = false
        // Any exception gives false. A host name such as "central" splits into one part, so
        // reading part 1 throws and the catch swallows it.
        try {
            var ipNetwork = getIpNetwork()

            for (i in ipNetwork) {
                var ipNetworkParsed = i.split(".")
                var ipBoxParsed: List<String>

                if (ip == "0.0.0.0") {
                    ipBoxParsed = MyApplication.infoConfigCentr.ip.split(".")
                }
                else{
                    ipBoxParsed = ip.split(".")
                }

                if(ipNetworkParsed[0] == ipBoxParsed[0] && ipNetworkParsed[1] == ipBoxParsed[1] && ipNetworkParsed[2] == ipBoxParsed[2]){
                    checkNetworkOk = true
                    break
                }
            }
        } catch (e: Exception) {
        }

        return checkNetworkOk
    }

    /**
     * This collects only non-loopback IPv4 addresses. On SocketException it returns whatever was
     * gathered so far, possibly an empty list.
     */
    private fun getIpNetwork(): ArrayList<String> {
        var ipCurrentNetwork = arrayListOf<String>()
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf: NetworkInterface = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = intf.getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        // Only Inet4Address entries are kept, so the dotted three-part comparison
                        // in checkCurrentNetwork never sees an IPv6 address.
                        if (inetAddress is Inet4Address) {
                            val ip: String = inetAddress.getHostAddress().toString()
                            // Each address is logged at error level under the tag "IP address".
                            Log.e("IP address", "" + ip)
                            ipCurrentNetwork.add(ip)
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ipCurrentNetwork
    }

    /**
     * This replaces any existing protocol object with a fresh one observed by obs rather than by
     * this instance. The "failTestIp" notice then reaches update only if obs is this object. The
     * stored ip, port and credentials fields are left unchanged.
     */
    fun testConnection(obs: Observer) {
        // The type comes from MyApplication.infoConfigCentr, not from the database. A value
        // outside 0..2 creates no handler, and setConnectionData below then does nothing.
        typeCentr = MyApplication.infoConfigCentr.typeCentr
        when(typeCentr){
            0 -> {
                imx = IMXProtocol()
                imx!!.addObserver(obs)
            }
            1 -> {
                infinite = InfiniteProtocol()
                infinite!!.addObserver(obs)
            }
            2 -> {
                gate = GateProtocol()
                gate!!.addObserver(obs)
            }
        }
        // connectionSaved is always 0 here, while init passes the value from column 9.
        setConnectionData(MyApplication.infoConfigCentr.ip, MyApplication.infoConfigCentr.port, MyApplication.infoConfigCentr.code, MyApplication.infoConfigCentr.uid,
            MyApplication.infoConfigCentr.pwd, 0)
    }

    /**
     * The parameters shadow the fields of the same names, and the fields are not updated. The
     * object matching typeCentr must already exist, or !! throws.
     */
    fun setConnectionData(ip: String, port: Int, code: String, uid: String, pwd: String, connectionSaved: Int) {
        when(typeCentr){
            0 -> {
                imx!!.setConnData(ip, port, code, uid, pwd, connectionSaved)
            }
            1 -> {
                infinite!!.setConnData(ip, port, code, uid, pwd, connectionSaved)
            }
            2 -> {
                gate!!.setConnData(ip, port, code, uid, pwd, connectionSaved)
            }
        }
    }

    /**
     * Unlike the other dispatchers this checks for null, so it can be called when no protocol
     * object was created.
     */
    fun closeConnection() {
        when(typeCentr){
            0 -> {
                if(imx != null)
                    // Each handler is closed through connectMng(false).
                    imx!!.connectMng(false)
            }
            1 -> {
                if(infinite != null)
                    infinite!!.connectMng(false)
            }
            2 -> {
                if(gate != null)
                    gate!!.connectMng(false)
            }
        }
    }

    /**
     * This registers on the current protocol object only. After testConnection swaps the object,
     * earlier observers are no longer attached.
     */
    fun addObserver(obs: Observer) {
        when(typeCentr) {
            0 -> {
                imx!!.addObserver(obs)
            }

            1 -> {
                infinite!!.addObserver(obs)
            }

            2 -> {
                gate!!.addObserver(obs)
            }
        }
    }

    /**
     * Like addObserver, this acts only on the current handler. It throws at the !! if typeCentr
     * matches a handler that is null.
     */
    fun deleteObserver(obs: Observer) {
        when(typeCentr){
            0 -> {
                imx!!.deleteObserver(obs)
            }

            1 -> {
                infinite!!.deleteObserver(obs)
            }

            2 -> {
                gate!!.deleteObserver(obs)
            }
        }
    }

    /**
     * When the handler came from init, this also removes this MyProtocol, so later "failTestIp"
     * notices no longer set failedTestIp.
     */
    fun deleteObservers() {
        when(typeCentr){
            0 -> {
                imx!!.deleteObservers()
            }
            1 -> {
                infinite!!.deleteObservers()
            }
            2 -> {
                gate!!.deleteObservers()
            }
        }
    }

    fun respondToAlert(subCmd: Byte) {
        when(typeCentr){
            0 -> {
                imx!!.respondToAlert(subCmd)
            }
            1 -> {
                infinite!!.respondToAlert(subCmd)
            }
            2 -> {
                gate!!.respondToAlert(subCmd)
            }
        }
    }

    /**
     * IMX and Gate receive shortData and ignore closeSocket, while Infinite receives closeSocket
     * and ignores shortData.
     */
    fun remoteSystemDataRequest(idRecordCentral: Int? = null, closeSocket: Boolean? = true, shortData: Boolean? = false) {
        when(typeCentr){
            0 -> {
                imx!!.remoteSystemDataRequest(idRecordCentral, shortData)
            }
            1 -> {
                infinite!!.remoteSystemDataRequest(idRecordCentral, closeSocket)
            }
            2 -> {
                gate!!.remoteSystemDataRequest(idRecordCentral, shortData)
            }
        }
    }

    /**
     * subCmd, nDetector and closeSocket reach only Infinite, and IMX and Gate get just the record
     * id and customCode.
     */
    fun remoteProgrammingRequest(subCmd: Byte, idRecordCentral: Int, customCode: Boolean? = true, nDetector: Int? = null, closeSocket: Boolean? = true) {
        when(typeCentr){
            0 -> {
                imx!!.remoteProgrammingRequest(idRecordCentral, customCode)
            }
            1 -> {
                infinite!!.remoteProgrammingRequest(subCmd, idRecordCentral, customCode, nDetector, closeSocket)
            }
            2 -> {
                gate!!.remoteProgrammingRequest(idRecordCentral, customCode)
            }
        }
    }

    /**
     * There is no Infinite branch, so for type 1 this does nothing.
     */
    fun remoteProgrammingCommand(customCode: Boolean? = true) {
        when(typeCentr){
            0 -> {
                imx!!.remoteProgrammingCommand(customCode)
            }
            2 -> {
                gate!!.remoteProgrammingCommand(customCode)
            }
        }
    }

    /**
     * Only Infinite handles communicator programming. For types 0 and 2, this method and
     * remoteProgrammingCommunicatorSend do nothing.
     */
    fun remoteProgrammingCommunicatorRequest(idCentral: Int, nCommunicator: Int) {
        when(typeCentr){
            1 -> {
                infinite!!.remoteProgrammingCommunicatorRequest(idCentral, nCommunicator)
            }
        }
    }

    fun remoteProgrammingCommunicatorSend(nCommunicator: Int) {
        when(typeCentr) {
            1 -> {
                infinite!!.remoteProgrammingCommunicatorSend(nCommunicator)
            }
        }
    }

    /**
     * Infinite has no branch here, so type 1 does nothing. The same holds for the numbers-state
     * command and for the Wlink, RS, SIM-timeout and Wlink detector methods below.
     */
    fun remoteNumbersStateRequest() {
        when(typeCentr){
            0 -> {
                imx!!.remoteNumbersStateRequest()
            }
            2 -> {
                gate!!.remoteNumbersStateRequest()
            }
        }
    }

    fun remoteNumbersStateCommand() {
        when(typeCentr){
            0 -> {
                imx!!.remoteNumbersStateCommand()
            }
            2 -> {
                gate!!.remoteNumbersStateCommand()
            }
        }
    }

    fun remoteProgrammingWlinkRequest(nDetector: Int) {
        when(typeCentr){
            0 -> {
                imx!!.remoteProgrammingWlinkRequest(nDetector)
            }
            2 -> {
                gate!!.remoteProgrammingWlinkRequest(nDetector)
            }
        }
    }

    fun remoteProgrammingWlinkCommand(nDetector: Int) {
        when(typeCentr){
            0 -> {
                imx!!.remoteProgrammingWlinkCommand(nDetector)
            }
            2 -> {
                gate!!.remoteProgrammingWlinkCommand(nDetector)
            }
        }
    }

    /**
     * nDetector is a UShort here, while the Wlink variants above take an Int.
     */
    fun remoteProgrammingRSRequest(nDetector: UShort) {
        when(typeCentr){
            0 -> {
                imx!!.remoteProgrammingRSRequest(nDetector)
            }
            2 -> {
                gate!!.remoteProgrammingRSRequest(nDetector)
            }
        }
    }

    fun remoteProgrammingRSCommand(nDetector: UShort) {
        when(typeCentr){
            0 -> {
                imx!!.remoteProgrammingRSCommand(nDetector)
            }
            2 -> {
                gate!!.remoteProgrammingRSCommand(nDetector)
            }
        }
    }

    fun remoteRequestTypeRS(nDetector: UShort) {
        when(typeCentr){
            0 -> {
                imx!!.remoteRequestTypeRS(nDetector)
            }
            2 -> {
                gate!!.remoteRequestTypeRS(nDetector)
            }
        }
    }

    /**
     * Only Infinite handles this, so types 0 and 2 do nothing.
     */
    fun remoteProgrammingDetectorSend(nDetector: Int, isWlink: Boolean) {
        when(typeCentr) {
            1 -> {
                infinite!!.remoteProgrammingDetectorSend(nDetector, isWlink)
            }
        }
    }

    fun remoteSystemStateRequest() {
        when(typeCentr){
            0 -> {
                imx!!.remoteSystemStateRequest()
            }
            1 -> {
                infinite!!.remoteSystemStateRequest()
            }
            2 -> {
                gate!!.remoteSystemStateRequest()
            }
        }
    }

    /**
     * groupState and isShortcut go unchanged to every handler type.
     */
    fun remoteSystemStateCommand(groupState: UInt, isShortcut: Boolean) {
        when(typeCentr) {
            0 -> {
                imx!!.remoteSystemStateCommand(groupState, isShortcut)
            }
            1 -> {
                infinite!!.remoteSystemStateCommand(groupState, isShortcut)
            }
            2 -> {
                gate!!.remoteSystemStateCommand(groupState, isShortcut)
            }
        }
    }

    fun remoteAlarmShutdown() {
        when(typeCentr) {
            0 -> {
                imx!!.remoteAlarmShutdown()
            }
            1 -> {
                infinite!!.remoteAlarmShutdown()
            }
            2 -> {
                gate!!.remoteAlarmShutdown()
            }
        }
    }

    /**
     * isList is passed only to Infinite.
     */
    fun remoteLinesChannelsState(isList: Boolean? = false) {
        when(typeCentr) {
            0 -> {
                imx!!.remoteLinesChannelsState()
            }
            1 -> {
                infinite!!.remoteLinesChannelsState(isList)
            }
            2 -> {
                gate!!.remoteLinesChannelsState()
            }
        }
    }

    fun remoteLinesChannelsStateCommand() {
        when(typeCentr) {
            0 -> {
                imx!!.remoteLinesChannelsStateCommand()
            }
            1 -> {
                infinite!!.remoteLinesChannelsStateCommand()
            }
            2 -> {
                gate!!.remoteLinesChannelsStateCommand()
            }
        }
    }

    /**
     * thisYear is used only by Infinite.
     */
    fun remoteEventRequest(thisYear: Boolean, last: Boolean = false, numEvents: Int) {
        when(typeCentr){
            0 -> {
                imx!!.remoteEventRequest(last, numEvents)
            }
            1 -> {
                infinite!!.remoteEventRequest(thisYear, last, numEvents)
            }
            2 -> {
                gate!!.remoteEventRequest(last, numEvents)
            }
        }
    }

    /**
     * Infinite takes subCmd and ignores isNew, while IMX and Gate take isNew and ignore subCmd.
     */
    fun remoteSystemCheckRequest(subCmd: Byte, isNew: Boolean? = false) {
        when(typeCentr) {
            0 -> {
                imx!!.remoteSystemCheckRequest(isNew)
            }
            1 -> {
                infinite!!.remoteSystemCheckRequest(subCmd)
            }
            2 -> {
                gate!!.remoteSystemCheckRequest(isNew)
            }
        }
    }

    /**
     * rs_address is needed only for Infinite, where null throws at the !!. IMX and Gate ignore it.
     */
    fun remoteGsmStateRequest(rs_address: Byte?) {
        when(typeCentr){
            0 -> {
                imx!!.remoteGsmStateRequest()
            }
            1 -> {
                infinite!!.remoteGsmStateRequest(rs_address!!)
            }
            2 -> {
                gate!!.remoteGsmStateRequest()
            }
        }
    }

    fun remoteSimTimeoutCommand() {
        when(typeCentr){
            0 -> {
                imx!!.remoteSimTimeoutCommand()
            }
            2 -> {
                gate!!.remoteSimTimeoutCommand()
            }
        }
    }

    /**
     * Output commands exist only for Infinite, so for types 0 and 2 this method and
     * remoteOutputsOnOffExt do nothing. The nullable parameters are passed on as they are, null
     * included.
     */
    fun remoteOutputsOnOff(subCmd: Byte, nCommand: Int? = null, activation: Byte? = null, valDimm: Int? = null, closeSocket: Boolean? = true) {
        when(typeCentr) {
            1 -> {
                infinite!!.remoteOutputsOnOff(subCmd, nCommand, activation, valDimm, closeSocket)
            }
        }
    }

    fun remoteOutputsOnOffExt(subCmd: Byte, nCommand: Int? = null, activation: Byte? = null, valDimm: Int? = null, closeSocket: Boolean? = true) {
        when(typeCentr) {
            1 -> {
                infinite!!.remoteOutputsOnOffExt(subCmd, nCommand, activation, valDimm, closeSocket)
            }
        }
    }



    /**
     * id is used only by Infinite.
     */
    fun remoteOutputStateRequest(id: UInt) {
        when(typeCentr){
            0 -> {
                imx!!.remoteOutputStateRequest()
            }
            1 -> {
                infinite!!.remoteOutputStateRequest(id)
            }
            2 -> {
                gate!!.remoteOutputStateRequest()
            }
        }
    }

    /**
     * id and active reach only Infinite, and IMX and Gate send the command without them.
     */
    fun remoteOutputStateCommand(id: UInt, active: Boolean) {
        when(typeCentr){
            0 -> {
                imx!!.remoteOutputStateCommand()
            }
            1 -> {
                infinite!!.remoteOutputStateCommand(id, active)
            }
            2 -> {
                gate!!.remoteOutputStateCommand()
            }
        }
    }

    fun remoteOutTimer(subCmd: Byte, isActivation: Boolean? = false, timerToChange: UInt? = 0u) {
        // This has the same effect as a when with a single Infinite branch: any other type does
        // nothing.
        if(typeCentr == 1){
            infinite!!.remoteOutTimer(subCmd, isActivation, timerToChange)
        }
    }

    /**
     * isActivation and timerToChange reach only Infinite.
     */
    fun remoteTimer(subCmd: Byte, isActivation: Boolean? = false, timerToChange: UInt? = 0u) {
        when(typeCentr) {
            0 -> {
                imx!!.remoteTimer(subCmd)
            }
            1 -> {
                infinite!!.remoteTimer(subCmd, isActivation, timerToChange)
            }
            2 -> {
                gate!!.remoteTimer(subCmd)
            }
        }
    }

    /**
     * The automation, scenario, irrigation, climate and AC power commands below all go to Infinite
     * only, with their nullable arguments passed unchanged.
     */
    fun remoteAutomation(subCmd: Byte, nZone: UInt? = null, nAutomation: UInt? = null, typeActivation: Int? = null) {
        if(typeCentr == 1) {
            infinite!!.remoteAutomation(subCmd, nZone, nAutomation, typeActivation)
        }
    }

    fun remoteScenario(subCmd: Byte, nScenario: Int? = null, closeSocket: Boolean? = true) {
        if(typeCentr == 1) {
            infinite!!.remoteScenario(subCmd, nScenario, closeSocket)
        }
    }

    fun remoteIrrigation(subCmd: Byte, nPump: Int? = null, nValv: Int? = null, typeCommand: Byte? = null, closeSocket: Boolean? = true) {
        if(typeCentr == 1) {
            infinite!!.remoteIrrigation(subCmd, nPump, nValv, typeCommand, closeSocket)
        }
    }

    fun remoteClima(subCmd: Byte, nZone: Int? = null, mode: Byte? = null, temp: UShort? = null, time: UShort? = null, closeSocket: Boolean? = true) {
        if(typeCentr == 1) {
            infinite!!.remoteClima(subCmd, nZone, mode, temp, time, closeSocket)
        }
    }

    fun remoteAcPower(subCmd: Byte, typeCmd: Byte? = null, nPower: Int? = null) {
        if(typeCentr == 1) {
            infinite!!.remoteAcPower(subCmd, typeCmd, nPower)
        }
    }

    /**
     * close is used only by Infinite, and Gate also drops fromSd.
     */
    fun remoteSnapshot(subCmd: Byte, nChannel: Int? = null, file: String? = null, data: Date? = null, close: Boolean? = true, fromSd: Boolean? = true) {
        when(typeCentr) {
            0 -> {
                imx!!.remoteSnapshot(subCmd, nChannel, file, data, fromSd)
            }
            1 -> {
                infinite!!.remoteSnapshot(subCmd, nChannel, file, data, close, fromSd)
            }
            2 -> {
                gate!!.remoteSnapshot(subCmd, nChannel, file, data)
            }
        }
    }



    /**
     * Only Infinite receives this request.
     */
    fun remoteUserOnSiteRequest() {
        if(typeCentr == 1) {
            infinite!!.remoteUserOnSiteRequest()
        }
    }

    /**
     * index is passed only to Infinite.
     */
    fun remoteSingleUserProgram(subCmd: Byte, index: Int) {
        when(typeCentr){
            0 -> {
                imx!!.remoteSingleUserProgram(subCmd)
            }
            1 -> {
                infinite!!.remoteSingleUserProgram(subCmd, index)
            }
            2 -> {
                gate!!.remoteSingleUserProgram(subCmd)
            }
        }
    }

    /**
     * This overload sends one index with a list of years. The overload below sends a list of
     * indexes with one year.
     */
    fun remoteRecords(subCmd: Byte, index: Byte, listYear: ByteArray, typeRequest: Byte) {
        if(typeCentr == 1)
            infinite!!.remoteRecords(subCmd, index, listYear, typeRequest)
    }

    /**
     * Kotlin picks this overload when the second argument is a ByteArray and the third a single
     * Byte.
     */
    fun remoteRecords(subCmd: Byte, listIndex: ByteArray, year: Byte, typeRequest: Byte) {
        if(typeCentr == 1)
            infinite!!.remoteRecords(subCmd, listIndex, year, typeRequest)

    }

    fun remoteWlinkDetectorAllStateProgrammingRequest(){
        when(typeCentr){
            0 -> {
                imx!!.remoteWlinkDetectorAllStateProgrammingRequest()
            }
            2 -> {
                gate!!.remoteWlinkDetectorAllStateProgrammingRequest()
            }
        }
    }

    fun remoteUnrestriction() {
        when(typeCentr) {
            0 -> {
                imx!!.remoteUnrestriction()
            }
            1 -> {
                infinite!!.remoteUnrestriction()
            }
            2 -> {
                gate!!.remoteUnrestriction()
            }
        }
    }

    /**
     * Only the string "failTestIp" has an effect, and any other argument is ignored. The flag
     * stays true until resetCounterIp clears it.
     */
    override fun update(o: Observable?, arg: Any?) {
        when(arg){
            "failTestIp" -> failedTestIp = true
        }
    }
}
