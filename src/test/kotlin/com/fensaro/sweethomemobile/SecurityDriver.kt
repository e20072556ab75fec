package com.fensaro.sweethomemobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import central.StandInCentral
import com.fensaro.sweethomemobile.allarmBlock.AlarmManager
import com.fensaro.sweethomemobile.database.CentraleDB
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.protocol.MyProtocol
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Collections
import java.util.Observer

/** What SecurityJobsTest does as a user: a stand-in central loaded the app's way, screens opened, taps and waits. */
class SecurityDriver {
    val app = RuntimeEnvironment.getApplication()
    lateinit var central: StandInCentral
    val heard: MutableList<Any?> = Collections.synchronizedList(ArrayList())
    /** DownloadProg's Infinite chain: each step's notification asks for the next area. */
    private val chain = mapOf("continueRequestProgramming" to 1, "continueRequestProgramming2" to 3, "continueRequestProgramming3" to 2,
        "continueRequestProgramming4" to 4, "continueRequestProgramming5" to 8, "continueRequestProgramming6" to 14,
        "continueRequestProgramming7" to 11, "continueRequestProgramming8" to 24, "continueRequestProgramming9" to 25)
    private val listener = Observer { _, arg ->
        heard.add(arg)
        chain[arg]?.let { MyApplication.myProtocol!!.remoteProgrammingRequest(it.toByte(), 1, true, null, false) }
    }
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * Starts the stand-in (its memory set by [memory] first), downloads its programming as DownloadProg does, saves
     * the central's row, loads it as the app does on start (Global.loadInfoNot) and reads the state as MainActivity does.
     */
    fun load(type: Int = 0, memory: StandInCentral.() -> Unit = {}) {
        central = StandInCentral(type).apply(memory).start()
        MyApplication.db = Database(app)
        MyApplication.filesDir = app.filesDir.toString()
        MyApplication.infoConfigCentr.ip = "127.0.0.1"
        MyApplication.infoConfigCentr.port = central.port
        MyApplication.infoConfigCentr.code = "11111111"
        MyApplication.infoConfigCentr.typeCentr = type
        MyApplication.myProtocol = MyProtocol().apply { testConnection(listener) }
        if (type == 1) MyApplication.myProtocol!!.remoteSystemDataRequest(1) else MyApplication.myProtocol!!.remoteProgrammingRequest(0, 1)
        waitFor(30) { "progressEnd" in heard }
        CentraleDB.nome = "Casa"
        CentraleDB.hostname = "127.0.0.1"
        CentraleDB.port = central.port
        CentraleDB.codice = "11111111"
        CentraleDB.fileProg = MyApplication.filesDir + "/prog_central/1"
        CentraleDB.UID = ""
        CentraleDB.tipoCentrale = type
        CentraleDB.codiceProg = ""
        MyApplication.idCentral = MyApplication.db!!.putCentrali()!!.toInt()
        MyApplication.myProtocol!!.closeConnection()
        loadInfoNot(app)
        MyApplication.alarmManager = AlarmManager(app)
        MyApplication.myProtocol!!.addObserver(listener)
        MyApplication.myProtocol!!.remoteSystemDataRequest(null, false)
        waitFor { "connectionSuccess" in heard }
    }

    fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent(app, screen)): T =
        Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().get()

    /** The screen [from] started last, opened in its turn while [from] pauses. */
    fun <T : Activity> follow(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("${screen.simpleName} not started", intent?.component?.className == screen.name)
        pause(from)
        return open(screen, intent)
    }

    fun pause(screen: Activity) {
        screens.first { it.get() === screen }.pause()
    }

    /** Back on [screen] once the one it started has finished. */
    fun resume(screen: Activity) {
        screens.first { it.get() === screen }.resume()
    }

    /** The texts a view shows, without the names' zero padding. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim('\u0000'))
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows a list shows once laid out (all of them: the end of the list is in view). */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 50000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun waitFor(seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not met in $seconds s", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** A finger lifted on a view whose touch listener acts on ACTION_UP. */
    fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() {
        screens.forEach { try { it.pause().stop().destroy() } catch (_: Exception) {} }
        MyApplication.myProtocol?.closeConnection()
        MyApplication.myProtocol = null
        MyApplication.alarmManager = null
        MyApplication.idCentral = -1
        central.stop()
    }
}

/** Input made for a test: a text, or a channel (address, device, name), in the central's programming. */
fun StandInCentral.text(at: Int, text: String, area: ByteArray = areas[0]) = text.toByteArray().copyInto(area, at)

fun StandInCentral.channel(n: Int, address: Int, device: Int, name: String) {
    areas[0][68 + n * 2] = address.toByte()
    areas[0][69 + n * 2] = (address shr 8).toByte()
    areas[0][228 + n] = device.toByte()
    text(468 + n * 32, name)
}
