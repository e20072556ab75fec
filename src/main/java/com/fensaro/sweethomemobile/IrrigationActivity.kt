/*
 * Shows and controls one of four irrigation zones at a time. Zone setup comes from
 * myCentral.domotic.irrigazione and live state from tempData.irrigationState. The activity
 * observes the protocol object and EventDispatcher: requests go out through remoteIrrigation, and
 * update reacts to the string events that come back by closing the wait dialog and redrawing
 * through readZone and setActiveValv. indexZone is the state every method reads, so changing it
 * must be followed by addValvs and a new state request. A background thread repeats the state
 * request every five seconds while MyApplication.isIrrigation is true; onResume sets that flag and
 * onPause clears it.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.databinding.ActivityIrrigationBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.ModuloUInt32
import com.fensaro.sweethomemobile.utils.irriga.BottomSheetDialogIrrCycle
import com.fensaro.sweethomemobile.utils.irriga.BottomSheetDialogIrrValv
import com.fensaro.sweethomemobile.utils.irriga.IrrigationValSettings
import com.fensaro.sweethomemobile.utils.irriga.ValvElem
import oupson.apng.ApngAnimator
import java.util.Observable
import java.util.Observer

/**
 * Observes protocol events and also handles clicks on the valve rows that addValvs builds.
 */
class IrrigationActivity : AppCompatActivity(), Observer, ValvElem.ItemClickListener {
    private var adapter: ValvElem? = null

    private lateinit var binding: ActivityIrrigationBinding

    private var value16: Int? = null
    private var value8: Int? = null
    /**
     * Stays in 0..3 because the arrow listeners wrap it. It indexes the per-zone arrays in both
     * configuration and state.
     */
    private var indexZone = 0
    /**
     * Filled in step with listIndexValvs by addValvs and handed to the adapter. Entry i of
     * listIndexValvs is always i.
     */
    private var listNamesValvs = ArrayList<String>()
    private var listIndexValvs = ArrayList<Int>()
    /**
     * Kept so setBackgroundThreads can tell whether a poller is still running and not start a
     * second one.
     */
    private var pollThread: Thread? = null
    /**
     * True only while readZone sets the switch from device state, so the change listener ignores
     * that change instead of sending a command.
     */
    private var settingSwitch = false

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

        binding = ActivityIrrigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.myProtocol!!.addObserver(this)
        EventDispatcher.addObserver(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        value8 = resources.getDimension(R.dimen.size8).toInt()
        value16 = resources.getDimension(R.dimen.size16).toInt()

        // These run on the UI thread, so the runOnUiThread blocks inside them run at once. That
        // means addValvs has created the adapter before setActiveValv dereferences it.
        addValvs()
        readZone()
        setActiveValv()
        setListeners()

        val msg = getString(R.string.lettura_dati_in_corso)
        startDialog(msg, this)
        MyApplication.isIrrigation = true

        // The poller starts only after isIrrigation is set, because its loop ends as soon as it
        // sees the flag false.
        setBackgroundThreads()
    }

    override fun onResume() {
        super.onResume()
        MyApplication.isIrrigation = true
        MyApplication.myProtocol!!.addObserver(this)
        EventDispatcher.addObserver(this)
        // Right after onCreate, this call finds the first poller alive and returns.
        setBackgroundThreads()
    }


    // Polls the irrigation state every 5 seconds while the screen is active
    private fun setBackgroundThreads() {
        // After onPause clears the flag, the old thread can still be asleep for up to five
        // seconds. A resume in that window finds it alive and returns here, and the old thread
        // keeps looping because the flag is true again.
        if (pollThread?.isAlive == true) return
        pollThread = Thread {
            while (MyApplication.isIrrigation) {
                MyApplication.myProtocol!!.remoteIrrigation(2)
                Thread.sleep(5000)
            }
        }
        pollThread!!.start()
    }

    /**
     * Notifying both the previously selected row and the new one redraws both highlights. The
     * sheet gets the row position, which equals the valve index because addValvs stores them
     * alike.
     */
    override fun onItemClick(view: View?, position: Int) {
        runOnUiThread {
            adapter!!.notifyItemChanged(adapter!!.selectedElem)
            adapter!!.selectedElem = position
            adapter!!.notifyItemChanged(position)
            val m = BottomSheetDialogIrrValv(position, indexZone)
            m.show(supportFragmentManager, "BottomSheetIrrValv")
        }
    }

    private fun readZone() {
        runOnUiThread {
            // readZone is called from update as well as onCreate, so every view change goes
            // through runOnUiThread.
            binding.textViewNomeZona.text = NumericFunction.bytes2String(
                MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].nome
            )
            // Each zone has its own bit in the manual activations mask
            settingSwitch = true
            binding.switchManualActIrr.isChecked =
                bitwise[indexZone].toInt() and MyApplication.myProtocol!!.tempData.irrigationState.manualActivations.toInt() != 0
            settingSwitch = false
        }
        // A cycle value of 0 means no cycle is running. Otherwise it is the 1-based number of the
        // active valve, shown against getNumValv, for example 3 out of 5.
        if (MyApplication.myProtocol!!.tempData.irrigationState.cicloIrrigazioneInCorso[indexZone].toInt() == 0) {
            stopAnimation(false)
            runOnUiThread {
                binding.textViewStatusCycle.text = getString(R.string.ciclo_spento)
            }
        } else {
            startAnimation(false)
            runOnUiThread {
                binding.textViewStatusCycle.text =
                    getString(R.string.valvola_attiva) +
                            " " +
                            MyApplication.myProtocol!!.tempData.irrigationState.cicloIrrigazioneInCorso[indexZone].toInt() +
                            "/" +
                            getNumValv() +
                            ")"
            }
        }
        // An uscita_pompa_pozzo of 0u marks a zone without a well pump, so the pump state is not
        // read and the text says the pump is absent.
        if (MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_pompa_pozzo != 0u) {
            if (MyApplication.myProtocol!!.tempData.irrigationState.pompaPozzo[indexZone].toInt() != 0) {
                startAnimation(true)
                runOnUiThread {
                    binding.textViewStatusPump.text = getString(R.string.pompa_attiva)
                }
            } else {
                stopAnimation(true)
                runOnUiThread {
                    binding.textViewStatusPump.text = getString(R.string.pompa_inattiva)
                }
            }
        } else {
            stopAnimation(true)
            runOnUiThread {
                binding.textViewStatusPump.text = getString(R.string.pompa_assente)
            }
        }
    }

    // Valves of a zone are listed until the first empty output
    private fun getNumValv(): Int {
        var x = 0
        // For example, outputs [7, 9, 0, 4] give 2, because counting stops at the zero and the
        // later 4 is skipped.
        while (x < MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola.size &&
            MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[x] != 0u) {
            x++
        }
        return x
    }

    /**
     * Rebuilds both lists and a new adapter for the current zone, using the same
     * stop-at-first-zero rule as getNumValv, so the row count equals that valve count. A fresh
     * adapter drops any selected or active row.
     */
    private fun addValvs() {
        listNamesValvs.clear()
        listIndexValvs.clear()
        var i = 0
        while (i < MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola.size &&
            (MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[i] != 0u)) {
            val y =
                getIdComponente(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[i])
            // Outputs on Centrale or Iplus modules get their I/O name. Any other module gets a
            // generic label with the 1-based position, so index 2 is labelled 3.
            if (y.modulo == ModuloUInt32.Centrale.value
                || y.modulo == ModuloUInt32.Iplus.value
            )
                listNamesValvs.add(
                    getIOName(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[i])
                )
            else listNamesValvs.add(getString(R.string.valvola) + " " + (i + 1))
            listIndexValvs.add(i)
            i++
        }
        runOnUiThread {
            binding.listValvole.layoutManager = LinearLayoutManager(this)
            adapter = ValvElem(this, listNamesValvs, listIndexValvs)
            adapter!!.setClickListener(this)
            binding.listValvole.adapter = adapter
        }
    }

    /**
     * With a cycle value of 0, every loop pass posts a reset of activeVal to -1 and redraws the
     * row that was lit. If the zone has no valves, the loop never runs and nothing is reset.
     * Otherwise the row whose index is the value minus 1 becomes active: a value of 2 marks row 1,
     * after timeActive takes the valve time and the old active row is redrawn.
     */
    private fun setActiveValv() {
        for (i in listIndexValvs.indices) {
            if (MyApplication.myProtocol!!.tempData.irrigationState.cicloIrrigazioneInCorso[indexZone].toInt() == 0) runOnUiThread {
                val activeVal = adapter!!.activeVal
                adapter!!.activeVal = -1
                adapter!!.notifyItemChanged(activeVal)
            }
            if (MyApplication.myProtocol!!.tempData.irrigationState.cicloIrrigazioneInCorso[indexZone].toInt() - 1 == listIndexValvs[i]) {
                val finalI = i
                runOnUiThread {
                    adapter!!.timeActive = MyApplication.myProtocol!!.tempData.irrigationState.tempoElettrovalvolaIrrigazione[indexZone].toInt()
                    adapter!!.notifyItemChanged(adapter!!.activeVal)
                    adapter!!.activeVal = finalI
                    adapter!!.notifyItemChanged(adapter!!.activeVal)
                }
            }
        }
    }

    private fun setListeners() {
        // Both branches send command 3 for the current zone and differ only in the last argument,
        // 0 when switched on and 1 when off. Each then shows the wait dialog and asks for fresh
        // state.
        binding.switchManualActIrr.setOnCheckedChangeListener { _, b ->
            if (settingSwitch) return@setOnCheckedChangeListener
            if (b) {
                MyApplication.myProtocol!!.remoteIrrigation(3, indexZone, 0, 0)
                val msg = getString(R.string.lettura_dati_in_corso)
                startDialog(msg, this)
                MyApplication.myProtocol!!.remoteIrrigation(2)
            } else {
                MyApplication.myProtocol!!.remoteIrrigation(3, indexZone, 0, 1)
                val msg = getString(R.string.lettura_dati_in_corso)
                startDialog(msg, this)
                MyApplication.myProtocol!!.remoteIrrigation(2)
            }
        }
        binding.imageViewActionsIrr.setOnClickListener {
            val m = BottomSheetDialogIrrCycle(indexZone)
            m.show(supportFragmentManager, "BottomSheetIrrCycle")
        }
        // Zones wrap: left from 0 goes to 3, and right from 3 goes to 0. Only the valve list is
        // rebuilt here; name, switch and status are redrawn by readZone once the state event
        // arrives.
        binding.imageViewLeftZona.setOnClickListener {
            if (indexZone == 0) indexZone = 3
            else indexZone--
            addValvs()
            val msg = getString(R.string.lettura_dati_in_corso)
            startDialog(msg, this)
            MyApplication.myProtocol!!.remoteIrrigation(2)
        }
        binding.imageViewRightZona.setOnClickListener {
            if (indexZone == 3) indexZone = 0
            else indexZone++
            addValvs()
            val msg = getString(R.string.lettura_dati_in_corso)
            startDialog(msg, this)
            MyApplication.myProtocol!!.remoteIrrigation(2)
        }
        binding.imageViewOptionIrr.setOnClickListener {
            // IrrigationValSettings receives the zone through the "indexZone" extra.
            val ziv = Intent(this, IrrigationValSettings::class.java)
            ziv.putExtra("indexZone", indexZone)
            startActivity(ziv)
        }
        binding.imageButtonBackIrrigation.setOnClickListener {
            finish()
        }
    }

    /**
     * tipo true drives the pump view from raw resource "apng_pump", and false drives the irrigator
     * view from "irrigator". The resource is found by name and read fully into bytes, and use
     * closes the stream.
     */
    private fun startAnimation(tipo: Boolean) {
        if (tipo) {
            val animator = ApngAnimator(this)
            animator.load(
                resources.openRawResource(
                    resources.getIdentifier("apng_pump", "raw", this.packageName)
                ).use { it.readBytes() }
            )
            animator.loadInto(binding.imageViewPumpAnim)
            runOnUiThread {
                binding.imageViewPumpAnim.visibility = View.VISIBLE
            }
        } else {
            val animator = ApngAnimator(this)
            animator.load(
                resources.openRawResource(
                    resources.getIdentifier("irrigator", "raw", this.packageName)
                ).use { it.readBytes() }
            )
            animator.loadInto(binding.imageViewIrrAnim)
            runOnUiThread {
                binding.imageViewIrrAnim.visibility = View.VISIBLE
            }
        }
    }

    /**
     * tipo means the same as in startAnimation. The view is hidden and its static drawable
     * replaces the animation.
     */
    private fun stopAnimation(tipo: Boolean) {
        if (tipo) {
            runOnUiThread {
                binding.imageViewPumpAnim.visibility = View.INVISIBLE
                binding.imageViewPumpAnim.setImageDrawable(getDrawable(R.drawable.pump))
            }
        } else {
            runOnUiThread {
                binding.imageViewIrrAnim.visibility = View.INVISIBLE
                binding.imageViewIrrAnim.setImageDrawable(getDrawable(R.drawable.irrigator))
            }
        }
    }

    /**
     * Clearing isIrrigation ends the poll loop after its current sleep. Removing the observers
     * stops events from reaching a paused screen.
     */
    override fun onPause() {
        super.onPause()
        MyApplication.isIrrigation = false
        MyApplication.myProtocol!!.deleteObserver(this)
        EventDispatcher.deleteObserver(this)
    }

    /**
     * Only "irrigationStateRead" redraws the zone, and "irriCommand" starts a new state request
     * behind the wait dialog. The error events close the dialog and show the matching alert, and
     * any other string is ignored.
     */
    override fun update(p0: Observable?, p1: Any?) {
        when (p1) {
            "irrigationStateRead" -> {
                stopDialog(this)
                readZone()
                setActiveValv()
            }
            "irriCommand" -> {
                val msg = getString(R.string.lettura_dati_in_corso)
                startDialog(msg, this)
                MyApplication.myProtocol!!.remoteIrrigation(2)
            }
            "timeoutResp" -> {
                stopDialog(this)
                val msg = getString(R.string.timeout_connessione)
                showAlert(msg, this)
            }
            "timeoutCloud" -> {
                stopDialog(this)
                val msg = getString(R.string.timeout_di_connessione_al_cloud)
                showAlert(msg, this)
            }
            "notFoundCloud" -> {
                stopDialog(this)
                val msg = getString(R.string.centrale_non_connessa_al_cloud)
                showAlert(msg, this)
            }
            "notRegisteredCloud" -> {
                stopDialog(this)
                val msg = getString(R.string.centrale_non_registrata_al_cloud)
                showAlert(msg, this)
            }
            "busyCloud", "sleepCloud" -> {
                stopDialog(this)
                val msg = getString(R.string.centrale_occupata)
                showAlert(msg, this)
            }
            "passErrorCloud" -> {
                stopDialog(this)
                val msg = getString(R.string.password_cloud_errata)
                showAlert(msg, this)
            }
        }
    }
}
