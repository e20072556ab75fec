/*
 * Shows one list screen of a home-control panel and chooses what to list from the "typeList"
 * intent extra: groups, detectors, output commands, climate, irrigation, scenarios, automations,
 * timers, output timers or temperature control. Each screen starts in populateList, which opens a
 * wait dialog and sends one protocol request. The reply comes back through update() as a string,
 * Int or Array event from MyApplication.myProtocol or EventDispatcher. update() copies the data
 * out of myCentral and tempData into item lists, then calls the matching populate method to build
 * the views on the UI thread. Observers are registered in onResume and removed in onPause, where
 * clean() also drops the built views. Detectors are refreshed by a background polling thread that
 * canPoll gates and that a change of pollGeneration stops.
 */
package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.menudemo.utils.clima.ClimaElementList
import com.fensaro.sweethomemobile.databinding.ActivityBlockListBinding
import com.fensaro.sweethomemobile.menuItems.MenuFunction
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.ElementList
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.TimerElement
import com.fensaro.sweethomemobile.utils.WarningDialog
import com.fensaro.sweethomemobile.utils.clima.CTElem
import com.fensaro.sweethomemobile.utils.clima.UnitaClimaActivity
import com.fensaro.sweethomemobile.utils.detector.DetectorElement
import com.fensaro.sweethomemobile.utils.detector.DetectorItem
import com.fensaro.sweethomemobile.utils.outs.OutTimerElement
import com.fensaro.sweethomemobile.utils.outs.OutTimerItem
import com.fensaro.sweethomemobile.utils.outs.OutsElement
import com.fensaro.sweethomemobile.utils.outs.OutsItem
import java.util.Observable
import java.util.Observer

/**
 * Observes both the protocol object and EventDispatcher, so every reply and every list-item event
 * reaches the single update() switch. It is also the click listener for CTElem rows and for the
 * climate popup menu.
 */
class BlockListActivity : AppCompatActivity(), Observer,
    CTElem.ItemClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * onStart and onStop report this screen to MyApplication.activityTracker, which brackets the
     * visible period.
     */
    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    @Volatile
    private var canPoll: Boolean = false
    /**
     * Each polling thread keeps the value it saw at start and exits once the value differs.
     * onPause increments it, so a thread from an earlier resume stops within about one sleep
     * period.
     */
    @Volatile
    private var pollGeneration: Int = 0
    private lateinit var binding: ActivityBlockListBinding
    /**
     * TimerElement views for the timer screen. clean() does not empty this list, so it outlives
     * onPause and populateList reuses it instead of reading the timers again. Only the back arrow
     * and onBackPressed clear it.
     */
    private val listTimer = ArrayList<TimerElement>()
    /**
     * ElementList rows for groups, irrigation, scenarios and automations. clean() empties it on
     * every pause, so the next populate call rebuilds the rows.
     */
    private val list = ArrayList<ElementList>()
    /**
     * ClimaElementList rows for the climate screen. clean() empties it on pause in the same way as
     * list.
     */
    private val listThermo = ArrayList<ClimaElementList>()
    /**
     * Bit mask for the group command. calculateCommandValue ORs in valueCommandState(i) for each
     * changed group. It is zeroed after a "systemData" or "updateStateCommand" reply and in
     * onPause.
     */
    private var commandValue = 0u
    /**
     * Selects the screen. It is compared with MenuFunction values and, in two places, with 3. It
     * stays -1 until an intent carries "typeList", and keeps its last value on a resume whose
     * intent lacks the extra.
     */
    private var typeList = -1
    /**
     * -1 selects the full automation list. Any other value is split by zoneActivation, whose upper
     * 16 bits pick one automation whose single items are listed.
     */
    private var IdComponente = -1
    /**
     * Set true by calculateCommandValue when a changed group is on in the central's current state.
     */
    private var isDeactivation: Boolean = false
    /**
     * Adapters for the recycler layout. Each populate call replaces them with new instances built
     * over the matching data list.
     */
    private var DetectorHolder: DetectorElement? = null
    private val dataDetectorHolder = ArrayList<DetectorItem>()
    private var OutsHolder: OutsElement? = null
    private val dataOutsHolder = ArrayList<OutsItem>()
    private var CTHolder: CTElem? = null
    /**
     * First visible row of the outputs list, saved before a state re-read and restored by
     * populateCommands, so the list does not jump to the top after each command.
     */
    private var scrollPosition = 0
    /**
     * Count of consecutive failures seen by showAlert. The detector poll replies and the detector
     * command replies reset it to 0.
     */
    private var numError: Int = 0
    /**
     * False until the first detector state reply after a resume. That reply builds the adapter,
     * and later replies only call notifyDataSetChanged.
     */
    private var oneRequested: Boolean = false
    /**
     * Counts detector state replies for central types 0 and 2. The list is built or refreshed only
     * on the reply that brings it to exactly 2.
     */
    private var nCount: Int = 0
    private var OutTimerHolder: OutTimerElement? = null
    private val dataOutTimerHolder = ArrayList<OutTimerItem>()

    /**
     * Only inflates the binding. All list setup waits for onResume, so it runs again each time the
     * screen comes back to the front.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears the copyOk flags in tempData and myCentral. The loop touches
        // iplusStates[0] to [127], so that array must hold at least 128 entries.
        MyApplication.myProtocol!!.tempData.lnChnStates.copyChannelsOk = false
        MyApplication.myProtocol!!.tempData.lnChnStates.copyLinesOk = false
        for (i in 0 until 128) {
            MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates[i].copyOk =
                false
        }
        MyApplication.myProtocol!!.myCentral.copyChannelsOk = false
        MyApplication.myProtocol!!.myCentral.copyLinesOk = false
        numError = 0
        oneRequested = false
        // The field is updated only when the extra is present. Otherwise the value from an earlier
        // resume stays.
        if (intent.hasExtra("typeList")) {
            typeList = this.intent.getIntExtra("typeList", -1)
        }
        // The detector screen polls continuously, so the screen is kept on while it is shown.
        if (typeList == MenuFunction.MN_FUN_RILEVATORI.value) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (typeList == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
            IdComponente = this.intent.getIntExtra("IdComponente", -1)
        }
        // typeList 3, detectors and timers replace the sync icon with the textViewVariazione send
        // button. For detectors and timers the button is green at once. For typeList 3 it starts
        // grey and update() turns it green only while checkChanged() finds an edited group.
        if (typeList == 3 || typeList == MenuFunction.MN_FUN_RILEVATORI.value ||
            typeList == MenuFunction.MN_FUN_TIMER.value) {
            binding.syncBlockList.visibility = View.GONE
            binding.textViewVariazione.visibility = View.VISIBLE
            if (typeList == MenuFunction.MN_FUN_RILEVATORI.value || typeList == MenuFunction.MN_FUN_TIMER.value)
                binding.textViewVariazione.setTextColor(this.getColor(R.color.greenCustom))
            else
                binding.textViewVariazione.setTextColor(this.getColor(R.color.greyCustom))
        } else {
            binding.syncBlockList.visibility = View.VISIBLE
            binding.textViewVariazione.visibility = View.GONE
        }
        // Only the climate screen shows the options button, which opens the popup_clima menu, and
        // it also hides sync.
        if (typeList == MenuFunction.MN_FUN_CLIMA.value) {
            binding.optionClima.visibility = View.VISIBLE
            binding.syncBlockList.visibility = View.GONE
        } else {
            binding.optionClima.visibility = View.GONE
        }
        // These four types show rows in recycleList through an adapter. All others add custom
        // views to linearLayoutList inside the plain scroll view.
        if (typeList == MenuFunction.MN_FUN_CONTROLLO_TEMP.value ||
            typeList == MenuFunction.MN_FUN_RILEVATORI.value ||
            typeList == MenuFunction.MN_FUN_COMANDO_USCITE.value ||
            typeList == MenuFunction.MN_FUN_OUT_TIMER.value
        ) {
            binding.scrollBlockListActivityRecycle.visibility = View.VISIBLE
            binding.scrollBlockListActivity.visibility = View.GONE
        } else {
            binding.scrollBlockListActivityRecycle.visibility = View.GONE
            binding.scrollBlockListActivity.visibility = View.VISIBLE
        }
        checkDarkMode(this)
        // Set before populateList, so the first pass of a new detector polling thread can send its
        // request at once.
        canPoll = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The protocol observer is added before populateList sends its first request, so that
        // request's reply already has a listener.
        MyApplication.myProtocol!!.addObserver(this)
        populateList()
        EventDispatcher.addObserver(this)
        // Runs after typeList is known because the listeners depend on it. setOnClickListener
        // replaces any listener set on an earlier resume, so listeners don't pile up.
        setListeners()
    }

    /**
     * Undoes onResume. Incrementing pollGeneration ends the detector thread, clean() removes the
     * built views, and both observer registrations are dropped. Replies that arrive while paused
     * are therefore not handled here.
     */
    override fun onPause() {
        super.onPause()
        numError = 0
        oneRequested = false
        canPoll = false
        pollGeneration++
        commandValue = 0u
        nCount = 0
        clean()
        MyApplication.myProtocol!!.deleteObserver(this)
        EventDispatcher.deleteObserver(this)
    }

    private fun setListeners() {
        binding.optionClima.setOnClickListener {
            val parent = it
            PopupMenu(
                this@BlockListActivity, parent
            ).apply {
                setOnMenuItemClickListener(this@BlockListActivity)
                inflate(R.menu.popup_clima)
                show()
            }
        }
        // Both touch listeners return true, so they consume every event and act only on ACTION_UP.
        // A tap on sync reruns populateList, which sends the read request again.
        binding.syncBlockList.setOnTouchListener { _: View, motionEvent: MotionEvent? ->
            if (motionEvent!!.action == MotionEvent.ACTION_UP) {
                populateList()
            }
            true
        }
        // finish() only schedules the close, so listTimer is also emptied here. The next visit
        // then builds new TimerElements instead of reusing these.
        binding.imageViewBackBlockList.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                finish()
                while (listTimer.isNotEmpty()) {
                    listTimer.removeAt(0)
                }
            }
            true
        }
        // For typeList 3 the send button works only when the edited tempState differs from the
        // central's current state. calculateCommandValue ORs the changed groups into commandValue,
        // and remoteSystemStateCommand sends it. The "updateStateCommand" reply refreshes the
        // baseline.
        if (typeList == 3) {
            binding.textViewVariazione.setOnClickListener {
                if (this@BlockListActivity.checkChanged()) {
                    this@BlockListActivity.calculateCommandValue()
                    val string = getString(R.string.invio_cambiamento_alla_centrale)
                    startDialog(string, this@BlockListActivity)
                    MyApplication.myProtocol!!.remoteSystemStateCommand(commandValue, false)
                } else {
                    this@BlockListActivity.runOnUiThread {
                        Toast.makeText(
                            this@BlockListActivity,
                            getString(R.string.prima_modificare_lo_stato_dei_gruppi),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        // The detector command clears canPoll and nCount. Polling then waits for a command reply
        // that sets canPoll again, and for central types 0 and 2 the list is refreshed on the
        // second state reply after that.
        if (typeList == MenuFunction.MN_FUN_RILEVATORI.value) {
            binding.textViewVariazione.setOnClickListener {
                canPoll = false
                nCount = 0
                val string = getString(R.string.invio_cambiamento_alla_centrale)
                startDialog(string, this@BlockListActivity)
                MyApplication.myProtocol!!.remoteLinesChannelsStateCommand()
            }
        }
        // Sending uses argument 1, while populateList reads with 0. The "sendTimerPrg" reply only
        // closes the wait dialog.
        if (typeList == MenuFunction.MN_FUN_TIMER.value) {
            binding.textViewVariazione.setOnClickListener {
                val string = getString(R.string.invio_cambiamento_alla_centrale)
                startDialog(string, this@BlockListActivity)
                MyApplication.myProtocol!!.remoteTimer(1)
            }
        }
        // Same pattern for output timers: 1 sends, 0 reads, and "sendOutTimerPrg" closes the
        // dialog.
        if (typeList == MenuFunction.MN_FUN_OUT_TIMER.value) {
            binding.textViewVariazione.setOnClickListener {
                val string = getString(R.string.invio_cambiamento_alla_centrale)
                startDialog(string, this@BlockListActivity)
                MyApplication.myProtocol!!.remoteOutTimer(1)
            }
        }
    }

    /**
     * Only the R.id.unita item is handled. It opens UnitaClimaActivity and returns true. Any other
     * item returns false so the popup handles it.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.unita) {
            val int1 = Intent(this, UnitaClimaActivity::class.java)
            startActivity(int1)
            true
        } else {
            false
        }
    }

    /**
     * Each branch only opens the wait dialog and starts a request. The list itself is built later
     * in update() when the reply event arrives, except for cached timers and the first automation
     * pass.
     */
    private fun populateList() {
        if (typeList == MenuFunction.MN_FUN_PARZIALE.value) {
            val string = getString(R.string.aggiornamento_stato_gruppi)
            startDialog(string, this)
            MyApplication.myProtocol!!.remoteSystemStateRequest()
        } else if (typeList == MenuFunction.MN_FUN_RILEVATORI.value) {
            val string = getString(R.string.lettura_stato_rivelatori)
            startDialog(string, this)
            // Polling cycle: line/channel states, then WLink detector states, then system check
            val generation = pollGeneration
            Thread {
                var remoteValue = 0
                // This loop runs until onPause; canPoll is the brake within it. Each request clears canPoll,
                // and the matching reply ("linesChannelsStateReadList", "wlinkStatesRead",
                // "setDetectors") or showAlert sets it again, so at most one request is
                // outstanding and a new one goes out no sooner than about a second after the
                // reply. The detector command also clears it, which parks the loop until the
                // command reply. onPause ends the loop, and onResume starts a new one.
                while (generation == pollGeneration) {
                    if (canPoll) {
                        // Trace with no WLink: pass 1 sends the line/channel request. After the
                        // reply, stage 1 sends nothing and keeps canPoll true. One second later
                        // the system check goes out, and after its reply the cycle restarts at
                        // stage 0.
                        if (remoteValue == 0) {
                            canPoll = false
                            MyApplication.myProtocol!!.remoteLinesChannelsState(true)
                            remoteValue = 1
                        } else if (remoteValue == 1) {
                            // Stage 1 sends only when WLink is present, isProgrammer() holds, and
                            // typeCentr is 0 with firmware 12.1 or typeCentr is 2 with firmware
                            // 2.1. In every other case canPoll stays true, so the system check
                            // follows on the next pass.
                            if (MyApplication.wlinkPresent && isProgrammer()) {
                                if (MyApplication.myProtocol!!.typeCentr != 1) {
                                    if (MyApplication.myProtocol!!.typeCentr == 0) {
                                        if (isFirmwareUpdated(12, 1)) {
                                            canPoll = false
                                            MyApplication.myProtocol!!.remoteWlinkDetectorAllStateProgrammingRequest()
                                        }
                                    } else if (MyApplication.myProtocol!!.typeCentr == 2) {
                                        if (isFirmwareUpdated(2, 1)) {
                                            canPoll = false
                                            MyApplication.myProtocol!!.remoteWlinkDetectorAllStateProgrammingRequest()
                                        }
                                    }
                                }
                            }
                            remoteValue = 2
                        } else if (remoteValue == 2) {
                            canPoll = false
                            MyApplication.myProtocol!!.remoteSystemCheckRequest(22.toByte())
                            remoteValue = 0
                        }
                    }
                    // Each pass sleeps one second, so a pollGeneration change is noticed within
                    // about a second, and there are about one-second gaps between requests.
                    Thread.sleep(1000)
                }
            }.start()
        } else if (typeList == MenuFunction.MN_FUN_COMANDO_USCITE.value) {
            val string = getString(R.string.lettura_stato_uscite)
            startDialog(string, this)
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                MyApplication.myProtocol!!.remoteOutputsOnOff(2.toByte())
            } else {
                MyApplication.myProtocol!!.remoteOutputStateRequest(0u)
            }
        } else if (typeList == MenuFunction.MN_FUN_CLIMA.value) {
            val string = getString(R.string.lettura_stato_clima)
            startDialog(string, this)
            MyApplication.myProtocol!!.remoteClima(8.toByte())
        } else if (typeList == MenuFunction.MN_FUN_IRRIGAZIONE.value) {
            val string = getString(R.string.lettura_stato_irrigazione)
            startDialog(string, this)
            MyApplication.myProtocol!!.remoteIrrigation(2.toByte())
        } else if (typeList == MenuFunction.MN_FUN_SCENARI.value) {
            val string = getString(R.string.lettura_stato_scenari)
            startDialog(string, this)
            MyApplication.myProtocol!!.remoteScenario(3.toByte())
        } else if (typeList == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
            populateAutomation()
            MyApplication.myProtocol!!.remoteAutomation(2.toByte())
        } else if (typeList == MenuFunction.MN_FUN_OUT_TIMER.value) {
            val string = getString(R.string.lettura_timer)
            startDialog(string, this)
            MyApplication.myProtocol!!.remoteOutTimer(0)
        } else if (typeList == MenuFunction.MN_FUN_TIMER.value) {
            // Timer views kept from an earlier visit are shown again without asking the central.
            // Only an empty listTimer triggers remoteTimer(0) and the "readTimerPrg" reply.
            if (listTimer.isNotEmpty()) {
                populateTimers()
            } else {
                val string = getString(R.string.lettura_timer)
                startDialog(string, this)
                MyApplication.myProtocol!!.remoteTimer(0)
            }
        } else if (typeList == MenuFunction.MN_FUN_CONTROLLO_TEMP.value) {
            val string = getString(R.string.lettura_zone)
            startDialog(string, this)
            // The reply arrives as "readClimaControl", which closes the dialog and builds the
            // CTElem adapter.
            MyApplication.myProtocol!!.remoteClima(13)
        }
    }

    /**
     * Channels below iplusNumber × 10 always count as valid. Higher ones count only with a
     * non-zero channelAddress. For example, iplusNumber 3 makes channels 0 to 29 valid outright,
     * while channel 45 needs channelAddress[45] ≠ 0.
     */
    private fun checkValidChannel(channel: Int): Boolean {
        if (channel < (MyApplication.myProtocol!!.myCentral.iplusNumber.toInt() and 0xff) * 10)
            return true
        return MyApplication.myProtocol!!.myCentral.channelAddress[channel] != 0.toUShort()
    }


    /**
     * Fills dataDetectorHolder from the cached configuration. For each group-assigned channel or
     * line it records the name, the type, the address, the index and the current state.
     * typeChannelLine is 2 for channels, 0 for lines and 1 for iplus lines, with nIplus giving the
     * iplus index.
     */
    private fun updateDataDetectors() {
        if (dataDetectorHolder.isEmpty()) {
            if (MyApplication.myProtocol!!.typeCentr == 0 || MyApplication.myProtocol!!.typeCentr == 2) {
                // Types 0 and 2 keep 80 channels, with names in 32-byte slots of nameChannels.
                // Channel 5, for example, reads bytes 160 to 191. Only channels with a non-zero
                // channelGroup are listed.
                for (i in 0 until 80) {
                    if (checkValidChannel(i)) {
                        if (MyApplication.myProtocol!!.myCentral.channelGroup[i] != 0.toByte()) {
                            dataDetectorHolder.add(
                                DetectorItem().apply {
                                    this.name =
                                        NumericFunction.bytes2String(
                                            DataDecoder.readString(
                                                MyApplication.myProtocol!!.myCentral.nameChannels,
                                                i * 32,
                                                32
                                            )
                                        )
                                    this.type = MyApplication.myProtocol!!.myCentral.channelDisp[i]
                                    this.address = MyApplication.myProtocol!!.myCentral.channelAddress[i]
                                    this.idComponente = i
                                    this.typeChannelLine = 2
                                    this.nIplus = 0
                                    this.stateLineChannel = MyApplication.myProtocol!!.myCentral.channelState[i].toInt()
                                }
                            )
                        }
                    }
                }
                // Lines are added only for central type 0: the 16 lines with a non-zero lineGroup,
                // whose names come from nameLines at i × 32.
                if (MyApplication.myProtocol!!.typeCentr == 0) {
                    for (i in 0 until 16) {
                        if (MyApplication.myProtocol!!.myCentral.lineGroup[i] != 0.toByte()) {
                            dataDetectorHolder.add(
                                DetectorItem().apply {
                                    this.name =
                                        NumericFunction.bytes2String(
                                            DataDecoder.readString(
                                                MyApplication.myProtocol!!.myCentral.nameLines,
                                                i * 32,
                                                32
                                            )
                                        )
                                    this.idComponente = i
                                    this.typeChannelLine = 0
                                    this.nIplus = 0
                                    this.stateLineChannel =
                                        MyApplication.myProtocol!!.myCentral.linesState[i].toInt()
                                }
                            )
                        }
                    }
                }
            } else {
                // Other central types use the structured channels array of 256 entries and keep
                // those whose gruppi mask is non-zero. The state comes from tempData and is masked
                // with 0xff, so a negative byte such as -1 becomes 255.
                for (i in 0 until 256) {
                    if (MyApplication.myProtocol!!.myCentral.channels[i].gruppi != 0u) {
                        dataDetectorHolder.add(
                            DetectorItem().apply {
                                this.name =
                                    NumericFunction.bytes2String(
                                        DataDecoder.readString(
                                            MyApplication.myProtocol!!.myCentral.channels[i].nome,
                                            0,
                                            32
                                        )
                                    )
                                this.type = MyApplication.myProtocol!!.myCentral.channels[i].dispositivo.toByte()
                                this.address = MyApplication.myProtocol!!.myCentral.channels[i].indirizzo
                                this.idComponente = i
                                this.typeChannelLine = 2
                                this.nIplus = 0
                                this.stateLineChannel =
                                    MyApplication.myProtocol!!.tempData.lnChnStates.channels[i].toInt() and 0xff
                            }
                        )
                    }
                }
                for (i in 0 until 36) {
                    // Indices 0 to 23 are always checked for a non-zero gruppi. Indices 24 to 35
                    // are checked only when the tipo test on io[i - 24] gives 4.
                    if (i < 24 || MyApplication.myProtocol!!.myCentral.generalArea.io[i - 24].tipo == 4.toUByte()) {
                        if (MyApplication.myProtocol!!.myCentral.generalArea.io[i].gruppi != 0u) {
                            dataDetectorHolder.add(
                                DetectorItem().apply {
                                    this.name =
                                        NumericFunction.bytes2String(
                                            DataDecoder.readString(
                                                MyApplication.myProtocol!!.myCentral.generalArea.io[i].nome,
                                                0,
                                                32
                                            )
                                        )
                                    this.idComponente = i
                                    this.typeChannelLine = 0
                                    this.nIplus = 0
                                    this.stateLineChannel =
                                        MyApplication.myProtocol!!.tempData.lnChnStates.lines[i].toInt() and 0xff
                                }
                            )
                        }
                    }
                }
                // Repeats the 36-entry io scan for each of the iplusNumber expansion units. States
                // come from iplusStates[id].lines, and each item carries nIplus = id.
                for (id in 0 until MyApplication.myProtocol!!.myCentral.iplusNumber.toInt()) {
                    for (i in 0 until 36) {
                        if (i < 24 || MyApplication.myProtocol!!.myCentral.iplus[id].io[i - 24].tipo == 4.toUByte()) {
                            if (MyApplication.myProtocol!!.myCentral.iplus[id].io[i].gruppi != 0u) {
                                dataDetectorHolder.add(
                                    DetectorItem().apply {
                                        this.name =
                                            NumericFunction.bytes2String(
                                                DataDecoder.readString(
                                                    MyApplication.myProtocol!!.myCentral.iplus[id].io[i].nome,
                                                    0,
                                                    32
                                                )
                                            )
                                        this.idComponente = i
                                        this.typeChannelLine = 1
                                        this.nIplus = id
                                        this.stateLineChannel =
                                            MyApplication.myProtocol!!.tempData.lnChnStates.iplusStates[id].lines[i].toInt() and 0xff
                                    }
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Empties the list, then calls itself. On re-entry the list is empty, so the rebuild
            // runs through the first branch and the recursion is one level deep.
            dataDetectorHolder.removeAll(dataDetectorHolder.toSet())
            updateDataDetectors()
        }
    }


    /**
     * Builds a new adapter over dataDetectorHolder on the UI thread each time. Later refreshes
     * therefore only need notifyDataSetChanged on the adapter in place.
     */
    private fun populateDetectors() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.rilevatori)
            binding.recycleList.layoutManager = LinearLayoutManager(this)
            DetectorHolder = DetectorElement(this, dataDetectorHolder)
            binding.recycleList.adapter = DetectorHolder
            stopDialog(this)
        }
    }

    /**
     * Copies all 200 output-timer events, with minute, flags and output, from myCentral. A
     * non-empty list is first emptied and then refilled through the same one-level recursion used
     * for detectors.
     */
    private fun updateDataOutTimers() {
        if (dataOutTimerHolder.isEmpty()) {
            for (i in 0 until 200) {
                dataOutTimerHolder.add(OutTimerItem().apply {
                    this.minuto = MyApplication.myProtocol!!.myCentral.domotic.timer_out.eventi[i].minuto
                    this.flags =MyApplication.myProtocol!!.myCentral.domotic.timer_out.eventi[i].flags
                    this.output = MyApplication.myProtocol!!.myCentral.domotic.timer_out.eventi[i].output
                })
            }
        } else {
            dataOutTimerHolder.removeAll(dataOutTimerHolder.toSet())
            updateDataOutTimers()
        }
    }


    private fun populateOutTimers() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.timer_uscite)
            binding.recycleList.layoutManager = LinearLayoutManager(this)
            OutTimerHolder = OutTimerElement(this, dataOutTimerHolder)
            binding.recycleList.adapter = OutTimerHolder
            stopDialog(this)
        }
    }

    /**
     * The first call creates 56 TimerElements and attaches them. Later calls re-attach only the
     * views whose parent is null, which clean() detached on pause, and reset them so they show
     * current data.
     */
    private fun populateTimers() {
        runOnUiThread {
            binding.textViewNameList.text = "Timer"
            if (listTimer.isEmpty()) {
                for (i in 0 until 56) {
                    listTimer.add(TimerElement(this, i))
                    binding.linearLayoutList.addView(listTimer[i])
                }
            } else {
                for (i in listTimer) {
                    if (i.parent == null) {
                        binding.linearLayoutList.addView(i)
                        this.runOnUiThread {
                            i.reset()
                        }
                    }
                }
            }
            stopDialog(this)
        }
    }

    /**
     * Shows at most one row per group the user may see. Central type 1 walks all
     * generalArea.groups entries and filters them by codePermission. Other types show up to 8
     * groups, filtered by a group mask derived from the user's code.
     */
    private fun populateGroups() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.gruppi)
            val myData = MyApplication.myProtocol!!.myCentral.generalArea.groups
            if (list.isEmpty()) {
                // Central type 1 filters by MyApplication.codePermission against bitwise[i]. It
                // takes names straight from each group's nome, while the other types read 32-byte
                // slots of nameGroups.
                for (i in 0 until if (MyApplication.myProtocol!!.typeCentr == 1) myData.size else 8) {
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        if (MyApplication.codePermission and bitwise[i] != 0u) {
                            list.add(
                                ElementList(
                                    this,
                                    NumericFunction.bytes2String(myData[i].nome),
                                    i,
                                    typeList,
                                    "led_on",
                                    "led_off"
                                )
                            )
                            list.last().addObserver(this)
                            binding.linearLayoutList.addView(list.last())
                        }
                    } else if (!isFirmwareUpdated(10, 3) && MyApplication.myProtocol!!.typeCentr != 2) {
                        var subListActive: UByte
                        var utTenItem = 0xFF
                        try {
                            for (idCode in MyApplication.myProtocol!!.myCentral.prgCodiceNumero.indices) {
                                if ((MyApplication.myProtocol!!.myCentral.prgCodiceFlags[idCode] and 4.toUShort()) == 0.toUShort() && (MyApplication.myProtocol!!.myCentral.prgCodiceFlags[idCode] and 2.toUShort()) == 0.toUShort()) {
                                    val subListTemp =
                                        Integer.toHexString(MyApplication.myProtocol!!.myCentral.prgCodiceNumero[idCode].toInt())
                                    // Integer.toHexString gives "ffffffff" for -1, so slots
                                    // holding -1 are skipped.
                                    if (subListTemp != "" && subListTemp != "ffffffff" &&
                                        removeFF(subListTemp) == MyApplication.myProtocol!!.code
                                    ) {
                                        utTenItem = idCode
                                        break
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                        // If no entry matched, or the search threw and the exception was
                        // swallowed, utTenItem stays 0xFF and the mask 0xFF lets every one of the
                        // 8 groups through.
                        subListActive = if (utTenItem != 0xFF) {
                            MyApplication.myProtocol!!.myCentral.prgCodiceAbbinamentoGruppi[utTenItem]
                        } else {
                            0xFFu
                        }
                        if (subListActive.toUInt() and bitwise[i] != 0u) {
                            list.add(
                                ElementList(
                                    this,
                                    NumericFunction.bytes2String(
                                        DataDecoder.readString(
                                            MyApplication.myProtocol!!.myCentral.nameGroups,
                                            i * 32,
                                            32
                                        )
                                    ),
                                    i,
                                    typeList,
                                    "led_on",
                                    "led_off"
                                )
                            )
                            list.last().addObserver(this)
                            binding.linearLayoutList.addView(list.last())
                        }
                    } else {
                        // Newer firmware and central type 2 take the mask directly from
                        // myCentral.gruppiCodice.
                        if (MyApplication.myProtocol!!.myCentral.gruppiCodice.toUInt() and bitwise[i] != 0u) {
                            list.add(
                                ElementList(
                                    this,
                                    NumericFunction.bytes2String(
                                        DataDecoder.readString(
                                            MyApplication.myProtocol!!.myCentral.nameGroups,
                                            i * 32,
                                            32
                                        )
                                    ),
                                    i,
                                    typeList,
                                    "led_on",
                                    "led_off"
                                )
                            )
                            list.last().addObserver(this)
                            binding.linearLayoutList.addView(list.last())
                        }
                    }
                }
            } else {
                // With rows already built, each one is only reset. This code already runs on the
                // UI thread, and Activity.runOnUiThread runs its block at once when called there.
                for (i in list) {
                    this.runOnUiThread {
                        i.reset()
                    }
                }
            }
            stopDialog(this)
        }
    }

    /**
     * Builds OutsItem rows for the outputs screen. Types 0 and 2 take getMaxOutCentrale() outputs
     * with names and on/off states. Other types take 320 commands with id32 and flags. A non-empty
     * list is emptied and rebuilt through the one-level recursion.
     */
    private fun updateDataCommands() {
        if (dataOutsHolder.isEmpty()) {
            if (MyApplication.myProtocol!!.typeCentr == 0 || MyApplication.myProtocol!!.typeCentr == 2) {
                for (i in 0 until getMaxOutCentrale()) {
                    dataOutsHolder.add(
                        OutsItem().apply {
                            // Each name has a 24-byte slot in nameOutputs, so output 3 copies
                            // bytes 72 to 95 into bufferTemp before decoding. The output is on
                            // only when outputState holds exactly 1.
                            val bufferTemp = ByteArray(24)
                            NumericFunction.constrainedCopy(
                                MyApplication.myProtocol!!.myCentral.nameOutputs, i * 24,
                                bufferTemp, 0, 24
                            )
                            this.name = NumericFunction.bytes2String(
                                DataDecoder.readString(
                                    bufferTemp,
                                    0,
                                    24
                                )
                            )
                            this.idComponente = i
                            this.on = MyApplication.myProtocol!!.myCentral.outputState[i] == 1.toByte()
                            this.flags = 0.toUByte()
                        }
                    )
                }
            } else {
                // Entries 0 to 63 come from comandi and 64 to 319 from comandi_ext at index i -
                // 64. Entry 100, for example, reads comandi_ext[36]. Every entry takes its on
                // state from tempData.commandState[i], so that array needs 320 entries.
                for (i in 0 until 320) {
                    dataOutsHolder.add(
                        if (i < 64) {
                            OutsItem().apply {
                                this.name = NumericFunction.bytes2String(
                                    DataDecoder.readString(
                                        MyApplication.myProtocol!!.myCentral.domotic.comandi.nome[i],
                                        0,
                                        24
                                    )
                                )
                                this.idComponente = i
                                this.id32 =
                                    MyApplication.myProtocol!!.myCentral.domotic.comandi.output[i]
                                this.on = MyApplication.myProtocol!!.tempData.commandState[i]
                                this.flags =
                                    MyApplication.myProtocol!!.myCentral.domotic.comandi.out_flags[i]
                            }
                        } else {
                            OutsItem().apply {
                                this.name = NumericFunction.bytes2String(
                                    DataDecoder.readString(
                                        MyApplication.myProtocol!!.myCentral.domotic.comandi_ext.nome[i - 64],
                                        0,
                                        24
                                    )
                                )
                                this.idComponente = i
                                this.id32 =
                                    MyApplication.myProtocol!!.myCentral.domotic.comandi_ext.output[i - 64]
                                this.on = MyApplication.myProtocol!!.tempData.commandState[i]
                                this.flags =
                                    MyApplication.myProtocol!!.myCentral.domotic.comandi_ext.out_flags[i - 64]
                            }
                        }
                    )
                }
            }
        } else {
            dataOutsHolder.removeAll(dataOutsHolder.toSet())
            updateDataCommands()
        }
    }


    /**
     * A new adapter is built each time, so scrollToPosition restores the row saved at
     * "commandStateChanged". Otherwise the refreshed list would start at the top.
     */
    private fun populateCommands() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.uscite)
            binding.recycleList.layoutManager = LinearLayoutManager(this)
            OutsHolder = OutsElement(this, dataOutsHolder)
            binding.recycleList.adapter = OutsHolder
            binding.recycleList.scrollToPosition(scrollPosition)
            stopDialog(this)
        }
    }

    /**
     * Builds one ClimaElementList per 16 bytes of tempData.climaParams, so 64 bytes give 4 rows
     * named from termostato[0..3]. Calls after the first only invalidate the rows so they redraw.
     */
    private fun populateClima() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.clima)
            val myData =
                MyApplication.myProtocol!!.myCentral.domotic.clima.termostato
            if (listThermo.isEmpty()) {
                // climaParams is dereferenced with !!, so this relies on the climate read having
                // filled it before "readClimaExtra" arrives.
                for (i in 0 until MyApplication.myProtocol!!.tempData.climaParams!!.size / 16) {
                    listThermo.add(
                        ClimaElementList(
                            this,
                            NumericFunction.bytes2String(myData[i].nome),
                            i
                        )
                    )
                    binding.linearLayoutList.addView(listThermo[i])
                }
            } else {
                for (i in listThermo) {
                    this.runOnUiThread {
                        i.invalidate()
                    }
                }
            }
            stopDialog(this)
        }
    }

    /**
     * The CTElem adapter is built from the context alone. Row clicks are routed to this activity's
     * onItemClick through setClickListener.
     */
    private fun populateControlTemp() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.controllo_temp)
            binding.recycleList.layoutManager = LinearLayoutManager(this)
            CTHolder = CTElem(this).apply {
                setClickListener(this@BlockListActivity)
            }
            binding.recycleList.adapter = CTHolder
            stopDialog(this)
        }
    }

    /**
     * Same build-once, reset-later pattern as groups, with one row per irrigation entry and its
     * own on/off icon names.
     */
    private fun populateIrrigations() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.irrigazione)
            val myData = MyApplication.myProtocol!!.myCentral.domotic.irrigazione
            if (list.isEmpty()) {
                for (i in myData.indices) {
                    list.add(
                        ElementList(
                            this,
                            NumericFunction.bytes2String(myData[i].nome),
                            i,
                            typeList,
                            "irrigation",
                            "irrigation_off"
                        )
                    )
                    binding.linearLayoutList.addView(list[i])
                }
            } else {
                for (i in list) {
                    this.runOnUiThread {
                        i.reset()
                    }
                }
            }
            stopDialog(this)
        }
    }

    /**
     * One row per scenario, built once and reset on later state reads. Start and stop events
     * trigger the re-read that leads back here.
     */
    private fun populateScenarios() {
        runOnUiThread {
            binding.textViewNameList.text = getString(R.string.scenari)
            val myData = MyApplication.myProtocol!!.myCentral.domotic.scenarios
            if (list.isEmpty()) {
                for (i in myData.indices) {
                    list.add(
                        ElementList(
                            this,
                            NumericFunction.bytes2String(myData[i].nome),
                            i,
                            typeList,
                            "scenario",
                            "scenario_off"
                        )
                    )
                    binding.linearLayoutList.addView(list[i])
                }
            } else {
                for (i in list) {
                    this.runOnUiThread {
                        i.reset()
                    }
                }
            }
            stopDialog(this)
        }
    }

    /**
     * With IdComponente -1, each automation gets an id of index shl 16 or 0xffff. Otherwise the
     * single items of the automation chosen by zoneActivation are listed. The reply to the state
     * request sent after this call returns here, and the rows are reset.
     */
    private fun populateAutomation() {
        if (IdComponente == -1) {
            runOnUiThread {
                binding.textViewNameList.text = getString(R.string.automazioni)
                val myData = MyApplication.myProtocol!!.myCentral.domotic.automatismi
                if (list.isEmpty()) {
                    for (i in myData.indices) {
                        list.add(
                            ElementList(
                                this,
                                NumericFunction.bytes2String(myData[i].nome),
                                i shl 16 or 0xffff,
                                typeList,
                                "auto_up", "auto_stop", "auto_down"
                            )
                        )
                        binding.linearLayoutList.addView(list[i])
                    }
                } else {
                    for (i in list) {
                        this.runOnUiThread {
                            i.reset()
                        }
                    }
                }
                stopDialog(this)
            }
        } else {
            runOnUiThread {
                binding.textViewNameList.text = getString(R.string.automatismi)
                val myData =
                    MyApplication.myProtocol!!.myCentral.domotic.automatismi[zoneActivation()].nomi_singoli
                if (list.isEmpty()) {
                    for (i in myData.indices) {
                        list.add(
                            ElementList(
                                this,
                                NumericFunction.bytes2String(myData[i]),
                                zoneActivation() shl 16 or i,
                                typeList,
                                "auto_up", "auto_stop", "auto_down"
                            )
                        )
                        binding.linearLayoutList.addView(list[i])
                    }
                } else {
                    for (i in list) {
                        this.runOnUiThread {
                            i.reset()
                        }
                    }
                }
                stopDialog(this)
            }
        }
    }

    /**
     * Reads IdComponente as unsigned and keeps the upper 16 bits. 0x30005 gives 3. The unsigned
     * shift also keeps the result from going negative when bit 31 is set.
     */
    private fun zoneActivation(): Int {
        return IdComponente.toUInt().shr(16).toInt()
    }

    /**
     * The label is only printed. The method stores the decoded current system state as tempState,
     * which is the baseline the user edits and that checkChanged and calculateCommandValue compare
     * against.
     */
    private fun updateState(file:String) {
        println(file)
        MyApplication.myProtocol!!.tempData.tempState = DataDecoder.activeGroupsArray(
            MyApplication.myProtocol!!.myCentral.getStatoSistema("updateStateBlock")
        )
    }

    /**
     * Walks the freshly decoded state and reports true at the first index where the edited
     * tempState differs. tempState must be at least as long as the decoded array.
     */
    private fun checkChanged(): Boolean {
        val auxGroupTemp = DataDecoder.activeGroupsArray(
            MyApplication.myProtocol!!.myCentral.getStatoSistema("checkChangedBlock")
        )
        for (i in 0..auxGroupTemp.size - 1) {
            if (MyApplication.myProtocol!!.tempData.tempState[i] != auxGroupTemp[i]) {
                return true
            }
        }
        return false
    }

    /**
     * ORs valueCommandState(i) into commandValue for each index that differs from the central. For
     * example, changes at groups 1 and 4 combine both values into one mask. It does not clear
     * commandValue first, so bits stay until a reply or onPause zeroes it.
     */
    private fun calculateCommandValue() {
        val auxGroupTemp = DataDecoder.activeGroupsArray(
            MyApplication.myProtocol!!.myCentral.getStatoSistema("calculateCommandValueBlock")
        )
        for (i in 0..MyApplication.myProtocol!!.tempData.tempState.size - 1) {
            if (MyApplication.myProtocol!!.tempData.tempState[i] != auxGroupTemp[i]) {
                if (auxGroupTemp[i])
                    this.isDeactivation = true
                this.commandValue =
                    this.commandValue or DataDecoder.valueCommandState(i)
            }
        }
    }

    /**
     * True for the 14 activation codes 0x64 to 0x71 inclusive and false for everything else.
     */
    private fun isDomotic(activation: UByte): Boolean {
        return activation == 0x64.toUByte() || activation == 0x65.toUByte() || activation == 0x66.toUByte() ||
                activation == 0x67.toUByte() || activation == 0x68.toUByte() || activation == 0x69.toUByte() ||
                activation == 0x6A.toUByte() || activation == 0x6B.toUByte() || activation == 0x6C.toUByte() ||
                activation == 0x6D.toUByte() || activation == 0x6E.toUByte() || activation == 0x6F.toUByte() ||
                activation == 0x70.toUByte() || activation == 0x71.toUByte()
    }

    /**
     * Takes a new baseline from the central first, then resets every row in list so the rows match
     * it.
     */
    private fun resetGroups() {
        updateState("reset")
        for (i in list) {
            i.reset()
        }
    }

    override fun onItemClick(view: View, position: Int) {
        Thread {

        }.start()
    }

    /**
     * Central switch for every event. Int refreshes one detector row, Array reports a row edited
     * by the user, and each string is a protocol reply or error. Most branches check typeList, so
     * events that belong to another screen are ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        when (data) {
            is Int -> {
                // The Int is the adapter position of the detector row to redraw.
                DetectorHolder!!.notifyItemChanged(data)
            }
            is Array<*> -> {
                // The array holds [0] state (1 = on), [1] row id and [2] list type. Only group
                // rows change tempState, and then the send button turns green while any group
                // differs from the central and grey otherwise.
                if (data[2] == MenuFunction.MN_FUN_PARZIALE.value) {
                    val state = data[0] == 1
                    val id = data[1] as Int
                    MyApplication.myProtocol!!.tempData.tempState[id] = state
                    if (this@BlockListActivity.checkChanged()) {
                        this.binding.textViewVariazione.setTextColor(getColor(R.color.greenCustom))
                    } else {
                        this.binding.textViewVariazione.setTextColor(getColor(R.color.greyCustom))
                    }
                }
            }
            "alertGroups" -> {
                this.runOnUiThread {
                    val alert = WarningDialog(this, this)
                    alert.show()
                }
            }

            "systemData" -> {
                // Fresh system state: the baseline is retaken and any pending command mask is
                // dropped. The group rows are then built or reset and the button color is
                // recomputed.
                if (typeList == MenuFunction.MN_FUN_PARZIALE.value) {
                    updateState("systemData")
                    this@BlockListActivity.commandValue = 0u
                    this.runOnUiThread {
                        populateGroups()
                        if (this@BlockListActivity.checkChanged()) {
                            this.binding.textViewVariazione.setTextColor(getColor(R.color.greenCustom))
                        } else {
                            this.binding.textViewVariazione.setTextColor(getColor(R.color.greyCustom))
                        }
                    }
                }
            }

            "updateStateCommand" -> {
                // Same refresh after a group command, so the rows show the state the central
                // reports after the command.
                if (typeList == MenuFunction.MN_FUN_PARZIALE.value) {
                    updateState("command")
                    this@BlockListActivity.commandValue = 0u
                    this.runOnUiThread {
                        populateGroups()
                        if (this@BlockListActivity.checkChanged()) {
                            this.binding.textViewVariazione.setTextColor(getColor(R.color.greenCustom))
                        } else {
                            this.binding.textViewVariazione.setTextColor(getColor(R.color.greyCustom))
                        }
                    }
                }
            }

            "commandStateChanged" -> {

                // An output changed: the visible position is saved and the state is read again
                // with the same request as populateList, so the list is rebuilt with fresh states.
                if (typeList == MenuFunction.MN_FUN_COMANDO_USCITE.value) {
                    val macro = binding.recycleList.layoutManager as LinearLayoutManager
                    scrollPosition = macro.findFirstVisibleItemPosition()
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        val string = getString(R.string.aggiornamento_stato_comandi)
                        startDialog(string, this)
                        MyApplication.myProtocol!!.remoteOutputsOnOff(2.toByte())
                    } else {
                        val string = getString(R.string.aggiornamento_stato_uscite)
                        startDialog(string, this)
                        MyApplication.myProtocol!!.remoteOutputStateRequest(0u)
                    }

                }
            }

            "commandStateRead" -> {
                // For central type 1 this is only the first half, so the extended commands are
                // requested next. Other types build the list now.
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    MyApplication.myProtocol!!.remoteOutputsOnOffExt(2.toByte())
                } else {
                    this.runOnUiThread {
                        updateDataCommands()
                        populateCommands()
                    }
                }
            }

            "commandExtStateChanged" -> {

                // Only central type 1 re-reads the extended commands after an extended change. For
                // other types this event changes nothing here.
                if (typeList == MenuFunction.MN_FUN_COMANDO_USCITE.value) {
                    val macro = binding.recycleList.layoutManager as LinearLayoutManager
                    scrollPosition = macro.findFirstVisibleItemPosition()
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        val string = getString(R.string.aggiornamento_stato_comandi)
                        startDialog(string, this)
                        MyApplication.myProtocol!!.remoteOutputsOnOffExt(2.toByte())
                    }

                }
            }

            "commandExtStateRead" -> {
                // Final step of the type 1 output read: both command tables are in tempData, so
                // the rows are built.
                if (typeList == MenuFunction.MN_FUN_COMANDO_USCITE.value) {
                    this.runOnUiThread {
                        updateDataCommands()
                        populateCommands()
                    }
                }
            }

            "readClimaState" -> {
                // The first climate reply chains to the second read. Rows are built only on
                // "readClimaExtra".
                if (typeList == MenuFunction.MN_FUN_CLIMA.value) {
                    MyApplication.myProtocol!!.remoteClima(12.toByte())
                }
            }

            "readClimaExtra" -> {
                if (typeList == MenuFunction.MN_FUN_CLIMA.value) {
                    runOnUiThread {
                        populateClima()
                    }
                }
            }

            "scenarioStateRead" -> {
                if (typeList == MenuFunction.MN_FUN_SCENARI.value) {
                    this.runOnUiThread {
                        populateScenarios()
                    }
                }
            }

            "scenarioStart", "scenarioStop" -> {
                // After a start or stop, the scenario state is read again, and "scenarioStateRead"
                // then resets the rows.
                if (typeList == MenuFunction.MN_FUN_SCENARI.value) {
                    val string = getString(R.string.aggiornamento_stato_scenari)
                    startDialog(string, this)
                    MyApplication.myProtocol!!.remoteScenario(3.toByte())
                }
            }

            "irrigationStateRead" -> {
                if (typeList == MenuFunction.MN_FUN_IRRIGAZIONE.value) {
                    runOnUiThread {
                        populateIrrigations()
                    }
                }
            }

            "irrigationCommand" -> {
                // After an irrigation command the state is re-read, and "irrigationStateRead"
                // refreshes the rows.
                if (typeList == MenuFunction.MN_FUN_IRRIGAZIONE.value) {
                    MyApplication.myProtocol!!.remoteIrrigation(2.toByte())
                }
            }

            "automationStateRead" -> {
                if (typeList == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
                    this.runOnUiThread {
                        populateAutomation()
                    }
                }
            }

            "automationCommand", "automationSingleCommand" -> {
                // After either automation command the state is re-read, and "automationStateRead"
                // refreshes the rows.
                if (typeList == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
                    MyApplication.myProtocol!!.remoteAutomation(2.toByte())
                }
            }

            "wrongCode", "notAllowed", "notSupported", "errorStateCommand" -> {
                // Each refusal closes the wait dialog and shows a full-screen layout chosen by the
                // event name. Any other value falls back to the not-supported layout.
                stopDialog(this)
                this@BlockListActivity.runOnUiThread {
                    val layoutID: Int
                    val alertD = Dialog(this, android.R.style.Theme)
                    alertD.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    if (data == "wrongCode")
                        layoutID = R.layout.layout_wrong_code
                    else if (data == "notAllowed")
                        layoutID = R.layout.layout_not_allowed
                    else if (data == "notSupported")
                        layoutID = R.layout.layout_not_supported
                    else if (data == "errorStateCommand")
                        layoutID = R.layout.layout_state_command
                    else
                        layoutID = R.layout.layout_not_supported
                    val view = this.layoutInflater.inflate(layoutID, null)
                    alertD.setContentView(view)
                    alertD.show()
                    // A helper thread closes the dialog after 2000 ms, so the message needs no
                    // tap.
                    Thread {
                        Thread.sleep(2000)
                        alertD.cancel()
                    }.start()
                }
            }

            "linesChannelsStateReadList" -> {
                // A detector state reply resets the error count and re-opens the polling gate. The
                // first reply builds the adapter, and later ones redraw it. Exceptions are
                // swallowed, including the one thrown when no adapter is set yet.
                try {
                    numError = 0
                    canPoll = true
                    if (MyApplication.myProtocol!!.typeCentr == 0 || MyApplication.myProtocol!!.typeCentr == 2) {
                        // Types 0 and 2 count replies, and only the one bringing nCount to exactly
                        // 2 touches the list. Later replies leave it alone until onPause or the
                        // detector command zeroes nCount.
                        nCount++
                        if (nCount == 2) {
                            if (!oneRequested) {
                                oneRequested = true
                                updateDataDetectors()
                                populateDetectors()
                            } else {
                                this.runOnUiThread {
                                    try {
                                        binding.recycleList.adapter!!.notifyDataSetChanged()
                                    } catch (_: Exception) {

                                    }
                                }
                            }
                        }
                    } else {
                        if (!oneRequested) {
                            oneRequested = true
                            updateDataDetectors()
                            populateDetectors()
                        } else {
                            this.runOnUiThread {
                                try {
                                    binding.recycleList.adapter!!.notifyDataSetChanged()
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }

            "linesChannelsStateCommand", "channelsStateCommand", "linesStateCommand" -> {
                // A detector command was acknowledged. Polling resumes, and a helper thread waits
                // one second before requesting line/channel states directly.
                canPoll = true
                stopDialog(this)
                Thread {
                    numError = 0
                    Thread.sleep(1000)
                    MyApplication.myProtocol!!.remoteLinesChannelsState(true)
                }.start()
            }

            "wlinkStatesRead" -> {
                // The WLink detector reply re-opens the polling gate and redraws the current
                // adapter.
                canPoll = true
                numError = 0
                this.runOnUiThread {
                    try {
                        binding.recycleList.adapter!!.notifyDataSetChanged()
                    } catch (_: Exception) {

                    }
                }
            }

            "setDetectors" -> {
                // Also re-opens the polling gate and redraws the rows. The println only logs.
                canPoll = true
                numError = 0
                println("NewState")
                this.runOnUiThread {
                    try {
                        binding.recycleList.adapter!!.notifyDataSetChanged()
                    } catch (_: Exception) {

                    }
                }
            }

            "readTimerPrg" -> {
                // The timer read reply builds or re-attaches the 56 TimerElements, and
                // populateTimers closes the dialog.
                populateTimers()
            }

            "sendTimerPrg" -> {
                stopDialog(this)
            }

            "readOutTimerPrg" -> {
                // Copies the 200 events first, so the adapter built by populateOutTimers sees
                // them.
                updateDataOutTimers()
                populateOutTimers()
            }

            "sendOutTimerPrg" -> {
                stopDialog(this)
            }

            "readClimaControl" -> {
                stopDialog(this)
                populateControlTemp()
            }

            "restrictedUser" -> {
                // Goes through showAlert like the network errors, so the message appears only
                // after repeated failures. The wait dialog is left open.
                val string = getString(R.string.utente_ristretto)
                showAlert(string)
            }

            "noConnection" -> {
                // Each network or cloud failure closes the wait dialog and passes its own message
                // to showAlert, which counts it.
                stopDialog(this)
                val string = getString(R.string.connessione_assente)
                showAlert(string)
            }

            "timeoutResp" -> {
                stopDialog(this)
                val string = getString(R.string.timeout_connessione)
                showAlert(string)
            }

            "timeoutCloud" -> {
                stopDialog(this)
                val string = getString(R.string.timeout_di_connessione_al_cloud)
                showAlert(string)
            }

            "notFoundCloud" -> {
                stopDialog(this)
                val string = getString(R.string.centrale_non_connessa_al_cloud)
                showAlert(string)
            }

            "notRegisteredCloud" -> {
                stopDialog(this)
                val string = getString(R.string.centrale_non_registrata_al_cloud)
                showAlert(string)
            }

            "busyCloud", "sleepCloud" -> {
                stopDialog(this)
                val string = getString(R.string.centrale_occupata)
                showAlert(string)
            }

            "passErrorCloud" -> {
                stopDialog(this)
                val string = getString(R.string.password_cloud_errata)
                showAlert(string)
            }
        }
    }

    /**
     * Re-opens the polling gate so the next request goes out, and shows a dialog only after
     * repeated failures. With numError at 0, calls 1 to 5 only count up. The sixth call sees 5,
     * marks the app disconnected, shows the dialog and resets the count, and the trailing
     * increment leaves it at 1.
     */
    private fun showAlert(msg: String) {
        canPoll = true
        if (numError >= 5) {
            MyApplication.setConnected(false)
            val builder = AlertDialog.Builder(this)
            numError = 0
            builder.setTitle(getString(R.string.errore))
            builder.setMessage(msg)
            builder.setPositiveButton("Ok") { _, _ ->

            }
            this.runOnUiThread {
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
        numError++
    }

    /**
     * Stops polling requests and empties listTimer before closing. The thread itself ends when the
     * pause that follows finish() bumps pollGeneration.
     */
    override fun onBackPressed() {
        canPoll = false
        while (listTimer.isNotEmpty()) {
            listTimer.removeAt(0)
        }
        finish()
    }

    /**
     * Detaches every view from linearLayoutList and empties list and listThermo. listTimer is not
     * emptied, so populateTimers can re-attach those same views.
     */
    private fun clean() {
        binding.linearLayoutList.removeAllViews()
        while (list.isNotEmpty()) {
            list.removeAt(0)
        }
        while (listThermo.isNotEmpty()) {
            listThermo.removeAt(0)
        }
    }

    /**
     * Shows the popup_clima menu anchored to v. No item listener is set here, unlike the
     * optionClima button.
     */
    fun showPopup(v: View) {
        val popup = PopupMenu(this, v)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.popup_clima, popup.menu)
        popup.show()
    }

}
