package com.fensaro.sweethomemobile.utils.irriga

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.BottomSheetDialogIrrigationValvBinding
import com.fensaro.sweethomemobile.getIOName
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Commands of the valve at position (valves are listed from 0, in the zone's order) of an
 * irrigation zone: start the cycle from it, open only it, stop the cycle. The valve is sent
 * counting from 1, as the central reports the running one; 0 means no valve. Each command posts
 * "irriCommand", so the screen reads the state again.
 */
class BottomSheetDialogIrrValv(private var position: Int, private var indexZone: Int) : BottomSheetDialogFragment() {

    private var binding: BottomSheetDialogIrrigationValvBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogIrrigationValvBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.nomeValvolaBottom.text =
            getIOName(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[position])

        binding!!.startCycleValv.setOnClickListener { sendCommand(position + 1, 6) }
        binding!!.startOnlyValv.setOnClickListener { sendCommand(position + 1, 7) }
        binding!!.stopCycle.setOnClickListener { sendCommand(0, 5) }
    }

    private fun sendCommand(nValv: Int, command: Byte) {
        MyApplication.myProtocol!!.remoteIrrigation(3, indexZone, nValv, command)
        EventDispatcher.sendEvent("irriCommand")
        dismiss()
    }
}
