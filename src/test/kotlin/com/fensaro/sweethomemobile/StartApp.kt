package com.fensaro.sweethomemobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README, "Start"), not a test: starts the stand-in central on 127.0.0.1 and launches the launcher
 * activity SplashPage as a device would, following the activities the app itself starts, and prints each screen's
 * class and the texts it shows. The central's type is the system property central.type (0 IMX, 1 Infinite, 2 Gate).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val d = AppDriver()
        val central = d.startCentral(Integer.getInteger("central.type", 0))
        println("Stand-in central, type ${central.type}, on 127.0.0.1 port ${central.port}, code ${central.code}")
        d.onScreen = { println("${it.javaClass.simpleName}: ${d.texts(it)}") }
        d.launch()
        d.settle(2000)
        d.stop()
    }
}
