/*
 * Edits one output slot of the central: its name, a time value and a mono/bi type byte, all read
 * from and written to myCentral tables at index. onStart wires the buttons, then setData fills the
 * views and styles the radio buttons, and changeBackRadio restyles them on every radio change.
 * Only confirm writes back. Closing the window in any way broadcasts updateElement.
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.Window
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.DialogSetupOutputBinding
import com.fensaro.sweethomemobile.utils.EventDispatcher

class SetupOutputDialog(
    private val myContext: Context,
    private var index: Int,
    private val isDarkMode: Boolean
) : Dialog(myContext, R.style.Theme_SweetHomeMobile) {

    private val binding: DialogSetupOutputBinding =
        DialogSetupOutputBinding.inflate(layoutInflater, null, false)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        setListeners()
        setData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventDispatcher.sendEvent("updateElement")
    }

    private fun setData() {
        binding.editNameOutputSetup.setText(
            MyApplication.myProtocol!!.myCentral.prgOutputNames[index].joinToString("").trim('\u0000').replaceFirst(Regex("\\s++\$"), "")
        )
        binding.editTextTimeOut.setText(MyApplication.myProtocol!!.myCentral.prgTempoOut[index].toString())
        val type = MyApplication.myProtocol!!.myCentral.prgTipoOut[index]
        // Type 0 checks mono and 1 checks bi. Any other stored value is shown as mono, so
        // confirming saves 0 for it.
        when (type) {
            0.toUByte() -> binding.radioMono.isChecked = true
            1.toUByte() -> binding.radioBi.isChecked = true
            else -> binding.radioMono.isChecked = true
        }
        changeBackRadio()
    }

    /**
     * Highlights the checked radio button with the custom_button drawable and colorPrimaryText,
     * and resets the other button to no background and the theme's textColorPrimary.
     */
    private fun changeBackRadio() {

        val typedValue = TypedValue()
        val theme: Resources.Theme = myContext.theme
        // The attribute is resolved from the current theme and then read as a colour; getColor
        // falls back to -1 if it cannot be read.
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val arr: TypedArray = myContext.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
        val primaryColor = arr.getColor(0, -1)
        arr.recycle()

        if (binding.radioMono.isChecked) {
            binding.radioMono.background = myContext.getDrawable(R.drawable.custom_button)
            binding.radioMono.setTextColor(myContext.getColor(R.color.colorPrimaryText))
            binding.radioBi.background = null
            binding.radioBi.setTextColor(primaryColor)
        }
        if (binding.radioBi.isChecked) {
            binding.radioMono.background = null
            binding.radioMono.setTextColor(primaryColor)
            binding.radioBi.background = myContext.getDrawable(R.drawable.custom_button)
            binding.radioBi.setTextColor(myContext.getColor(R.color.colorPrimaryText))
        }
    }

    private fun setListeners() {

        binding.cardViewBackDialogOutputSetup.setOnClickListener {
            this.cancel()
        }

        binding.radioTypeOut.setOnCheckedChangeListener { _, _ ->
            changeBackRadio()
        }

        binding.cardViewConfirmDialogOutputSetup.setOnClickListener {
            val temp = binding.editNameOutputSetup.text.toString().toByteArray()
            for (i in 0 until 24) {
                if (temp.size <= i) {
                    MyApplication.myProtocol!!.myCentral.prgOutputNames[index][i] = 0.toChar()
                } else {
                    MyApplication.myProtocol!!.myCentral.prgOutputNames[index][i] =
                        temp[i].toInt().toChar()
                }
            }
            // setData leaves one of the two buttons checked, and the checked one decides whether
            // type code 0 or 1 is written.
            if (binding.radioMono.isChecked) MyApplication.myProtocol!!.myCentral.prgTipoOut[index] =
                0.toUByte()
            if (binding.radioBi.isChecked) MyApplication.myProtocol!!.myCentral.prgTipoOut[index] =
                1.toUByte()
            // Text that is not a number from 0 to 65535 keeps the stored time.
            MyApplication.myProtocol!!.myCentral.prgTempoOut[index] =
                binding.editTextTimeOut.text.toString().toUShortOrNull() ?: MyApplication.myProtocol!!.myCentral.prgTempoOut[index]

            this.cancel()
        }
    }
}
