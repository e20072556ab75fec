/*
 * A bottom sheet fragment for one command. onCreateView inflates the binding. onViewCreated shows
 * the command's name and wires three buttons and a seek bar to sendCommand. sendCommand chooses
 * the plain or extended remote call by component id and then closes the sheet, so each opening
 * sends at most one command.
 */
package com.fensaro.sweethomemobile.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.BottomSheetOutputsLayoutBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of a dimmable command (out_flags 2) of a BUS central: on, off, on at 50% or on at
 * the value of the bar. Commands from 64 up are the extended ones, sent rebased to zero.
 */
class BottomSheetDialog(private var idFunzione: Int, private var idComponente: Int) : BottomSheetDialogFragment() {

    private var binding: BottomSheetOutputsLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching; the fragment attaches the returned root
        // itself.
        binding = BottomSheetOutputsLayoutBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val domotic = MyApplication.myProtocol!!.myCentral.domotic
        // Takes 24 bytes from offset 0 of the command's name entry. For example, idComponente 70
        // reads comandi_ext.nome[6].
        binding!!.titleSheet.text = NumericFunction.bytes2String(DataDecoder.readString(
            if (idComponente < 64) domotic.comandi.nome[idComponente] else domotic.comandi_ext.nome[idComponente - 64], 0, 24))

        binding!!.commandOn.setOnClickListener { sendCommand(0, null) }
        binding!!.commandOff.setOnClickListener { sendCommand(1, null) }
        binding!!.commandOn50.setOnClickListener { sendCommand(0, 50) }
        // Dragging only updates the percentage label; a command is sent once, when the finger
        // lifts.
        binding!!.seekBarDimming.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding!!.textViewValueDimming.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                sendCommand(0, seekBar.progress)
            }
        })
    }

    /** activation as the output lists send it, the present state: 0 switches on, 1 off. */
    private fun sendCommand(activation: Byte, valDimm: Int?) {
        // Component 64 is sent to the extended call as index 0.
        if (idComponente < 64) MyApplication.myProtocol!!.remoteOutputsOnOff(3, idComponente, activation, valDimm)
        else MyApplication.myProtocol!!.remoteOutputsOnOffExt(3, idComponente - 64, activation, valDimm)
        // Closes the sheet after any single action, so no second command can follow from the same
        // sheet.
        dismiss()
    }
}
