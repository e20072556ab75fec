/*
 * Shows the home screen of the connected central unit: its armed state, link indicator and an
 * editable list of menu blocks. On resume it rebuilds shared managers, subscribes to
 * EventDispatcher and MyApplication.myProtocol, and either starts a 10-second polling thread or
 * refreshes once. A refresh runs manageCommandBackground, which sends one request and waits for
 * the matching event in update(). That event sets a flag and calls it again, until the last step
 * closes the connection and resets the flags. update() also turns link, error and command events
 * into icons and dialogs, and menu-function ids into new blocks.
 */
package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.cam.CsiTvcc
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.databinding.ActivityMainBinding
import com.fensaro.sweethomemobile.dvrItems.DVRItems
import com.fensaro.sweethomemobile.menuItems.MenuFunction
import com.fensaro.sweethomemobile.menuItems.MenuItems
import com.fensaro.sweethomemobile.menuItems.ObjectMenu
import com.fensaro.sweethomemobile.menuItems.ObjectMenuItem
import com.fensaro.sweethomemobile.menuItems.setDirt
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_group
import com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user
import com.fensaro.sweethomemobile.utils.ConnectionStatus
import com.fensaro.sweethomemobile.utils.DialogSelectIcon
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.WarningDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.Observable
import java.util.Observer
import kotlin.random.Random

// 0 Centrale disinserita
const val STATE_OFF = 0
// 1 Centrale inserita parziale
const val STATE_PART = 1
// 2 Centrale inserita totale
const val STATE_ON = 2

class MainActivity : AppCompatActivity(), Observer,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Guards pull-to-refresh so a new cycle starts only when none is running; returnForcePolling
     * clears it.
     */
    private var forcingPolling = false
    /**
     * Per-cycle request flags: false means manageCommandBackground still has to send that request,
     * true means it is done or skipped.
     */
    private var systemDataReq = false
    private var climaReq = false
    private var scenarioReq = false
    private var commandReq = false
    private var irrigaReq = false
    /**
     * Set while the new-programming dialog from checkToken is showing and cleared by either of its
     * buttons.
     */
    private var alertProgShown = false
    private lateinit var binding: ActivityMainBinding
    /**
     * Started by setBackgroundThreads and stopped only by interrupting it.
     */
    private var pollingHome: Thread? = null
    /**
     * After readMenuItems this is the same list object as menuManager.menuItems, so drag swaps
     * change the manager's list directly.
     */
    private var listObjects = ArrayList<ObjectMenuItem>()
    /**
     * Limits the "no connection" message to one showing until setConnected or onResume clears the
     * flag.
     */
    private var displayNoConn = false
    private var adapter: ObjectMenu? = null
    /**
     * Filled by checkPermGroups when exactly one permitted group is armed among several, and shown
     * for state -3.
     */
    private var groupName: String = ""
    /**
     * Set in onPause; the polling thread keeps looping but skips refreshes while this is true.
     */
    private var stoppedPolling: Boolean = false

    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The observers are added before any refresh is started, so replies to the first cycle are
     * delivered to update().
     */
    override fun onResume() {
        super.onResume()
        EventDispatcher.addObserver(this)
        // Shows the reading state until system data arrives and updateState replaces it.
        displayState(-1)
        systemDataReq = false
        // A section not shown on the home screen is marked as already read, so the refresh chain
        // never sends its request.
        if (!MyApplication.climahome) {
            climaReq = true
        }
        if (!MyApplication.scenarioHome) {
            scenarioReq = true
        }
        if (!MyApplication.commandHome) {
            commandReq = true
        }
        if (!MyApplication.irrigationHome) {
            irrigaReq = true
        }
        if (intent.hasExtra("fromNot")) {
            MyApplication.idCentral = intent.getIntExtra("fromNot", 0)
        }
        initialize()
        loadInfoNot(this)
        displayNoConn = false
        MyApplication.connected = true
        // Without a protocol it opens the central list, and every step below that needs the
        // protocol is skipped.
        if (MyApplication.myProtocol == null) {
            startActivity(Intent(this, ListCentral::class.java))
        } else if (MyApplication.myProtocol!!.typeCentr == 1) {
            // The group permission code is recomputed only for central type 1.
            MyApplication.codePermission = getGroupPermission()
        }
        if (MyApplication.myProtocol != null) {
            MyApplication.myProtocol!!.addObserver(this)
            stoppedPolling = false
            // With polling off, only one cycle runs now and the transfer indicator is shown for
            // it; pull-to-refresh starts later cycles.
            if (MyApplication.polligSelected) {
                setBackgroundThreads()
            } else {
                refreshState()
                binding.dataTransfer.visibility = View.VISIBLE
            }
            setListeners()
            readInfo()
            readMenuItems()
        }
        layoutEditSettings()
    }

    override fun onPause() {
        super.onPause()
        stoppedPolling = true
        // Interrupting wakes the polling thread from its sleep with an exception, which ends its
        // loop.
        pollingHome?.interrupt()
        binding.listHome.removeAllViews()
        EventDispatcher.deleteObserver(this)
        MyApplication.myProtocol?.deleteObserver(this)
    }

    private fun initialize() {
        // Every resume creates fresh database, menu, recorder, alarm and camera objects in
        // MyApplication, so state held by earlier instances is dropped.
        MyApplication.db = Database(this)
        MyApplication.filesDir = filesDir.toString()
        MyApplication.menuManager = MenuItems(this)
        MyApplication.menuManager!!.resetFlags()
        MyApplication.dvrManager = DVRItems(this)
        MyApplication.alarmManager = com.fensaro.sweethomemobile.allarmBlock.AlarmManager(this)
        MyApplication.myCam = CsiTvcc()
    }

    private fun setListeners() {
        val t = this
        binding.settingsMain2.setOnClickListener {
            MyApplication.editMode = true
            layoutEditSettings()
        }
        // The popup needs a selected block; its confirm item shows a tick when varie is 1.
        binding.buttonEditEdit.setOnClickListener {
            t.runOnUiThread {
                if (MyApplication.selectedObjectMenu == null) {
                    Toast.makeText(
                        t,
                        t.getString(R.string.prima_selezionare_un_elemento),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val popup = PopupMenu(t, t.binding.buttonEditEdit)
                    popup.setOnMenuItemClickListener(t)
                    popup.inflate(R.menu.popup_menu)
                    popup.menu.findItem(R.id.confirmAction).isChecked =
                        MyApplication.selectedObjectMenu!!.varie == 1
                    // For blocks with a negative idComponente, items are changed by position in
                    // popup_menu. Item 1 is hidden for the listed fixed functions, and for any
                    // such block item 2 is retitled and item 3 hidden.
                    if (MyApplication.selectedObjectMenu!!.idComponente!! < 0) {
                        val idF = MyApplication.selectedObjectMenu!!.idFunzione
                        if (idF == MenuFunction.MN_FUN_ATTIVAZIONE.value ||
                            idF == MenuFunction.MN_FUN_DISATTIVAZIONE.value ||
                            idF == MenuFunction.MN_FUN_PARZIALE.value ||
                            idF == MenuFunction.MN_FUN_TACITAZIONE.value ||
                            idF == MenuFunction.MN_FUN_ALLARMI.value ||
                            idF == MenuFunction.MN_FUN_RILEVATORI.value ||
                            idF == MenuFunction.MN_FUN_EVENTS_MEMORY.value ||
                            idF == MenuFunction.MN_FUN_SNAPSHOT.value ||
                            idF == MenuFunction.MN_FUN_POWERCONTROLLER.value ||
                            idF == MenuFunction.MN_FUN_TVCC.value ||
                            idF == MenuFunction.MN_FUN_VIDEOCITOFONIA.value ||
                            idF == MenuFunction.MN_FUN_UTENTE.value ||
                            idF == MenuFunction.MN_FUN_TIMER.value ||
                            idF == MenuFunction.MN_FUN_CONTROLLO_TEMP.value ||
                            idF == MenuFunction.MN_FUN_TANK.value ||
                            idF == MenuFunction.MN_FUN_OUT_TIMER.value ||
                            idF == MenuFunction.MN_FUN_EASY_VISION.value ||
                            idF == MenuFunction.MN_FUN_ACCESSO_REMOTO.value ||
                            idF == MenuFunction.MN_FUN_SMARTBOX.value
                        ) {
                            popup.menu.getItem(1).isVisible = false
                        }
                        popup.menu.getItem(2).title = t.getString(R.string.modifica_icona)
                        popup.menu.getItem(3).isVisible = false
                    }
                    popup.show()
                }
            }
        }
        binding.buttonAddEdit.setOnClickListener {
            val d = DialogSelectIcon(this)
            d.show()
        }
        binding.buttonExitEdit.setOnClickListener {
            MyApplication.editMode = false
            // Leaving edit mode renumbers, stores and reloads the list in its current order.
            saveObjectMenu()
        }
        binding.pullToRefresh.setOnRefreshListener {
            MyApplication.connected = true
            // A pull while a cycle is running only sets the connected flag; the running cycle
            // stops the spinner through returnForcePolling.
            if (!forcingPolling) {
                forcingPolling = true
                runOnUiThread { binding.dataTransfer.visibility = View.VISIBLE }
                refreshState()
            }
        }
        // The touch is consumed for every action, and the settings screen opens on ACTION_UP only.
        binding.settingsMain.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(t, SettingActivity::class.java)
                startActivity(intent)
            }
            true
        }
        binding.textViewStateSystem.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The group list opens only when the state text is neither the fully-on nor the
                // off label, for example partial, a single group name, reading or not connected.
                if (binding.textViewStateSystem.text.toString() != getString(R.string.acceso) && binding.textViewStateSystem.text.toString() != getString(
                        R.string.spento
                    )
                ) {
                    showActiveGroups()
                }
            }
            true
        }
        binding.imageViewStateSystem.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.textViewStateSystem.text.toString() != getString(R.string.acceso) && binding.textViewStateSystem.text.toString() != getString(
                        R.string.spento
                    )
                ) {
                    showActiveGroups()
                }
            }
            true
        }
    }

    /**
     * The dialog is built on the calling thread and shown on the UI thread.
     */
    private fun showActiveGroups() {
        val builder = AlertDialog.Builder(this, R.style.Theme_SweetHomeMobile)
        builder.setTitle(getString(R.string.lista_gruppi_attivi))
        builder.setMessage(getListNameActiveGroups())
        builder.setPositiveButton(getString(R.string.ok)) { _, _ -> }
        runOnUiThread {
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    private fun getListNameActiveGroups(): String {
        // Builds one line per armed group, or the "system off" text when there is none. Type 1
        // checks every entry of generalArea.groups. Other types check the first 8 groups, keep
        // those also set in the low byte of gruppiCodice, and read each name as 32 bytes of
        // nameGroups at offset i*32; group 2 uses bytes 64 to 95.
        var nameList = ""
        val elementsGroups: Array<Prg_group> = MyApplication.myProtocol!!.myCentral.generalArea.groups
        var num = 8
        if (MyApplication.myProtocol!!.typeCentr == 1) num = elementsGroups.size
        for (i in 0 until num) {
            if ((bitwise[i] and MyApplication.myProtocol!!.myCentral.getStatoSistema("listNameActiveGroupsHome")) != 0u) {
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    nameList += NumericFunction.bytes2String(elementsGroups[i].nome) + "\n"
                } else if ((MyApplication.myProtocol!!.myCentral.gruppiCodice.toInt() and 0xFF) and bitwise[i].toInt() != 0) {
                    val stringName: String = NumericFunction.bytes2String(
                        DataDecoder.readString(
                            MyApplication.myProtocol!!.myCentral.nameGroups,
                            i * 32,
                            32
                        )
                    )
                    nameList += "$stringName\n"
                }
            }
        }
        if (nameList == "") nameList = getString(R.string.sistema_spento)
        return nameList
    }

    private fun setBackgroundThreads() {
        // Refreshes every 10 seconds while not paused. The loop ends only when an interrupt from
        // onPause or onBackPressed throws out of sleep, and the empty catch absorbs it.
        pollingHome = Thread {
            try {
                while (true) {
                    if (!stoppedPolling) {
                        refreshState()
                        Thread.sleep(10000)
                    } else {
                        Thread.sleep(10000)
                    }
                }
            } catch (e: Exception) {
            }
        }
        pollingHome!!.start()

    }

    private fun readMenuItems() {
        // The adapter is rebuilt on each call and listObjects points at the manager's list, so
        // moves in edit mode act on the stored list.
        binding.listHome.layoutManager = LinearLayoutManager(this)
        listObjects = MyApplication.menuManager!!.menuItems
        adapter = ObjectMenu(this, listObjects)
        binding.listHome.adapter = adapter
        layoutEditSettings()
    }

    private fun checkVCentr() {
        // Preference slot 4 is the "do not show again" flag written by requiredUpdate; 0 lets the
        // warning show.
        val readPref = readPreferences()
        if (readPref[4].toInt() == 0) {
            when (MyApplication.myProtocol!!.typeCentr) {
                // Type 1 warns below release 3.16. Release 3 minor 15 or release 2 minor 40 warns;
                // release 3 minor 16 or release 4 does not. Type 0 applies the same rule against
                // 9.58, and other types never warn.
                1 -> {
                    if (MyApplication.myProtocol!!.myCentral.minorRelease.toInt() and 0xFF < 16 || MyApplication.myProtocol!!.myCentral.firmwareRelease != 3.toUByte()) {
                        if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toInt() and 0xFF <= 3) {
                            requiredUpdate()
                        }
                    }
                }
                0 -> {
                    if (MyApplication.myProtocol!!.myCentral.minorRelease.toInt() and 0xFF < 58 || MyApplication.myProtocol!!.myCentral.firmwareRelease != 9.toUByte()) {
                        if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toInt() and 0xFF <= 9) {
                            requiredUpdate()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun requiredUpdate() {
        val firmMin = getString(R.string.min_firm_infinite)
        val fImx = getString(R.string.min_firm_imx)
        // The checkbox tag mirrors its state. OK writes 1 to preference slot 4 only when ticked,
        // which turns off checkVCentr's warning.
        val checkbox = CheckBox(this)
        checkbox.tag = 0
        checkbox.text = getString(R.string.non_visualizzare)
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            checkbox.tag = if (isChecked) 1 else 0
        }
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attenzione))
        builder.setMessage(
            getString(R.string.update_required) + "\n" + (if (MyApplication.myProtocol!!.typeCentr == 1) firmMin else fImx)
        )
        builder.setView(checkbox)
        builder.setNegativeButton(
            "Ok"
        ) { _, _ ->
            if (checkbox.tag == 1) {
                writePreferences(1.toByte(), 4)
            }
        }
        runOnUiThread {
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    private fun readInfo() {
        // An empty result leaves the shown name unchanged.
        runOnUiThread {
            val cursor: Cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                val name = cursor.getString(0)
                binding.textViewNameSystem.text = name
            }
            cursor.close()
        }
    }

    private fun setConnected(isCloud: Boolean = false, numCloud: Int? = 0) {
        // Clearing displayNoConn lets the next disconnection show its message again. numCloud 1 or
        // 2 picks a numbered cloud icon; 0, null or any other value picks the plain cloud icon.
        displayNoConn = false
        if (isCloud) {
            when (numCloud) {
                1 -> showConnectionStatus(ConnectionStatus.CLOUD_ON1)
                2 -> showConnectionStatus(ConnectionStatus.CLOUD_ON2)
                else -> {
                    showConnectionStatus(ConnectionStatus.CLOUD_ON)
                }
            }
        } else {
            showConnectionStatus(ConnectionStatus.LAN_ON)
        }
        MyApplication.connected = true
    }

    private fun updateState() {
        val state = checkPermGroups()
        displayState(state)
    }

    /**
     * Codes: -3 single armed group name, 0 off, 1 partial, 2 fully on, -1 reading, -2 not
     * connected. Any other code changes nothing shown, and stopDialog runs in every case.
     */
    private fun displayState(state: Int) {
        val t = this
        when (state) {
            -3 -> {
                runOnUiThread {
                    binding.textViewStateSystem.text = groupName
                    binding.imageViewStateSystem.setImageDrawable(
                        t.getDrawable(R.drawable.home_on)
                    )
                }
            }

            0 -> {
                runOnUiThread {
                    binding.textViewStateSystem.text = t.getString(R.string.spento)
                    binding.imageViewStateSystem.setImageDrawable(
                        t.getDrawable(R.drawable.home_off)
                    )
                }
            }

            1 -> {
                runOnUiThread {
                    binding.textViewStateSystem.text = t.getString(R.string.parziale)
                    binding.imageViewStateSystem.setImageDrawable(
                        t.getDrawable(R.drawable.home_on)
                    )
                }
            }

            2 -> {
                runOnUiThread {
                    binding.textViewStateSystem.text = t.getString(R.string.acceso)
                    binding.imageViewStateSystem.setImageDrawable(
                        t.getDrawable(R.drawable.home_on)
                    )
                }
            }

            -1 -> {
                runOnUiThread {
                    binding.textViewStateSystem.text = t.getString(R.string.lettura)
                    binding.imageViewStateSystem.setImageDrawable(
                        t.getDrawable(R.drawable.home_on)
                    )
                }
            }

            -2 -> {
                runOnUiThread {
                    binding.textViewStateSystem.text = t.getString(R.string.non_connesso)
                    binding.imageViewStateSystem.setImageDrawable(
                        t.getDrawable(R.drawable.home_grey)
                    )
                }
            }
        }
        stopDialog(this)
    }

    private fun getCurrentUserInfinite(): Prg_user? {
        var b = 0
        // Returns the first user whose flag bit 0 is set and whose code, as hex, is neither empty
        // nor "ffffffff" and after removeFF equals the protocol's code. b counts every user, so
        // currentUser stores the index in the full list. Returns null when none match.
        for (u in MyApplication.myProtocol!!.myCentral.users) {
            var p = u.flags.toInt() and 1
            if (p != 0) {
                p = u.codice!!.toInt()
                val temp = Integer.toHexString(p)
                if (temp != "" && temp != "ffffffff") {
                    val tempC = removeFF(temp)
                    if (tempC == MyApplication.myProtocol!!.code) {
                        MyApplication.myProtocol!!.myCentral.currentUser = b.toByte()
                        return u
                    }
                }
            }
            b++
        }
        return null
    }

    /**
     * Returns 0 when no permitted group is armed and 2 when all are. It returns 1 when some are,
     * or -3 with groupName set when exactly one of them is armed. Type 1 tests the 32 groups in
     * the current user's gruppi mask; other types test the first 8 groups in gruppiCodice.
     */
    private fun checkPermGroups(): Int {
        try {
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                val user = getCurrentUserInfinite()
                val gP = MyApplication.myProtocol!!.myCentral.getStatoSistema("permGroupsHome")
                var result = 0
                var onMult = false
                var nGroupsActive = 0
                var lastST = ""
                for (i in 0..31) {
                    if (user!!.gruppi!! and bitwise[i] != 0u) {
                        if (gP and bitwise[i] != 0u) {
                            nGroupsActive++
                            lastST = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.groups[i].nome)
                                .trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
                            if (result == 0) {
                                result = 2
                            }
                        } else {
                            // A disarmed permitted group sets onMult. If it comes before any armed
                            // one, the final check still turns 2 into 1. Example: A disarmed then
                            // B armed gives result 0, then 2, then 1 with one armed group, so -3
                            // with B's name.
                            if (result == 2) {
                                onMult = true
                                result = 1
                            } else {
                                onMult = true
                            }
                        }
                    }
                }
                if (result == 2 && onMult) result = 1
                if (result == 1 && nGroupsActive == 1) {
                    groupName = lastST
                    // Names longer than 20 characters are cut to 20 plus "...".
                    if (groupName.length > 20) {
                        groupName = groupName.substring(0, 20) + "..."
                    }
                    result = -3
                }
                return result
            } else {
                val gP = MyApplication.myProtocol!!.myCentral.getStatoSistema("permGroupsHome")
                var result = 0
                var onMult = false
                var nGroupsActive = 0
                var lastST = ""
                for (i in 0..7) {
                    if ((MyApplication.myProtocol!!.myCentral.gruppiCodice.toInt() and 0xFF) and bitwise[i].toInt() != 0) {
                        if (bitwise[i] and gP != 0u) {
                            nGroupsActive++
                            lastST = NumericFunction.bytes2String(
                                DataDecoder.readString(
                                    MyApplication.myProtocol!!.myCentral.nameGroups,
                                    i * 32,
                                    32
                                )
                            ).trim('\u0000').replaceFirst("\\s++$".toRegex(), "")
                            if (result == 0) {
                                result = 2
                            }
                        } else {
                            if (result == 2) {
                                onMult = true
                                result = 1
                            } else {
                                onMult = true
                            }
                        }
                    }
                }
                if (result == 2 && onMult) result = 1
                if (result == 1 && nGroupsActive == 1) {
                    groupName = lastST
                    if (groupName.length > 20) {
                        groupName = groupName.substring(0, 20) + "..."
                    }
                    result = -3
                }
                return result
            }
        } catch (e: Exception) {
            // Any exception above, such as no matching user or a shorter group array, falls back
            // to the system state word: 0 means off, all 32 bits set means on, anything else
            // partial.
            return when (MyApplication.myProtocol!!.myCentral.getStatoSistema("checkPermsGroups")) {
                0u -> {
                    0
                }

                0xFFFFFFFFu -> {
                    2
                }

                else -> {
                    1
                }
            }
        }
    }

    /**
     * Marks the link down, shows the not-connected state, ends the refresh cycle and shows the
     * error. With toClose true, a worker thread cancels the dialog after 3 seconds if it is still
     * showing.
     */
    private fun showMessageErrorMain(msg: String, toClose: Boolean = true) {
        MyApplication.connected = false
        displayState(-2)
        if (MyApplication.polligSelected) {
            runOnUiThread {
                binding.dataTransfer.visibility = View.INVISIBLE
            }
        }
        returnForcePolling()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.errore))
        builder.setMessage(msg)
        builder.setPositiveButton("Ok") { _, _ -> }
        runOnUiThread {
            val dialog: AlertDialog = builder.create()
            dialog.show()
            if (toClose) {
                Thread {
                    Thread.sleep(3000)
                    if (dialog.isShowing) {
                        dialog.cancel()
                    }
                }.start()
            }
        }
    }

    override fun onBackPressed() {
        // Back only asks for confirmation; super.onBackPressed is not called. On exit a failed
        // camera logout is ignored, then polling stops, the observer is removed, the connection
        // closes and the central list opens. An exception in that block skips its remaining steps.
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attenzione))
        builder.setMessage(getString(R.string.exit_centr))
        val t = this
        builder.setPositiveButton(
            getString(R.string.esci)
        ) { _, _ ->
            try {
                MyApplication.myCam!!.logout()
            } catch (_: Exception) {

            }
            try {
                MyApplication.polling.pollingStop()
                pollingHome?.interrupt()
                binding.listHome.removeAllViews()
                MyApplication.myProtocol!!.deleteObserver(t)
                MyApplication.myCam = null
                MyApplication.myProtocol!!.closeConnection()
                startActivity(Intent(t, ListCentral::class.java))
            } catch (_: Exception) {
            }
        }
        builder.setNegativeButton(getString(R.string.annulla))
        { _, _ -> }
        runOnUiThread {
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    private fun returnForcePolling() {
        // Ends a refresh cycle: stops the pull spinner, allows the next pull, closes the protocol
        // connection and redraws the list.
        binding.pullToRefresh.isRefreshing = false
        forcingPolling = false
        MyApplication.myProtocol!!.closeConnection()
        runOnUiThread {
            adapter!!.notifyDataSetChanged()
            binding.dataTransfer.visibility = View.INVISIBLE
        }
    }

    private fun disconnectedDialog(isCloud: Boolean = false) {
        MyApplication.connected = false
        displayState(-2)
        if (isCloud) {
            showConnectionStatus(ConnectionStatus.CLOUD_ERROR)
        } else {
            showConnectionStatus(ConnectionStatus.LAN_OFF)
        }
        if (MyApplication.polligSelected) {
            runOnUiThread { binding.dataTransfer.visibility = View.INVISIBLE }
        }
        // Only the first disconnection since the last connection shows the error; later ones still
        // update the icons and end the cycle.
        if (!displayNoConn) {
            displayNoConn = true
            showMessageErrorMain(getString(R.string.connessione_assente))
        }
        returnForcePolling()
    }

    private fun checkToken() {
        // Il controllo del token è fatto solo con firmware che lo supportano
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            if ((MyApplication.myProtocol!!.myCentral.firmwareRelease.toInt() and 0xFF) <= 3) {
                if (MyApplication.myProtocol!!.myCentral.firmwareRelease != 3.toUByte() || MyApplication.myProtocol!!.myCentral.minorRelease.toInt() and 0xFF < 16) {
                    return
                }
            }
        } else if (MyApplication.myProtocol!!.typeCentr == 0) {
            if ((MyApplication.myProtocol!!.myCentral.firmwareRelease.toInt() and 0xFF) <= 9) {
                if (MyApplication.myProtocol!!.myCentral.firmwareRelease != 9.toUByte() || MyApplication.myProtocol!!.myCentral.minorRelease.toInt() and 0xFF < 58) {
                    return
                }
            }
        } else if (MyApplication.myProtocol!!.typeCentr != 2) {
            return
        }
        // Preference slot 0 holds the last programming token seen; 0 means none is stored yet, so
        // the current one is saved without asking.
        val readPref = readPreferences()
        if (readPref[0].toInt() == 0) {
            writePreferences(MyApplication.myProtocol!!.myCentral.lastProgrammingToken, 0)
            return
        }
        // A different token opens a dialog. Yes stops polling and opens DownloadProg with
        // "newProg". No stores the new token, so the question is not repeated, and requests system
        // data again.
        if (readPref[0].toUByte() != MyApplication.myProtocol!!.myCentral.lastProgrammingToken.toUByte()) {
            println("ChangedProg")
            val builder =
                AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.new_prog_title))
            builder.setMessage(getString(R.string.new_prog_body))
            val t = this
            builder.setPositiveButton(
                getString(R.string.si)
            ) { _, _ ->
                MyApplication.polling.pollingStop()
                pollingHome?.interrupt()
                if (binding.listHome != null) {
                    binding.listHome.removeAllViews()
                }
                MyApplication.myProtocol!!.deleteObserver(t)
                val intent = Intent(t, DownloadProg::class.java)
                intent.putExtra("newProg", true)
                t.alertProgShown = false
                startActivity(intent)
            }
            builder.setNegativeButton(
                getString(R.string.no)
            ) { _, _ ->
                writePreferences(MyApplication.myProtocol!!.myCentral.lastProgrammingToken, 0)
                MyApplication.myProtocol!!.remoteSystemDataRequest(
                    MyApplication.idCentral,
                    false,
                    true
                )
                alertProgShown = false
            }
            runOnUiThread {
                alertProgShown = true
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            "systemData" -> {
                // Version and token checks run before the chain continues. The token is compared
                // only on the first system data after firstReadToken is set; later reads just
                // store it.
                checkVCentr()
                if (MyApplication.firstReadToken) {
                    checkToken()
                } else {
                    writePreferences(MyApplication.myProtocol!!.myCentral.lastProgrammingToken, 0)
                }
                MyApplication.firstReadToken = false
                systemDataReq = true
                manageCommandBackground()
                updateState()
            }

            "updateStateCommand" -> {
                updateState()
            }

            "readClimaExtra" -> {
                // Each section reply sets its flag and moves manageCommandBackground on to the
                // next request.
                climaReq = true
                manageCommandBackground()
            }

            "commandStateRead" -> {
                commandReq = true
                manageCommandBackground()
            }

            "scenarioStateRead" -> {
                scenarioReq = true
                manageCommandBackground()
            }

            "irrigationStateRead" -> {
                irrigaReq = true
                manageCommandBackground()
            }

            "alertGroups" -> {
                val t = this
                runOnUiThread {
                    val warningDialog = WarningDialog(t, t)
                    warningDialog.show()
                }
            }


            "connectionOkIP" -> {
                // A successful connection picks the LAN or a cloud icon; the cloud events ending
                // in 1 or 2 select the numbered icons.
                setConnected()
            }

            "connectionOkCloud" -> {
                setConnected(true)
            }

            "lanVector" -> {
                runOnUiThread {
                    // The lan and direct events hide the link-type badge; 2g4g and wifi show their
                    // own icon.
                    binding.connectionStateVectorHome.visibility = View.GONE
                }
            }

            "2g4gVector" -> {
                runOnUiThread {
                    binding.connectionStateVectorHome.setImageDrawable(getDrawable(R.drawable.comm_vector))
                    binding.connectionStateVectorHome.visibility = View.VISIBLE
                }
            }

            "directVector" -> {
                runOnUiThread {
                    binding.connectionStateVectorHome.visibility = View.GONE
                }
            }

            "wifiVector" -> {
                runOnUiThread {
                    binding.connectionStateVectorHome.setImageDrawable(getDrawable(R.drawable.wifi_vector))
                    binding.connectionStateVectorHome.visibility = View.VISIBLE
                }
            }

            "connectionOkCloud1" -> {
                setConnected(true, 1)
            }

            "connectionOkCloud2" -> {
                setConnected(true, 2)
            }

            "noConnectionIP" -> {
                // "noConnectionIP" and "failTestIp" show the LAN-off icon, "noConnectionCloud" the
                // cloud error icon.
                disconnectedDialog()
            }

            "noConnectionCloud" -> {
                disconnectedDialog(true)
            }

            "failTestIp" -> {
                disconnectedDialog()
            }

            "wrongCode", "notAllowed", "notSupported", "errorStateCommand" -> {
                // One dialog serves four errors, taking its layout from arg, and closes itself
                // after 2 seconds.
                val t = this
                runOnUiThread {
                    val dialog = Dialog(t, R.style.Theme_SweetHomeMobile)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    var layoutCaller = R.layout.layout_not_supported
                    when (arg) {
                        "wrongCode" -> {
                            layoutCaller = R.layout.layout_wrong_code
                        }

                        "notAllowed" -> {
                            layoutCaller = R.layout.layout_not_allowed
                        }

                        "notSupported" -> {
                            layoutCaller = R.layout.layout_not_supported
                        }

                        "errorStateCommand" -> {
                            layoutCaller = R.layout.layout_state_command
                        }
                    }
                    dialog.setContentView(t.layoutInflater.inflate(layoutCaller, null))
                    dialog.show()
                    Thread {
                        Thread.sleep(2000)
                        dialog.cancel()
                    }.start()
                }
            }

            "startTransmission" -> {
                // These events toggle the transfer indicator only when polling is enabled;
                // otherwise onResume shows it for the single refresh.
                if (MyApplication.polligSelected) {
                    runOnUiThread {
                        binding.dataTransfer.visibility = View.VISIBLE
                    }
                }
            }

            "endTrasmission" -> {
                stopDialog(this)
                if (MyApplication.polligSelected) {
                    runOnUiThread {
                        binding.dataTransfer.visibility = View.INVISIBLE
                    }
                }
            }

            "sendStateCommand" -> {
                // Each send event shows a progress message through startDialog; stopDialog runs on
                // endTrasmission, on cloud errors and in each displayState.
                startDialog(getString(R.string.cambio_stato_della_centrale), this)
            }

            "sendOutputsCommand" -> {
                startDialog(getString(R.string.cambio_stato_uscita), this)
            }

            "sendIrrigationCommand" -> {
                startDialog(getString(R.string.cambio_stato_irrigazione), this)
            }

            "sendAutomationCommand" -> {
                startDialog(getString(R.string.cambio_stato_automazione), this)
            }

            "sendScenariosCommand" -> {
                startDialog(getString(R.string.cambio_stato_scenario), this)
            }

            "irrigationCommand" -> {
                // After a state-change event the section is read again with the same arguments the
                // refresh chain uses, except that the last flag is false.
                MyApplication.myProtocol!!.remoteIrrigation(2, null, null, null, false)
            }

            "scenarioStart", "scenarioStop" -> {
                // A scenario start or stop re-reads both system data and scenario state.
                MyApplication.myProtocol!!.remoteSystemDataRequest(null, false)
                MyApplication.myProtocol!!.remoteScenario(3, null, false)
            }

            "commandStateChanged" -> {
                MyApplication.myProtocol!!.remoteOutputsOnOff(2, null, null, null, false)
            }

            "restrictedUser" -> {
                // The restricted-user message stays open instead of closing after 3 seconds.
                showMessageErrorMain(getString(R.string.utente_ristretto), false)
            }

            "unrestricted" -> {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.restrizione_rimossa), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            "timeoutResp" -> {
                showMessageErrorMain(getString(R.string.timeout_connessione))
                returnForcePolling()
            }

            "timeoutCloud" -> {
                // Cloud failures set the cloud error icon and show their own message, which closes
                // after 3 seconds.
                stopDialog(this)
                showConnectionStatus(ConnectionStatus.CLOUD_ERROR)
                showMessageErrorMain(getString(R.string.timeout_di_connessione_al_cloud))
            }

            "notFoundCloud" -> {
                stopDialog(this)
                showConnectionStatus(ConnectionStatus.CLOUD_ERROR)
                showMessageErrorMain(getString(R.string.centrale_non_connessa_al_cloud))
            }

            "notRegisteredCloud" -> {
                stopDialog(this)
                showConnectionStatus(ConnectionStatus.CLOUD_ERROR)
                showMessageErrorMain(getString(R.string.centrale_non_registrata_al_cloud))
            }

            "busyCloud", "sleepCloud" -> {
                stopDialog(this)
                showConnectionStatus(ConnectionStatus.CLOUD_ERROR)
                showMessageErrorMain(getString(R.string.centrale_occupata))
            }

            "passErrorCloud" -> {
                stopDialog(this)
                showConnectionStatus(ConnectionStatus.CLOUD_ERROR)
                showMessageErrorMain(getString(R.string.password_cloud_errata))
            }

            // Menu-function ids sent as events create blocks. These customizable ones open
            // ObjectMenuSettings first; the ones in the next branch are added at once.
            MenuFunction.MN_FUN_COMANDO_USCITE.value, MenuFunction.MN_FUN_CLIMA.value, MenuFunction.MN_FUN_IRRIGAZIONE.value, MenuFunction.MN_FUN_AUTOMAZIONI.value, MenuFunction.MN_FUN_SCENARI.value, MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value, MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                procedureCreation((arg as Int), true)
            }

            MenuFunction.MN_FUN_ATTIVAZIONE.value, MenuFunction.MN_FUN_DISATTIVAZIONE.value, MenuFunction.MN_FUN_PARZIALE.value, MenuFunction.MN_FUN_TACITAZIONE.value, MenuFunction.MN_FUN_ALLARMI.value, MenuFunction.MN_FUN_RILEVATORI.value, MenuFunction.MN_FUN_EVENTS_MEMORY.value, MenuFunction.MN_FUN_SNAPSHOT.value, MenuFunction.MN_FUN_POWERCONTROLLER.value, MenuFunction.MN_FUN_TVCC.value, MenuFunction.MN_FUN_VIDEOCITOFONIA.value, MenuFunction.MN_FUN_UTENTE.value, MenuFunction.MN_FUN_COMUNICATORE.value, MenuFunction.MN_FUN_TIMER.value, MenuFunction.MN_FUN_CONTROLLO_TEMP.value, MenuFunction.MN_FUN_TANK.value, MenuFunction.MN_FUN_OUT_TIMER.value, MenuFunction.MN_FUN_EASY_VISION.value, MenuFunction.MN_FUN_ACCESSO_REMOTO.value, MenuFunction.MN_FUN_SMARTBOX.value -> {
                procedureCreation((arg as Int))
            }
        }
    }

    /**
     * Applies the same item changes as the edit button but after show(), and does not set the
     * confirm tick.
     */
    fun showPopup(v: View) {
        val popup = PopupMenu(this, v)
        popup.setOnMenuItemClickListener(this)
        popup.menuInflater.inflate(R.menu.popup_menu, popup.menu)
        popup.show()
        if (MyApplication.selectedObjectMenu!!.idComponente!! < 0) {
            val idF = MyApplication.selectedObjectMenu!!.idFunzione
            if (idF == MenuFunction.MN_FUN_ATTIVAZIONE.value ||
                idF == MenuFunction.MN_FUN_DISATTIVAZIONE.value ||
                idF == MenuFunction.MN_FUN_PARZIALE.value ||
                idF == MenuFunction.MN_FUN_TACITAZIONE.value ||
                idF == MenuFunction.MN_FUN_ALLARMI.value ||
                idF == MenuFunction.MN_FUN_RILEVATORI.value ||
                idF == MenuFunction.MN_FUN_EVENTS_MEMORY.value ||
                idF == MenuFunction.MN_FUN_SNAPSHOT.value ||
                idF == MenuFunction.MN_FUN_POWERCONTROLLER.value ||
                idF == MenuFunction.MN_FUN_TVCC.value ||
                idF == MenuFunction.MN_FUN_VIDEOCITOFONIA.value ||
                idF == MenuFunction.MN_FUN_UTENTE.value ||
                idF == MenuFunction.MN_FUN_TIMER.value ||
                idF == MenuFunction.MN_FUN_CONTROLLO_TEMP.value ||
                idF == MenuFunction.MN_FUN_TANK.value ||
                idF == MenuFunction.MN_FUN_OUT_TIMER.value ||
                idF == MenuFunction.MN_FUN_EASY_VISION.value ||
                idF == MenuFunction.MN_FUN_ACCESSO_REMOTO.value ||
                idF == MenuFunction.MN_FUN_SMARTBOX.value
            ) {
                popup.menu.getItem(1).isVisible = false
            }
            popup.menu.getItem(2).title = getString(R.string.modifica_icona)
            popup.menu.getItem(3).isVisible = false
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toggles varie between 0 and 1, mirrors it in the tick and saves at once.
            R.id.confirmAction -> {
                if (item.isChecked) {
                    MyApplication.selectedObjectMenu!!.varie = 0
                    item.isChecked = false
                } else {
                    MyApplication.selectedObjectMenu!!.varie = 1
                    item.isChecked = true
                }
                saveObjectMenu()
            }

            R.id.modify -> {
                MyApplication.isEdit = true
                // The draft is the same object as the selection, so edits in ObjectMenuSettings
                // change the selected block directly.
                MyApplication.draftObjectMenu = MyApplication.selectedObjectMenu!!
                val intent = Intent(this, ObjectMenuSettings::class.java)
                startActivity(intent)
            }

            R.id.modifyIcon1 -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // requestCode tells resultLauncher which icon to replace. The list reload below
                // runs before the picker returns.
                MyApplication.requestCode = 1
                resultLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.scegli_icona_attivazione)
                    )
                )
                readMenuItems()
            }

            R.id.modifyIcon2 -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                MyApplication.requestCode = 2
                resultLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.scegli_icona_disattivazione)
                    )
                )
                readMenuItems()
            }

            R.id.delete -> {
                Toast.makeText(this, getString(R.string.blocco_eliminato), Toast.LENGTH_SHORT)
                    .show()
                // The block's custom icon files are deleted too; deleteIconPers leaves built-in
                // icon names alone.
                MyApplication.menuManager!!.removeObjectMenu(MyApplication.selectedObjectMenu!!)
                deleteIconPers(
                    MyApplication.selectedObjectMenu!!.icona1!!,
                    MyApplication.selectedObjectMenu!!.icona2!!
                )
                MyApplication.selectedObjectMenu = null
                readMenuItems()
            }

            else -> return false
        }
        return true
    }

    /**
     * Stores the picked image as a 120x120 PNG under filesDir/pers with a random name. requestCode
     * 1 replaces icona1 and 2 replaces icona2. The old custom icon is deleted once the new one
     * is written.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            val result = result.resultCode
            val directoryPers = File("${MyApplication.filesDir}/pers")
            if (!directoryPers.exists()) {
                directoryPers.mkdir()
            }
            // The old icon is removed and the new path stored only after the PNG is written, so an
            // IOException keeps the block's previous icon. The path is stored relative to filesDir
            // as "pers/<name>".
            if (result == RESULT_OK && MyApplication.requestCode == 1) {
                val rndName = getRndFileName()
                val imageFile = File("${MyApplication.filesDir}/pers/${rndName}")
                try {
                    FileOutputStream(imageFile.path).use { out ->
                        val bitmap: Bitmap? =
                            contentResolver.openInputStream(data!!.data!!)?.use { BitmapFactory.decodeStream(it) }
                        val bitmapResize: Bitmap? =
                            Bitmap.createScaledBitmap(bitmap!!, 120, 120, false)
                        bitmapResize?.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    deleteIconPers(MyApplication.selectedObjectMenu!!.icona1!!, "")
                    MyApplication.selectedObjectMenu!!.icona1 = "pers/${rndName}"
                    // setDirt marks the block so saveObjectMenu writes it.
                    MyApplication.selectedObjectMenu!!.setDirt(true)
                    saveObjectMenu()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (result == RESULT_OK && MyApplication.requestCode == 2) {
                val rndName = getRndFileName()
                val imageFile = File("${MyApplication.filesDir}/pers/${rndName}")
                try {
                    FileOutputStream(imageFile.path).use { out ->
                        val bitmap: Bitmap? =
                            contentResolver.openInputStream(data!!.data!!)?.use { BitmapFactory.decodeStream(it) }
                        val bitmapResize: Bitmap? =
                            Bitmap.createScaledBitmap(bitmap!!, 120, 120, false)
                        bitmapResize?.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    deleteIconPers("", MyApplication.selectedObjectMenu!!.icona2!!)
                    MyApplication.selectedObjectMenu!!.icona2 = "pers/${rndName}"
                    MyApplication.selectedObjectMenu!!.setDirt(true)
                    saveObjectMenu()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    private fun getRndFileName(): String {
        // Picks a random Int, which may be negative, and retries until no file of that name exists
        // in pers.
        val random: Int = Random.nextInt()
        return if (File("${MyApplication.filesDir}/pers/${random}").exists()) {
            getRndFileName()
        } else {
            random.toString()
        }
    }

    private fun deleteIconPers(icona1: String, icona2: String) {
        try {
            // Only paths under "pers/" are user files. An empty string or a built-in icon name is
            // skipped, and each delete is tried on its own.
            if (icona1.startsWith("pers/")) {
                File("${MyApplication.filesDir}/$icona1").delete()
            }
        } catch (e: Exception) {

        }
        try {
            if (icona2.startsWith("pers/")) {
                File("${MyApplication.filesDir}/$icona2").delete()
            }
        } catch (e: Exception) {

        }
    }

    private fun procedureCreation(typeFunction: Int, isCustomizable: Boolean = false) {
        // Customizable functions get a new, dirty draft with idRecord 0 and open the settings
        // screen. Others are stored at once with a default name, and ordine equals the row count
        // of readAllMenuItems; 5 rows gives ordine 5. In both cases the list reload is posted to
        // the UI thread.
        if (isCustomizable) {
            MyApplication.draftObjectMenu = ObjectMenuItem()
            MyApplication.draftObjectMenu!!.idRecord = 0
            MyApplication.draftObjectMenu!!.idCentrale = MyApplication.idCentral
            MyApplication.draftObjectMenu!!.idFunzione = typeFunction
            MyApplication.draftObjectMenu!!.setDirt(true)
            MyApplication.draftObjectMenu!!.setNew(true)
            val intent = Intent(this, ObjectMenuSettings::class.java)
            startActivity(intent)
        } else {
            val objectMenu = ObjectMenuItem()
            objectMenu.idRecord = 0
            objectMenu.nome = getNomeObjectByIdFunction(typeFunction)
            objectMenu.idCentrale = MyApplication.idCentral
            objectMenu.idFunzione = typeFunction
            val cursor = MyApplication.db!!.readAllMenuItems()
            objectMenu.ordine = cursor.count
            MyApplication.menuManager!!.addObjectMenu(objectMenu)
            cursor.close()
            MyApplication.menuManager!!.addToDB()
        }
        runOnUiThread {
            readMenuItems()
        }
    }

    private fun getNomeObjectByIdFunction(idFunzione: Int): String {
        // Gives the default block name for each function; unknown ids become "Elemento".
        return when (idFunzione) {
            MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                getString(R.string.accendi)
            }

            MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                getString(R.string.spegni)
            }

            MenuFunction.MN_FUN_PARZIALE.value -> {
                getString(R.string.parziale)
            }

            MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                getString(R.string.attivazione_giorno)
            }

            MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                getString(R.string.attivazione_notte)
            }

            MenuFunction.MN_FUN_TACITAZIONE.value -> {
                getString(R.string.tacita)
            }

            MenuFunction.MN_FUN_ALLARMI.value -> {
                getString(R.string.test)
            }

            MenuFunction.MN_FUN_RILEVATORI.value -> {
                getString(R.string.rivelatori)
            }

            MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                getString(R.string.uscite)
            }
            MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                getString(R.string.memoria)
            }
            MenuFunction.MN_FUN_CLIMA.value -> {
                getString(R.string.clima)
            }
            MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                getString(R.string.irriga)
            }
            MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                getString(R.string.automazioni)
            }
            MenuFunction.MN_FUN_SCENARI.value -> {
                getString(R.string.scenari)
            }
            MenuFunction.MN_FUN_SNAPSHOT.value -> {
                getString(R.string.snapshot)
            }
            MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                getString(R.string.consumi)
            }
            MenuFunction.MN_FUN_TVCC.value -> {
                getString(R.string.tvcc)
            }
            MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                "Videocitofono"
            }
            MenuFunction.MN_FUN_UTENTE.value -> {
                getString(R.string.utenti)
            }
            MenuFunction.MN_FUN_COMUNICATORE.value -> {
                getString(R.string.comunicatore)
            }
            MenuFunction.MN_FUN_TIMER.value -> {
                "Timer"
            }
            MenuFunction.MN_FUN_TECH.value -> {
                getString(R.string.diagnostica)
            }
            MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                getString(R.string.controllo_temp)
            }
            MenuFunction.MN_FUN_TANK.value -> {
                getString(R.string.serbatoi)
            }
            MenuFunction.MN_FUN_OUT_TIMER.value -> {
                getString(R.string.timer_uscite)
            }
            MenuFunction.MN_FUN_EASY_VISION.value -> {
                getString(R.string.easy_vision)
            }
            MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                getString(R.string.accesso_remoto)
            }
            MenuFunction.MN_FUN_SMARTBOX.value -> {
                getString(R.string.smartbox)
            }
            else -> {
                "Elemento"
            }
        }
    }

    private fun layoutEditSettings() {
        // Leaving edit mode drops the selection. In edit mode the header icons hide,
        // pull-to-refresh is off and the edit bar shows.
        if (!MyApplication.editMode) {
            MyApplication.selectedObjectMenu = null
        }
        binding.settingsMain2.visibility =
            if (MyApplication.editMode) View.INVISIBLE else View.VISIBLE
        binding.pullToRefresh.isEnabled = !MyApplication.editMode
        binding.layoutEditMode.visibility = if (MyApplication.editMode) View.VISIBLE else View.GONE
        binding.logoApp.visibility = if (MyApplication.editMode) View.INVISIBLE else View.VISIBLE
        binding.connectionStateHome.visibility = if (MyApplication.editMode) View.INVISIBLE else View.VISIBLE
        binding.settingsMain.visibility = if (MyApplication.editMode) View.INVISIBLE else View.VISIBLE
        if (MyApplication.editMode) {
            // Detaching first makes ItemTouchHelper bind again even when it is already attached to
            // this list, because attaching to the same view is otherwise skipped.
            touchHelperList.attachToRecyclerView(null)
            touchHelperList.attachToRecyclerView(binding.listHome)
        } else {
            touchHelperList.attachToRecyclerView(null)
        }
    }

    /**
     * Allows vertical drags only and no swipe; drags start only in edit mode.
     */
    private val touchHelperList = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        override fun isLongPressDragEnabled(): Boolean {
            return MyApplication.editMode
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (MyApplication.editMode) {
                // The swap is done here on listObjects, and the new order is stored only by
                // saveObjectMenu. Returning false means ItemTouchHelper does not call onMoved.
                val fromItem = viewHolder.adapterPosition
                val toItem = target.adapterPosition
                Collections.swap(listObjects, fromItem, toItem)
                adapter!!.notifyItemMoved(fromItem, toItem)
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // Dragged items turn half transparent until clearView restores them.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (MyApplication.editMode) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        // Se stai facendo il drag, rendi l'item semi-trasparente:
                        viewHolder?.itemView?.alpha =
                            0.5f  // 0.5f è il valore di alpha; riduci per più trasparenza, aumenta per meno
                    }
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Alpha is restored only while still in edit mode.
            if (MyApplication.editMode) {
                super.clearView(recyclerView, viewHolder)
                // una volta che la visualizzazione viene cancellata, ripristina l'alpha dell'item (solitamente 1.0f)
                viewHolder.itemView.alpha = 1.0f
            }
        }
    })

    private fun showConnectionStatus(status: ConnectionStatus) {
        val t = this
        // Statuses not listed leave the icon as it is.
        when (status) {
            ConnectionStatus.LAN_ON -> {
                runOnUiThread {
                    binding.connectionStateHome.setImageDrawable(
                        t.getDrawable(R.drawable.lan)
                    )
                }
            }

            ConnectionStatus.LAN_OFF -> {
                runOnUiThread {
                    binding.connectionStateHome.setImageDrawable(
                        t.getDrawable(R.drawable.deny)
                    )
                }
            }

            ConnectionStatus.CLOUD_ON -> {
                runOnUiThread {
                    binding.connectionStateHome.setImageDrawable(
                        t.getDrawable(R.drawable.cloud)
                    )
                }
            }

            ConnectionStatus.CLOUD_ON1 -> {
                runOnUiThread {
                    binding.connectionStateHome.setImageDrawable(
                        t.getDrawable(R.drawable.cloud1)
                    )
                }
            }

            ConnectionStatus.CLOUD_ON2 -> {
                runOnUiThread {
                    binding.connectionStateHome.setImageDrawable(
                        t.getDrawable(R.drawable.cloud2)
                    )
                }
            }

            ConnectionStatus.CLOUD_ERROR -> {
                runOnUiThread {
                    binding.connectionStateHome.setImageDrawable(
                        t.getDrawable(R.drawable.cloud_error)
                    )
                }
            }
            else -> {}
        }
    }

    private fun saveObjectMenu() {
        // Renumbers, stores and reloads. Example: after dragging the third of three blocks to the
        // top, the blocks get ordine 0, 1 and 2 in their new sequence.
        setPositions()
        MyApplication.menuManager!!.addToDB()
        readMenuItems()
    }

    private fun setPositions() {
        var count = 0
        for (objectMenuItem in listObjects) {
            objectMenuItem.ordine = count
            objectMenuItem.setDirt(true)
            count++
        }
        MyApplication.menuManager!!.menuItems = listObjects
    }

    /**
     * Sends at most one request per call, and each reply event sets its flag and calls this again.
     * Type 1 goes system data, clima, outputs, scenarios, irrigation; types 0 and 2 go system
     * data, then output state. When all flags are set the cycle ends and they reset, except for
     * sections not on the home screen, which stay skipped. Example: type 1 with clima off goes
     * system data, outputs, scenarios, irrigation. Nothing is sent while disconnected.
     */
    private fun manageCommandBackground() {
        if (MyApplication.connected) {
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                if (!systemDataReq) {
                    MyApplication.myProtocol!!.remoteSystemDataRequest(null, true, true)
                } else if (!climaReq) {
                    MyApplication.myProtocol!!.remoteClima(12, null, null, null, null, true)
                } else if (!commandReq) {
                    MyApplication.myProtocol!!.remoteOutputsOnOff(2, null, null, null, true)
                } else if (!scenarioReq) {
                    MyApplication.myProtocol!!.remoteScenario(3, null, true)
                } else if (!irrigaReq) {
                    MyApplication.myProtocol!!.remoteIrrigation(2, null, null, null, true)
                } else {
                    returnForcePolling()
                    systemDataReq = false
                    if (MyApplication.climahome) climaReq = false
                    if (MyApplication.scenarioHome) scenarioReq = false
                    if (MyApplication.commandHome) commandReq = false
                    if (MyApplication.irrigationHome) irrigaReq = false
                }
            } else if (MyApplication.myProtocol!!.typeCentr == 2 || MyApplication.myProtocol!!.typeCentr == 0) {
                if (!systemDataReq) {
                    MyApplication.myProtocol!!.remoteSystemDataRequest(null, false, true)
                } else if (!commandReq) {
                    MyApplication.myProtocol!!.remoteOutputStateRequest(0u)
                } else {
                    returnForcePolling()
                    systemDataReq = false
                    if (MyApplication.commandHome) commandReq = false
                }
            }
        }
    }

    /**
     * Does nothing after onPause or while disconnected.
     */
    private fun refreshState() {
        if (!stoppedPolling) {
            if (MyApplication.connected) manageCommandBackground()
        }
    }
}
