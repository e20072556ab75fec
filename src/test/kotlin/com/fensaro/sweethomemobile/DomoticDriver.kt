/*
 * Sets up a StandInCentral and loads it into the app: it seeds the central's areas, starts it,
 * points the CentraleDB statics at its port and stores the Centrali row. It then runs MyProtocol's
 * programming download as an observer chain until "progressEnd", and finally loads the
 * notification info. Activities are opened through open, which keeps their controllers so that
 * reset can destroy them newest first. Reset also stops the protocol and the central and clears
 * the MyApplication statics. The other helpers wait on the main looper, replay touches, find
 * RecyclerView rows, read little-endian fields and reach Compose text through semantics nodes,
 * including popup windows. load must run before any screen is opened, and reset after each test.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import central.StandInCentral
import central.StandInInfinite
import com.fensaro.sweethomemobile.database.CentraleDB
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.utils.EventDispatcher
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Observer

/** An Infinite stand-in central loaded the app's way (its Centrali row, DownloadProg's download chain, Global.loadInfoNot) and the user's gestures. */
object DomoticDriver {
    /**
     * The central started by load; reset stops it and sets it back to null.
     */
    var central: StandInCentral? = null
    /**
     * Used both as the prog_central subfolder in CentraleDB.fileProg and as the folder argument of
     * every request in the download chain.
     */
    const val FOLDER = 4242
    /**
     * Controllers in the order they were opened; back searches this list, and reset walks it in
     * reverse.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    fun load(prepare: (StandInInfinite) -> Unit = {}): StandInCentral {
        val c = StandInCentral(1, 0, "11111111")
        // prepare runs before start, so the seeded area bytes are in place when the app first
        // reads them.
        prepare(c.infinite!!)
        central = c.start()
        val app: Context = RuntimeEnvironment.getApplication()
        MyApplication.filesDir = app.filesDir.path
        MyApplication.db = Database(app)
        CentraleDB.nome = "Casa"
        CentraleDB.hostname = "127.0.0.1"
        CentraleDB.port = c.port
        CentraleDB.codice = "11111111"
        CentraleDB.tipoCentrale = 1
        CentraleDB.tipoConnessione = 1
        CentraleDB.fileProg = MyApplication.filesDir + "/prog_central/" + FOLDER
        // putCentrali returns the row id, which becomes idCentral and the key for MyProtocol.
        MyApplication.idCentral = MyApplication.db!!.putCentrali()!!.toInt()
        MyApplication.myProtocol = MyProtocol(MyApplication.idCentral)
        var done = false
        // DownloadProg.update: each step's notification asks for the next area.
        val chain = Observer { _, arg ->
            val next = listOf(1, 3, 2, 4, 8, 14, 11, 24, 25)
            // The bare message maps to step 0, and "continueRequestProgrammingN" maps to step N-1.
            // For example, suffix 3 gives step 2, which requests next[2] = 2. A non-numeric suffix
            // yields null, and a step past 8 is out of next's range, so neither sends a request.
            val step = if (arg == "continueRequestProgramming") 0 else (arg as String).removePrefix("continueRequestProgramming").toIntOrNull()?.minus(1)
            // "progressEnd" only sets done; its step works out to null anyway.
            if (arg == "progressEnd") done = true
            else if (step != null && step in next.indices) MyApplication.myProtocol!!.remoteProgrammingRequest(next[step].toByte(), FOLDER, true, null, false)
        }
        MyApplication.myProtocol!!.addObserver(chain)
        // The system-data request starts the chain; every later request is sent from the observer.
        MyApplication.myProtocol!!.remoteSystemDataRequest(FOLDER)
        // Up to 60 s, because the chain makes nine requests in sequence.
        waitFor(60) { done }
        MyApplication.myProtocol!!.deleteObserver(chain)
        // The observer is removed and the connection closed before any test screen opens, so the
        // chain does not react to the screen's traffic.
        MyApplication.myProtocol!!.closeConnection()
        loadInfoNot(app)
        return c
    }

    fun reset() {
        // Destroys newest first so a screen is torn down before the one that started it;
        // runCatching keeps one failing controller from stopping the rest of the cleanup.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        EventDispatcher.deleteObservers()
        MyApplication.myProtocol?.closeConnection()
        MyApplication.myProtocol = null
        central?.stop()
        central = null
        MyApplication.isIrrigation = false
        MyApplication.idCentral = -1
        MyApplication.db = null
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to the given seconds. */
    fun waitFor(seconds: Int = 10, what: String = "condition", condition: () -> Boolean) {
        // The deadline is wall-clock time; for example, seconds = 20 ends 20 000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 50 ms and sleeps 20 ms of real time,
            // so delayed posts on the main thread and background threads both progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a timeout fails with "timed out
        // waiting for" plus what.
        assertTrue("timed out waiting for $what", condition())
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /** The user comes back to the activity from the one it started. */
    fun back(to: Activity) {
        // Throws NoSuchElementException for an activity not opened through open; the
        // pause-to-resume sequence matches returning from a started screen.
        opened.first { it.get() === to }.pause().stop().restart().start().resume()
    }

    /** The activity the given one has started, opened as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        // The shadow hands back the started intent and removes it from its queue, so each start
        // can be consumed once; with no start, the !! on the component fails.
        val intent = shadowOf(from).nextStartedActivity
        return open(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    /** A finger lifted on the view (the screens act on ACTION_UP). */
    fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        // Down and up share the same time and a point at (1, 1) in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach { walk(it) } }
        // The screen's window and its popups (a DropdownMenu opens its own window).
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        (listOf(activity.window.decorView) + windows.filterIsInstance<View>().filter { it !== activity.window.decorView })
            .mapNotNull { composeRoot(it) }.distinct().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /**
     * Trims NULs and spaces at both ends, since names copied into zeroed byte fields, as by
     * name(), leave trailing zero bytes.
     */
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString().trim('\u0000', ' ')

    fun text(a: Activity, id: Int) = text(a.window.decorView, id)

    /** The row at the position, scrolled to when it is not on screen. */
    fun row(a: Activity, list: Int, position: Int): View? = a.findViewById<RecyclerView>(list).run {
        // Returns null both when the position is past the adapter and when the row is not bound.
        // In the second case it asks the list to scroll there, so a later retry from shown or
        // waitFor can find the row.
        findViewHolderForAdapterPosition(position)?.itemView ?: null.also { if (adapter != null && position < adapter!!.itemCount) scrollToPosition(position) }
    }

    fun shown(a: Activity, list: Int, position: Int): View {
        waitFor(20, "row $position") { row(a, list, position) != null }
        return row(a, list, position)!!
    }

    /**
     * Copies the text's UTF-8 bytes at the offset with no terminator; the rest of the field keeps
     * whatever bytes were there, and a text too long for the array throws.
     */
    fun name(bytes: ByteArray, at: Int, text: String) = text.toByteArray().copyInto(bytes, at)

    /**
     * Reads an unsigned little-endian 16-bit value; for example, bytes 0x02 and 0x0D give 0x0D02 =
     * 3330.
     */
    fun le16(bytes: ByteArray, at: Int) = (bytes[at].toInt() and 0xFF) or ((bytes[at + 1].toInt() and 0xFF) shl 8)

    /** The texts a Compose screen shows. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** A tap on the Compose element that shows the text (or holds it among its children). */
    fun click(activity: Activity, text: String) {
        val nodes = nodes(activity)
        // Matches the exact text, and first throws when no node shows it.
        val target = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var n: SemanticsNode? = target
        // Climbs from the text node to the nearest ancestor with an OnClick action; if there is
        // none, the !! below fails.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
