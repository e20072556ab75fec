/*
 * Shows and edits one irrigation zone's programme by switching between two pages that share that
 * zone's data. onResume registers this activity as an observer of MyApplication.myProtocol, opens
 * a waiting dialog, reads the zone index from the "indexZone" extra and calls remoteIrrigation
 * with 0. When the observer receives "irrigationProgReceived", the dialog closes and the pages and
 * listeners are built on the UI thread. The send button calls remoteIrrigation with 1, and its
 * dialog is closed by "irrigationProgSend". The observer is removed in onPause, so updates are
 * only handled while the activity is resumed.
 */
package com.fensaro.sweethomemobile.utils.irriga

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivityIrrigationValSettingsBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.startDialog
import com.fensaro.sweethomemobile.stopDialog
import java.util.Observable
import java.util.Observer

class IrrigationValSettings : AppCompatActivity(), CycleValFragment.OnFragmentInteractionListener, TimeValvFragment.OnFragmentInteractionListener, Observer {
    /**
     * Index 0 is the time page and index 1 the cycle page. Both start false, and changeSelected
     * keeps at most one entry true.
     */
    private var fragmentSelected = BooleanArray(2) { 0 != 0 }
    private lateinit var binding: ActivityIrrigationValSettingsBinding
    private var cycleFragment: CycleValFragment? = null
    private var timeFragment: TimeValvFragment? = null
    private var transaction: FragmentTransaction? = null
    /**
     * Zone index into irrigazione, defaulting to 0 when the extra is absent. Both pages are built
     * with it.
     */
    private var indexZone: Int = 0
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
        binding = ActivityIrrigationValSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Registered before the request goes out so that its answer cannot arrive unobserved.
        MyApplication.myProtocol!!.addObserver(this)
        startDialog("Lettura programmazione in corso...",this)
        indexZone = intent.getIntExtra("indexZone", 0)
        MyApplication.myProtocol!!.remoteIrrigation(0, indexZone )
        runOnUiThread {
            // Shows the name stored in myCentral at resume time, which may be before the requested
            // programme has arrived.
            binding.textViewNameZoneIrr.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].nome)
        }
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }
    private fun setListeners() {
        // The toggle group also reports the button being unchecked, with isChecked false. Those
        // events are ignored, so each switch acts once.
        binding.radioGroupTypeSettingsIrr.addOnButtonCheckedListener { materialButtonToggleGroup, i, isChecked ->
            if (isChecked) {
                if (i == binding.radioButtonTimeVals.id) {
                    changeFragment(0)
                } else if (i == binding.radioButtonCycleValvs.id) {
                    changeFragment(1)
                }
            }
        }
        // Acts only on ACTION_UP. Returning true consumes every touch event, so the view's own
        // click handling never runs.
        binding.imageButtonBackIrrigationSettings.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }
        binding.textViewSendProgramIrr.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                startDialog("Invio programmazione in corso...",this)
                MyApplication.myProtocol!!.remoteIrrigation(1, indexZone)
            }
            true
        }
    }
    private fun setupFragments() {
        // Fresh page instances are created on each received programme, so they read the data that
        // just arrived.
        cycleFragment = CycleValFragment(indexZone)
        timeFragment = TimeValvFragment(indexZone)
        // Checked before the transaction begins: on a later read the listener commits its own.
        binding.radioGroupTypeSettingsIrr.check(binding.radioButtonCycleValvs.id)
        transaction = supportFragmentManager.beginTransaction()
        transaction!!.replace(binding.contentFragmentIrrSettings.id, cycleFragment!!)
        // Marks the cycle page as shown so that changeFragment(1) from the toggle listener does
        // nothing.
        fragmentSelected[1] = true
        transaction!!.commit()
    } override fun onFragmentInteraction(uri: Uri) {}
    /**
     * Does nothing when the requested page is already shown. For example, with [false, true],
     * changeFragment(0) swaps in timeFragment and leaves [true, false].
     */
    private fun changeFragment(indexElem: Int) {
        if (!fragmentSelected[indexElem]) {
            transaction = supportFragmentManager.beginTransaction()
            when (indexElem) {
                // The !! needs setupFragments to have run, which holds because listeners are only
                // attached after it in update.
                0 -> transaction!!.replace(binding.contentFragmentIrrSettings.id, timeFragment!!)
                1 -> transaction!!.replace(binding.contentFragmentIrrSettings.id, cycleFragment!!)
            }
            changeSelected(indexElem)
            transaction!!.commit()
        }
    }

    private fun changeSelected(subMenu: Int) {
        setAllFalse(fragmentSelected)
        fragmentSelected[subMenu] = true
    }

    private fun setAllFalse(array: BooleanArray){
        for (i in array.indices) {
            array[i] = false
        }
    }

    /**
     * May be called off the UI thread, so the view work is posted with runOnUiThread. Any other
     * argument is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg == "irrigationProgSend") {
            stopDialog(this)
        } else if (arg == "irrigationProgReceived") {
            stopDialog(this)
            runOnUiThread{
                // Fragments are created first so that the toggle listener never sees null pages.
                setupFragments()
                setListeners()

            }
        }
    }

}
