package com.fensaro.sweethomemobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import central.StandInCentral
import com.fensaro.sweethomemobile.cam.CsiTvcc
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.fensaro.sweethomemobile.database.CentraleDB
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.database.VideoRecDB
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.utils.EventDispatcher
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Steps the camera job tests share: the state the home screen leaves, stored rows, waits and touches. */
object CamDriver {
    val app get() = RuntimeEnvironment.getApplication()
    var central: StandInCentral? = null

    /** What MainActivity.onResume leaves for the camera screens: the store, the current central, a CsiTvcc. */
    fun home() {
        MyApplication.db = Database(app)
        MyApplication.idCentral = 1
        MyApplication.filesDir = app.filesDir.toString()
        MyApplication.myCam = CsiTvcc()
    }

    /** A recorder row as DVRSettings.saveDRV stores it; returns its id. */
    fun recorder(type: Int = 0, port: Int = 37777): Int {
        VideoRecDB.idCentrale = MyApplication.idCentral
        VideoRecDB.nome = "NVR casa"
        VideoRecDB.hostname = "127.0.0.1"
        VideoRecDB.port = port
        VideoRecDB.username = "admin"
        VideoRecDB.password = "admin1"
        VideoRecDB.tipoVideo = type
        VideoRecDB.serialNumber = ""
        return MyApplication.db!!.putVideoRec()!!.toInt()
    }

    /**
     * The stand-in IMX central stored as DownloadProg leaves it (row, uid, programming file), opened as the
     * notification path opens it (Global.loadInfoNot), with the system data the home screen reads.
     */
    fun storedCentral(setup: StandInCentral.() -> Unit = {}): StandInCentral {
        val c = StandInCentral(0).apply(setup).start()
        central = c
        val dir = File(app.filesDir, "prog_central/1").apply { mkdirs() }
        File(dir, "Prog.csi").writeBytes(c.areas[0])
        CentraleDB.nome = "Casa"; CentraleDB.hostname = "127.0.0.1"; CentraleDB.port = c.port
        CentraleDB.codice = c.code; CentraleDB.tipoCentrale = 0; CentraleDB.fileProg = dir.path
        CentraleDB.UID = "UIDCASA"; CentraleDB.codiceProg = c.code
        MyApplication.idCentral = MyApplication.db!!.putCentrali()!!.toInt()
        loadInfoNot(app)
        worker { MyApplication.myProtocol!!.remoteSystemDataRequest() }
        return c
    }

    /**
     * The stand-in Infinite central reached as ConfigCentral2 tests it, its channel and user areas read by the
     * loader's decoders, and the code's groups taken as MainActivity takes them.
     */
    fun infiniteCentral(setup: StandInCentral.() -> Unit): StandInCentral {
        val c = StandInCentral(1).apply(setup).start()
        central = c
        MyApplication.infoConfigCentr.apply { ip = "127.0.0.1"; port = c.port; code = c.code; typeCentr = 1 }
        MyApplication.myProtocol = MyProtocol().apply { testConnection { _, _ -> } }
        DataDecoder.readChannelArea(c.infinite!!.areas[3]!!)
        DataDecoder.readUserArea(c.infinite!!.areas[2]!!)
        MyApplication.codePermission = getGroupPermission()
        return c
    }

    fun worker(body: () -> Unit) = Thread(body).apply { start(); join() }

    /** Idles the main looper until the condition holds, at most 15 s. */
    fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(50)
        }
        assertTrue(what, cond())
    }

    /** Lets the worker threads run for ms, then runs what they posted to the screen. */
    fun idle(ms: Long) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun untilToast(id: Int) = app.getString(id).let { s -> until("toast $s") { toast() == s } }

    /** A finger lifted on the view, what the screens' touch listeners act on. */
    fun touch(v: View) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val screens = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().also { screens.add(it) }.get()

    /** The screen left (closed, or another opened over it): Android pauses it. */
    fun leave(a: Activity) { screens.first { it.get() === a }.pause() }

    /** A field of the Dahua back end the CsiTvcc holds: its stream handles. */
    fun dahua(field: String): Any = CsiTvcc::class.java.getDeclaredField("camDAHUA").apply { isAccessible = true }
        .get(MyApplication.myCam).let { d -> d.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(d) }

    /** The activity the given one started, opened as Android would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val i = shadowOf(from).nextStartedActivity
        assertTrue("started ${cls.simpleName}", i?.component?.className == cls.name)
        return open(cls, i)
    }

    /** The row at position of a list, laid out as the screen shows it. */
    fun row(list: RecyclerView, position: Int): View {
        until("row $position") {
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    inline fun <reified T : View> find(root: View): T? = views(root).filterIsInstance<T>().firstOrNull()

    fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Shared state back as a fresh start has it. */
    fun reset() {
        screens.clear()
        EventCamDispatcher.deleteObservers()
        EventDispatcher.deleteObservers()
        MyApplication.myProtocol?.closeConnection()
        central?.stop()
        central = null
        MyApplication.myProtocol = null
        MyApplication.myCam = null
        MyApplication.alarmManager = null
        MyApplication.typeCam = -1
        MyApplication.channel = null
        MyApplication.alarmDate = null
        MyApplication.currentPage = 0
        MyApplication.nChannel = -1
        MyApplication.listRequested = false
        MyApplication.dataSnapshotHolder.clear()
        MyApplication.isLooping = false
        MyApplication.isRecording = false
        MyApplication.stopSnap = false
        MyApplication.countSnap = 0
        MyApplication.isWL = false
        MyApplication.codePermission = 0u
    }
}
