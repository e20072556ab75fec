package com.fensaro.sweethomemobile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import central.StandInCentral
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.InfoTempCentr
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * Drives the app as a device and its user do: the stand-in central on 127.0.0.1, the launcher activity, the
 * activities the app starts (the one left is paused and stopped, a finished one is destroyed and the one below
 * resumes), taps, typing, and the texts each screen shows.
 */
class AppDriver {
    val app = RuntimeEnvironment.getApplication()!!
    val stack = ArrayList<ActivityController<out Activity>>()
    val centrals = ArrayList<StandInCentral>()
    val central: StandInCentral? get() = centrals.firstOrNull()
    /** Called with each screen the app opens (or comes back to), once it has drawn. */
    var onScreen: (Activity) -> Unit = {}
    val top: Activity get() = stack.last().get()

    init {
        // The host starts the manifest's providers with the process (Robolectric starts them on first use).
        app.contentResolver.acquireContentProviderClient("com.fensaro.sweethomemobile.firebaseinitprovider")!!.close()
    }

    fun startCentral(type: Int = 0, code: String = "11111111") = StandInCentral(type, 0, code).start().also { centrals.add(it) }

    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashPage::class.java)
        stack.add(Robolectric.buildActivity(SplashPage::class.java, intent).setup())
        idle()
        onScreen(top)
        return follow()
    }

    /** Runs the main thread's due work, for the given time of the device's clock. */
    fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app's worker threads run until the condition holds (at most 20 s), following the screens it opens. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!cond() && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            follow()
        }
        assertTrue(what, cond())
    }

    /** Lets the app run for a while of real time, following the screens it opens. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { Thread.sleep(30); follow() }
    }

    @Suppress("UNCHECKED_CAST")
    fun follow(): Activity {
        while (true) {
            idle()
            val next = shadowOf(app).nextStartedActivity
            val last = stack.last()
            if (next != null) {
                if (next.component == null) continue
                last.pause().stop()
                if (last.get().isFinishing) stack.remove(last.destroy())
                stack.add(Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup())
                idle()
                onScreen(top)
            } else if (last.get().isFinishing && stack.size > 1) {
                stack.remove(last.pause().stop().destroy())
                stack.last().restart().resume()
                idle()
                onScreen(top)
            } else return top
        }
    }

    inline fun <reified T : Activity> on(): T {
        follow()
        assertTrue("on ${T::class.simpleName}, not ${top.javaClass.simpleName}", top is T)
        return top as T
    }

    /** The system's back. */
    @Suppress("DEPRECATION")
    fun back(): Activity { top.onBackPressed(); return follow() }

    fun click(v: View): Activity { v.performClick(); return follow() }

    /** A finger's tap (for the views that listen to touches, not clicks). */
    fun tap(v: View): Activity {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        return follow()
    }

    fun type(v: EditText, text: String) { v.setText(text); idle() }

    /** A finger's drag on a list: down on the row at position, moved by (dx, dy) in steps, then up. */
    fun drag(list: RecyclerView, position: Int, dx: Float, dy: Float, longPress: Boolean = false) {
        val row = row(list, position)
        val x = row.left + row.width * 0.75f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        if (longPress) idle(1000)
        for (i in 1..10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0))
            idle(100)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        idle(1000)
    }

    /** The texts a screen shows, top to bottom (the shown TextViews, buttons and fields with text). */
    fun texts(a: Activity = top): List<String> = texts(a.window.decorView)

    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view whose text is exactly this. */
    fun find(root: View, text: String): TextView =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { runCatching { find((root as ViewGroup).getChildAt(it), text) }.getOrNull() }
            ?: throw AssertionError("no \"$text\" shown")

    /** The rows' texts of a list, scrolled through from the top. */
    fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { texts(row(list, it)).joinToString(" ") }

    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun row(list: RecyclerView, text: String): View = row(list, rows(list).indexOfFirst { it.contains(text) })

    /** A tap on the entry of the popup menu shown last. */
    fun menu(id: Int): Activity {
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0)
        return follow()
    }

    fun dialog(): AlertDialog? = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing }

    /** What a user does on the central list to add a central; stops on the screen the app opens after the connection test. */
    fun addCentral(c: StandInCentral = central!!, code: String = c.code, ip: String = "127.0.0.1", port: String = "${c.port}"): Activity {
        tap(on<ListCentral>().view(R.id.addCentr))
        val config = on<ConfigCentral>()
        type(config.view(R.id.editCodeCentral), code)
        config.view<View>(intArrayOf(R.id.typeCentriMX, R.id.typeCentrInfinite, R.id.typeCentrGate)[c.type]).performClick()
        click(config.view(R.id.nextConfigCentral))
        val config2 = on<ConfigCentral2>()
        click(config2.view(R.id.insertManual))
        click(config2.view(R.id.connIp))
        type(config2.view(R.id.editIpCentral), ip)
        type(config2.view(R.id.editPortCentral), port)
        return click(config2.view(R.id.buttonTest))
    }

    /** From the central list: adds the central, downloads its programming, saves it and opens it from the list. */
    fun addAndOpenCentral(c: StandInCentral = central!!): MainActivity {
        addCentral(c)
        waitFor("download ended") { top is DownloadProg && top.view<View>(R.id.nextDownloadProg).isShown }
        tap(top.view(R.id.nextDownloadProg))
        return open(name(c))
    }

    fun name(c: StandInCentral) = String(c.infinite?.areas?.get(1) ?: c.areas[0], 0, 48).trimEnd('\u0000')

    /** Taps a central on the central list and waits for its home screen. */
    fun open(name: String): MainActivity {
        click(row(on<ListCentral>().view(R.id.linearListCentr), name))
        waitFor("home screen of $name") { top is MainActivity && texts().contains(name) }
        return top as MainActivity
    }

    /** As a fresh install: no database, no files. */
    fun reset() {
        app.databaseList().forEach { app.deleteDatabase(it) }
        app.filesDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Closes every screen and the stand-ins, and clears the process-wide state the screens set. */
    fun stop() {
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        MyApplication.myProtocol?.closeConnection()
        centrals.forEach { it.stop() }
        centrals.clear()
        EventDispatcher.deleteObservers()
        MyApplication.apply {
            myProtocol = null; idCentral = -1; editMode = false; isEdit = false; selectedObjectMenu = null
            draftObjectMenu = null; infoConfigCentr = InfoTempCentr(); firstReadToken = true; connected = true
        }
    }
}

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
