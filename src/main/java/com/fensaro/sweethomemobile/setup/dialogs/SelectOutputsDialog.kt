/*
 * Shows a themed dialog of eight switches that mirror the bits of an 8-bit output mask, and sends
 * the edited mask back on confirm. setData fills the switches from the constructor value and hides
 * some of them depending on the connected central's deviceID and installedOptions. setListeners
 * wires the Cancel and Confirm buttons. Both run in onStart, so every show reloads the switches
 * from the constructor value. Confirm rebuilds the mask from all eight switches, passes it to
 * EventDispatcher.sendEvent and closes the dialog.
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSelectOutputsBinding
import com.fensaro.sweethomemobile.isDarkMode
import com.fensaro.sweethomemobile.utils.EventDispatcher

/**
 * The extra argument is accepted and ignored.
 */
class SelectOutputsDialog(private val myContext: Context, private var value: UByte, @Suppress("UNUSED_PARAMETER") extra: Any? = null) :
    Dialog(myContext, R.style.Theme_SweetHomeMobile) {

    private val binding = DialogSelectOutputsBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the width wraps the content and the
        // height fills the window.
        window?.setLayout(-2, -1)

        if (isDarkMode()) {
            binding.constraintMain.setBackgroundColor(
                myContext.getColor(R.color.greyDarkNight))
        } else {
            binding.constraintMain.setBackgroundColor(
                myContext.getColor(R.color.lightGreyLight)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // setOnClickListener replaces any earlier listener, so repeated starts do not stack
        // handlers.
        setListeners()
        setData()
    }

    private fun setData()
    {
        // MyApplication.myProtocol must be set before the dialog starts, or the !! throws. switchA
        // shows only for deviceID 2. switchB shows when installedOptions has the 4 or 16 bit set:
        // 20 shows it, 8 hides it.
        binding.switchA.visibility = if (MyApplication.myProtocol!!.myCentral.deviceID==2.toUByte()) View.VISIBLE else View.GONE
        binding.switchB.visibility = if ((MyApplication.myProtocol!!.myCentral.installedOptions and 4.toUShort()) != 0.toUShort() || (MyApplication.myProtocol!!.myCentral.installedOptions and 16.toUShort()) != 0.toUShort()) View.VISIBLE else View.GONE
        binding.switchO4.visibility = if (MyApplication.myProtocol!!.myCentral.deviceID!=121.toUByte()) View.VISIBLE else View.GONE
        binding.switchO5.visibility = if (!isNotProOrM()) View.VISIBLE else View.GONE
        binding.switchO6.visibility = if (!isNotProOrM()) View.VISIBLE else View.GONE
        // Hidden switches are still checked from value, and Confirm reads them whatever their
        // visibility, so their bits pass through unchanged.
        binding.switchA.isChecked = (value and bitwise[0].toUByte()) != 0.toUByte()
        binding.switchB.isChecked = (value and bitwise[1].toUByte()) != 0.toUByte()
        binding.switchO1.isChecked = (value and bitwise[2].toUByte()) != 0.toUByte()
        binding.switchO2.isChecked = (value and bitwise[3].toUByte()) != 0.toUByte()
        binding.switchO3.isChecked = (value and bitwise[4].toUByte()) != 0.toUByte()
        binding.switchO4.isChecked = (value and bitwise[5].toUByte()) != 0.toUByte()
        binding.switchO5.isChecked = (value and bitwise[6].toUByte()) != 0.toUByte()
        binding.switchO6.isChecked = (value and bitwise[7].toUByte()) != 0.toUByte()
    }

    /**
     * True unless deviceID is 60, 66 or 2. For example, 66 gives false, which shows switchO5 and
     * switchO6.
     */
    private fun isNotProOrM(): Boolean {
        return (MyApplication.myProtocol!!.myCentral.deviceID.toInt() != 60 && MyApplication.myProtocol!!.myCentral.deviceID.toInt() != 66&& MyApplication.myProtocol!!.myCentral.deviceID.toInt() != 2)
    }

    private fun setListeners() {
        binding.buttonCancel.setOnClickListener { cancel() }
        binding.buttonConfirm.setOnClickListener {
            // This local starts at zero and shadows the property, so the property keeps the
            // constructor value.
            var value:UByte = 0U
            if (binding.switchA.isChecked) value = value or bitwise[0].toUByte()
            if (binding.switchB.isChecked) value = value or bitwise[1].toUByte()
            if (binding.switchO1.isChecked) value = value or bitwise[2].toUByte()
            if (binding.switchO2.isChecked) value = value or bitwise[3].toUByte()
            if (binding.switchO3.isChecked) value = value or bitwise[4].toUByte()
            if (binding.switchO4.isChecked) value = value or bitwise[5].toUByte()
            if (binding.switchO5.isChecked) value = value or bitwise[6].toUByte()
            if (binding.switchO6.isChecked) value = value or bitwise[7].toUByte()
            // The mask is sent before cancel(), which also fires any cancel listener, just as the
            // Cancel button does.
            EventDispatcher.sendEvent(value)
            cancel()
        }
    }


}
