/*
 * Runs the listening side of a small FTP server. run() opens a ServerSocket on the control port
 * and loops on accept. Each accepted socket goes to sSocketNewConnection, which closes the
 * existing client, picks a free port from dataPorts and wraps the socket in an FTPClient that gets
 * the base directory and observer. setPorts and addObserver must come before run, because run
 * reads port with !! and each new client is given obs. stop() sets the stopped flag and closes the
 * listener and every client; the closed socket makes accept throw, which ends the loop.
 */
package com.fensaro.sweethomemobile.ftp

import android.util.Log
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.Observer

class FTPServer : Runnable {
    var sSocket: ServerSocket? = null
    private var port: Int? = null
    private var stopped: Boolean = false
    private val clients = ArrayList<FTPClient>()
    /**
     * Maps each data port number to whether a client currently holds it; only setPorts adds
     * entries.
     */
    private var dataPorts: HashMap<Int, Boolean> = HashMap()
    var users: HashMap<String, FTPUser> = HashMap()
    var baseDir: String = ""
    private lateinit var obs: Observer


    fun setPorts(controlPort: Int, dataPortBegin: Int, dataPortEnd: Int) {
        var i = dataPortBegin
        // The end port is exclusive, so setPorts(2021, 2022, 2023) registers only 2022 and at most
        // one data port exists.
        while (i < dataPortEnd) {
            dataPorts[i] = false
            i++
        }

        port = controlPort
    }

    fun getRunning(): Boolean {
        return !this.stopped
    }

    fun addUser(name: String, pass: String) {
        val user = FTPUser()
        user.name = name
        user.password = pass
        users[user.name] = user

    }

    @Throws(IOException::class)
    fun stop() {
        // Repeat calls do nothing, which matters because run calls stop again when the closed
        // listener makes accept throw.
        if (this.stopped) {
            return
        }
        this.stopped = true
        this.sSocket?.close()
        for (client in clients) {
            client.closeConnection()
        }
    }

    fun clientClosed(client: FTPClient) {
        // Once stopped, the client list and port map are left as they are.
        if (stopped) {
            return
        }
        if (client.mDataPort!! > 0)
            dataPorts[client.mDataPort!!] = false
        val indexOf = clients.indexOf(client)
        if (indexOf > -1) {
            clients.removeAt(indexOf)
        }
    }

    fun getNumberOfClients(): Int {
        return clients.size
    }

    @Throws(IOException::class)
    private fun sSocketNewConnection(newSocket: Socket) {
        // Only one client is kept at a time: every earlier client is removed, closed and its data
        // port freed before the new one is added.
        while (getNumberOfClients() > 0) {
            val old = clients.removeAt(0)
            old.closeConnection()
            if (old.mDataPort!! > 0) dataPorts[old.mDataPort!!] = false
        }

        val dataPort = getDataPort()
        val ftpClient = FTPClient(this, newSocket, dataPort, this.baseDir)
        ftpClient.addObserver(obs)
        clients.add(ftpClient)

        if (dataPort > 0)
            dataPorts[dataPort] = true
    }

    /**
     * Returns the first unassigned port in the map's iteration order, or -1 when all are taken or
     * none were set; for -1, sSocketNewConnection reserves nothing.
     */
    private fun getDataPort(): Int {
        for ((i, p) in dataPorts) {
            if (!p) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null if there
     * is none or enumeration fails.
     */
    fun getIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {

                        val ip = inetAddress.hostAddress.toString()
                        Log.e("IP address", "" + ip)
                        return ip
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        return null
    }

    override fun run() {
        try {
            this.sSocket = ServerSocket(this.port!!)
            // Clears the flag, so a server that stop() marked earlier can run again.
            this.stopped = false
            while (!stopped) {
                try {
                    val newSocket = this.sSocket!!.accept()
                    this.sSocketNewConnection(newSocket)
                } catch (ex: SocketException) {
                    println("Socket chiuso a livello principale")
                    stop()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { stop() }
        }

    }

    fun addObserver(obs: Observer) {
        this.obs = obs
    }


}
