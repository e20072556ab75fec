/*
 * Edits one channel's programming, stored at position index in the channel arrays of
 * MyApplication.myProtocol's myCentral. On start the dialog registers with EventDispatcher, wires
 * its listeners and loads the name, groups, activation, times, type and output mask into the
 * views. The group and output pickers are separate dialogs. Their choice comes back through
 * update(), and selectorActivated says which mask the incoming UByte belongs to. Confirm writes
 * the edited values back into the same arrays and closes. Detaching unregisters the observer and
 * broadcasts "updateElement".
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.fensaro.sweethomemobile.DetInfo
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSetupChannelBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer

@Suppress("PrivatePropertyName")
class SetupChannelDialog(private val myContext: Context, private var index:Int):
    Dialog(myContext,R.style.Theme_SweetHomeMobile), Observer {

    private var binding=DialogSetupChannelBinding.inflate(layoutInflater, null, false)
    /**
     * Records which picker was opened last, so update() knows where a returned UByte goes. It is
     * reset to NONE after one value, so later UByte events are ignored until a picker is opened
     * again.
     */
    private var selectorActivated=TypeSelector.NONE
    /**
     * Working copies of the group and output bit masks. They reach myCentral only when confirm is
     * pressed, so backing out discards picker changes.
     */
    private var groupValue: UByte = 0u
    private var outvalue: UByte = 0u

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Paired with deleteObserver in onDetachedFromWindow, so the dialog receives picker
        // results only while it is showing.
        EventDispatcher.addObserver(this)
        setListeners()
        setData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.deleteObserver(this)
        // Sent after either button, since both call cancel(). Listeners are therefore told to
        // refresh even when nothing was saved.
        EventDispatcher.sendEvent("updateElement")
    }

    /**
     * For index 2 the name is read from bytes 64 to 95. NUL padding is trimmed first, then any
     * trailing whitespace.
     */
    private fun setData() {
        // the name is stored in 32-byte slots padded with NUL characters
        binding.editNameChannelSetup.setText(
            NumericFunction.bytes2String(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral.prgCanaleNome,
                    index * 32,
                    32
                )
            )
                .trim('\u0000')
                .replaceFirst(Regex("\\s++$"), "")
        )
        groupValue = MyApplication.myProtocol!!.myCentral.prgCanaleGruppi[index]
        displayGroupValue()
        setActivations()
        setState()
        setTypes()
        // The stored byte is shown as an unsigned decimal from 0 to 255, the same range that
        // toUByteOrNull accepts on confirm.
        binding.editTextTimeOutChannel.setText(MyApplication.myProtocol!!.myCentral.prgCanaleTempoUscita[index].toUByte().toUInt().toString())
        binding.editTextTimeInChannel.setText(MyApplication.myProtocol!!.myCentral.prgCanaleTempoIngresso[index].toUByte().toUInt().toString())
        outvalue=MyApplication.myProtocol!!.myCentral.prgCanaleUscita[index]
        displayOutValue()
    }

    /**
     * Builds an eight-character string in which bit slot i shows the digit i+1 or "-". A mask with
     * only bitwise[0] and bitwise[2] set shows "1-3-----".
     */
    private fun displayGroupValue() {
        var s: String = if ((groupValue and bitwise[0])>0u) "1" else "-"
        s += (if ((groupValue and bitwise[1])>0u) "2" else "-")
        s += (if ((groupValue and bitwise[2])>0u) "3" else "-")
        s += (if ((groupValue and bitwise[3])>0u) "4" else "-")
        s += (if ((groupValue and bitwise[4])>0u) "5" else "-")
        s += (if ((groupValue and bitwise[5])>0u) "6" else "-")
        s += (if ((groupValue and bitwise[6])>0u) "7" else "-")
        s += (if ((groupValue and bitwise[7])>0u) "8" else "-")
        binding.editGroupChannelSetup.setText(s)
    }
    /**
     * Same layout as the group string, but the eight slots read A, W, then 1 to 6.
     */
    private fun displayOutValue() {
        var s: String = if ((outvalue and bitwise[0])>0u) "A" else "-"
        s += (if ((outvalue and bitwise[1])>0u) "W" else "-")
        s += (if ((outvalue and bitwise[2])>0u) "1" else "-")
        s += (if ((outvalue and bitwise[3])>0u) "2" else "-")
        s += (if ((outvalue and bitwise[4])>0u) "3" else "-")
        s += (if ((outvalue and bitwise[5])>0u) "4" else "-")
        s += (if ((outvalue and bitwise[6])>0u) "5" else "-")
        s += (if ((outvalue and bitwise[7])>0u) "6" else "-")
        binding.editOutChannelSetup.setText(s)
    }
    /**
     * Spinner positions 0 to 3 equal the stored activation codes. The selection is set from
     * prgCanaleAttivazione, and confirm stores selectedItemPosition back, so the item order must
     * match the codes.
     */
    private fun setActivations(){
        val items = ArrayList<TextView>()
        var item = TextView(myContext)
        item.tag = 0
        item.text = "Diretta"
        items.add(item)
        item = TextView(myContext)
        item.tag = 1
        item.text = "Ritardata"
        items.add(item)
        item = TextView(myContext)
        item.tag = 2
        item.text = "Ritardata a seguire"
        items.add(item)
        item = TextView(myContext)
        item.tag = 3
        item.text = "24 ore"
        items.add(item)
        val groupItems = TextAdapter(
            myContext,
            android.R.layout.simple_spinner_item,
            0, items
        )
        groupItems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAttivazioneChannel.adapter = groupItems
        binding.spinnerAttivazioneChannel.setSelection((MyApplication.myProtocol!!.myCentral.prgCanaleAttivazione[index]).toInt())
    }
    private fun setState(){
        val items = ArrayList<TextView>()
        var item = TextView(myContext)
        item.tag = 0
        item.text = "Attiva"
        items.add(item)
        item = TextView(myContext)
        item.tag = 1
        item.text = "Esclusa"
        items.add(item)
        item = TextView(myContext)
        item.tag = 2
        item.text = "In Prova"
        items.add(item)
        val groupItems = TextAdapter(
            myContext,
            android.R.layout.simple_spinner_item,
            0, items
        )
        groupItems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
    private fun setTypes() {
        // the first iplusNumber * 10 channels belong to IPlus devices
        if (MyApplication.myProtocol!!.myCentral.iplusNumber.toUByte()
                .toUInt() * 10u > index.toUByte().toUInt()
        ) {
            // Example: with iplusNumber 2, indexes 0 to 19 show "IPlus" and index 20 falls to the
            // device lookup.
            binding.editTextTypeChannel.setText("IPlus")
        } else {
            binding.editTextTypeChannel.setText(
                DetInfo.getTextDet((MyApplication.myProtocol!!.myCentral.prgCanaleDispositivo[index]).toByte()))
        }
    }

    private fun setListeners() {
        binding.imageViewOutChannelSetup.setOnClickListener {
            selectorActivated=TypeSelector.OUT
            // The current mask is passed in; the picker's result arrives later through update()
            // rather than as a return value.
            SelectOutputsDialog(myContext,outvalue,null).show()
        }

        binding.imageViewGroupChannelSetup.setOnClickListener {
            selectorActivated=TypeSelector.GROUP
            SelectGroupsDialog(myContext,groupValue,null).show()
        }
        binding.cardViewBackDialogChannelSetup.setOnClickListener {
            cancel()
        }
        binding.cardViewConfirmDialogChannelSetup.setOnClickListener {
            // The name is encoded, then copied into a zero-filled 32-byte buffer. A shorter name
            // ends up NUL-padded, which is the padding setData trims when reading.
            val temp1=NumericFunction.string2Bytes2(binding.editNameChannelSetup.text.toString())
            val temp=ByteArray(32){0}
            NumericFunction.constrainedCopy(temp1,0,temp,0,32)

            // Overwrites exactly this channel's 32-byte slot at index * 32 and leaves the
            // neighbouring names untouched.
            NumericFunction.constrainedCopy(
                NumericFunction.byteArrayToUByteArray(temp),
                0,
                MyApplication.myProtocol!!.myCentral.prgCanaleNome,
                index * 32,
                32
            )

            // The spinner position is stored directly as the activation code, relying on the item
            // order set in setActivations.
            MyApplication.myProtocol!!.myCentral.prgCanaleAttivazione[index] = binding.spinnerAttivazioneChannel.selectedItemPosition.toUByte()
            MyApplication.myProtocol!!.myCentral.prgCanaleGruppi[index] = groupValue
            // Text that is not a number from 0 to 255 keeps the stored value.
            MyApplication.myProtocol!!.myCentral.prgCanaleTempoUscita[index] = binding.editTextTimeOutChannel.text.toString().toUByteOrNull() ?: MyApplication.myProtocol!!.myCentral.prgCanaleTempoUscita[index]
            MyApplication.myProtocol!!.myCentral.prgCanaleTempoIngresso[index] = binding.editTextTimeInChannel.text.toString().toUByteOrNull() ?: MyApplication.myProtocol!!.myCentral.prgCanaleTempoIngresso[index]
            MyApplication.myProtocol!!.myCentral.prgCanaleUscita[index] = outvalue

            // cancel() dismisses the dialog, which leads to onDetachedFromWindow and its
            // "updateElement" event.
            cancel()
        }

    }
     /**
      * Only UByte arguments are used, and only while a picker is pending. One value updates the
      * matching mask and its text and closes the pending state.
      */
     override fun update(o: Observable?, arg: Any?) {
        if (arg is UByte) {
            when(selectorActivated){
                TypeSelector.GROUP -> {groupValue=arg;displayGroupValue();selectorActivated=TypeSelector.NONE}
                TypeSelector.OUT -> {outvalue=arg;displayOutValue();selectorActivated=TypeSelector.NONE}
                else -> {}
            }
        }
    }
}
