package com.fensaro.sweethomemobile.protocol

import android.os.Looper
import com.fensaro.sweethomemobile.MyApplication
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.Date
import java.util.Observable

/*
 * CentralLink: what every central engine (IMXProtocol, GateProtocol, InfiniteProtocol) shares: the connection
 * through MySocket to the row's address and port, the framing, the login, the mapping of a refusal to the
 * notification the screens wait for, and the notifications themselves. The engines add only their request table.
 *
 * Framing (plain, no AES on this path; integers little-endian):
 *   request [cmd u8][sub u8][len u32][payload: len bytes]
 *   reply   [status u8][len u32][payload: len bytes]
 *   status  0 ok, 1 wrong code -> "wrongCode", 2 not allowed -> "notAllowed" (or the request's own failure name),
 *           3 not supported -> "notSupported".
 * A connection starts with LOGIN (cmd 1, payload the user's code in ASCII); its reply is the central's header
 * (DataDecoder.readHeader) and "connectionOkIP" follows. The connection stays open for the next requests until
 * connectMng(false), a new setConnData or an error. Calls block on the caller's thread (see session).
 * Cloud rows (connectionSaved CLOUD, or a connection test with a UID) connect to the relay instead, CLOUD1 then
 * CLOUD2 (host and port from the system properties sweethome.cloud.host and sweethome.cloud.port when set): a
 * first frame CMD_CLOUD with "uid\u0000password" is answered with one CONNECTION_* byte (MyProtocol.kt); on ACK
 * the same connection carries the login and the requests to the central, and "connectionOkCloud1/2" follows.
 */
open class CentralLink : Observable() {

    private var socket: MySocket? = null
    private var ip = ""
    private var port = 0
    protected var code = ""
    protected var progCode = ""
    private var uid = ""
    private var pwd = ""
    private var relay = 0

    class Refused(val name: String) : Exception(name)

    fun setConnData(ip: String, port: Int, code: String, uid: String, pwd: String, connectionSaved: Int) {
        connectMng(false)
        this.ip = ip
        this.port = port
        this.code = code
        this.uid = uid
        this.pwd = pwd
        relay = if (connectionSaved == CLOUD || connectionSaved == 0 && uid != "") 1 else 0
    }

    /** true opens the connection (with its login) now, false closes it (not in the middle of another thread's exchange). */
    @Synchronized
    fun connectMng(open: Boolean) {
        if (open) {
            if (socket == null) login()
        } else {
            socket?.close()
            socket = null
        }
    }

    protected fun notify(name: String) {
        setChanged()
        notifyObservers(name)
    }

    /**
     * Sends one request and returns the reply's payload; a refusal throws Refused with the name to notify
     * (failName for status 2 and 3 when the request has one). No central throws ConnectException, no reply
     * SocketTimeoutException.
     */
    @Synchronized
    protected fun request(cmd: Int, sub: Int = 0, payload: ByteArray = ByteArray(0), failName: String? = null): ByteArray {
        if (socket == null) login()
        try {
            return exchange(cmd, sub, payload, failName)
        } catch (e: IOException) {
            connectMng(false)
            throw e
        }
    }

    @Synchronized
    private fun login() {
        val s = if (relay == 0) MySocket(ip, port) else try {
            relay = 1
            relaySocket(CLOUD1_HOSTNAME).apply { if (!connect()) throw ConnectException("Impossibile connettersi alla centrale") }
        } catch (e: IOException) {
            relay = 2
            relaySocket(CLOUD2_HOSTNAME)
        }
        if (!s.isConnected() && !s.connect()) throw ConnectException("Impossibile connettersi alla centrale")
        socket = s
        try {
            if (relay != 0) exchange(CMD_CLOUD, 0, "$uid\u0000$pwd".toByteArray(), null)[0].toInt().let { if (it != CONNECTION_ACK) throw Refused(CLOUD_NAMES[it]) }
            DataDecoder.readHeader(exchange(CMD_LOGIN, 0, code.toByteArray(), null))
        } catch (e: Exception) {
            connectMng(false)
            throw e
        }
        notify(if (relay == 0) "connectionOkIP" else "connectionOkCloud$relay")
    }

    private fun relaySocket(host: String) = MySocket(System.getProperty("sweethome.cloud.host", host), Integer.getInteger("sweethome.cloud.port", PORT_CLOUD))

    private fun exchange(cmd: Int, sub: Int, payload: ByteArray, failName: String?): ByteArray {
        val s = socket!!
        val frame = ByteBuffer.allocate(6 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(cmd.toByte()).put(sub.toByte()).putInt(payload.size).put(payload).array()
        if (!s.send(frame)) throw ConnectException("Centrale non raggiungibile")
        var rx = ByteArray(0)
        while (rx.size < 5 || rx.size < 5 + DataDecoder.readInt32(rx, 1).toInt())
            rx += s.readResp() ?: throw ConnectException("Centrale non raggiungibile")
        val status = rx[0].toInt()
        if (status == 0) return rx.copyOfRange(5, 5 + DataDecoder.readInt32(rx, 1).toInt())
        throw Refused(if (status == 1 || failName == null) STATUS_NAMES.getOrElse(status) { "notSupported" } else failName)
    }

    /**
     * Runs one job between "startTransmission" and "endTrasmission", then notifies the name the job returns.
     * A refusal notifies its name; no central "noConnectionIP" and "noConnection", no reply "timeoutResp";
     * with rethrow the caller gets those two exceptions instead (it catches them itself). Called on Android's
     * main thread (screens' click handlers, onResume), where no network call may run, the job goes to a worker thread.
     */
    protected fun session(rethrow: Boolean = false, job: () -> String?) {
        if (Looper.getMainLooper().isCurrentThread) {
            Thread { session(false, job) }.start()
            return
        }
        notify("startTransmission")
        val result = try {
            job()
        } catch (e: Refused) {
            e.name
        } catch (e: IOException) {
            connectMng(false)
            if (rethrow) {
                notify("endTrasmission")
                throw e
            }
            if (e is SocketTimeoutException) "timeoutResp" else {
                notify(if (relay == 0) "noConnectionIP" else "noConnectionCloud")
                "noConnection"
            }
        }
        notify("endTrasmission")
        if (result != null) notify(result)
    }

    /**
     * Reads size bytes of a memory area of the central from offset from, in blocks; with a progressName, adding each
     * to MyApplication.actualProgress and notifying it.
     */
    protected fun readArea(cmd: Int, area: Int, size: Int, progressName: String?, from: Int = 0): ByteArray {
        var data = ByteArray(0)
        while (data.size < size) {
            val n = minOf(BLOCK, size - data.size)
            data += request(cmd, area, ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putInt(from + data.size).putShort(n.toShort()).array())
            if (progressName == null) continue
            MyApplication.actualProgress += n
            notify(progressName)
        }
        return data
    }

    /** Writes data into a memory area of the central from offset from, in blocks, with the same progress as readArea. */
    protected fun writeArea(cmd: Int, area: Int, data: ByteArray, progressName: String?, from: Int = 0) {
        var at = 0
        while (at < data.size) {
            val n = minOf(BLOCK, data.size - at)
            request(cmd, area, ByteBuffer.allocate(4 + n).order(ByteOrder.LITTLE_ENDIAN).putInt(from + at).put(data, at, n).array())
            at += n
            if (progressName == null) continue
            MyApplication.actualProgress += n
            notify(progressName)
        }
    }

    /** Saves a programming file where Global.kt and DownloadProg read it: filesDir/prog_central/<folder>/<name>. */
    protected fun saveFile(folder: Int, name: String, data: ByteArray) {
        File(MyApplication.filesDir + "/prog_central/" + folder, name).apply { parentFile!!.mkdirs() }.writeBytes(data)
    }

    /** Snapshots (IMXProtocol.kt lists the payload). A live view (4 not from the SD) repeats on its own thread until MyApplication.stopSnap, then "loopStopped". */
    protected fun snapshot(subCmd: Byte, nChannel: Int?, file: String?, data: Date?, fromSd: Boolean?) {
        val sub = subCmd.toInt()
        val day = Calendar.getInstance().apply { time = data ?: Date(0) }
        val tail = if (sub == 7) ByteArray(256) { if (MyApplication.myProtocol!!.tempData.abilEasyVISION[it]) 1 else 0 } else (file ?: "").toByteArray()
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
                    DataDecoder.saveSnap(request(IMXProtocol.SNAPSHOT, sub, payload))
                    live = true
                    "downloadLoopSuccess"
                }
                notify("loopStopped")
            }.start()
            return
        }
        session {
            val reply = request(IMXProtocol.SNAPSHOT, sub, payload, IMXProtocol.SNAP_FAIL[sub])
            when (sub) {
                1 -> { DataDecoder.saveSnap(reply); "downloadSuccess" }
                2 -> { MyApplication.myProtocol!!.tempData.numSnapReqChannel = DataDecoder.readInt32(reply, 0).toInt(); "numSnapReceived" }
                3 -> {
                    MyApplication.myProtocol!!.tempData.listFilesSnap = ArrayList(String(reply).split('\u0000').filter { it != "" })
                    if (MyApplication.myProtocol!!.tempData.listFilesSnap.isEmpty()) "requestSnapFilesFailed" else "requestSnapFilesSuccess"
                }
                6 -> { for (i in 0 until 256) MyApplication.myProtocol!!.tempData.abilEasyVISION[i] = reply[i].toInt() != 0; "snapAbilReadSuccess" }
                else -> IMXProtocol.SNAP_OK[sub]
            }
        }
    }

    companion object {
        const val CMD_LOGIN = 1
        const val CMD_CLOUD = 0
        val CLOUD_NAMES = arrayOf("", "timeoutCloud", "notFoundCloud", "notRegisteredCloud", "busyCloud", "sleepCloud", "passErrorCloud")
        const val BLOCK = 1024
        val STATUS_NAMES = arrayOf("", "wrongCode", "notAllowed", "notSupported")
    }
}
