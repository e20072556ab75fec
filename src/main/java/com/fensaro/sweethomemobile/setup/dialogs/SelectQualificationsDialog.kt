/*
 * Shows a themed dialog of fifteen switches, A to O, each tied to bitwise[0] through bitwise[14]
 * of a UInt value, and returns the edited value on confirm. In onStart, setListeners attaches the
 * Cancel and Confirm handlers, then setData loads the switches from the constructor value. Unlike
 * the outputs dialog, every switch stays visible and no device state is read. Confirm rebuilds the
 * value from zero, sends it through EventDispatcher.sendEvent and cancels the dialog.
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSelectQualificationsBinding
import com.fensaro.sweethomemobile.isDarkMode
import com.fensaro.sweethomemobile.utils.EventDispatcher

class SelectQualificationsDialog(private val myContext: Context, private var value: UInt, @Suppress("UNUSED_PARAMETER") extra: Any? = null) :
    Dialog(myContext, R.style.Theme_SweetHomeMobile) {

    private val binding = DialogSelectQualificationsBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        // The width wraps the content and the height fills the window.
        window?.setLayout(-2, -1)
        if (isDarkMode()) {
            binding.constraintMain.setBackgroundColor(
                myContext.getColor(R.color.greyDarkNight)
            )
        } else {
            binding.constraintMain.setBackgroundColor(
                myContext.getColor(R.color.lightGreyLight)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Confirm never writes the value property, so each start reloads the switches from the
        // original input, not from the last confirmed value.
        setListeners()
        setData()
    }

    private fun setData()
    {
        // A switch is on when value shares any bit with its mask. Bits covered by none of the
        // fifteen masks have no switch.
        binding.switchA.isChecked = (value and bitwise[0]) != 0U
        binding.switchB.isChecked = (value and bitwise[1]) != 0U
        binding.switchC.isChecked = (value and bitwise[2]) != 0U
        binding.switchD.isChecked = (value and bitwise[3]) != 0U
        binding.switchE.isChecked = (value and bitwise[4]) != 0U
        binding.switchF.isChecked = (value and bitwise[5]) != 0U
        binding.switchG.isChecked = (value and bitwise[6]) != 0U
        binding.switchH.isChecked = (value and bitwise[7]) != 0U
        binding.switchI.isChecked = (value and bitwise[8]) != 0U
        binding.switchJ.isChecked = (value and bitwise[9]) != 0U
        binding.switchK.isChecked = (value and bitwise[10]) != 0U
        binding.switchL.isChecked = (value and bitwise[11]) != 0U
        binding.switchM.isChecked = (value and bitwise[12]) != 0U
        binding.switchN.isChecked = (value and bitwise[13]) != 0U
        binding.switchO.isChecked = (value and bitwise[14]) != 0U
    }

    private fun setListeners() {
        binding.buttonCancel.setOnClickListener { cancel() }
        binding.buttonConfirm.setOnClickListener {
            // Because the value starts at zero, any input bits outside the fifteen masks are
            // dropped from the value that is sent.
            var value:UInt = 0U
            if (binding.switchA.isChecked) value = value or bitwise[0]
            if (binding.switchB.isChecked) value = value or bitwise[1]
            if (binding.switchC.isChecked) value = value or bitwise[2]
            if (binding.switchD.isChecked) value = value or bitwise[3]
            if (binding.switchE.isChecked) value = value or bitwise[4]
            if (binding.switchF.isChecked) value = value or bitwise[5]
            if (binding.switchG.isChecked) value = value or bitwise[6]
            if (binding.switchH.isChecked) value = value or bitwise[7]
            if (binding.switchI.isChecked) value = value or bitwise[8]
            if (binding.switchJ.isChecked) value = value or bitwise[9]
            if (binding.switchK.isChecked) value = value or bitwise[10]
            if (binding.switchL.isChecked) value = value or bitwise[11]
            if (binding.switchM.isChecked) value = value or bitwise[12]
            if (binding.switchN.isChecked) value = value or bitwise[13]
            if (binding.switchO.isChecked) value = value or bitwise[14]
            // The value is sent before cancel() closes the dialog, so listeners receive it even
            // though the dialog ends through the cancel path.
            EventDispatcher.sendEvent(value)
            cancel()
        }
    }


}
