/*
 * Robolectric tests that open each home-automation screen on its own, against a central started by
 * DomoticDriver.load. Some tests seed area bytes through load's lambda before the central starts.
 * Each test then acts on the screen and uses waitFor to poll until the screen's protocol traffic
 * has updated both the views and the StandInCentral's infinite state. The assertions check both
 * sides: the text the user sees and the values the central recorded, such as modes, set-points,
 * programmes and commands. DomoticDriver.reset runs after every test, so no central, protocol or
 * activity carries over.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.DomoticDriver.back
import com.fensaro.sweethomemobile.DomoticDriver.click
import com.fensaro.sweethomemobile.DomoticDriver.le16
import com.fensaro.sweethomemobile.DomoticDriver.load
import com.fensaro.sweethomemobile.DomoticDriver.name
import com.fensaro.sweethomemobile.DomoticDriver.next
import com.fensaro.sweethomemobile.DomoticDriver.open
import com.fensaro.sweethomemobile.DomoticDriver.row
import com.fensaro.sweethomemobile.DomoticDriver.shown
import com.fensaro.sweethomemobile.DomoticDriver.text
import com.fensaro.sweethomemobile.DomoticDriver.texts
import com.fensaro.sweethomemobile.DomoticDriver.touch
import com.fensaro.sweethomemobile.DomoticDriver.waitFor
import com.fensaro.sweethomemobile.utils.PowerSettingsActivity
import com.fensaro.sweethomemobile.utils.auto.AutomationActivity
import com.fensaro.sweethomemobile.utils.clima.GraphView
import com.fensaro.sweethomemobile.utils.grafici.PowerGraphCompActivity
import com.fensaro.sweethomemobile.utils.irriga.IrrigationValSettings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar

/** The home-automation screens of an Infinite central, each opened as its home block opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DomoticJobsTest {

    /**
     * Runs after every test, including failed ones, so the next load starts with no central,
     * protocol or open screens.
     */
    @After
    fun stop() = DomoticDriver.reset()

    /** The mode dialog of the climate screen: the row of the given mode. */
    private fun chooseMode(a: Activity, mode: String) {
        touch(a.findViewById(R.id.cardView5))
        // The mode dialog's rows are tagged with their mode names; the last shown dialog holding
        // that tag is taken, and the tagged row itself is touched.
        touch(ShadowDialog.getShownDialogs().last { it.window!!.decorView.findViewWithTag<View>(mode) != null }.window!!.decorView.findViewWithTag(mode))
    }

    @Test
    fun climaZoneReadModeAndSetPoint() {
        val c = load()
        // The extra nThermo = 1 selects the zone that the screen names "Zona 2", and index 1 of
        // the central's arrays below.
        val a = open(ThermopointActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ThermopointActivity::class.java).putExtra("nThermo", 1))
        waitFor(20, "zone 2") { text(a, R.id.textViewNameThermo) == "Zona 2" && text(a, R.id.thermoTemp) == "20.5°C" }
        assertEquals("46%", text(a, R.id.thermoHumidity))
        assertEquals("1013 hPa", text(a, R.id.thermoPress))
        assertEquals("Inverno", text(a, R.id.thermoFunctText2))
        assertEquals("Auto", text(a, R.id.thermoFunctText))

        chooseMode(a, "Spento")
        waitFor(20, "off") { text(a, R.id.thermoFunctText2) == "Spento" }
        // The central records mode 0 at index 1 once the screen shows "Spento".
        assertEquals(0, c.infinite!!.climaModes[1].toInt())
        // A set-point while the zone is off is refused by the screen.
        a.findViewById<View>(R.id.buttonSetManual).performClick()
        assertEquals("Necessaria attivazione", ShadowToast.getTextOfLatestToast())
        // The refused set-point never reaches the central, so climaManual stays 0.
        assertEquals(0, c.infinite!!.climaManual)

        chooseMode(a, "Inverno")
        waitFor(20, "winter") { text(a, R.id.thermoFunctText2) == "Inverno" }
        a.findViewById<Slider>(R.id.sliderManual).value = 22f
        // The slider sets the temperature, and a single upHour touch is made before sending.
        touch(a.findViewById(R.id.upHour))
        a.findViewById<View>(R.id.buttonSetManual).performClick()
        waitFor(20, "manual 22") { text(a, R.id.textViewTempManual) == "22.0 °C" && text(a, R.id.thermoFunctText) == "Manuale" }
        // 22.0 °C is held as 220 in the central's setPoints.
        assertEquals(220, c.infinite!!.setPoints[1])
        assertEquals("0 h 59 m", text(a, R.id.textViewHourClima) + " " + text(a, R.id.textViewMinuteClima))
    }

    @Test
    fun thermostatWeeklyProgrammeEditedAndSent() {
        // 2048 + 512 + 32 = 2592 is where the 168-byte winter programme starts in area 4 (7 × 24 =
        // 168).
        val winter = 2048 + 512 + 32
        // The record's winter and summer limiters, at 424 and 426, which a send must keep.
        val limiters = winter - 32 + 424
        val c = load {
            it.areas[4]!!.fill(40, winter, winter + 168)
            // Writes 210 and 260 little-endian, which is how le16 reads them back at the end.
            ByteBuffer.wrap(it.areas[4]!!).order(ByteOrder.LITTLE_ENDIAN).putShort(limiters, 210).putShort(limiters + 2, 260)
        }
        val t = open(ThermopointActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ThermopointActivity::class.java).putExtra("nThermo", 1))
        waitFor(20, "mode read") { text(t, R.id.thermoFunctText2) == "Inverno" }
        // Synchronized because the protocol may notify from another thread while waitFor reads the
        // list on the test thread.
        val heard = java.util.Collections.synchronizedList(ArrayList<Any?>())
        MyApplication.myProtocol!!.addObserver { _, arg -> heard.add(arg) }
        touch(t.findViewById(R.id.imageIstogram))
        val g = next<GraphTempActivity>(t)
        val graph = g.findViewById<GraphView>(R.id.graph_view)
        // Waits for both the central's answer and the graph showing every seeded value of 40.
        waitFor(20, "programme read") { heard.contains("readProgramTermostato") && graph.getData().all { it.toInt() == 40 } }
        // The screen's wait dialog holds the user until the central has answered.
        fun idle() = waitFor(20, "dialog closed") { ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing } }
        fun menu(id: Int) {
            touch(g.findViewById(R.id.imageViewSettingGraph))
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // The listener is called directly with the menu item, which is the same as tapping it,
            // and then the wait dialog is awaited.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
            idle()
        }
        idle()
        menu(R.id.buttonPaste)
        // Paste before any copy shows no_prg_day.
        assertEquals(g.getString(R.string.no_prg_day), ShadowToast.getTextOfLatestToast())

        g.findViewById<RadioButton>(R.id.radioMartedi).performClick()
        repeat(2) { touch(g.findViewById(R.id.imageViewUpTemp)) }
        menu(R.id.buttonSendProg)
        menu(R.id.buttonCopy)
        g.findViewById<RadioButton>(R.id.radioMercoledi).performClick()
        // The day that has not been edited still shows 40 everywhere, so the copy has not yet
        // changed it.
        assertTrue(graph.getData().all { it.toInt() == 40 })
        menu(R.id.buttonPaste)
        // Leaving a day or a mode keeps its edits for the next send.
        g.findViewById<RadioButton>(R.id.radioGiovedi).performClick()
        touch(g.findViewById(R.id.imageViewUpTemp))
        // Switching to summer before the send checks that Thursday's edit in winter is kept.
        g.findViewById<RadioButton>(R.id.radioEstateGraph).performClick()
        menu(R.id.buttonSendProg)
        val prg = c.infinite!!.areas[4]!!
        // Bytes 24 to 71 hold 42 (two up taps, then copied and pasted onto the next 24-byte day),
        // bytes 72 to 95 hold 41 (one tap), and every other byte stays 40. So each tap adds 1, and
        // the edits left behind were still sent.
        assertEquals((0 until 168).map { if (it in 24 until 72) 42 else if (it in 72 until 96) 41 else 40 }, (0 until 168).map { prg[winter + it].toInt() })
        // The send rewrote the winter days while leaving 210 and 260 at 2984 and 2986.
        assertEquals(listOf(210, 260), listOf(le16(prg, limiters), le16(prg, limiters + 2)))
    }

    @Test
    fun irrigationZoneSwitchedAndCycleSet() {
        val c = load()
        val a = open(IrrigationActivity::class.java)
        waitFor(20, "zone 1") { text(a, R.id.textViewNomeZona) == "Irrigazione 1" && text(a, R.id.textViewStatusCycle) == "Ciclo spento" }
        a.findViewById<View>(R.id.imageViewRightZona).performClick()
        waitFor(20, "zone 2") { text(a, R.id.textViewNomeZona) == "Irrigazione 2" }
        val manual = a.findViewById<CompoundButton>(R.id.switchManualActIrr)
        manual.performClick()
        // The central records 0x02 after the switch is turned on for zone 2.
        waitFor(20, "manual on") { c.infinite!!.irrigationManual == 0x02 }
        // Back on the zone, the switch shows the central's state again.
        a.findViewById<View>(R.id.imageViewLeftZona).performClick()
        // Leaving zone 2 and coming back re-reads the state, so the same switch shows off for zone
        // 1 and on for zone 2.
        waitFor(20, "zone 1 again") { text(a, R.id.textViewNomeZona) == "Irrigazione 1" && !manual.isChecked }
        a.findViewById<View>(R.id.imageViewRightZona).performClick()
        waitFor(20, "zone 2 again") { text(a, R.id.textViewNomeZona) == "Irrigazione 2" && manual.isChecked }
        assertEquals(0x02, c.infinite!!.irrigationManual)

        a.findViewById<View>(R.id.imageViewOptionIrr).performClick()
        val s = next<IrrigationValSettings>(a)
        waitFor(20, "programme of zone 2") { text(s, R.id.textViewNameZoneIrr) == "Irrigazione 2" && s.findViewById<View>(R.id.timePickerIrrSettings) != null }
        s.findViewById<RadioButton>(R.id.radioButtonMerIrr).performClick()
        s.findViewById<TimePicker>(R.id.timePickerIrrSettings).apply { hour = 7; minute = 30 }
        touch(s.findViewById(R.id.textViewSendProgramIrr))
        // 2 × 1440 + 7 × 60 + 30 = 3330 (0x0D02). It must be written 512 + 48 bytes past 19456,
        // while the slot at 19456 + 48 stays 0 (next line).
        waitFor(20, "cycle sent") { le16(c.infinite!!.areas[4]!!, 19456 + 512 + 48) == 2 * 1440 + 7 * 60 + 30 }
        assertEquals(0, le16(c.infinite!!.areas[4]!!, 19456 + 48))
        // Back on the screen from the valve times, the programme is read again and the cycles show.
        s.findViewById<View>(R.id.radioButtonTimeVals).performClick()
        // The valve-times page has no time picker, so its absence shows that the page has
        // switched.
        waitFor(5, "valve times") { s.findViewById<View>(R.id.timePickerIrrSettings) == null }
        back(s)
        // After back, the screen reads the programme again and the time picker returns.
        waitFor(20, "cycles again") { s.findViewById<View>(R.id.timePickerIrrSettings) != null }
        // Turned, the screen is made again with its pages.
        s.recreate()
        // The test passes if recreating and idling the screen throws nothing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tanksRead() {
        load {
            val d = ByteBuffer.wrap(it.areas[4]!!).order(ByteOrder.LITTLE_ENDIAN)
            name(it.areas[4]!!, 76128, "Cisterna")
            // The fields at +52, +76 and +84 are seeded with the values the tank screen reads; the
            // second tank, 128 bytes later, gets only a name.
            d.putInt(76128 + 52, 1).putFloat(76128 + 76, 4000f).putInt(76128 + 84, 0x01000001)
            name(it.areas[4]!!, 76128 + 128, "Pozzo")
            it.pumps[0] = 1
        }
        val a = open(TankActivity::class.java)
        // 1000.0 m³ is a quarter of the 4000 written at +76, which matches the 25.0% shown.
        waitFor(20, "tank 1") { text(a, R.id.textPerctank) == "25.0%" }
        assertEquals("Cisterna", text(a, R.id.textViewTankComunicatorTitle))
        assertEquals("1000.0 m³", text(a, R.id.textViewStateTank))
        assertEquals("Pompa attiva", text(a, R.id.textViewPump1))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.imageViewPump1).visibility)
        a.findViewById<View>(R.id.imageViewRightZona2).performClick()
        waitFor(20, "tank 2") { text(a, R.id.textViewTankComunicatorTitle) == "Pozzo" }
        // The second tank, which has only a name, shows "Serbatoio non pieno" and hides its
        // percentage.
        assertEquals("Serbatoio non pieno", text(a, R.id.textViewStateTank))
        assertEquals(View.GONE, a.findViewById<View>(R.id.textPerctank).visibility)
    }

    @Test
    fun automationRun() {
        val c = load {
            // Two names 16 bytes apart; the test taps the one at +68.
            name(it.areas[4]!!, 21584 + 52, "Tapparella")
            name(it.areas[4]!!, 21584 + 68, "Tenda")
        }
        val a = open(AutomationActivity::class.java)
        val list = a.findViewById<ViewGroup>(R.id.listSingleAuto)
        // Finds the list's direct TextView child whose text, once NULs are trimmed, is "Tenda".
        fun tenda() = (0 until list.childCount).map { list.getChildAt(it) }.first { it is TextView && it.text.toString().trim('\u0000') == "Tenda" }
        waitFor(20, "zone 1") { text(a, R.id.textViewNomeZonaAuto) == "Automazione 1" && list.childCount > 0 }
        touch(tenda())
        waitFor(5, "sheet") { a.supportFragmentManager.findFragmentByTag("BottomSheetAuto")?.view != null }
        val sheet = a.supportFragmentManager.findFragmentByTag("BottomSheetAuto") as BottomSheetDialogFragment
        sheet.requireView().findViewById<View>(R.id.auto_up).performClick()
        // The sheet's up button sends 0x02 for the first automation; the screen reads the state
        // back after the sheet is dismissed.
        waitFor(20, "up sent") { c.infinite!!.automationUp[0] == 0x02 }
        sheet.dismiss()
        waitFor(20, "state read") { MyApplication.myProtocol!!.tempData.automationState.automazioneUltimoComandoSalita[0].toInt() == 0x02 }
        touch(tenda())
        // The status line names the automation's last command once the state read has arrived.
        assertEquals("Salita Tenda", text(a, R.id.textViewStatusZone))
        a.findViewById<View>(R.id.buttonUpZone).performClick()
        // The zone's up button records 0x01 as the group command and names the zone in the status
        // line.
        waitFor(20, "zone up") { c.infinite!!.automationGroupUp == 0x01 }
        assertEquals("Salita Automazione 1", text(a, R.id.textViewStatusZone))
    }

    @Test
    fun usersOnSite() {
        load()
        val s = open(SmartboxActivity::class.java)
        assertEquals("Centrale Infinite", text(s, R.id.textViewPanelSmart))
        s.findViewById<View>(R.id.cardView12).performClick()
        val p = next<Activity>(s)
        // The presence screen is built with Compose, so its texts are read from semantics nodes;
        // "Utente 1" is listed and "Utente 2" is not.
        waitFor(20, "presences") { texts(p).contains("Utente 1") }
        assertFalse(texts(p).contains("Utente 2"))
    }

    @Test
    fun boxesAndSingleUsersListed() {
        load {
            val g = ByteBuffer.wrap(it.areas[1]!!).order(ByteOrder.LITTLE_ENDIAN)
            name(it.areas[1]!!, 62976, "Ingresso")
            // In the 84-byte record at 62976, the name is followed by the seeded values that the
            // row shows as "2" users and "15m".
            g.putShort(62976 + 16, 1).putShort(62976 + 18, 2).put(62976 + 81, 15)
            name(it.areas[1]!!, 62976 + 84, "Garage")
        }
        val s = open(SmartboxActivity::class.java)
        s.findViewById<View>(R.id.cardView7).performClick()
        val b = next<AppCompatActivity>(s)
        // The screen's worker fills the list while it is shown: wait for all of it.
        waitFor(20, "boxes") { row(b, R.id.recycleBox, 1) != null && b.findViewById<RecyclerView>(R.id.recycleBox).adapter!!.itemCount == 512 + 2048 }
        assertEquals(512 + 2048, b.findViewById<RecyclerView>(R.id.recycleBox).adapter!!.itemCount)
        assertEquals(listOf("Ingresso", "2", "15m"), listOf(R.id.nameSingleBox, R.id.numUsers, R.id.timeBox).map { text(shown(b, R.id.recycleBox, 0), it) })
        assertEquals("Garage", text(shown(b, R.id.recycleBox, 1), R.id.nameSingleBox))
        // Coming back to the screen must not refill or duplicate the list; the count stays 2560.
        DomoticDriver.back(b)
        shown(b, R.id.recycleBox, 1)
        assertEquals(512 + 2048, b.findViewById<RecyclerView>(R.id.recycleBox).adapter!!.itemCount)

        s.findViewById<View>(R.id.cardView8).performClick()
        val u = next<AppCompatActivity>(s)
        waitFor(20, "users") { row(u, R.id.recycleSingleUser, 1) != null && u.findViewById<RecyclerView>(R.id.recycleSingleUser).adapter!!.itemCount == 512 }
        assertEquals("Utente 2", text(shown(u, R.id.recycleSingleUser, 1), R.id.nameSingleUser))
        waitFor(5, "user 1") { row(u, R.id.recycleSingleUser, 0)?.let { text(it, R.id.enableSingleUser) } == u.getString(R.string.abilitato) }
        // The search ignores case, because "utente 2" matches the single row "Utente 2".
        u.findViewById<SearchView>(R.id.searchView).setQuery("utente 2", false)
        waitFor(5, "search") { u.findViewById<RecyclerView>(R.id.recycleSingleUser).adapter!!.itemCount == 1 }
        u.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        // chip1 narrows the list to the two enabled users; clicking it again restores all 512.
        u.findViewById<View>(R.id.chip1).performClick()
        waitFor(5, "enabled users") { u.findViewById<RecyclerView>(R.id.recycleSingleUser).adapter!!.itemCount == 2 }
        u.findViewById<View>(R.id.chip1).performClick()
        waitFor(5, "all users") { u.findViewById<RecyclerView>(R.id.recycleSingleUser).adapter!!.itemCount == 512 }
        DomoticDriver.back(u)
        shown(u, R.id.recycleSingleUser, 1)
        // As with the boxes, coming back to the screen leaves exactly 512 users.
        assertEquals(512, u.findViewById<RecyclerView>(R.id.recycleSingleUser).adapter!!.itemCount)
    }
}
