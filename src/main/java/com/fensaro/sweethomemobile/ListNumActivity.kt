/*
 * Shows the numbers stored for one communicator slot of the central, and reads them from the
 * device the first time the screen resumes. onCreate saves the optional numComm extra in
 * MyApplication. onResume registers as observer of MyApplication.myProtocol, then either sends a
 * read request chosen by typeCentr or rebuilds the list from data the protocol object already
 * holds. update rebuilds the list when the "numbersProgRead" notification arrives. Observation
 * lasts from onResume to onPause.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityListNumBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.NumberList
import java.util.Observable
import java.util.Observer

class ListNumActivity : AppCompatActivity(), Observer {

    private lateinit var binding: ActivityListNumBinding

    /**
     * Set on the first onResume, so the device is queried once per activity instance; later
     * resumes redraw from the protocol's stored data.
     */
    private var firstRead = false

    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    /**
     * Create activity
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListNumBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        //set Full Screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // MyApplication.numComm is overwritten only when the extra is present, so without it the
        // slot chosen earlier is kept.
        if (intent.hasExtra("numComm")) MyApplication.numComm = intent.getIntExtra("numComm", 0)
    }


    /**
     * Resume activity
     *
     */

    override fun onResume() {
        super.onResume()
        // Registration comes before the request below is sent, so a reply that is notified
        // straight away still reaches update.
        MyApplication.myProtocol!!.addObserver(this)
        if (!firstRead) {
            startDialog(getString(R.string.lettura_numeri), this)
            firstRead = true
            if (MyApplication.myProtocol!!.typeCentr == 1) //SIstema
                MyApplication.myProtocol!!.remoteProgrammingCommunicatorRequest(
                    MyApplication.idCentral,
                    MyApplication.numComm
                )
            else  //IOX
                MyApplication.myProtocol!!.remoteNumbersStateRequest()
        } else loadListNum()

        setListeners()
    }

    /**
     * Pause activity
     *
     */
    override fun onPause() {
        super.onPause()
        // Paired with addObserver in onResume, so update is not called from this protocol object
        // while the activity is paused.
        MyApplication.myProtocol!!.deleteObserver(this)

    }

    /*
     * Imposta i listeners
     */
    private fun setListeners() {
        binding.backListNum.setOnClickListener { finish() }
    }

    private fun loadListNum() {
        // Every view change goes through runOnUiThread, so this method can be called from update
        // as well as from onResume.
        runOnUiThread { binding.listNumbers.removeAllViews() }
        // Central type 1 builds 32 rows (indices 0..31) from the selected communicator's names;
        // any other type builds 16 rows from tempData.
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            //SIstema
            runOnUiThread {
                for (i in 0..31)
                    binding.listNumbers.addView(
                        NumberList(
                            this, NumericFunction.bytes2String(
                                MyApplication.myProtocol!!.myCentral!!.comunicator[MyApplication.numComm].numeri[i].nome
                            ), i, MyApplication.numComm
                        )
                    )
            }
        } else {
            runOnUiThread {
                for (i in 0..15)
                    binding.listNumbers.addView(
                        NumberList(
                            this, NumericFunction.bytes2String(
                                MyApplication.myProtocol!!.tempData.numbersProgiMX.names[i]
                            ), i, MyApplication.numComm
                        )
                    )
            }
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Any other notification from the protocol is ignored.
        if (arg == "numbersProgRead") {
            loadListNum()
            stopDialog(this)
        }
    }
}
