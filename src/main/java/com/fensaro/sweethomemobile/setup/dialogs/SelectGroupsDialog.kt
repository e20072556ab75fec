/*
 * A dialog with eight switches, G1 to G8, that edits a one-byte group selection. Switch n is
 * labelled with the n-th 32-byte name from the central's prgNomiGruppi. It starts checked when
 * value has a bit in common with bitwise[n - 1]. On confirm, the checked switches are OR-ed back
 * into one byte, handed to EventDispatcher.sendEvent, and the dialog is cancelled. Cancel just
 * closes it, so the caller learns a result only through that event.
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSelectGroupsBinding
import com.fensaro.sweethomemobile.isDarkMode
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher

/**
 * value is the selection shown when the dialog starts. The dialog never writes to it, so reopening
 * the same instance shows this starting byte again rather than the last confirmed one.
 */
class SelectGroupsDialog(
    private val myContext: Context,
    private var value: UByte,
    @Suppress("UNUSED_PARAMETER") extra: Any? = null
) : Dialog(
    myContext,
    R.style.Theme_SweetHomeMobile
) {

    private var binding: DialogSelectGroupsBinding

    init {
        binding = DialogSelectGroupsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The window keeps its content's width but fills the screen height.
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)


        // The background is chosen once, from the night-mode state at construction time; setData
        // and the listeners never change it.
        if(isDarkMode()) {
            binding.constraintMain.setBackgroundColor(myContext.getColor(R.color.greyDarkNight))
        } else {
            binding.constraintMain.setBackgroundColor(myContext.getColor(R.color.lightGreyLight))
        }
    }

    /**
     * Running both here rather than in init means each show rebuilds the labels from the current
     * prgNomiGruppi and resets the switches from value.
     */
    override fun onStart() {
        super.onStart()
        setListeners()
        setData()
    }

    /**
     * Reads MyApplication.myProtocol!!.myCentral!!, so the dialog must only be started while a
     * central is loaded; otherwise the !! throws NullPointerException.
     */
    private fun setData() {

        // prgNomiGruppi (the programme being edited) holds eight 32-byte names; group n starts at
        // 32 * (n - 1), e.g. G5 at 128.
        // Leading and trailing NUL characters are trimmed, then trailing whitespace is removed.
        binding.switchG1.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi, 0, 32)
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        // A switch is on when value and bitwise[0] share any set bit; each later switch uses the
        // next entry, up to bitwise[7] for G8.
        binding.switchG1.isChecked = value and bitwise[0] != 0x00u.toUByte()

        binding.switchG2.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    32,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG2.isChecked = value and bitwise[1] != 0x00u.toUByte()

        binding.switchG3.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    64,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG3.isChecked = value and bitwise[2] != 0x00u.toUByte()

        binding.switchG4.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    96,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG4.isChecked = value and bitwise[3] != 0x00u.toUByte()

        binding.switchG5.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    128,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG5.isChecked = value and bitwise[4] != 0x00u.toUByte()

        binding.switchG6.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    160,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG6.isChecked = value and bitwise[5] != 0x00u.toUByte()

        binding.switchG7.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    192,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG7.isChecked = value and bitwise[6] != 0x00u.toUByte()

        binding.switchG8.text =
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral!!.prgNomiGruppi,
                    224,
                    32
                )
            )
                .trim(Character.MIN_VALUE)
                .replaceFirst(Regex("\\s++\$"), "")
        binding.switchG8.isChecked = value and bitwise[7] != 0x00u.toUByte()
    }

    private fun setListeners() {

        binding.buttonCancel.setOnClickListener {
            cancel()
        }

        binding.buttonConfirm.setOnClickListener {

            // Starts from zero and ORs in the entry for each checked switch. With only G1 and G3
            // on, ret is bitwise[0] or bitwise[2]; with none on, it stays 0.
            var ret = 0x00u.toUByte()
            if (binding.switchG1.isChecked) ret = ret or bitwise[0]
            if (binding.switchG2.isChecked) ret = ret or bitwise[1]
            if (binding.switchG3.isChecked) ret = ret or bitwise[2]
            if (binding.switchG4.isChecked) ret = ret or bitwise[3]
            if (binding.switchG5.isChecked) ret = ret or bitwise[4]
            if (binding.switchG6.isChecked) ret = ret or bitwise[5]
            if (binding.switchG7.isChecked) ret = ret or bitwise[6]
            if (binding.switchG8.isChecked) ret = ret or bitwise[7]

            // The selection leaves the dialog only through this event; value is left unchanged.
            EventDispatcher.sendEvent(ret)

            // Both buttons close the dialog with cancel(), so a cancel listener also fires on
            // confirm and cannot tell the two apart.
            cancel()
        }
    }
}
