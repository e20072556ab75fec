/*
 * Shows and edits one thermostat's weekly temperature program as a 24-point graph for one day, in
 * either the summer or the winter mode. On resume it listens to the shared protocol, takes that
 * thermostat's summer and winter arrays, draws the selected day and sends request 5 to read the
 * program. When the "readProgramTermostato" notice arrives, `update` redraws the graph. Graph
 * edits are written into the local arrays by `saveLocal` whenever the day or mode changes. Before
 * request 6, `saveToCentral` copies the current mode's whole week into the thermostat's structure.
 * A progress dialog opens before each request, and `update` closes it.
 */
package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.fensaro.sweethomemobile.databinding.ActivityGraphTempBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_termostato
import com.fensaro.sweethomemobile.utils.Days
import java.util.Observable
import java.util.Observer
import kotlin.UByteArray

class GraphTempActivity : AppCompatActivity(), Observer,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Index into the `termostato` list of the central, taken from the "nThermo" intent extra.
     */
    private var nThermo: Int = 0
    private var thermoPrg: Prg_termostato? = null
    private var localWinter: UByteArray? = null
    private var localSummer: UByteArray? = null
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: ActivityGraphTempBinding
    /**
     * Raw bytes of a day graph kept by the Copy menu item. The value survives changes of day and
     * mode, so it can be pasted into another day.
     */
    private var savedCopy: ByteArray? = null
    // 2 = summer, 1 = winter
    private var modalitaSelezionata: Byte = 2
    /**
     * Index of the shown day. The day's 24 hourly values start at this index times 24 in each
     * 168-byte week array.
     */
    private var giornoSelezionato: Int = Days.LUNEDI.value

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
        binding = ActivityGraphTempBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The intent must carry "nThermo", "mode" and "day" as Int values. A missing extra or a
        // different type throws here.
        nThermo = intent.extras!!.get("nThermo") as Int
        modalitaSelezionata = (intent.extras!!.get("mode") as Int).toByte()
        giornoSelezionato = intent.extras!!.get("day") as Int
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()
        // The observer is added here and removed in `onPause`, so protocol notices reach this
        // screen only while it is in the foreground.
        MyApplication.myProtocol!!.addObserver(this)
        setListeners()
        // The thermostat is looked up again on every resume. The two assignments below take the
        // array references and do not copy the arrays.
        thermoPrg =
            MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nThermo]
        localWinter = thermoPrg!!.temperature_inverno
        localSummer = thermoPrg!!.temperature_estate
        // The graph is drawn from the arrays already held, before the read reply comes. For
        // example, with a day index of 3 the slice is bytes 72 to 95 of the week.
        if (modalitaSelezionata == 2.toByte()) {
            binding.graphView.setData(convertByteArrayToFloatArray(
                NumericFunction.byteArrayPart(
                    localSummer!!, giornoSelezionato * 24,
                    24
                )
            ))
        } else {
            binding.graphView.setData(convertByteArrayToFloatArray(
                NumericFunction.byteArrayPart(
                    localWinter!!, giornoSelezionato * 24,
                    24
                )
            ))
        }
        // Runs after `setListeners`, as the comment on `setRadioGroups` requires.
        setRadioGroups()
        val msg = getString(R.string.lettura_prg)
        // The dialog opens before the read request, so a fast reply finds it there to close.
        startDialog(msg)
        // 5: read the thermostat program
        MyApplication.myProtocol!!.remoteClima(5, nThermo)
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    /**
     * Turns raw program bytes into graph points by halving the unsigned value. For example, byte
     * 41 becomes 20.5 and byte 10 becomes 5.0.
     */
    private fun convertByteArrayToFloatArray(bytes: UByteArray): FloatArray {
        val ret = FloatArray(bytes.size)
        for (i in ret.indices) {
            ret[i] = (bytes[i].toInt() and 0xFF).toFloat() / 2
        }
        return ret
    }

    private fun setListeners() {
        // Changing the day or mode first saves the graph into the day being left, then redraws the
        // graph from the local program arrays.
        binding.radioGroupGiorni.setOnCheckedChangeListener { _, optId ->
            saveLocal()
            when (optId) {
                binding.radioLunedi.id -> {
                    giornoSelezionato = Days.LUNEDI.value
                }
                binding.radioMartedi.id -> {
                    giornoSelezionato = Days.MARTEDI.value
                }
                binding.radioMercoledi.id -> {
                    giornoSelezionato = Days.MERCOLEDI.value
                }
                binding.radioGiovedi.id -> {
                    giornoSelezionato = Days.GIOVEDI.value
                }
                binding.radioVenerdi.id -> {
                    giornoSelezionato = Days.VENERDI.value
                }
                binding.radioSabato.id -> {
                    giornoSelezionato = Days.SABATO.value
                }
                binding.radioDomenica.id -> {
                    giornoSelezionato = Days.DOMENICA.value
                }
            }
            reColorDay()
            rePopulateGraph()
        }
        binding.radioGroupModalita.setOnCheckedChangeListener { _, optId ->
            saveLocal()
            when (optId) {
                binding.radioEstateGraph.id -> {
                    modalitaSelezionata = 2
                }
                binding.radioInvernoGraph.id -> {
                    modalitaSelezionata = 1
                }
            }
            reColorMod()
            rePopulateGraph()
        }
        // The popup opens only on ACTION_UP. Returning true consumes every touch event on this
        // view.
        binding.imageViewSettingGraph.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    val popup = PopupMenu(
                        this,
                        binding.imageViewSettingGraph
                    )
                    popup.setOnMenuItemClickListener(this)
                    popup.inflate(R.menu.popup_menu_graph)
                    popup.show()
                }
            }
            true
        }
        binding.imageViewDownTemp.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    // Lowers every hourly point by one raw step, which is 0.5 on the graph, but
                    // only for points above 10. For example, 41 becomes 40, while 10 stays at 10,
                    // so 5.0 is the floor.
                    val localGraph = binding.graphView.getData()
                    for (i in localGraph.indices) {
                        if (localGraph[i] > 10) {
                            localGraph[i] = (localGraph[i] - 1).toByte()
                        }
                    }
                    // The edited bytes go back through the same halving conversion, and
                    // `invalidate` redraws the view.
                    binding.graphView.setData(
                        convertByteArrayToFloatArray(
                            NumericFunction.byteArrayToUByteArray(
                                localGraph
                            )
                        )
                    )
                    binding.graphView.invalidate()
                }
            }
            true
        }
        binding.imageViewUpTemp.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    val localGraph = binding.graphView.getData()
                    for (i in localGraph.indices) {
                        // Raises every point by one raw step, but only for points below 70. So 70,
                        // shown as 35.0, is the ceiling.
                        if (localGraph[i] < 70) {
                            localGraph[i] = (localGraph[i] + 1).toByte()
                        }
                    }
                    binding.graphView.setData(
                        convertByteArrayToFloatArray(
                            NumericFunction.byteArrayToUByteArray(
                                localGraph
                            )
                        )
                    )
                    binding.graphView.invalidate()
                }
            }
            true
        }
        binding.imageButtonBackListThermoGraph.setOnTouchListener { _, me ->
            if (me.action == MotionEvent.ACTION_UP) {
                // Closes the screen without saving. Edits reach the thermostat's structure only
                // through Send.
                finish()
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Checking a radio button here also fires the listeners set in setListeners, which redraw the
     * graph. This is why setListeners runs before this in onResume, and the graph already shows the
     * selected day, so the save that the listeners make first changes nothing.
     */
    private fun setRadioGroups() {
        when (giornoSelezionato) {
            Days.LUNEDI.value -> {
                binding.radioLunedi.isChecked = true
            }
            Days.MARTEDI.value -> {
                binding.radioMartedi.isChecked = true
            }
            Days.MERCOLEDI.value -> {
                binding.radioMercoledi.isChecked = true
            }
            Days.GIOVEDI.value -> {
                binding.radioGiovedi.isChecked = true
            }
            Days.VENERDI.value -> {
                binding.radioVenerdi.isChecked = true
            }
            Days.SABATO.value -> {
                binding.radioSabato.isChecked = true
            }
            Days.DOMENICA.value -> {
                binding.radioDomenica.isChecked = true
            }
        }
        reColorDay()
        when (modalitaSelezionata) {
            2.toByte() -> {
                binding.radioEstateGraph.isChecked = true
            }
            1.toByte() -> {
                binding.radioInvernoGraph.isChecked = true
            }
        }
        reColorMod()
    }

    /**
     * Checked day buttons get the primary text colour and the `custom_button` background. The
     * other buttons get the theme's `textColorPrimary` and the not-selected background.
     */
    private fun reColorDay() {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val arr = obtainStyledAttributes(
            typedValue.data, intArrayOf(
                android.R.attr.textColorPrimary
            )
        )
        for (radioButton in binding.radioGroupGiorni.children) {
            radioButton as RadioButton
            if (radioButton.isChecked) {
                radioButton.setTextColor(getColor(R.color.colorPrimaryText))
                radioButton.background = getDrawable(R.drawable.custom_button)
            } else {
                // If the attribute does not resolve, the fallback -1 is the ARGB value for opaque
                // white.
                radioButton.setTextColor(arr.getColor(0, -1))
                radioButton.background = getDrawable(R.drawable.custom_radio_not_selected)
            }
            // Padding is set again after the background change, because a new background drawable
            // can replace the view's padding.
            radioButton.setPadding(
                this.resources.getDimension(R.dimen.size16).toInt(),
                this.resources.getDimension(R.dimen.size8).toInt(),
                this.resources.getDimension(R.dimen.size16).toInt(),
                this.resources.getDimension(R.dimen.size8).toInt()
            )
        }
        // The typed array is recycled only after the loop, because every unchecked button reads
        // from it.
        arr.recycle()
    }

    /**
     * A checked button whose text equals the "inverno" string gets `custom_button`. Any other
     * checked button gets the orange background. Unchecked buttons are grey.
     */
    private fun reColorMod() {
        for (radioButton in binding.radioGroupModalita.children) {
            radioButton as RadioButton
            if (radioButton.isChecked) {
                radioButton.setTextColor(getColor(R.color.colorPrimaryText))
                when (radioButton.text) {
                    getString(R.string.inverno) -> {
                        radioButton.background = getDrawable(R.drawable.custom_button)
                    }
                    else -> {
                        radioButton.background = getDrawable(R.drawable.custom_button_orange)
                    }
                }
            } else {
                radioButton.setTextColor(getColor(R.color.grigioLogo))
                radioButton.background = getDrawable(R.drawable.custom_radio_not_selected)
            }
            radioButton.setPadding(
                this.resources.getDimension(R.dimen.size16).toInt(),
                this.resources.getDimension(R.dimen.size8).toInt(),
                this.resources.getDimension(R.dimen.size16).toInt(),
                this.resources.getDimension(R.dimen.size8).toInt()
            )
        }
    }

    /**
     * Writes the graph into the slot for the current day of the current mode's array. It must run
     * before `giornoSelezionato` or `modalitaSelezionata` changes, since it uses their old values.
     * A mode other than 1 or 2 writes nothing.
     */
    private fun saveLocal() {
        when (modalitaSelezionata) {
            2.toByte() -> {
                saveDay(localSummer!!)
            }
            1.toByte() -> {
                saveDay(localWinter!!)
            }
        }
    }

    /**
     * First saves the shown day, then copies all 24 * 7 = 168 bytes of the selected mode into the
     * thermostat's array. The other mode's array is not copied by this call.
     */
    private fun saveToCentral() {
        saveLocal()
        when (modalitaSelezionata) {
            2.toByte() -> {
                NumericFunction.constrainedCopy(
                    localSummer!!, 0,
                    MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nThermo].temperature_estate,
                    0, 24 * 7
                )
            }
            1.toByte() -> {
                NumericFunction.constrainedCopy(
                    localWinter!!, 0,
                    MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[nThermo].temperature_inverno,
                    0, 24 * 7
                )
            }
        }
    }

    /**
     * Draws the current day from the local array of the current mode. A mode other than 1 or 2
     * leaves the graph as it is.
     */
    private fun rePopulateGraph() {
        when (modalitaSelezionata) {
            2.toByte() -> {
                binding.graphView.setData(selectDay(localSummer!!))
            }
            1.toByte() -> {
                binding.graphView.setData(selectDay(localWinter!!))
            }
        }
    }

    /**
     * Returns the 24-hour slice for the selected day, which starts at 24 times the day's position
     * from Monday. For example, Thursday starts at 72. An unmatched day gives 24 points of 0x38 as
     * a float, 56.0, without the halving.
     */
    private fun selectDay(prg: UByteArray): FloatArray {
        return when (giornoSelezionato) {
            Days.LUNEDI.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 0, 24))
            }
            Days.MARTEDI.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 24, 24))
            }
            Days.MERCOLEDI.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 48, 24))
            }
            Days.GIOVEDI.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 72, 24))
            }
            Days.VENERDI.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 96, 24))
            }
            Days.SABATO.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 120, 24))
            }
            Days.DOMENICA.value -> {
                convertByteArrayToFloatArray(NumericFunction.byteArrayPart(prg, 144, 24))
            }
            else -> {
                FloatArray(24) { _ -> 0x38.toFloat() }
            }
        }
    }

    /**
     * Copies the graph's 24 bytes into the selected day's slot of `prg`, at the same offsets
     * `selectDay` reads from. An unmatched day writes nothing.
     */
    private fun saveDay(prg: UByteArray) {
        when (giornoSelezionato) {
            Days.LUNEDI.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 0, 24
                )
            }
            Days.MARTEDI.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 24, 24
                )
            }
            Days.MERCOLEDI.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 48, 24
                )
            }
            Days.GIOVEDI.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 72, 24
                )
            }
            Days.VENERDI.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 96, 24
                )
            }
            Days.SABATO.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 120, 24
                )
            }
            Days.DOMENICA.value -> {
                NumericFunction.constrainedCopy(
                    NumericFunction.byteArrayToUByteArray(binding.graphView.getData()), 0,
                    prg, 144, 24
                )
            }
        }
    }

    /**
     * Dismisses any earlier dialog first, so only one progress dialog is held and shown at a time.
     */
    private fun startDialog(msg: String) {
        runOnUiThread {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(msg)
            progressDialog!!.show()
        }
    }

    /**
     * Waits 500 ms on a background thread, then cancels the dialog on the UI thread. So the dialog
     * stays up for at least that long after a reply.
     */
    private fun stopDialog() {
        object : Thread() {
            override fun run() {
                sleep(500)
                runOnUiThread {
                    if (progressDialog != null) {
                        progressDialog!!.cancel()
                    }
                }
            }
        }.start()
    }

    /**
     * Handles string notices from the protocol. The graph redraw is posted to the UI thread. Each
     * failure notice closes the dialog and shows an alert, and notices not listed here are
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            "readProgramTermostato" -> {
                // Redraws from the local arrays, which the read is expected to have updated.
                runOnUiThread { rePopulateGraph() }
                stopDialog()
            }
            "sendProgramTermmostato" -> {
                stopDialog()
            }
            "noConnection" -> {
                stopDialog()
                val msg = getString(R.string.connessione_assente)
                showAlert(msg)
            }
            "timeoutResp" -> {
                stopDialog()
                val msg = getString(R.string.timeout_connessione)
                showAlert(msg)
            }
            "timeoutCloud" -> {
                stopDialog()
                val msg = getString(R.string.timeout_di_connessione_al_cloud)
                showAlert(msg)
            }
            "notFoundCloud" -> {
                stopDialog()
                val msg = getString(R.string.centrale_non_connessa_al_cloud)
                showAlert(msg)
            }
            "notRegisteredCloud" -> {
                stopDialog()
                val msg = getString(R.string.centrale_non_registrata_al_cloud)
                showAlert(msg)
            }
            "busyCloud", "sleepCloud" -> {
                stopDialog()
                val msg = getString(R.string.centrale_occupata)
                showAlert(msg)
            }
            "passErrorCloud" -> {
                stopDialog()
                val msg = getString(R.string.password_cloud_errata)
                showAlert(msg)
            }
        }
    }

    private fun showAlert(msg: String) {
        // Every alert shown here also marks the application as disconnected.
        MyApplication.connected = false
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.errore))
        dialog.setMessage(msg)
        dialog.setPositiveButton("Ok") { _, _ -> }
        // The dialog is built on the calling thread, but it is shown on the UI thread.
        runOnUiThread (
            {
                dialog.create().show()
            }
        )
    }

    /**
     * Returns true for the four handled items, and false for any other item so the menu can pass
     * it on.
     */
    override fun onMenuItemClick(m: MenuItem): Boolean {
        when (m.itemId) {
            R.id.buttonCopy -> {
                runOnUiThread {
                    Toast.makeText(
                        this,
                        getString(R.string.prg_day_cp),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Keeps the array returned by `getData`, not a copy made here.
                savedCopy = binding.graphView.getData()
            }
            R.id.buttonPaste -> {
                // Pasting before any copy only shows a long toast and leaves the graph unchanged.
                if (savedCopy != null) {
                    // Paste changes only the graph. The program arrays are updated when the day
                    // or mode changes or the program is sent.
                    binding.graphView.setData(
                        convertByteArrayToFloatArray(NumericFunction.byteArrayToUByteArray(savedCopy!!))
                    )
                    runOnUiThread (
                        {
                            Toast.makeText(
                                this,
                                getString(R.string.prg_day_paste),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    )
                } else {
                    runOnUiThread (
                        {
                            Toast.makeText(
                                this,
                                getString(R.string.no_prg_day),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    )
                }
            }
            R.id.buttonReadProg -> {
                val msg = getString(R.string.lettura_prg)
                startDialog(msg)
                // 5: read the thermostat program
                MyApplication.myProtocol!!.remoteClima(5, nThermo)
            }
            R.id.buttonSendProg -> {
                val msg = getString(R.string.invio_prg)
                startDialog(msg)
                // Runs before request 6, so the thermostat's structure holds the edits, including
                // the day on screen, when the send starts.
                saveToCentral()
                // 6: send the thermostat program
                MyApplication.myProtocol!!.remoteClima(6, nThermo)
            }
            else -> {
                return false
            }
        }
        return true
    }
}
