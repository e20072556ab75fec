/*
 * Shows the clima units and the outdoor temperature from the shared protocol object's data. While
 * resumed, the activity observes that object, fills the view from its cached data, opens a waiting
 * dialog and requests a fresh remote clima state; the sync button repeats the request unless one
 * is still pending. The "readClimaState" notification makes update rebuild the view and close the
 * dialog. Start and stop are reported to the application's activity tracker.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.ActivityUnitaClimaBinding
import com.fensaro.sweethomemobile.startDialog
import com.fensaro.sweethomemobile.stopDialog
import java.util.Observable
import java.util.Observer

class UnitaClimaActivity : AppCompatActivity(), Observer {

    private lateinit var binding : ActivityUnitaClimaBinding
    /**
     * Set by the sync button and cleared by the "readClimaState" notification; while it is true,
     * further taps send no new request.
     */
    private var isSyncing = false
    private var unitHolder : UnitElem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitaClimaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onResume() {
        super.onResume()

        setListeners()

        // Added here and removed in onPause, so notifications reach this screen only while it is
        // in the foreground.
        MyApplication.myProtocol!!.addObserver(this)

        // Runs on the main thread, where runOnUiThread executes at once, so this first fill and
        // its stopDialog happen before the dialog below opens.
        populateUnitState()

        startDialog(getString(R.string.lettura_stato_clima), this)

        // request the clima state
        MyApplication.myProtocol!!.remoteClima(8)
    }

    override fun onPause() {
        super.onPause()

        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun setListeners() {
        binding.syncUnit.setOnClickListener {
            if(!isSyncing) {
                startDialog(getString(R.string.lettura_stato_clima), this)
                isSyncing = true
                // request the clima state
                MyApplication.myProtocol!!.remoteClima(8)
            }
        }

        binding.backUnitaClima.setOnClickListener {
            finish()
        }
    }

    private fun populateUnitState() {

        // Posted to the UI thread so the views are touched there whichever thread delivers the
        // protocol notification.
        runOnUiThread {
            // -1000 marks an unread outdoor temperature; 0 means no outdoor probe
            if(MyApplication.myProtocol!!.tempData.climaState.outdoorTemperature != (-1000).toShort() &&
                MyApplication.myProtocol!!.myCentral.domotic.clima.sonda_esterna != 0u){
                binding.textOutdoorT.text = "${MyApplication.myProtocol!!.tempData.climaState.outdoorTemperature.toInt()} °C"
            }
            else{
                binding.textOutdoorT.text = "- °C"
            }

            binding.recycleUnit.layoutManager = LinearLayoutManager(this)
            // build the adapter
            unitHolder = UnitElem(this)
            binding.recycleUnit.adapter = unitHolder
            stopDialog(this)
        }
    }


    override fun update(o: Observable?, arg: Any?) {
        // Every other notification from the shared protocol object is ignored here.
        if(arg == "readClimaState"){
            isSyncing = false
            populateUnitState()
        }
    }
}
