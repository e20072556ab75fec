package com.fensaro.sweethomemobile.utils.irriga

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.BottomSheetIrrigationLayoutBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Commands of an irrigation zone: start or stop its cycle, start or stop its pump. Each sends
 * remoteIrrigation(3, indexZone, 0, command) and posts "irriCommand", so the screen reads the
 * state again. Commands: 4 start cycle and 5 stop cycle (as the home blocks send), 2 and 3 pump.
 */
class BottomSheetDialogIrrCycle(private var indexZone: Int) : BottomSheetDialogFragment() {

    private var binding: BottomSheetIrrigationLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetIrrigationLayoutBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.nomeValvolaBottom.text =
            NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].nome).trim()

        binding!!.startCycle.setOnClickListener { sendCommand(4) }
        binding!!.stopCycle.setOnClickListener { sendCommand(5) }
        binding!!.startPump.setOnClickListener { sendCommand(2) }
        binding!!.stopPump.setOnClickListener { sendCommand(3) }
    }

    private fun sendCommand(command: Byte) {
        MyApplication.myProtocol!!.remoteIrrigation(3, indexZone, 0, command)
        EventDispatcher.sendEvent("irriCommand")
        dismiss()
    }
}
