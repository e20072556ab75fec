/*
 * Wraps an FTPServer for the app. start makes sure the Maps and ScreenSaver folders exist under
 * external storage. It then builds a fresh server with control port 2021, one user and the storage
 * root as base directory, and runs it on a new thread. stop shuts that server down from a separate
 * thread, and getIp reports the device's first non-loopback IPv4 address.
 */
package com.fensaro.sweethomemobile.ftp

import android.os.Environment
import android.util.Log
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Observer

class MyFTP() {
    private var server: FTPServer? = FTPServer()

    fun start() {
        try {
            var cartella = Environment.getExternalStorageDirectory().toString() + "/Maps"
            var dir = File(cartella)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            cartella = Environment.getExternalStorageDirectory().toString() + "/ScreenSaver"
            dir = File(cartella)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Replaces the instance made at construction, so addObserver has to be called after
            // start for the running server to get the observer.
            server = FTPServer()

            // The range end is exclusive, so 2022 is the only data port.
            server!!.setPorts(2021, 2022, 2023)
            server!!.addUser("eMap", "FTP_PASSWORD_PLACEHOLDER")
            server!!.baseDir =
                Environment.getExternalStorageDirectory().toString()
            Thread(server!!).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getIp(): String? {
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

    fun stop() {
        // Runs the shutdown on its own thread so that closing the sockets does not block the
        // caller.
        Thread(Runnable {
            try {
                if (server != null)
                    server!!.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Forwards to whichever server instance is held when it is called.
     */
    fun addObserver(obs: Observer) {
        server!!.addObserver(obs)
    }
}
