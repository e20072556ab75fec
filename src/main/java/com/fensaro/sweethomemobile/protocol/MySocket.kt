/*
 * Wraps one TCP client socket for request and response exchanges. connect must succeed before send
 * or readResp, since both dereference the socket with !!. readResp spins until input is available
 * or a helper thread raises the volatile timeOut flag after 30 seconds. It then reads either an
 * exact byte count or whatever is already buffered.
 */
package com.fensaro.sweethomemobile.protocol

import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException

class MySocket (var ipAddress:String, private val port:Int){
    private var sock:Socket? = null
    private var inStream:InputStream?=null
    private var outStream:OutputStream?=null
    @Volatile
    private var timeOut: Boolean = false
    private var threadTimeout: Thread? = null
    /**
     * Applied as SO_TIMEOUT, so each blocking read in readResp throws SocketTimeoutException after
     * 30000 ms without data.
     */
    private var socketTimeout = 30000

    fun connect():Boolean {
        try {
            sock = Socket()
            sock!!.reuseAddress = true
            sock!!.soTimeout = socketTimeout
            println("$ipAddress\t$port")
            // The attempt gives up after 5000 ms. Any failure is rethrown as
            // SocketTimeoutException or ConnectException with a fixed message, without the
            // original exception as its cause.
            sock!!.connect(
                InetSocketAddress(InetAddress.getByName(ipAddress), port),
                5000
            )
        } catch (e:SocketTimeoutException) {
            e.printStackTrace()
            throw SocketTimeoutException("Impossibile connettersi alla centrale")
        } catch (e: Exception){
            e.printStackTrace()
            throw ConnectException("Impossibile connettersi alla centrale")
        }
        var connState: Boolean
        try {
            if (sock!!.isConnected) {
                outStream = sock!!.getOutputStream()
                inStream = sock!!.getInputStream()
                connState = true
            } else {
                connState = false
            }
        } catch (ex: SocketException) {
            println(ex.message)
            connState = false
        }
        return connState
    }
    fun isConnected(): Boolean {
        // A closed socket still reports isConnected as true, so isClosed is checked as well.
        return !((sock?.isConnected == false) || (sock?.isClosed == true) || (sock==null))
    }
    /**
     * Always returns true. If connect was never called, sock!! throws and the catch absorbs it.
     */
    fun close():Boolean{
        try {
            if (!sock!!.isClosed) {
                sock?.shutdownInput()
                sock?.shutdownOutput()
                sock?.close()
            }

        } catch (Ign: Throwable) {
            runCatching { sock?.close() }
        }
        return true
    }
    fun send(buffer:ByteArray): Boolean {
        var ok = false
        try {
            if (sock!!.isConnected) {
                outStream!!.write(buffer, 0, buffer.size)
                ok = true
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return ok
    }
    // Raises the timeout flag after 30 seconds unless interrupted
    private fun startTimer() {
        threadTimeout = Thread(Runnable {
            var secon = 30
            try {
                while (secon>0) {
                    Thread.sleep(1000)
                    secon--
                }
                this.timeOut = true
            } catch (e: Exception) {
            }
        })
        threadTimeout!!.start()
    }
    private fun stopTimer() {
        if (threadTimeout != null ) {
            threadTimeout!!.interrupt()
            // join waits until the thread has ended, so it cannot set timeOut after the reset
            // below.
            threadTimeout!!.join()
        }
        threadTimeout = null
        timeOut = false
    }
    fun readResp(waitingBytes :Int? = null ): ByteArray? {
        if (sock!!.isConnected) {
            startTimer()
            while (inStream!!.available() == 0 && !this.timeOut);
            // When the timer has fired, its thread has already ended, so only the flag is cleared
            // before throwing.
            if (this.timeOut){
                this.timeOut = false
                throw SocketTimeoutException()
            }
            stopTimer()
            // Reads until waitingBytes bytes arrive or the stream ends. For 10 expected bytes
            // where the peer sends 6 and closes, 6 bytes are returned.
            if (waitingBytes != null) {
                val buffer = ByteArray(waitingBytes)
                var got = 0
                while (got < waitingBytes) {
                    val n = inStream!!.read(buffer, got, waitingBytes - got)
                    if (n < 0) break
                    got += n
                }
                return buffer.copyOf(got)
            } else {
                val buffer = ByteArray(inStream!!.available())
                inStream!!.read(buffer, 0, buffer.size)
                return buffer
            }
        }
        // null means the socket was not connected.
        return null
    }
}
