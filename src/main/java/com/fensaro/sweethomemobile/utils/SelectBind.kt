/*
 * Binds one of 32 video channels of a recorder to a peripheral line and stores that binding
 * through MyApplication.alarmManager. The recorder id arrives as the "idDvr" intent extra. Every
 * onResume reinstalls the touch and selection listeners and rebuilds the camera, peripheral and
 * line spinners from MyApplication.myProtocol's central data. The save button reads the selected
 * TextViews, whose tags carry indices, into an AlarmBlock. The peripheral kind is recognised by
 * comparing the spinner text with string resources, so the labels built in populatePer and the
 * comparisons elsewhere must use the same resources.
 */
package com.fensaro.sweethomemobile.utils

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.allarmBlock.AlarmBlock
import com.fensaro.sweethomemobile.databinding.ActivitySelectBindBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction

class SelectBind : AppCompatActivity() {
    private lateinit var binding: ActivitySelectBindBinding
    /**
     * Stays -1 when the activity starts with no extras at all; if extras exist but lack "idDvr",
     * Bundle.getInt gives 0 instead.
     */
    private var idDvr = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectBindBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val extra = intent.extras
        if (extra != null){
            idDvr = extra.getInt("idDvr")
        }

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set before the lists are filled, and each call replaces the adapters, so
        // selections made before the activity paused are discarded on return.
        setListeners()
        populateList()
    }

    private fun setListeners(){
        // Only ACTION_UP acts, and returning true consumes every touch event, so the view's own
        // click handling never runs.
        binding.backBind.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.getAction()) {
                MotionEvent.ACTION_UP -> finish()
            }
            true
        })

        binding.saveBind.setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // spinnerLine can be empty, for example when the chosen peripheral has no name
                    // records, and then the error toast is shown instead of saving.
                    if (binding.spinnerBindCam.selectedItem != null && binding.spinnerLine.selectedItem != null) {
                        val blocker = AlarmBlock(this, this)
                        blocker.idCentrale = MyApplication.idCentral
                        // The new record id is the number of stored camera bindings plus one, so
                        // three stored rows give id 4; use closes the returned result after its
                        // count is read.
                        blocker.idRecord = MyApplication.db!!.readAllCameraBinding().use { it.count }+1
                        blocker.idVideoRecorder = idDvr
                        blocker.peripheralType = getPeripheralType()
                        blocker.unity = getUnity()
                        blocker.peripheralAddress = getAddress()
                        // The tag is zero-based, so picking "Canale 1" stores channel 0.
                        blocker.videoChannel = (binding.spinnerBindCam.selectedItem as TextView).tag as Int
                        MyApplication.alarmManager!!.addToDB(blocker)
                        finish()
                    }else{
                        Toast.makeText(this, getString(R.string.error_binding), Toast.LENGTH_LONG).show()
                    }
                }
            }
            true
        })

        // Both branches repopulate the same way and differ only in visibility: the type spinner is
        // hidden for centrale and canale and shown for I-Plus. populateTypePer must run before
        // populateLine, because the I-Plus line lookup reads spinnerTypePer's selection.
        binding.spinnerBindPer.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                if ((binding.spinnerBindPer.selectedItem as TextView).text.toString() == getString(R.string.centrale) || (binding.spinnerBindPer.selectedItem as TextView).text.toString() == getString(R.string.canale)){
                    binding.textBindTypePer.visibility = View.GONE
                    binding.spinnerTypePer.visibility = View.GONE
                    populateTypePer()
                    populateLine()
                }else {
                    binding.textBindTypePer.visibility = View.VISIBLE
                    binding.spinnerTypePer.visibility = View.VISIBLE
                    populateTypePer()
                    populateLine()
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    private fun populateList(){
        populateCam()
        populatePer()
        populateLine()
    }

    private fun populateCam(){
        val list: MutableList<TextView> = mutableListOf()
        // Labels run from 1 to 32 while tags run from 0 to 31.
        for (i in 0..31){
            val text = TextView(this)
            text.text = "Canale ${i+1}"
            text.tag = i
            list.add(text)
        }
        val adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerBindCam.adapter = adapter
    }

    private fun populatePer(){
        val list: MutableList<TextView> = mutableListOf()
        val textCentr = TextView(this)
        textCentr.text = getString(R.string.centrale)
        textCentr.textSize = 18F
        list.add(textCentr)

        // The I-Plus entry exists only when typeCentr is 1, so the list is either centrale,
        // I-Plus, canale or just centrale, canale.
        if (MyApplication.myProtocol!!.typeCentr == 1){
            val textIplus = TextView(this)
            textIplus.text = getString(R.string.iplus)
            textIplus.textSize = 18F
            list.add(textIplus)
        }

        val textChannel = TextView(this)
        textChannel.text = getString(R.string.canale)
        textChannel.textSize = 18F
        list.add(textChannel)

        val adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerBindPer.adapter = adapter
    }

    private fun populateTypePer(){
        val list: MutableList<TextView> = mutableListOf()

        // For any other peripheral this list stays empty, so spinnerTypePer gets an adapter with
        // no items.
        if ((binding.spinnerBindPer.selectedItem as TextView).text == getString(R.string.iplus)){
            // Each tag is the device's index in generalArea.iplus, which populateLine and
            // getAddress later use as an index.
            for ((i, device) in MyApplication.myProtocol!!.myCentral.generalArea.iplus.withIndex()){
                val text = TextView(this)
                text.text = NumericFunction.bytes2String(device.nome)
                text.tag = i
                list.add(text)
            }
        }

        val adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTypePer.adapter = adapter
    }

    private fun populateLine(){
        val list: MutableList<TextView> = mutableListOf()

        // A label that matches none of the three resources leaves the line list empty.
        when ((binding.spinnerBindPer.selectedItem as TextView).text){
            getString(R.string.iplus) -> {
                // The iplus is the one chosen in spinnerTypePer, by its tag (list index).
                val selectedIplus = MyApplication.myProtocol!!.myCentral.iplus[(binding.spinnerTypePer.selectedItem as TextView).tag as Int]
                for ((i, device) in selectedIplus.io.withIndex()){
                    val text = TextView(this)
                    text.text = NumericFunction.bytes2String(device.nome)
                    text.tag = i
                    list.add(text)
                }
            }

            getString(R.string.canale) -> {
                if (MyApplication.myProtocol!!.typeCentr == 1){
                    for ((i, device) in MyApplication.myProtocol!!.myCentral.channels.withIndex()) {
                        val text = TextView(this)
                        text.text = NumericFunction.bytes2String(device.nome)
                        text.tag = i
                        list.add(text)
                    }
                }else{
                    // names are stored as consecutive 32-byte records
                    for (i in 0 until MyApplication.myProtocol!!.myCentral.nameChannels.size step 32) {
                        val text = TextView(this)
                        text.text = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, i, 32))
                        // The tag is the record index, so the record at byte offset 64 is tagged
                        // 2.
                        text.tag = if (i == 0)  0 else  i/ 32
                        list.add(text)
                    }
                }
            }

            getString(R.string.centrale) -> {
                if (MyApplication.myProtocol!!.typeCentr == 1){
                    for ((i, device) in MyApplication.myProtocol!!.myCentral.generalArea.io.withIndex()) {
                        val text = TextView(this)
                        text.text = NumericFunction.bytes2String(device.nome)
                        text.tag = i
                        list.add(text)
                    }
                }else{
                    // nameLines uses the same 32-byte record layout, so a 96-byte array yields
                    // three entries tagged 0, 1 and 2.
                    for (i in 0 until MyApplication.myProtocol!!.myCentral.nameLines.size step 32) {
                        val text = TextView(this)
                        text.text = NumericFunction.bytes2String((DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, i, 32)))
                        text.tag = if (i == 0)  0 else  i/ 32
                        list.add(text)
                    }
                }
            }
        }

        val adapter = TextAdapter(this, android.R.layout.simple_spinner_item, 0, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLine.adapter = adapter
    }

    /**
     * The returned tag is an index into io, channels or the name records, depending on which
     * peripheral produced the line list.
     */
    private fun getUnity(): Int{
        return (binding.spinnerLine.selectedItem as TextView).tag as Int
    }

    /**
     * Centrale maps to 0, I-Plus to 1 and canale to 4; -1 is returned when the label matches none
     * of them.
     */
    private fun getPeripheralType(): Int{
        when ((binding.spinnerBindPer.selectedItem as TextView).text){
            getString(R.string.centrale) -> {return 0}
            getString(R.string.iplus) -> {return 1}
            getString(R.string.canale) -> {return 4}
        }
        return -1
    }

    /**
     * Only I-Plus has its own address, taken from the rs_address of the device selected in
     * spinnerTypePer; centrale and canale give 0, and an unmatched label gives -1.
     */
    private fun getAddress(): Int{
        when ((binding.spinnerBindPer.selectedItem as TextView).text){
            getString(R.string.centrale) -> {return 0}
            getString(R.string.iplus) -> {return MyApplication.myProtocol!!.myCentral.iplus[(binding.spinnerTypePer.selectedItem as TextView).tag as Int].rs_address.toInt()}
            getString(R.string.canale) -> {return 0}
        }
        return -1
    }

}
