/*
 * Edits the name and alarm-output mask of one group in the shared central configuration at
 * MyApplication.myProtocol. On start the dialog registers with EventDispatcher, wires its buttons
 * and loads the group's 32-byte name slot and mask for index. The output icon opens
 * SelectOutputsDialog, and any UByte later delivered through update replaces the pending mask.
 * Confirm writes the name and mask back and closes the dialog. On detach it unregisters and sends
 * "updateElement".
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSetupGroupBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer

class SetupGroupDialog(
    private val myContext : Context,
    private var index : Int,
    private val isDarkMode : Boolean
) : Dialog(myContext, R.style.Theme_SweetHomeMobile), Observer {
    private lateinit var binding : DialogSetupGroupBinding
    /**
     * Pending output mask, written to the central only on confirm, so cancelling discards any
     * change.
     */
    private var outValue : UByte = 0u

    init {
        binding = DialogSetupGroupBinding.inflate(layoutInflater, null, false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Registration must be in place while the output selector is open, or update never
        // receives the new mask.
        EventDispatcher.addObserver(this)
        setListeners()
        setData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // "updateElement" is sent after a cancel as well as after a confirm.
        EventDispatcher.deleteObserver(this)
        EventDispatcher.sendEvent("updateElement")
    }

    private fun setData(){
        // Group index owns bytes index*32 to index*32+31, so index 2 reads offsets 64 to 95; NUL
        // padding and trailing whitespace are stripped for display.
        binding.editNameGroupSetup.setText(
            NumericFunction.bytes2String(
                DataDecoder.readString(MyApplication.myProtocol!!.myCentral.prgNomiGruppi, index * 32, 32)
            ).trim('\u0000').replaceFirst(Regex("\\s++$"), "")
        )
        outValue = MyApplication.myProtocol!!.myCentral.prgUsciteAllarmeGruppi[index]
        displayOutValue()
    }

    // One character per bit: A, W, outputs 1-6; '-' when the bit is clear
    private fun displayOutValue(){
        var outs = ""

        // Each mask bit gives one character in a fixed position; if only bitwise[0] and bitwise[2]
        // are set, the text is "A-1-----".
        outs = if((outValue and bitwise[0]) != (0x00).toUByte()) {
            outs + "A"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[1]) != (0x00).toUByte()) {
            outs + "W"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[2]) != (0x00).toUByte()) {
            outs + "1"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[3]) != (0x00).toUByte()) {
            outs + "2"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[4]) != (0x00).toUByte()) {
            outs + "3"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[5]) != (0x00).toUByte()) {
            outs + "4"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[6]) != (0x00).toUByte()) {
            outs + "5"
        }else{
            "$outs-"
        }
        outs = if((outValue and bitwise[7]) != (0x00).toUByte()) {
            outs + "6"
        }else{
            "$outs-"
        }
        binding.editOutGroupSetup.setText(outs)
    }

    private fun setListeners(){
        binding.cardViewBackDialogGroupSetup.setOnClickListener {
            cancel()
        }

        binding.imageViewOutGroupSetup.setOnClickListener{
            SelectOutputsDialog(myContext, outValue).show()
        }

        binding.cardViewConfirmDialogGroupSetup.setOnClickListener {
            var value = NumericFunction.string2Bytes2(binding.editNameGroupSetup.text.toString())
            // The buffer is zero-filled, so a name shorter than 32 bytes leaves NUL padding in the
            // rest of the slot, which setData trims when reading it.
            var buffRAM = ByteArray(32)

            for(i in buffRAM.indices){
                buffRAM[i] = 0x00
            }

            NumericFunction.constrainedCopy(value, 0, buffRAM, 0, 32)

            val uBuffRAM = NumericFunction.byteArrayToUByteArray(buffRAM)

            NumericFunction.constrainedCopy(uBuffRAM, 0, MyApplication.myProtocol!!.myCentral.prgNomiGruppi, index * 32, 32)

            // The mask is stored at the same index as the name slot, keeping both arrays aligned
            // per group.
            MyApplication.myProtocol!!.myCentral.prgUsciteAllarmeGruppi[index] = outValue

            cancel()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Events whose argument is not a UByte are ignored.
        if(arg is UByte){
            outValue = arg
            displayOutValue()
        }
    }
}
