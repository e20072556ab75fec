/*
 * Runs the security and programming jobs end to end through SecurityDriver d. Each test first
 * calls d.load to fill the central's memory, download its programming and connect. It then opens a
 * screen with an intent, clicks or taps, and waits until the central's memory or the app's
 * protocol state shows the change. When a click starts another screen, d.follow opens it while the
 * parent pauses, and d.resume brings the parent back after the child finishes. close runs after
 * each test to tear down every screen and the connection.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.menuItems.MenuFunction
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.setup.SetupNetworkActivity
import com.fensaro.sweethomemobile.setup.SetupUsersActivity
import com.fensaro.sweethomemobile.utils.UserSettingsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The security and programming jobs, each from its block or button, against the stand-in IMX central. */
@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own driver and central.
     */
    private val d = SecurityDriver()
    private val app = d.app

    /**
     * Pauses, stops and destroys every opened screen, closes the protocol connection, clears the
     * app's globals and stops the central.
     */
    @After
    fun close() = d.close()

    /** The intent a home block sends for a list (ObjectMenu.openBlockListActivity). */
    private fun block(function: MenuFunction) = Intent(app, BlockListActivity::class.java).putExtra("typeList", function.value)

    /**
     * Text of the latest Robolectric toast, or null if none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun partialArmingOfChosenGroups() {
        d.load()
        // MN_FUN_PARZIALE makes BlockListActivity list the groups for partial arming.
        val screen = d.open(BlockListActivity::class.java, block(MenuFunction.MN_FUN_PARZIALE))
        val rows = screen.findViewById<LinearLayout>(R.id.linearLayoutList)
        // Eight group rows are expected. Row 1 is "Gruppo 2".
        d.waitFor { rows.childCount == 8 }
        assertEquals("Gruppo 2", d.texts(rows.getChildAt(1))[0])
        val send = screen.findViewById<TextView>(R.id.textViewVariazione)
        // Sending with no group changed only shows a toast.
        send.performClick()
        assertEquals(app.getString(R.string.prima_modificare_lo_stato_dei_gruppi), toast())
        // The group rows react to ACTION_UP, so they are tapped rather than clicked.
        d.tap(rows.getChildAt(1))
        d.tap(rows.getChildAt(2))
        send.performClick()
        // Rows 1 and 2 set bits 1 and 2: 2 + 4 = 0x06. Both the central's groups and the app's
        // decoded system state must reach that value.
        d.waitFor { d.central.groups == 0x06 && MyApplication.myProtocol!!.myCentral.getStatoSistema("test") == 0x06u }
    }

    /** The detector list of the block, its first channel's dialog. */
    private fun detectorDialog(): Pair<BlockListActivity, android.app.Dialog> {
        // Tests that call this must load channel 0 with the name "Porta", since the first row is
        // asserted to show it.
        val screen = d.open(BlockListActivity::class.java, block(MenuFunction.MN_FUN_RILEVATORI))
        val list = screen.findViewById<RecyclerView>(R.id.recycleList)
        // rows lays the list out before counting, because an unmeasured RecyclerView has no
        // children.
        d.waitFor { d.rows(list).isNotEmpty() }
        assertEquals("Porta", d.texts(d.rows(list)[0])[0])
        d.rows(list)[0].performClick()
        // Clicking the row opens the dialog through the main looper, so the wait idles it until
        // the dialog shows.
        d.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return screen to ShadowDialog.getLatestDialog()
    }

    @Test
    fun excludingADetector() {
        // channel writes each channel's address, device byte and 32-byte name into area 0.
        d.load { channel(0, 3, 56, "Porta"); channel(1, 600, 6, "Sala") }
        val (screen, dialog) = detectorDialog()
        // The label changes to escluso at once in the dialog, but the central only changes after
        // textViewVariazione is sent.
        d.tap(dialog.findViewById(R.id.imageViewChangeExclusion))
        assertEquals(app.getString(R.string.escluso), dialog.findViewById<TextView>(R.id.textView37).text)
        dialog.dismiss()
        screen.findViewById<View>(R.id.textViewVariazione).performClick()
        d.waitFor { d.central.channelStates[0] == 1.toByte() }
    }

    @Test
    fun readingAndChangingARsDetectorsSettings() {
        d.load {
            channel(0, 3, 56, "Porta")
            // Byte 8 of rsDet[2] is read back as the SeekBar's progress, 50.
            rsDet[2] = ByteArray(256).also { it[8] = 50 }
        }
        val (screen, dialog) = detectorDialog()
        d.tap(dialog.findViewById(R.id.imageViewDetectorSetting))
        // The settings icon starts DetectorSettingActivity, which follow opens while the list
        // pauses.
        val settings = d.follow(screen, DetectorSettingActivity::class.java)
        val bar = settings.findViewById<SeekBar>(R.id.seekBar)
        d.waitFor { bar.progress == 50 }
        assertEquals("Mistral RS", settings.findViewById<TextView>(R.id.textViewTypeDetector).text)
        assertEquals(app.getString(R.string.sensore_rs), settings.findViewById<TextView>(R.id.textView33).text)
        bar.progress = 80
        settings.findViewById<View>(R.id.buttonSaveDetector).performClick()
        // Saving must write 80 into the same byte and show the prg_send toast.
        d.waitFor { d.central.rsDet[2]!![8] == 80.toByte() && toast() == app.getString(R.string.prg_send) }
        // Read again on return, a sensitivity byte of 0x80 or more shows unsigned.
        d.pause(settings)
        // 200.toByte() is stored as -56 in Kotlin's signed Byte, so a signed read would show "-56"
        // instead of "200".
        d.central.rsDet[2]!![8] = 200.toByte()
        d.resume(settings)
        d.waitFor { settings.findViewById<TextView>(R.id.textView53).text == "200" }
    }

    @Test
    fun readingAlarms() {
        // check[6] bit 1 marks channel 1 ("Sala") in alarm, and bit 0 later marks channel 0
        // ("Porta").
        d.load { channel(0, 3, 56, "Porta"); channel(1, 600, 6, "Sala"); check[6] = 0x02 }
        val screen = d.open(AlarmActivity::class.java)
        val list = screen.findViewById<LinearLayout>(R.id.linearAlarm)
        d.waitFor { list.childCount == 1 }
        // The alarm row's second text ends with a tab.
        assertEquals(listOf("Sala", app.getString(R.string.allarme) + "\t"), d.texts(list))
        // Back on the screen after leaving it, it goes on following the central.
        d.pause(screen)
        d.resume(screen)
        // The change is made after resume, so only a screen that kept polling can show "Porta".
        d.central.check[6] = 0x01
        d.waitFor { d.texts(list).firstOrNull() == "Porta" }
    }

    @Test
    fun readingEventsPageByPage() {
        // Events pages exist on Infinite centrals only (IMX and Gate give their last 64 at once).
        d.load(1) {
            // There are 70 events of 256 bytes each. Byte 6 varies with the index, the 16-bit
            // value at offset 8 is 1001 for every fourth event (18 of the 70) and 10000 for the
            // rest, and the name sits at offset 76.
            repeat(70) {
                infinite!!.events.add(ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN).put(byteArrayOf(2, 3, 6, 24, 10, 0, (it % 60).toByte(), 0))
                    .putShort((if (it % 4 == 0) 1001 else 10000).toShort()).put(76, "Evento ${it + 1}".toByteArray()).array())
            }
        }
        val screen = d.open(EventsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.linearListEvent)
        // Each page adds 8 items. Laying out the list brings its end into view, which asks for the
        // next page, up to 8 pages (64 items).
        for (page in 1..8) {
            d.waitFor { screen.adapter?.itemCount == page * 8 }
            d.rows(list)
        }
        // After 64 items no more pages are fetched, even though 70 events exist, and the
        // limite_massimo toast is shown.
        assertEquals(app.getString(R.string.limite_massimo), toast())
        screen.findViewById<TabLayout>(R.id.tabLayoutFilter).getTabAt(1)!!.select()
        // Tab 1 filters the events, and 16 items are expected.
        d.waitFor { screen.adapter!!.itemCount == 16 }
    }

    @Test
    fun readingUsersAndChangingOne() {
        d.load {
            val area = ByteBuffer.wrap(users).order(ByteOrder.LITTLE_ENDIAN)
            // All 32 four-byte codes start as -1 (0xFFFFFFFF). Then user 0 gets 0x11111111 and
            // user 1 gets 0xFFFF1234.
            for (i in 0 until 32) area.putInt(i * 4, -1)
            area.putInt(0, 0x11111111).putInt(4, 0xFFFF1234.toInt())
            // Names are 16 bytes each from offset 128, so user 1's name starts at 144.
            text(128, "Mario", users)
            text(144, "Anna Maria", users)
        }
        val screen = d.open(UsersActivity::class.java)
        val rows = screen.findViewById<LinearLayout>(R.id.linearLayoutUsers)
        d.waitFor { d.texts(rows).containsAll(listOf("Mario", "Codice numerico [in uso]", "Anna Maria")) }
        // The last row whose first text is the name is tapped.
        d.tap((0 until rows.childCount).map { rows.getChildAt(it) }.last { d.texts(it)[0] == "Anna Maria" })
        val user = d.follow(screen, UserSettingsActivity::class.java)
        val name = user.findViewById<EditText>(R.id.editTextTextNameCode)
        assertEquals("Anna Maria", name.text.toString().trim('\u0000'))
        name.setText("Bianca")
        user.findViewById<EditText>(R.id.editTextTextCode).setText("123")
        user.findViewById<View>(R.id.buttonSaveUserSetting).performClick()
        // "123" is refused with the inserire_un_codice_valido toast, and the screen stays open for
        // another try.
        assertEquals(app.getString(R.string.inserire_un_codice_valido), toast())
        user.findViewById<EditText>(R.id.editTextTextCode).setText("5678")
        user.findViewById<View>(R.id.buttonSaveUserSetting).performClick()
        d.waitFor { user.isFinishing }
        assertEquals("Bianca", String(d.central.users, 144, 16).trimEnd('\u0000', ' '))
        // The entered digits replace the code's low half: 0xFFFF1234 becomes 0xFFFF5678.
        assertEquals(0xFFFF5678u, DataDecoder.readInt32(d.central.users, 4))
        // Saved again with its own code unchanged, the user is not taken for a duplicate.
        d.resume(screen)
        d.waitFor { d.texts(rows).contains("Bianca") }
        d.tap((0 until rows.childCount).map { rows.getChildAt(it) }.last { d.texts(it)[0] == "Bianca" })
        val again = d.follow(screen, UserSettingsActivity::class.java)
        again.findViewById<EditText>(R.id.editTextTextNameCode).setText("Carla")
        again.findViewById<EditText>(R.id.editTextTextCode).setText("5678")
        again.findViewById<View>(R.id.buttonSaveUserSetting).performClick()
        assertNotEquals(app.getString(R.string.codice_già_esistente), toast())
        d.waitFor { again.isFinishing }
        assertEquals("Carla", String(d.central.users, 144, 16).trimEnd('\u0000', ' '))
    }

    @Test
    fun readingTheCommunicatorAndResettingIt() {
        // Bytes 1 to 4 of gsm are filled before loading, and the screen shows them as the signal,
        // credit, technology and SIM timeout in days.
        d.load { gsm[1] = 4; gsm[2] = 36; gsm[3] = 0; gsm[4] = 5 }
        val screen = d.open(ComunicatorActivity::class.java)
        val days = screen.findViewById<EditText>(R.id.editTextTimeoutSIM)
        d.waitFor { days.text.toString() == "5" }
        assertEquals("4/5", screen.findViewById<TextView>(R.id.textViewStatusSignal).text)
        assertEquals("Credito 10.00", screen.findViewById<TextView>(R.id.textViewCredit).text)
        assertEquals("4G", screen.findViewById<TextView>(R.id.textViewTechnology).text)
        assertEquals("Timeout SIM[max 360]", screen.findViewById<TextInputLayout>(R.id.textViewTimeouSIMRead).hint)
        screen.findViewById<View>(R.id.buttonResetGsm).performClick()
        // The reset button makes the timeout read 365 days once the screen reloads.
        d.waitFor { days.text.toString() == "365" }
    }

    @Test
    fun editingAPhoneNumber() {
        // Ten bytes later copied to offset 10 form entry 1, whose displayed and saved form is
        // checked below.
        val ip = byteArrayOf(0xEE.toByte(), 0x91.toByte(), 0x12, 0x86.toByte(), 0x00, 0x01, 0x01, -1, -1, -1)
        d.load {
            // The 16 entries are 10 bytes each, filled with 0xFF for 160 bytes in all. Names
            // follow from offset 160 at 16 bytes each, so "Server" is entry 1.
            numbers.fill(-1, 0, 160)
            text(160, "Casa", numbers)
            text(176, "Server", numbers)
            ip.copyInto(numbers, 10)
        }
        val comunicator = d.open(ComunicatorActivity::class.java)
        comunicator.findViewById<View>(R.id.buttonNumList).performClick()
        val list = d.follow(comunicator, ListNumActivity::class.java)
        val rows = list.findViewById<LinearLayout>(R.id.listNumbers)
        d.waitFor { rows.childCount == 16 }
        // Row 1 shows its 1-based number, two spaces and the name.
        assertEquals(listOf("2  Server"), d.texts(rows.getChildAt(1)))
        rows.getChildAt(0).performClick()
        var number = d.follow(list, NumSettingsActivity::class.java)
        // Too long a name is cut to the 16 characters the central keeps.
        number.findViewById<EditText>(R.id.editTextNameNum).setText("Casa al mare di Mario")
        number.findViewById<EditText>(R.id.editTextNumberNum).setText("3331234567")
        number.findViewById<View>(R.id.buttoSaveNum).performClick()
        d.waitFor { number.isFinishing }
        // The first 16 characters keep the trailing space: "Casa al mare di ".
        assertEquals("Casa al mare di ", String(d.central.numbers, 160, 16))
        // Digits are packed two per byte, first digit in the low nibble. "33", "31", "23", "45",
        // "67" give 0x33, 0x13, 0x32, 0x54, 0x76, and the rest of the entry stays 0xFF.
        assertEquals(listOf(0x33, 0x13, 0x32, 0x54, 0x76, 0xFF), d.central.numbers.take(6).map { it.toInt() and 0xFF })
        // An IP entry is shown in the form its save reads back, so saving it unchanged keeps it.
        d.resume(list)
        rows.getChildAt(1).performClick()
        number = d.follow(list, NumSettingsActivity::class.java)
        assertEquals("IP:192.168.001.010", number.findViewById<EditText>(R.id.editTextNumberNum).text.toString())
        number.findViewById<View>(R.id.buttoSaveNum).performClick()
        d.waitFor { number.isFinishing }
        // Saving the IP entry unchanged must rewrite the same ten bytes at offset 10.
        assertEquals(ip.toList(), d.central.numbers.copyOfRange(10, 20).toList())
    }

    @Test
    fun editingATimer() {
        // The 16-bit time 510 goes into timers 0 and 1, low byte first. As day × 1440 + minutes,
        // 510 is day 0 at 8:30, shown as Monday. Byte 112 is set to 1, as is byte 168.
        d.load { timers[0] = (510 and 0xFF).toByte(); timers[1] = (510 shr 8).toByte(); timers[112] = 1; timers[168] = 1 }
        val screen = d.open(BlockListActivity::class.java, block(MenuFunction.MN_FUN_TIMER))
        val rows = screen.findViewById<LinearLayout>(R.id.linearLayoutList)
        // The timer block lists 56 rows.
        d.waitFor { rows.childCount == 56 }
        val monday = app.getString(R.string.lunedì) + " 8:30 - " + app.getString(R.string.attivazione)
        assertEquals(listOf(monday, "Timer 1"), d.texts(rows.getChildAt(0)))
        d.tap(rows.getChildAt(0))
        val timer = d.follow(screen, TimerSettingActivity::class.java)
        val hour = timer.findViewById<EditText>(R.id.editTextHourTimer)
        assertEquals("8:30", hour.text.toString())
        timer.findViewById<View>(R.id.radioMercolediTimer).performClick()
        d.tap(hour)
        // Tapping the hour field opens a dialog whose content view is the TimePicker.
        val picker = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TimePicker
        picker.hour = 21
        picker.minute = 15
        // Checking the second group sets bit 1 of byte 112: 1 | 2 = 3.
        timer.findViewById<LinearLayout>(R.id.listGroupsTimer).getChildAt(1).let { (it as CheckBox).performClick() }
        // Back keeps the edit in the app and returns to the list. The central is only written when
        // textViewVariazione is clicked.
        timer.findViewById<View>(R.id.backSetupT).performClick()
        d.resume(screen)
        val wednesday = app.getString(R.string.mercoledì) + " 21:15 - " + app.getString(R.string.attivazione)
        d.waitFor { d.texts(rows.getChildAt(0)).first() == wednesday }
        screen.findViewById<View>(R.id.textViewVariazione).performClick()
        // Wednesday is day 2, so 2 × 1440 + 21 × 60 + 15 = 4155.
        d.waitFor { DataDecoder.readInt16(d.central.timers, 0).toInt() == 2 * 1440 + 21 * 60 + 15 && d.central.timers[112] == 3.toByte() }
    }

    @Test
    fun aBusTimerShowsItsDeactivation() {
        // On a BUS central bit 1 of a timer's flags tells activation (3) from deactivation (1).
        d.load(1) { ByteBuffer.wrap(infinite!!.areas[1]!!).order(ByteOrder.LITTLE_ENDIAN).putShort(11840, 510).putShort(11842, 1) }
        val screen = d.open(BlockListActivity::class.java, block(MenuFunction.MN_FUN_TIMER))
        val rows = screen.findViewById<LinearLayout>(R.id.linearLayoutList)
        d.waitFor { rows.childCount == 56 }
        assertEquals(app.getString(R.string.lunedì) + " 8:30 - " + app.getString(R.string.disattivazione), d.texts(rows.getChildAt(0)).first())
    }

    @Test
    fun changingTheProgrammingInSetupAndSendingIt() {
        d.load()
        val setup = d.open(SetupActivity::class.java)
        // A network address cut short: refused, nothing written, the screen stays open.
        setup.findViewById<View>(R.id.setupNetwork).performClick()
        val network = d.follow(setup, SetupNetworkActivity::class.java)
        val myCentral = MyApplication.myProtocol!!.myCentral
        // Arrays compare by identity, so they are turned into lists for a value comparison below.
        val kept = myCentral.prgTcpIpHostName.toList() to myCentral.prgTcpIpAddress.toList()
        network.findViewById<EditText>(R.id.editTextHostnameNet).setText("villa")
        // "192.168.1" has only three parts and is refused.
        network.findViewById<EditText>(R.id.editTextIpAddressNet).setText("192.168.1")
        network.findViewById<View>(R.id.cardViewConfirmDialogNetSetup).performClick()
        assertEquals("Impostare dati validi!", toast())
        assertFalse(network.isFinishing)
        assertEquals(kept, myCentral.prgTcpIpHostName.toList() to myCentral.prgTcpIpAddress.toList())
        // Back closes the network screen without writing, and setup is then resumed by hand.
        network.findViewById<View>(R.id.cardViewBackDialogNetSetup).performClick()
        d.resume(setup)
        setup.findViewById<View>(R.id.setupUsers).performClick()
        val users = d.follow(setup, SetupUsersActivity::class.java)
        // Row 1 opens the dialog for user 2, whose default name is "Utente 2".
        users.findViewById<LinearLayout>(R.id.listSetupUsers).getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Utente 2", dialog.findViewById<EditText>(R.id.editNameUserSetup).text.toString())
        dialog.findViewById<EditText>(R.id.editNameUserSetup).setText("Giulia")
        // A code containing a letter is refused with a toast, and the dialog stays open.
        dialog.findViewById<EditText>(R.id.editTextCodeUserSetup).setText("12a4")
        dialog.findViewById<View>(R.id.cardViewConfirmDialogUserSetup).performClick()
        assertEquals(app.getString(R.string.inserire_un_codice_valido), toast())
        dialog.findViewById<EditText>(R.id.editTextCodeUserSetup).setText("5678")
        dialog.findViewById<View>(R.id.cardViewConfirmDialogUserSetup).performClick()
        assertTrue(!dialog.isShowing)
        users.findViewById<View>(R.id.backSetupUsersActivity).performClick()
        d.resume(setup)
        // The load's own progressEnd is already in heard, so clearing it makes the wait below see
        // only the end of this send.
        d.heard.clear()
        setup.findViewById<View>(R.id.buttonSendSetup).performClick()
        d.waitFor { "progressEnd" in d.heard }
        // The next download returns the change.
        val central = MyApplication.myProtocol!!.myCentral
        // The names are cleared in memory, so the assertions can only pass if the download
        // rewrites them.
        central.prgCodiceNome.fill(0u)
        d.heard.clear()
        MyApplication.myProtocol!!.remoteProgrammingRequest(0, 1)
        d.waitFor { "progressEnd" in d.heard }
        // User 2's name sits at offset 16, 16 bytes long.
        assertEquals("Giulia", NumericFunction.bytes2String(DataDecoder.readString(central.prgCodiceNome, 16, 16)).trim('\u0000'))
        // As in the users test, "5678" replaces the low half of a code whose high half is 0xFFFF.
        assertEquals(0xFFFF5678u, central.prgCodiceNumero[1])
    }
}
