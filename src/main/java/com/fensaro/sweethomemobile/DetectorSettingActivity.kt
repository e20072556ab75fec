/*
 * Shows and edits the programming of one detector of the central, picked by the shared
 * detectorSelected index, and talks to it through the shared myProtocol object, which reports back
 * to this Observer. onResume registers the observer, opens a progress dialog and sends a read
 * request whose form depends on typeCentr and on whether the detector's address marks it as RS or
 * Wlink. Replies arrive in update as string keys: read replies fill the two sliders through
 * setData, and error keys close the dialog and show an alert. Saving passes the slider values to
 * DetInfo setters and sends them to the detector. A successful save triggers a fresh read, so the
 * screen ends up showing the values the device reports.
 */
package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication.activityTracker
import com.fensaro.sweethomemobile.MyApplication.detectorSelected
import com.fensaro.sweethomemobile.MyApplication.isConnected
import com.fensaro.sweethomemobile.MyApplication.myProtocol
import com.fensaro.sweethomemobile.databinding.ActivityDetectorSettingBinding
import com.fensaro.sweethomemobile.protocol.MyProtocol
import java.util.Observable
import java.util.Observer

/**
 * Every view change is wrapped in runOnUiThread, so update and setData can run on whichever thread
 * the protocol notifies from.
 */
class DetectorSettingActivity : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityDetectorSettingBinding
    /**
     * Detector type code, used as the key for all DetInfo getters and setters. It is first read
     * from the central's channel data. It may later be replaced by channelDisp, or for RS
     * detectors on other centrals by tempData.typeDetector.
     */
    private var id: Byte = 0
    /**
     * Channel address. DetInfo.isRSDetector on this value decides isWlink.
     */
    private var indirizzo: UShort = 0u

    private var progressDialog: ProgressDialog? = null

    /**
     * Chooses which DetInfo getters and setters and which protocol request and command functions
     * are used. Its value here is only a placeholder until onResume derives it.
     */
    private var isWlink = true
    /**
     * Cleared by setData when the type has no microwave. No shown code sets it back to true.
     */
    private var hasMicrowave = true

    override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop, so activityTracker sees this screen only while it
        // is started.
        activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        activityTracker.activityStopped()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetectorSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

    }

    override fun onResume() {
        super.onResume()

        // Registering here and deleting in onPause means replies are handled only while the screen
        // is in the foreground.
        myProtocol!!.addObserver(this)

        // The dialog stays open until setData or an error branch of update calls stopDialog.
        startDialog(getString(R.string.lettura_programmazione))
        // When typeCentr is 1, data comes from the channels list. Any other value uses the
        // parallel arrays prgCanaleDispositivo and channelAddress.
        if (myProtocol!!.typeCentr == 1) {
            id = myProtocol!!.myCentral.channels[detectorSelected].dispositivo.toByte()
            indirizzo = myProtocol!!.myCentral.channels[detectorSelected].indirizzo
            isWlink = !DetInfo.isRSDetector(indirizzo)

            runOnUiThread {
                binding.textViewTypeDetector.text = DetInfo.getTextDet(id)
                binding.imageViewTypeDetector.setImageDrawable(DetInfo.getImageDet(id, this))
            }

            if (isWlink) {
                // Wlink and RS use different request codes, 23 and 10. update reuses the same pair
                // to re-read after a save.
                myProtocol!!.remoteProgrammingRequest(23, 0, false, detectorSelected)
            } else {
                myProtocol!!.remoteProgrammingRequest(10, 0, false, detectorSelected)
            }
        } else {
            id = myProtocol!!.myCentral.prgCanaleDispositivo[detectorSelected].toByte()
            indirizzo = myProtocol!!.myCentral.channelAddress[detectorSelected]
            isWlink = !DetInfo.isRSDetector(indirizzo)

            if (isWlink) {
                myProtocol!!.remoteProgrammingWlinkRequest(detectorSelected)
                // id is taken from channelDisp after the request is sent, and the header is drawn
                // with that type.
                id = myProtocol!!.myCentral.channelDisp[detectorSelected]
                runOnUiThread {
                    binding.textViewTypeDetector.text = DetInfo.getTextDet(id)
                    binding.imageViewTypeDetector.setImageDrawable(DetInfo.getImageDet(id, this))
                }
            } else {
                // RS detectors are addressed zero-based
                val addr =
                    ((myProtocol!!.myCentral.channelAddress[detectorSelected]).toUInt() - 1U).toUShort()
                // This asks only for the type. The "readSingleDetectorType" reply stores it in id
                // and then requests the programming itself.
                myProtocol!!.remoteRequestTypeRS(addr)
            }
        }

        // Runs on every resume. Each setter replaces the previous listener, so listeners do not
        // pile up.
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        myProtocol!!.deleteObserver(this)
    }

    private fun setListeners() {
        // Returns true, which consumes every touch. The screen closes only when the finger lifts.
        binding.backSettingDetector.setOnTouchListener { _, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_UP){
                finish()
            }
            true
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so the label also follows when setData sets progress in code.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textView53.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }
        })

        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textView55.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }
        })


        binding.buttonSaveDetector.setOnClickListener(View.OnClickListener {
            startDialog(getString(R.string.invio_programmazione))

            if (isWlink) {
                // Wlink sensitivity is stored as a Byte and RS values as an Int, each under the
                // current id.
                DetInfo.setSensibilitaWlink(id, binding.seekBar.progress.toByte())
            } else {
                DetInfo.setSensibilitaRS(id, binding.seekBar.progress)
            }
            // setData hides the second slider for types without microwave, so its value is sent
            // only when the slider is shown. For RS detectors it holds the delay rather than a
            // sensitivity.
            if (binding.seekBar2.visibility != View.GONE) {
                if (isWlink) {
                    DetInfo.setSensibilitaMicrowaveWlink(id, binding.seekBar2.progress.toByte())
                } else {
                    DetInfo.setRitardoRS(id, binding.seekBar2.progress)
                }
            }

            println(myProtocol!!.tempData.singleRsDetector)
            if (myProtocol!!.typeCentr == 1) {

                // typeCentr 1 uses one call with the isWlink flag. The result comes back as
                // "uploadedProgDetector" or "uploadedProgDetectorFail".
                myProtocol!!.remoteProgrammingDetectorSend(detectorSelected, isWlink)
            } else {
                if (isWlink) {
                    myProtocol!!.remoteProgrammingWlinkCommand(detectorSelected)
                } else {
                    val addr =
                        ((myProtocol!!.myCentral.channelAddress[detectorSelected]).toUInt() - 1U).toUShort()
                    // Example: a channelAddress of 1 gives addr 0.
                    myProtocol!!.remoteProgrammingRSCommand(addr)
                }
            }
        })
    }

    /**
     * Runs after a read reply ("readSingleDetector" or "readSingleRSDetector"). It lays out the
     * labels for the type in id, loads both sliders from DetInfo, and finally closes the progress
     * dialog.
     */
    private fun setData() {

        if (!DetInfo.withMicrowave(id)) {
            runOnUiThread {
                binding.textView45.visibility = View.GONE
                binding.seekBar2.visibility = View.GONE
                binding.textView55.visibility = View.GONE
                // With only one slider left, its label becomes the generic sensitivity text.
                binding.textView38.text = getString(R.string.sensibilita)
            }
            hasMicrowave = false
        }

        if (DetInfo.withMems(id)) {
            runOnUiThread {
                binding.textView38.text = getString(R.string.sensibilita)
            }
        }

        // On typeCentr 1, isWlink is recomputed from the address. Otherwise the value set in
        // onResume is kept.
        if (myProtocol!!.typeCentr == 1) {
            if (DetInfo.isRSDetector(indirizzo)) {
                isWlink = false
                runOnUiThread { binding.textView33.text = getString(R.string.sensore_rs) }
            }
        } else {
            if (!isWlink) {
                runOnUiThread { binding.textView33.text = getString(R.string.sensore_rs) }
            }
        }

        if (isWlink) {
            if (hasMicrowave) {
                runOnUiThread {
                    val data = DetInfo.getSensibilitaMicrowaveWlink(id)
                    binding.seekBar2.progress = data.toInt()
                    binding.textView55.text = data.toString()
                }
            }
            runOnUiThread {
                val data = DetInfo.getSensibilitaWlink(id)
                binding.seekBar.progress = data.toInt()
                binding.textView53.text = data.toString()
                // For MEMS types this overrides the label set above, so the first slider is shown
                // as the accelerometer.
                if (DetInfo.withMems(id)) {
                    binding.textView38.text = getString(R.string.accelerometro)
                }
            }
        } else if (!isWlink) {
            if (hasMicrowave) {
                runOnUiThread {
                    val data = DetInfo.getRitardoRS(id)
                    binding.seekBar2.progress = data
                    binding.textView55.text = data.toString()
                    // For RS detectors the second slider's title is changed to delay.
                    binding.textView45.text = getString(R.string.ritardo)
                }
            }
            runOnUiThread {
                val data = DetInfo.getSensibilitaRS(id)
                binding.seekBar.progress = data
                binding.textView38.text = getString(R.string.sensibilita)
                binding.textView53.text = data.toString()
            }
        }
        stopDialog()
    }

    /**
     * Matches the protocol's string keys with equals. Keys not listed here are ignored.
     */
    override fun update(p0: Observable?, p1: Any?) {
        when (p1) {
            "readSingleDetector" -> {
                setData()
            }
            "readSingleDetectorFail" -> {
                stopDialog()
                runOnUiThread {
                    Toast.makeText(
                        this,
                        getString(R.string.errore_sensore_prg),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            "uploadedProgDetector" -> {
                stopDialog()
                runOnUiThread {
                    Toast.makeText(
                        this,
                        getString(R.string.prg_send),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                if (myProtocol!!.typeCentr == 1) {
                    // Re-reading after a successful save refreshes the sliders with the values the
                    // device now holds.
                    myProtocol!!.remoteProgrammingRequest(if (isWlink) 23 else 10, 0, false, detectorSelected)
                } else if (isWlink) {
                    myProtocol!!.remoteProgrammingWlinkRequest(detectorSelected)
                } else {
                    // On the re-read after a save, RS skips the type request and asks for the
                    // programming directly. Example: channelAddress 3 gives address 2.
                    myProtocol!!.remoteProgrammingRSRequest(((myProtocol!!.myCentral.channelAddress[detectorSelected]).toUInt() - 1U).toUShort())
                }
            }
            "uploadedProgDetectorFail" -> {
                stopDialog()
                runOnUiThread {
                    Toast.makeText(
                        this,
                        getString(R.string.errore_sensore_prg2),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            "readSingleDetectorType" -> {
                // The RS type reported by the central replaces id before the programming is
                // requested. The programming reply, "readSingleRSDetector", then runs setData with
                // this id.
                id = myProtocol!!.tempData.typeDetector
                println(id)
                runOnUiThread {
                    binding.textViewTypeDetector.text = DetInfo.getTextDet(id)
                    binding.imageViewTypeDetector.setImageDrawable(DetInfo.getImageDet(id, this))
                }

                val addr =
                    ((myProtocol!!.myCentral.channelAddress[detectorSelected]).toUInt() - 1U).toUShort()
                myProtocol!!.remoteProgrammingRSRequest(addr)
            }

            "readSingleRSDetector" -> {
                setData()
            }
            "noConnection" -> {
                stopDialog()
                showAlert(getString(R.string.connessione_assente))
            }
            "timeoutResp" -> {
                stopDialog()
                showAlert(getString(R.string.timeout_connessione))
            }
            "timeoutCloud" -> {
                stopDialog()
                showAlert(getString(R.string.timeout_di_connessione_al_cloud))
            }
            "notFoundCloud" -> {
                stopDialog()
                showAlert(getString(R.string.centrale_non_connessa_al_cloud))
            }
            "notRegisteredCloud" -> {
                stopDialog()
                showAlert(getString(R.string.centrale_non_registrata_al_cloud))
            }
            "busyCloud", "sleepCloud" -> {
                stopDialog()
                showAlert(getString(R.string.centrale_occupata))
            }
            "passErrorCloud" -> {
                stopDialog()
                showAlert(getString(R.string.password_cloud_errata))
            }
            "notAllowed" -> {
                stopDialog()
                // This is the only alert whose Ok button also closes the screen.
                showAlert(getString(R.string.codice_non_abilitato), true)
            }
        }
    }


    /**
     * Every alert sets the shared isConnected to false. The builder is set up on the calling
     * thread, and create and show run on the UI thread. Passing null for exitMode makes the Ok
     * handler throw.
     */
    private fun showAlert(msg: String, exitMode: Boolean? = false) {

        isConnected = false
        val builder = AlertDialog.Builder(this)
        with(builder)
        {
            setTitle(getString(R.string.errore))
            setMessage(msg)
            setPositiveButton("Ok") { dialog, which ->
                if (exitMode!!) {
                    finish()
                }
            }
        }

        runOnUiThread {
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Exceptions from show are swallowed, so a dialog that cannot be shown leaves no error.
     */
    private fun startDialog(message: String) {
        runOnUiThread {
            // Each call cancels any previous dialog before replacing the field, so stopDialog only
            // needs to reach the latest one.
            progressDialog?.cancel()
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(message)
            try {
                progressDialog!!.show()
            } catch (e: Exception) {
                // The dialog cannot be shown anymore; ignore
            }
        }
    }

    /**
     * Waits 500 ms on a background thread so the caller is not blocked, then cancels whichever
     * dialog the field holds at that moment. If startDialog runs within those 500 ms, the newer
     * dialog is the one closed.
     */
    private fun stopDialog() {
        val mThread = Thread {
            Thread.sleep(500)
            runOnUiThread {
                progressDialog?.cancel()
            }

        }
        mThread.start()
    }

}
