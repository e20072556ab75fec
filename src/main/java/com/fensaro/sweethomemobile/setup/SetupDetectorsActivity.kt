/*
 * Shows the central's detector channels in a RecyclerView and rebuilds them when the event
 * dispatcher posts "updateElement". onResume registers the activity as an observer, binds a
 * SetupDetectorElement adapter to dataDetectorHolder, and then fills that list from
 * MyApplication.myProtocol's central. The adapter is therefore built before its items exist.
 * onPause empties both the view and the list, and onStop unregisters the observer.
 */
package com.fensaro.sweethomemobile.setup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivitySetupDetectorsBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.setup.elements.SetupDetectorElement
import com.fensaro.sweethomemobile.setup.elements.SetupDetectorItem
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class SetupDetectorsActivity : AppCompatActivity(), Observer {
    private lateinit var binding: ActivitySetupDetectorsBinding
    private var DetectorHolder: SetupDetectorElement? = null
    /**
     * The adapter and populateData share this list. onPause empties it so that a later resume does
     * not append a second set of channels.
     */
    private var dataDetectorHolder = ArrayList<SetupDetectorItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupDetectorsBinding.inflate((layoutInflater))
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // java.util.Observable does not add an observer it already holds, so a pause and resume
        // without a stop does not register the activity twice.
        EventDispatcher.addObserver(this)
        setListeners()
        this.populateDetectors()
        this.populateData()
    }

    override fun onPause() {
        super.onPause()
        binding.listDetectorsView.removeAllViews()
        while (dataDetectorHolder.isNotEmpty())
            this.dataDetectorHolder.removeAt(0)
    }

    override fun onStop() {
        super.onStop()
        EventDispatcher.deleteObserver(this)
    }

    private fun setListeners() {
        binding.backSetupDetectorsActivity.setOnClickListener {
            this.finish()
        }
    }

    private fun populateDetectors() {
        // When called from onResume this runs at once on the UI thread; when called from update on
        // another thread it is posted to the UI thread.
        runOnUiThread {
            binding.listDetectorsView.layoutManager = LinearLayoutManager(this)
            DetectorHolder = SetupDetectorElement(this, dataDetectorHolder)
            binding.listDetectorsView.adapter = DetectorHolder
        }
    }

    private fun populateData() {
        var deviceID = MyApplication.myProtocol!!.myCentral.deviceID
        // Centrals with device ID 0x43 or 0x23 have 24 detector channels, all others 80
        var numberOfDetectors = if (deviceID == 0x43.toUByte() || deviceID == 0x23.toUByte())
            24
        else
            80
        for (i in 0 until numberOfDetectors) {
            var item = SetupDetectorItem()
            item.index = i
            // This is true for the first iplusNumber*10 channels. For example, with iplusNumber 2,
            // channels 0 to 19 are iplus and channels 20 onward are not.
            item.iplus = (MyApplication.myProtocol!!.myCentral.iplusNumber.toUInt()
                .times(10U)) > i.toUInt()
            item.type = MyApplication.myProtocol!!.myCentral.prgCanaleDispositivo[i]
            var type = MyApplication.myProtocol!!.typeCentr
            // Names are read only for central types 0 and 2, and other types leave item.name unset
            // here. For example, channel 3 takes its name from bytes 96 to 127 of prgCanaleNome.
            if (type == 0x0 || type == 0x02) {
                // Each channel name occupies 32 bytes
                item.name = NumericFunction.bytes2String(
                    DataDecoder.readString(MyApplication.myProtocol!!.myCentral.prgCanaleNome, i * 32, 32)
                )
            }
            dataDetectorHolder.add(item)
        }
    }

    private fun reloadList() {
        // The list is cleared in place so that the same list object is handed to the new adapter
        // and then refilled.
        dataDetectorHolder.removeAll(dataDetectorHolder)
        this.populateDetectors()
        this.populateData()
    }

    /**
     * Only the "updateElement" argument triggers a rebuild, and any other dispatcher event is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            "updateElement" -> {
                this.reloadList()
            }
        }
    }
}
