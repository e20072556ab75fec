/*
 * Drives the power controller screen against a central prepared by DomoticDriver.load, first
 * checking each meter's live power and the manual switch of meter 1. It then turns on the zone
 * graph for row 1 in the settings screen. Next it checks that the row's daily total matches the
 * kWh computed from the records the central itself returns, and that the graph screen shows the
 * same total in its day and month views. DomoticDriver is a shared object whose functions are
 * imported one by one, so its state carries over between steps and is reset after each test.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The power meters and a zone's graph, in a JVM of their own (the graph screen's Compose state). */
@RunWith(RobolectricTestRunner::class)
class DomoticPowerTest {

    /**
     * Resets the shared DomoticDriver after every test, so the next test does not inherit its
     * central or screens.
     */
    @After
    fun stop() = DomoticDriver.reset()

    /** The mode dialog of the climate screen: the row of the given mode. */
    @Test
    fun powerMetersAndYearGraphOfAZone() {
        // The lambda sets one byte of the central's area 4 to 0x04 before loading. The returned
        // central c is queried again below through c.infinite.
        val c = load { it.areas[4]!![25680 + 96 + 70] = 0x04 }
        val p = open(PowercontrollerActivity::class.java)
        // The row may not exist until the list has data, so ?.let keeps the condition false
        // instead of throwing. Row 1 is awaited first, with the longer timeout.
        waitFor(20, "meters") { row(p, R.id.recycleList, 1)?.let { text(it, R.id.powerNow) } == "0.110 kW" }
        assertEquals("Consumo 2", text(shown(p, R.id.recycleList, 1), R.id.nameZone))
        waitFor(5, "meter 1") { row(p, R.id.recycleList, 0)?.let { text(it, R.id.powerNow) } == "0.100 kW" }
        // The switch of meter 1 turns its load on at the central, and the icon follows.
        shown(p, R.id.recycleList, 0).findViewById<View>(R.id.controlSwitch).performClick()
        // Both sides must agree: powerManual on the central becomes 0x01, and the switch's
        // drawable, checked through its Robolectric shadow, was created from R.drawable.on_button.
        waitFor(20, "load on") { c.infinite!!.powerManual == 0x01 && shadowOf(shown(p, R.id.recycleList, 0).findViewById<ImageView>(R.id.controlSwitch).drawable).createdFromResId == R.drawable.on_button }

        // The zone's graph is recorded once it is chosen in the settings.
        p.findViewById<View>(R.id.imageSettingsPower).performClick()
        // next returns the settings activity that p started.
        val s = next<PowerSettingsActivity>(p)
        // The second entry in listSwitches selects the same zone index as row 1 ("Consumo 2"),
        // whose totals are checked below.
        s.findViewById<ViewGroup>(R.id.listSwitches).getChildAt(1).performClick()
        s.finish()
        // Going back resumes p, so it reads the new graph choice.
        DomoticDriver.back(p)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Asks the central directly, through answer, for this year's records, passing 1 and the
        // year's last two digits. These are the bytes the app should sum.
        val records = c.infinite!!.answer(27, 1, byteArrayOf(1, (year % 100).toByte()))!!
        // Records are 123 bytes each, and each holds 60 values read by le16 from offset 3. A
        // record adds its mean divided by 1000. For example, two records of 246 bytes whose 60
        // values are all 100 add 0.1 + 0.1 = 0.2 kWh.
        val kWh = (0 until records.size / 123).sumOf { r -> (0 until 60).sumOf { le16(records, r * 123 + 3 + it * 2) } / 60.0 / 1000 }
        waitFor(20, "today") { row(p, R.id.recycleList, 1)?.let { text(it, R.id.powerToday) }?.startsWith("Totale") == true }
        // Only the first line of powerToday is compared, formatted with three decimals exactly as
        // the app should round.
        assertEquals("Totale: ${"%.3f".format(kWh)} kWh", text(shown(p, R.id.recycleList, 1), R.id.powerToday).lines()[0])

        // The chart keeps asking for frames: they come only as the clock moves, or the looper never idles.
        ShadowChoreographer.setPaused(true)
        shown(p, R.id.recycleList, 1).findViewById<View>(R.id.graphZone).performClick()
        val g = next<PowerGraphCompActivity>(p)
        val total = "Totale: ${"%.3f".format(kWh)} kWh"
        // startsWith allows more text after the total in the same view.
        waitFor(20, "graph of today") { texts(g).any { it.startsWith(total) } }
        click(g, "Oggi")
        // Clicking "Oggi" shows the view choices, and "Questo mese" appears among them.
        waitFor(5, "views") { texts(g).contains("Questo mese") }
        click(g, "Questo mese")
        waitFor(20, "graph of the month") { texts(g).contains("Questo mese") && texts(g).any { it.startsWith(total) } }
        // The delete label names the same current year that the records were requested for.
        assertTrue(texts(g).contains("Elimina dati $year"))
    }
}
