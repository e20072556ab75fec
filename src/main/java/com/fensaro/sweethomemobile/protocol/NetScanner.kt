package com.fensaro.sweethomemobile.protocol

import android.util.Log
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class NetScanner {
    private val NB_THREADS = 10
    private val LOG_TAG = "log"

    fun doScan() {
        Log.i(LOG_TAG, "Start scanning")
        val es = Executors.newFixedThreadPool(NB_THREADS)
        // 0..254 covers 255 addresses, including .0 but not .255.
        for (n in 0..254) {
            es.execute(pingRunnable("192.168.30.${n}"))
        }
        Log.i(LOG_TAG, "Waiting for executor to terminate...")
        es.shutdown()
        try {
            // Blocks for at most one minute. Probes still running after that keep going, and an
            // interrupt is ignored.
            es.awaitTermination(1, TimeUnit.MINUTES)
        } catch (e: InterruptedException) { }
        Log.i(LOG_TAG, "Scan finished")
    }

    private fun pingRunnable(host: String): Runnable {
        return Runnable {
            Log.d(LOG_TAG, "Pinging $host...")
            try {
                val inet = InetAddress.getByName(host)
                // Each probe waits at most 1000 ms.
                val result = inet.isReachable(1000)
                Log.d(LOG_TAG, "=> Result: " + if (result) "reachable" else "not reachable")
            } catch (e: UnknownHostException) {
                Log.e(LOG_TAG, "Not found", e)
            } catch (e: IOException) {
                Log.e(LOG_TAG, "IO Error", e)
            }
        }
    }
}
