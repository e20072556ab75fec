/*
 * Shows a dialog for one detector line of the alarm central, taken from a DetectorElement at a
 * given position, and wires its controls. On start it registers with MyApplication.myProtocol as a
 * java.util.Observer, sets the touch listeners and fills in the name. It then decides which rows
 * to show: the settings row from the line type and the channel's device code, the live row from
 * matching alarm blocks, and the snapshot row from device codes. Every branch depends on
 * myProtocol.typeCentr: the value 1 reads myCentral.channels, and any other value reads
 * channelDisp and channelAddress, where the device type may be unknown, so setSnap asks the
 * central and update() runs setSnap again when the reply notifies observers. The registration ends
 * in onDetachedFromWindow.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.DetectorSettingActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.SnapshotActivity
import com.fensaro.sweethomemobile.databinding.DialogDetectorBinding
import com.fensaro.sweethomemobile.utils.detector.DetectorElement
import java.util.Observable
import java.util.Observer

/**
 * The context must be an Activity because it is cast when the dialog is built, and position is the
 * index passed to every element getter and setter used here.
 */
class DialogDetector(
    private val myContext : Context,
    private val element : DetectorElement,
    private val position : Int
) : Dialog(myContext, R.style.Theme_SweetHomeMobile), Observer {
    /**
     * Inflated as a property initializer, which runs before the init block below, so binding.root
     * already exists when setContentView is called.
     */
    private val binding = DialogDetectorBinding.inflate(this.layoutInflater, null, false)

    /**
     * Throws ClassCastException at construction if the dialog gets a non-Activity context; every
     * visibility and image change in this class goes through its runOnUiThread.
     */
    private val superActivity = myContext as Activity
    /**
     * Detector type reported by the central on the non-1 central path; -1 means no reply yet, and
     * once set it is reused by later setSnap calls of this dialog instead of asking again.
     */
    private var id : Byte = -1

    init {
        // The title feature has to be requested before content is set, so these two calls cannot
        // swap places.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start; java.util.Observable ignores an observer that is already
        // present, so a restart does not add it twice.
        MyApplication.myProtocol!!.addObserver(this)
        setListeners()
        binding.textViewNameDetector.text = element.getName(position)

        // Only the settings row's visibility differs between the four branches, and
        // setImageAndState, setBinding and setSnap run in all of them. The && chain
        // short-circuits, so isNotInnova and the array lookup run only for line type 2.
        if (MyApplication.myProtocol!!.typeCentr == 1){
            if (element.getTypeChannelLine(position) == 2 && isNotInnova(element.getIdComponente(position)) &&
                MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo != 122.toUByte()){
                superActivity.runOnUiThread {
                    binding.constraintLayoutDetectorSetting.visibility = View.VISIBLE
                }
                setImageAndState()
                setBinding()
                setSnap()
            }else {
                superActivity.runOnUiThread {
                    binding.constraintLayoutDetectorSetting.visibility = View.GONE
                }
                setImageAndState()
                setBinding()
                setSnap()
            }
        }else {
            // Same test as above, but on the signed channelDisp byte, converted to Int before the
            // comparison with 122.
            if (element.getTypeChannelLine(position) == 2 && isNotInnova(element.getIdComponente(position)) &&
                MyApplication.myProtocol!!.myCentral.channelDisp[element.getIdComponente(position)].toInt() != 122){
                superActivity.runOnUiThread {
                    binding.constraintLayoutDetectorSetting.visibility = View.VISIBLE
                }
                setImageAndState()
                setBinding()
                setSnap()
            }else {
                superActivity.runOnUiThread {
                    binding.constraintLayoutDetectorSetting.visibility = View.GONE
                }
                setImageAndState()
                setBinding()
                setSnap()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addObserver in onStart, so a closed dialog stops receiving protocol
        // notifications and update no longer calls setSnap.
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    /**
     * Returns false when the channel's device code is 97, 96, 94, 109 or 111, and true for any
     * other code. It reads channels[].dispositivo for central type 1 and channelDisp otherwise,
     * and idComponente must be a valid index into that array.
     */
    private fun isNotInnova(idComponente : Int) : Boolean {
        if (MyApplication.myProtocol!!.typeCentr == 1){
            return !(MyApplication.myProtocol!!.myCentral.channels[idComponente].dispositivo == 97.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[idComponente].dispositivo == 96.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[idComponente].dispositivo == 94.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[idComponente].dispositivo == 109.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[idComponente].dispositivo == 111.toUByte())
        }else {
            return !(MyApplication.myProtocol!!.myCentral.channelDisp[idComponente] == 97.toByte() ||
                    MyApplication.myProtocol!!.myCentral.channelDisp[idComponente] == 96.toByte() ||
                    MyApplication.myProtocol!!.myCentral.channelDisp[idComponente] == 94.toByte() ||
                    MyApplication.myProtocol!!.myCentral.channelDisp[idComponente] == 109.toByte() ||
                    MyApplication.myProtocol!!.myCentral.channelDisp[idComponente] == 111.toByte())
        }
    }

     private fun setListeners() {
        // Acts only on ACTION_UP and returns true for every event, so this view consumes the whole
        // gesture.
        binding.imageViewDetectorSetting.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        // Detector settings need central firmware 3.20 or later
                        if (MyApplication.myProtocol!!.myCentral.firmwareRelease.toUByte() <= 3.toUByte()) {
                            // Worked cases: release 2 passes the outer test and the inner one, so
                            // it shows the toast; 3.19 shows the toast; 3.20 and any release above
                            // 3 fall through to the launch below.
                            if (!(MyApplication.myProtocol!!.myCentral.firmwareRelease == 3.toUByte() && MyApplication.myProtocol!!.myCentral.minorRelease.toUByte() >= 20.toUByte())) {

                                (myContext as Activity).runOnUiThread {
                                    Toast.makeText(context, myContext.getString(R.string.update_req), Toast.LENGTH_SHORT).show()
                                }
                                // Returning here leaves the settings screen unopened and the
                                // dialog open.
                                return@setOnTouchListener true
                            }
                        }
                            // Despite its indentation, this launch belongs to the typeCentr == 1
                            // branch and runs once the firmware check lets it through.
                            ContextCompat.startActivity(context, Intent(context, DetectorSettingActivity::class.java), null)
                        }else{
                            // Cancelling dismisses the dialog, which detaches its window and so
                            // removes the observer before the settings screen starts.
                            this.cancel()
                            ContextCompat.startActivity(context, Intent(context, DetectorSettingActivity::class.java), null)
                        }
                    }
            }
            return@setOnTouchListener true
        }

            binding.imageViewChangeExclusion.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // The state is changed and the icon refreshed first, and then the position
                        // is passed to EventDispatcher.
                        logicaEsclusioni()
                        EventDispatcher.sendEvent(position)
                    }
                }
                return@setOnTouchListener true
            }
    }


    /**
     * Maps the line state to an icon and a label: 0 to detector_active, 1 to detector_excluded, 2
     * to detector_test, and any other value to the unknown icon with the stato_sconosciuto text,
     * both set inside one posted block.
     */
    private fun setImageAndState() {
        superActivity.runOnUiThread {
            when (element.getStateLineChannel(position)) {
                0 -> {
                    binding.imageViewChangeExclusion.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.detector_active)
                    )
                    binding.textView37.text = myContext.getString(R.string.attivo)
                }
                1 -> {
                    binding.imageViewChangeExclusion.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.detector_excluded)
                    )
                    binding.textView37.text = myContext.getString(R.string.escluso)
                }
                2 -> {
                    binding.imageViewChangeExclusion.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.detector_test)
                    )
                    binding.textView37.text = myContext.getString(R.string.in_prova)
                }
                else -> {
                    binding.imageViewChangeExclusion.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.unknown)
                    )
                    binding.textView37.text = myContext.getString(R.string.stato_sconosciuto)
                }
            }
        }
    }


    /**
     * Leaves the live row as it was inflated only when some alarm block has a unity equal to this
     * element's component id and a peripheralType paired with the line type; otherwise it hides
     * the row.
     */
    private fun setBinding() {
        if (MyApplication.myProtocol!!.typeCentr == 1){
            for (block in MyApplication.alarmManager!!.alarmBlocks){
                // The first matching block returns at once, and the blocks after it are not
                // checked.
                if (block.unity!=null && block.unity == element.getIdComponente(position)){
                    if (block.peripheralType != null && block.peripheralType == 1 && element.getTypeChannelLine(
                            position
                        ) == 1 && block.peripheralAddress!!.toUInt() ==
                        MyApplication.myProtocol!!.myCentral.iplus[element.getNIplus(position)].rs_address){
                        return
                    }
                    else if (block.peripheralType != null && block.peripheralType == 0 && element.getTypeChannelLine(
                            position
                        ) == 0){
                        return
                    }
                    else if (block.peripheralType != null && block.peripheralType == 4 && element.getTypeChannelLine(
                            position
                        ) == 2){
                        return
                    }
                }
            }
        }else{
            for (block in MyApplication.alarmManager!!.alarmBlocks){

                if (block.unity!=null && block.unity == element.getIdComponente(position)){
                    if (block.peripheralType != null && block.peripheralType == 0 && element.getTypeChannelLine(
                            position
                        ) == 1){
                        return
                    }
                    else if (block.peripheralType != null && block.peripheralType == 4 && element.getTypeChannelLine(
                            position
                        ) == 0){
                        return
                    }
                }
            }
        }
        // Reached only when no block matched, which includes an empty alarmBlocks list.
        superActivity.runOnUiThread {
            binding.constraintLayoutDetectorLive.visibility = View.GONE
        }
    }


    private fun setSnap() {
        // The snapshot row, where shown, opens the detector's snapshots; the channel index goes
        // as the "nChannel" extra.
        binding.imageViewDetectorSnap.setOnClickListener {
            val intent = Intent(myContext,SnapshotActivity::class.java)
            intent.putExtra("nChannel", element.getIdComponente(position))
            ContextCompat.startActivity(myContext,intent,null)
        }
        // For central type 1 the row shows only for line type 2 with device code 79, 80, 52, 53,
        // 100, 96 or 97, and any other line type hides it.
        if (MyApplication.myProtocol!!.typeCentr == 1){

            if (element.getTypeChannelLine(position)==2){
                if (MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 79.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 80.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 52.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 53.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 100.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 96.toUByte() ||
                    MyApplication.myProtocol!!.myCentral.channels[element.getIdComponente(position)].dispositivo == 97.toUByte()
                ){
                    superActivity.runOnUiThread {
                    binding.constraintLayoutDetectorSnap.visibility = View.VISIBLE
                    }
                }else{
                    superActivity.runOnUiThread {
                        binding.constraintLayoutDetectorSnap.visibility = View.GONE
                    }
                }
            }else{
                superActivity.runOnUiThread {
                    binding.constraintLayoutDetectorSnap.visibility = View.GONE
                }
            }

        }else{
            // For other centrals only line type 0 is handled, and for any other line type the row
            // keeps its current visibility. The lookups here use MyApplication.detectorSelected
            // rather than this element's position.
            if (element.getTypeChannelLine(position)==0){
                // Addresses 1 to 79 go through the cached id or a remote request, while 0 and
                // anything from 80 up fall back to channelDisp.
                if (MyApplication.myProtocol!!.myCentral.channelAddress[MyApplication.detectorSelected].toUShort() < 80u &&
                    MyApplication.myProtocol!!.myCentral.channelAddress[MyApplication.detectorSelected].toUShort()>0u){

                    // The request carries the address minus one, so address 5 is requested as 4;
                    // until the reply arrives the row keeps its current visibility.
                    if (id == (-1).toByte()){
                        // Detector type not known yet: ask the central, update() calls setSnap again on reply
                        MyApplication.myProtocol!!.remoteRequestTypeRS((MyApplication.myProtocol!!.myCentral.channelAddress[MyApplication.detectorSelected]-1.toUShort()).toUShort())
                    }else if (id == 79.toByte() ||
                        id ==80.toByte() ||
                        id ==52.toByte() ||
                        id ==53.toByte() ||
                        id ==100.toByte()
                    ){
                        // Only five codes show the row here; 96 and 97, which show it for central
                        // type 1, are not in this list.
                        superActivity.runOnUiThread {
                            binding.constraintLayoutDetectorSnap.visibility = View.VISIBLE
                        }
                    }else{
                        superActivity.runOnUiThread {
                            binding.constraintLayoutDetectorSnap.visibility = View.GONE
                        }
                    }

                }else{
                    // The same five codes, read directly from channelDisp at the selected
                    // detector.
                    if (MyApplication.myProtocol!!.myCentral.channelDisp[MyApplication.detectorSelected] == 79.toByte() ||
                        MyApplication.myProtocol!!.myCentral.channelDisp[MyApplication.detectorSelected] == 80.toByte() ||
                        MyApplication.myProtocol!!.myCentral.channelDisp[MyApplication.detectorSelected] == 52.toByte() ||
                        MyApplication.myProtocol!!.myCentral.channelDisp[MyApplication.detectorSelected] == 53.toByte() ||
                        MyApplication.myProtocol!!.myCentral.channelDisp[MyApplication.detectorSelected] == 100.toByte()){

                        superActivity.runOnUiThread {
                            binding.constraintLayoutDetectorSnap.visibility = View.VISIBLE
                        }
                    }else{
                        superActivity.runOnUiThread {
                            binding.constraintLayoutDetectorSnap.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Cycles the state from 0 to 1 to 2 and back to 0; any other value is left unchanged, though
     * the icon is still refreshed.
     */
    private fun logicaEsclusioni() {
        when (element.getStateLineChannel(position)) {
            0 -> {
                element.setStateLineChannel(1,position)
            }
            2 -> {
                element.setStateLineChannel(0, position)
            }
            1 -> {
                element.setStateLineChannel( 2, position)
            }
        }
        setImageAndState()
    }

    /**
     * java.util.Observable calls this on whichever thread notifies, so setSnap's view changes go
     * through runOnUiThread. Any arg other than readSingleDetectorType is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        when(arg){
            "readSingleDetectorType" -> {
                // Caching the reported type here lets the following setSnap take the id branch
                // instead of sending another request.
                id = MyApplication.myProtocol!!.tempData.typeDetector
                println("Eccomi")
                setSnap()
            }
        }
    }

}
