/*
 * Shows the GSM communicator status of the central (signal level and icon, credit, SIM timeout
 * and, on some firmware, radio technology) and offers a GSM reset and a link to the number list.
 * Each onResume opens a wait dialog, registers the activity as an Observer of
 * MyApplication.myProtocol and requests the state of the communicator at position. The protocol
 * answers through update with a string code: "readGsmState" fills the views and closes the dialog,
 * while failure codes close it and show an error. On central type 1 with more than one
 * communicator, the arrows change position and send a new request; onPause unregisters the
 * observer.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityComunicatorBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.util.Observable
import java.util.Observer

class ComunicatorActivity: AppCompatActivity(), Observer {

    private lateinit var binding: ActivityComunicatorBinding
    /**
     * Zero-based index into myCentral.comunicator, shown to the user as position + 1; it survives
     * onPause/onResume, so coming back from ListNumActivity re-reads the same communicator.
     */
    private var position = 0

    override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop, so the tracker sees this activity only while it
        // is started.
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComunicatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        // Central type 1 gets no reset button; for other types the click shows a dialog and sends
        // remoteSimTimeoutCommand, whose reply arrives in update as "resetGsm" or "resetGsmFail".
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            binding.buttonResetGsm.visibility = View.GONE
        } else {
            binding.buttonResetGsm.visibility = View.VISIBLE
            binding.buttonResetGsm.setOnClickListener {
                startDialog(getString(R.string.reset_in_corso), this)
                MyApplication.myProtocol!!.remoteSimTimeoutCommand()
            }
        }

        // The dialog stays up until update receives either the state reply or a failure code.
        startDialog(getString(R.string.lettura_dati_comunicatore), this)

        // Registered before the request below is sent, so the reply can reach update; removed
        // again in onPause.
        MyApplication.myProtocol!!.addObserver(this)

        // rs_address of the selected communicator is narrowed to a Byte and used as the target of
        // the state request.
        MyApplication.myProtocol!!.remoteGsmStateRequest(
            MyApplication.myProtocol!!.myCentral.comunicator[position].rs_address.toByte()
        )

        // Runs on every resume, so listeners and arrow visibility are rebuilt from the current
        // typeCentr and communicator count.
        setArrows()
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol?.deleteObserver(this)
    }

    private fun setArrows() {
        binding.backComunicator.setOnClickListener {
            finish()
        }

        binding.buttonNumList.setOnClickListener {
            val intent = Intent(this, ListNumActivity::class.java)
            // ListNumActivity receives the zero-based index of the communicator under the
            // "numComm" key.
            intent.putExtra("numComm", position)
            startActivity(intent)
        }

        //number of comm
        if (MyApplication.myProtocol!!.typeCentr == 1 && (MyApplication.myProtocol!!.myCentral.comunicatorNumber.toUByte()
                .toInt() > 1)
        ) {
            // comunicatorNumber is read as an unsigned byte, so a count such as 0x80 stays 128
            // instead of going negative; arrows appear only for type 1 with at least two
            // communicators.
            runOnUiThread {
                binding.imageViewRightComm.visibility = View.VISIBLE
                binding.imageViewLeftComm.visibility = View.VISIBLE
                binding.textViewNomeComunicatore.text =
                    "" +getString(R.string.comunicatore) + " " + (position + 1)
            }

            // Acts only on ACTION_UP and returns true, so the view consumes the whole touch
            // sequence; with 3 communicators, pressing left at position 0 moves to position 2.
            binding.imageViewLeftComm.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    //wrap around to the last communicator
                    if (position == 0) {
                        position = MyApplication.myProtocol!!.myCentral.comunicatorNumber.toUByte().toInt() -1
                    } else {
                        position--
                    }
                    // No wait dialog is opened for arrow changes; the fields stay as they were
                    // until the "readGsmState" notification refreshes them.
                    MyApplication.myProtocol!!.remoteGsmStateRequest(
                        MyApplication.myProtocol!!.myCentral.comunicator[position].rs_address.toByte()
                    )
                    runOnUiThread {
                        binding.textViewNomeComunicatore.text =
                            "" + getString(R.string.comunicatore) + " " + (position + 1)
                    }
                }
                true
            }

            // Mirror of the left arrow: with 3 communicators, position 2 wraps to 0, otherwise
            // position grows by one.
            binding.imageViewRightComm.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    //wrap around to the first communicator
                    if (position == MyApplication.myProtocol!!.myCentral.comunicatorNumber.toUByte()
                            .toInt() -1
                    ) {
                        position = 0
                    } else {
                        position++
                    }
                    MyApplication.myProtocol!!.remoteGsmStateRequest(
                        MyApplication.myProtocol!!.myCentral.comunicator[position].rs_address.toByte()
                    )
                    runOnUiThread {
                        binding.textViewNomeComunicatore.text =
                            "" + getString(R.string.comunicatore) + " " + (position + 1)
                    }
                }
                true
            }
        } else {
            // With a single communicator, or on central types other than 1, the arrows are hidden
            // and the communicator label is left as the layout sets it.
            runOnUiThread {
                binding.imageViewRightComm.visibility = View.GONE
                binding.imageViewLeftComm.visibility = View.GONE
            }
        }
    }

    private fun setData() {
        // All view writes are posted with runOnUiThread, so setData can be called from update on
        // whatever thread the protocol notifies from.
        runOnUiThread {

            setTech()

            // The signal byte is read unsigned, e.g. 3 shows "3/5".
            binding.textViewStatusSignal.text =
                MyApplication.myProtocol!!.tempData.gsmState.segnale.toUByte().toString() + "/5"

            binding.textViewCredit.text =
                readStringRight(MyApplication.myProtocol!!.tempData.gsmState.credito)

            // Type 1 shows giorniCountdownProg as it is; other types multiply it by 10, e.g. a
            // stored 18 gives the hint "Timeout SIM[max 180]".
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                binding.textViewTimeouSIMRead.hint =
                    "Timeout SIM[max " + (
                            MyApplication.myProtocol!!.tempData.gsmState.giorniCountdownProg.toUShort()
                    ).toString() + "]"
            } else {
                binding.textViewTimeouSIMRead.hint =
                    "Timeout SIM[max " + (
                            MyApplication.myProtocol!!.tempData.gsmState.giorniCountdownProg.toUShort()
                                .toInt() * 10
                            ).toString() + "]"
            }

            // The remaining countdown is shown unscaled for every central type, unlike the maximum
            // in the hint.
            binding.editTextTimeoutSIM.setText(
                MyApplication.myProtocol!!.tempData.gsmState.giorniCountdownRem.toUShort().toString()
            )
        }
    }

    //show the communicator technology only for the central types and firmware releases that report it
    private fun setTech() {
        var set: Boolean

        // Type 0 needs release 10.10 or later (10.9 fails, 10.10 and 11.0 pass), type 2 always
        // qualifies, and type 1 needs 3.21 or later.
        set = (MyApplication.myProtocol!!.typeCentr == 0 &&
                (MyApplication.myProtocol!!.myCentral.firmwareRelease > 10.toUByte() ||
                        MyApplication.myProtocol!!.myCentral.firmwareRelease == 10.toUByte() &&
                        MyApplication.myProtocol!!.myCentral.minorRelease >= 10.toUByte())) ||

                MyApplication.myProtocol!!.typeCentr == 2 ||
                (MyApplication.myProtocol!!.typeCentr == 1 &&
                        (MyApplication.myProtocol!!.myCentral.firmwareRelease > 3.toUByte() ||
                                MyApplication.myProtocol!!.myCentral.firmwareRelease == 3.toUByte() &&
                                MyApplication.myProtocol!!.myCentral.minorRelease >= 21.toUByte()))

        // When the condition fails the technology text is not touched, so it keeps whatever the
        // layout or an earlier call left there; codes 0 and unknown values clear it.
        if (set)
            binding.textViewTechnology.text =
                when (MyApplication.myProtocol!!.tempData.gsmState.technology) {
                    0x00.toUByte() -> ""
                    0x01.toUByte() -> "GSM"
                    0x02.toUByte() -> "2G"
                    0x03.toUByte() -> "3G"
                    0x04.toUByte() -> "4G"
                    else -> ""
                }
    }

    /**
     * Takes the bytes before the first zero byte; an empty buffer, no zero at all (index -1), or a
     * zero at index 0 all give "", e.g. 'A','B',0 gives ind 2 and reads from offset 0 with bound
     * 2.
     */
    private fun readStringRight(buff:UByteArray) : String {
        val ind = buff.indexOf(0x00.toUByte())
        return if (ind == -1 || ind == 0) ""
        else  NumericFunction.bytes2String(DataDecoder.readString(buff, 0, ind))
    }

    //set image
    private fun setImage() {
        // Signal values 0 to 5 each select the matching gsm0 to gsm5 drawable; any other value
        // leaves the previous icon in place.
        when (MyApplication.myProtocol!!.tempData.gsmState.segnale.toUByte().toInt()) {
            0x00 -> runOnUiThread {
                binding.imageViewStatusSignal.setImageDrawable(
                    getDrawable(
                        R.drawable.gsm0
                    )
                )
            }
            0x01 -> runOnUiThread {
                binding.imageViewStatusSignal.setImageDrawable(
                    getDrawable(
                        R.drawable.gsm1
                    )
                )
            }
            0x02 -> runOnUiThread {
                binding.imageViewStatusSignal.setImageDrawable(
                    getDrawable(
                        R.drawable.gsm2
                    )
                )
            }
            0x03 -> runOnUiThread {
                binding.imageViewStatusSignal.setImageDrawable(
                    getDrawable(
                        R.drawable.gsm3
                    )
                )
            }
            0x04 -> runOnUiThread {
                binding.imageViewStatusSignal.setImageDrawable(
                    getDrawable(
                        R.drawable.gsm4
                    )
                )
            }
            0x05 -> runOnUiThread {
                binding.imageViewStatusSignal.setImageDrawable(
                    getDrawable(
                        R.drawable.gsm5
                    )
                )
            }
        }
    }

    /**
     * Codes are matched by string equality and any code not listed is ignored; after "resetGsm"
     * the reset dialog stays open, because a new state request is sent and "readGsmState" or
     * "readGsmStateFail" closes it later.
     */
    override fun update(observable: Observable?, arg: Any?) {
        when (arg) {
            "readGsmState" -> {//set table fields
                // Fields and icon are queued before the dialog is closed.
                setData()
                setImage()
                stopDialog(this)
            }
            "readGsmStateFail" -> {
                // A communicator that does not answer is reported without marking the app as
                // disconnected, unlike the link-level codes below.
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.comunicatore_non_presente_o_che_non_risponde)
                )
            }
            "resetGsm" -> {
                //readGsmState request
                MyApplication.myProtocol!!.remoteGsmStateRequest(
                    MyApplication.myProtocol!!.myCentral.comunicator[position].rs_address.toByte()
                )
            }
            "resetGsmFail" -> {
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.comunicatore_non_presente_o_che_non_risponde)
                )
            }
            "noConnection" -> {
                // Link and cloud failures mark the application as not connected, close the dialog
                // and call showMessageError with false as a third argument, which the communicator
                // errors above do not pass.
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.connessione_assente),
                    false
                )
            }
            "timeoutResp" -> {
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.timeout_connessione),
                    false
                )
            }
            "timeoutCloud" -> {
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this, getString(R.string.timeout_di_connessione_al_cloud), false
                )
            }
            "notFoundCloud" -> {
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.centrale_non_connessa_al_cloud),
                    false
                )
            }
            "notRegisteredCloud" -> {
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.centrale_non_registrata_al_cloud),
                    false
                )
            }
            "busyCloud", "sleepCloud" -> {
                // Both "busyCloud" and "sleepCloud" show the same busy-central message.
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.centrale_occupata),
                    false
                )
            }
            "passErrorCloud" -> {
                MyApplication.setConnected(false)
                stopDialog(this)
                showMessageError(
                    this,
                    getString(R.string.password_cloud_errata),
                    false
                )
            }
        }
    }
}
