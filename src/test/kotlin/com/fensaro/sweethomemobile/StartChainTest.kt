/*
 * Drives the app through AppDriver from a first launch, the way a user goes: the tutorial, the
 * central list, adding a central by code and address or by cloud UID and password, and then the
 * home screen of that central. The helpers build on each other. home() starts a StandInCentral of
 * the given type, ends the tutorial, and adds and opens the central, so each home-screen test
 * begins on a MainActivity tied to d.central. Assertions read both the screen (rows of listHome,
 * the state label) and the central's own model (groups, outputs, scenarios), so each action is
 * checked on both sides. each() stops and resets the driver before every type it is given.
 */
package com.fensaro.sweethomemobile

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fensaro.sweethomemobile.menuItems.MenuItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start chain and the home screen, from SplashPage, as a user goes through them, against the stand-in central
 * (IMX, Infinite where the job differs by type, Gate as a second central).
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    /** First run: the tutorial, paged to its end, whose button leads to the central list. */
    private fun endTutorial(): ListCentral {
        val tutorial = d.launch() as TutorialActivity
        // Setting currentItem to 5 jumps straight to the page holding buttonEndTutorial instead of
        // swiping through the pages.
        tutorial.view<ViewPager>(R.id.viewpager).currentItem = 5
        d.click(tutorial.view(R.id.buttonEndTutorial))
        // The declared return type ListCentral is what d.on() is asked for here.
        return d.on()
    }

    /**
     * Starts the central first, then the tutorial, then adds and opens the central, and returns
     * the resulting home screen. type defaults to 0 for tests that don't loop over types.
     */
    private fun home(type: Int = 0): MainActivity {
        d.startCentral(type)
        endTutorial()
        return d.addAndOpenCentral()
    }

    /** Each test that takes a type runs from a first start, once per central type. */
    private fun each(vararg types: Int, job: (Int) -> Unit) = types.forEach { d.stop(); d.reset(); job(it) }

    /**
     * Reads the groups from the infinite sub-model when it is non-null and otherwise from the
     * central's top-level field, so the same check serves every type. The tests read 0 as
     * disarmed.
     */
    private fun groups() = d.central!!.infinite?.groups ?: d.central!!.groups

    private fun list(home: MainActivity) = home.view<RecyclerView>(R.id.listHome)

    /**
     * The label text as a String, compared against "Spento" and "Acceso".
     */
    private fun state(home: MainActivity) = home.view<TextView>(R.id.textViewStateSystem).text.toString()

    /** In edit mode: "+", the function (outputs unless told), its second element, named. */
    private fun addBlock(home: MainActivity, name: String, function: String = "Uscite") {
        // The "+" opens a dialog of functions. The entry is found by its visible label, and the
        // tap goes to the label's parent, the row that holds it.
        d.click(home.view(R.id.buttonAddEdit))
        val choice = ShadowDialog.getLatestDialog().window!!.decorView
        d.tap(d.find(choice, function).parent as View)
        val editor = d.on<ObjectMenuSettings>()
        d.click(editor.view(R.id.singleElementObject))
        // Index 1 of the component spinner is the second element. d.idle() follows so the
        // selection is handled before the name is typed.
        editor.view<Spinner>(R.id.spinnerIdComponente).setSelection(1)
        d.idle()
        d.type(editor.view(R.id.editTextNameObjectMenu), name)
        d.tap(editor.view(R.id.saveSmartBlock))
        // Saving the block returns to the home screen, and this step requires it.
        d.on<MainActivity>()
    }

    @Test
    fun firstRunShowsTheTutorialThenTheEmptyCentralList() {
        val list = endTutorial()
        // A fresh install has no centrals, so the list adapter has zero rows.
        assertEquals(0, list.view<RecyclerView>(R.id.linearListCentr).adapter!!.itemCount)
        d.stop()
        // Once seen, the tutorial is not shown again.
        assertTrue(d.launch() is ListCentral)
    }

    @Test
    fun addCentralRefusesAShortCodeAWrongCodeAndAnEmptyField() {
        d.startCentral()
        endTutorial()
        d.tap(d.top.view(R.id.addCentr))
        val config = d.on<ConfigCentral>()
        // Three digits are too short, so the next button stays disabled and no connection test can
        // start.
        d.type(config.view(R.id.editCodeCentral), "123")
        assertFalse(config.view<View>(R.id.nextConfigCentral).isEnabled)
        d.back()
        // Eight digits that are not the central's code: the connection test runs and shows the
        // failure text.
        d.addCentral(code = "22222222")
        d.waitFor("wrong code refused") { d.texts().contains("Connessione alla centrale fallita") }
        // With an empty ip or an empty port, the connection log is still empty after settle(2500).
        for (field in listOf("ip", "port")) {
            // Two backs lead from ConfigCentral2 through ConfigCentral to the list before each new
            // attempt, as the later d.on<ListCentral>() after two backs shows.
            d.back()
            d.back()
            if (field == "ip") d.addCentral(ip = "") else d.addCentral(port = "")
            d.settle(2500)
            assertTrue(d.on<ConfigCentral2>().view<TextView>(R.id.logTestConnection).text.isEmpty())
        }
        // A port that is not a number fails the test like a wrong code.
        d.back()
        d.back()
        d.addCentral(port = "80a")
        d.waitFor("port not a number refused") { d.texts().contains("Connessione alla centrale fallita") }
        // By cloud: a wrong password is refused; corrected on the same screen, the test connects.
        d.central!!.apply { uid = "0123456789AB"; cloudPassword = "segreta" }
        System.setProperty("sweethome.cloud.host", "127.0.0.1")
        System.setProperty("sweethome.cloud.port", "${d.central!!.port}")
        d.back()
        d.back()
        d.tap(d.on<ListCentral>().view(R.id.addCentr))
        d.type(d.on<ConfigCentral>().view(R.id.editCodeCentral), d.central!!.code)
        // The screen reached after next is used as ConfigCentral2, where the UID and password are
        // typed.
        val cloud = d.click(d.top.view(R.id.nextConfigCentral)) as ConfigCentral2
        d.click(cloud.view(R.id.insertManual))
        d.type(cloud.view(R.id.editUIDConfig), "0123456789AB")
        d.type(cloud.view(R.id.editPwdConn), "sbagliata")
        d.click(cloud.view(R.id.buttonTest))
        d.waitFor("wrong password refused") { d.texts().contains("Connessione alla centrale fallita") }
        // Only the password is retyped and the UID stays. A successful test leaves for
        // DownloadProg.
        d.type(cloud.view(R.id.editPwdConn), "segreta")
        d.click(cloud.view(R.id.buttonTest))
        d.waitFor("corrected password connects") { d.top is DownloadProg }
        System.clearProperty("sweethome.cloud.host")
        System.clearProperty("sweethome.cloud.port")
    }

    @Test
    fun addCentralDownloadsItsProgrammingAndOpensItsHome() = each(0, 1) { type ->
        val home = home(type)
        // The state label is checked through waitFor, which gives it time to be filled in after
        // the home screen opens.
        d.waitFor("state shown") { state(home) == "Spento" }
        assertEquals(d.name(d.central!!), home.view<TextView>(R.id.textViewNameSystem).text)
        // The six default blocks, in stored order, for both type 0 and type 1.
        assertEquals(listOf("Accendi", "Spegni", "Parziale", "Tacita", "Memoria", "Rivelatori"), d.rows(list(home)))
        // The first connection finds the programming just downloaded: no "new programming" question.
        assertEquals(null, d.dialog())
    }

    @Test
    fun armAndDisarmFromABlock() = each(0, 1) { type ->
        val home = home(type)
        d.click(d.row(list(home), "Accendi"))
        d.waitFor("armed") { state(home) == "Acceso" }
        // Checks the central itself and not only the label: groups is nonzero after Accendi and 0
        // after Spegni.
        assertTrue(groups() != 0)
        d.click(d.row(list(home), "Spegni"))
        d.waitFor("disarmed") { state(home) == "Spento" }
        assertEquals(0, groups())
    }

    @Test
    fun toggleAnOutputBlock() = each(0, 1) { type ->
        val home = home(type)
        d.click(home.view(R.id.settingsMain2))
        addBlock(home, "Luce")
        d.click(home.view(R.id.buttonExitEdit))
        // Output 1 as the central holds it. The infinite model gives a Boolean; otherwise
        // outputs[1] is compared with 1. Index 1 is the element chosen by setSelection(1) in
        // addBlock.
        val on = { d.central!!.infinite?.outputs?.get(1) ?: (d.central!!.outputs[1].toInt() == 1) }
        // The row counts as lit when its icon drawable was created from R.drawable.light, a
        // resource id that Robolectric's shadowOf exposes.
        val lit = { shadowOf(d.row(list(home), "Luce").findViewById<ImageView>(R.id.imageViewType).drawable).createdFromResId == R.drawable.light }
        d.click(d.row(list(home), "Luce"))
        // The wait ends only when the central's output and the row's icon agree.
        d.waitFor("output on") { on() && lit() }
        d.click(d.row(list(home), "Luce"))
        d.waitFor("output off") { !on() && !lit() }
    }

    @Test
    fun startAndStopAScenarioBlock() {
        val home = home(1)
        d.click(home.view(R.id.settingsMain2))
        addBlock(home, "Cena", "Scenari")
        d.click(home.view(R.id.buttonExitEdit))
        d.click(d.row(list(home), "Cena"))
        // The central's scenarios count reads 2 after the first tap and 0 after the second.
        d.waitFor("scenario started") { d.central!!.infinite!!.scenarios == 2 }
        d.click(d.row(list(home), "Cena"))
        d.waitFor("scenario stopped") { d.central!!.infinite!!.scenarios == 0 }
    }

    @Test
    fun smartboxBlockAddedFromThePlusOpensTheSmartbox() {
        val home = home(1)
        d.click(home.view(R.id.settingsMain2))
        d.click(home.view(R.id.buttonAddEdit))
        // Choosing Smartbox adds the block with no editor step, unlike addBlock, so edit mode can
        // be left at once.
        d.tap(d.find(ShadowDialog.getLatestDialog().window!!.decorView, "Smartbox").parent as View)
        d.click(home.view(R.id.buttonExitEdit))
        d.click(d.row(list(home), "Smartbox"))
        d.waitFor("Smartbox opened") { d.top is SmartboxActivity }
    }

    @Test
    fun addEditReorderAndDeleteABlock() {
        val home = home()
        // The six default blocks. Every later expected list is built from them.
        val blocks = listOf("Accendi", "Spegni", "Parziale", "Tacita", "Memoria", "Rivelatori")
        // Add: one set up in the block editor and a block saved at once ("Test").
        d.click(home.view(R.id.settingsMain2))
        addBlock(home, "Luce")
        d.click(home.view(R.id.buttonAddEdit))
        d.tap(d.find(ShadowDialog.getLatestDialog().window!!.decorView, "Test").parent as View)
        assertEquals(blocks + "Luce" + "Test", d.rows(list(home)))
        // Edit: the selected block, the edit button's "modify", a new name; it keeps its place.
        d.click(d.row(list(home), "Luce"))
        d.click(home.view(R.id.buttonEditEdit))
        // The "modify" entry of the edit button's menu opens the block editor for the selected
        // block.
        val editor = d.menu(R.id.modify) as ObjectMenuSettings
        d.type(editor.view(R.id.editTextNameObjectMenu), "Lampada")
        d.tap(editor.view(R.id.saveSmartBlock))
        d.on<MainActivity>()
        assertEquals(blocks + "Lampada" + "Test", d.rows(list(home)))
        // Delete: the new "Test" block.
        d.click(d.row(list(home), "Test"))
        d.click(home.view(R.id.buttonEditEdit))
        d.menu(R.id.delete)
        assertEquals(blocks + "Lampada", d.rows(list(home)))
        // Reorder: the second block dragged above the first, saved on leaving edit mode.
        d.drag(list(home), 1, 0f, -d.row(list(home), 1).height * 1.2f, longPress = true)
        d.click(home.view(R.id.buttonExitEdit))
        val order = listOf("Spegni", "Accendi") + blocks.drop(2) + "Lampada"
        assertEquals(order, d.rows(list(home)))
        // MenuItems(home).menuItems is a second source for the order, apart from the RecyclerView
        // rows.
        assertEquals(order, MenuItems(home).menuItems.map { it.nome })
    }

    @Test
    fun selectAnotherCentral() {
        home()
        // A type 2 central is started while the first one stays registered; gate is passed to
        // addAndOpenCentral.
        val gate = d.startCentral(2)
        d.back()
        // Going back from home opens a confirmation dialog, and its positive button leads to the
        // central list.
        d.click(d.dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        d.addAndOpenCentral(gate)
        d.back()
        d.click(d.dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        // Reopening the first central by its listed name brings its state back on its home screen.
        val imx = d.open("Centrale IMX")
        d.waitFor("state shown") { state(imx) == "Spento" }
    }

    @Test
    fun deleteACentral() {
        home()
        d.back()
        d.click(d.dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        val centrals = d.on<ListCentral>().view<RecyclerView>(R.id.linearListCentr)
        // A left swipe on row 0 across 80% of the list width asks for deletion, and the dialog's
        // positive button confirms it.
        d.drag(centrals, 0, -centrals.width * 0.8f, 0f)
        d.click(d.dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(0, centrals.adapter!!.itemCount)
        // Deleting the central also empties the stored centrals and the stored menu items.
        assertEquals(0, MyApplication.db!!.readAllCentrali().count)
        assertEquals(0, MyApplication.db!!.readAllMenuItems().count)
    }
}
