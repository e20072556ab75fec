/*
 * Shows and edits the stored settings of one alarm line, the one at `index`, in the shared
 * `MyApplication.myProtocol.myCentral` arrays. `onStart` fills the fields and spinners from those
 * arrays. The group and output picker dialogs hand back a bitmask through `EventDispatcher`, which
 * reaches `update`. `selectorActivated` tells `update` which of the local masks that value
 * replaces. Nothing is written back until confirm is pressed, and on closing the dialog stops
 * observing and sends "updateElement".
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSetupLineBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer

class SetupLineDialog(myContext:Context, private var index:Int,private val isDarkMode:Boolean): Dialog(myContext,R.style.Theme_SweetHomeMobile), Observer {
    /**
     * Inflated at construction so that `init` can set it as the content view before the dialog is
     * ever shown.
     */
    private var binding:DialogSetupLineBinding=DialogSetupLineBinding.inflate(layoutInflater, null, false)
    private val myContext:Context=myContext
    /**
     * Set by the picker icon that was last tapped and reset to NONE once `update` has used a
     * value, so only the first returned byte is applied.
     */
    private var selectorActivated:TypeSelector= TypeSelector.NONE
    /**
     * Working copy of the line's group bitmask, written back to `prgLineaGruppi` only on confirm.
     */
    private var groupValue:UByte=0U
    /**
     * Working copy of the line's output bitmask, written back to `prgLineaUscita` only on confirm.
     */
    private var outvalue:UByte=0U
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // The dialog registers as an observer on every start, and `onDetachedFromWindow` removes
        // it again.
        EventDispatcher.addObserver(this)
        setListeners()
        // Runs on every start, so the local masks and fields are reloaded from the stored arrays
        // and edits that were never confirmed are dropped.
        setData()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops receiving picker values once closed, then sends "updateElement" whether the dialog
        // was confirmed or backed out of.
        EventDispatcher.deleteObserver(this)
        EventDispatcher.sendEvent("updateElement")
    }

    private fun setData(){
        // Each line's name sits in a 32-byte slot at `index*32`; NUL padding is trimmed from both
        // ends and trailing whitespace is then removed.
        binding.editNameLineSetup.setText(NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral!!.prgLineaNome,index*32,32)).trim('\u0000').replaceFirst(Regex("\\s++$"), ""))
        groupValue=MyApplication.myProtocol!!.myCentral!!.prgLineaGruppi[index]
        displayGroupValue()

        setActivations()// spinner
        setState()
        setTypes() // spinner
        binding.editTextTimeOutLine.setText(MyApplication.myProtocol!!.myCentral!!.prgLineaTempoUscita[index].toUInt().toString())
        binding.editTextTimeInLine.setText(MyApplication.myProtocol!!.myCentral!!.prgLineaTempoIngresso[index].toUInt().toString())
        outvalue=MyApplication.myProtocol!!.myCentral!!.prgLineaUscita[index]
        displayOutValue()
    }
    /**
     * Builds an 8-character mask where bit i of `groupValue` shows as digit i+1 and a clear bit as
     * "-". For example, with only `bitwise[0]` and `bitwise[2]` set the text is "1-3-----".
     */
    private fun displayGroupValue(){
        var  myText="${if((groupValue and bitwise[0])==(0x00).toUByte()) {"-"}else {"1"}}"
        myText="$myText${if((groupValue and bitwise[1])==(0x00).toUByte()) {"-"}else {"2"}}"
        myText="$myText${if((groupValue and bitwise[2])==(0x00).toUByte()) {"-"}else {"3"}}"
        myText="$myText${if((groupValue and bitwise[3])==(0x00).toUByte()) {"-"}else {"4"}}"
        myText="$myText${if((groupValue and bitwise[4])==(0x00).toUByte()) {"-"}else {"5"}}"
        myText="$myText${if((groupValue and bitwise[5])==(0x00).toUByte()) {"-"}else {"6"}}"
        myText="$myText${if((groupValue and bitwise[6])==(0x00).toUByte()) {"-"}else {"7"}}"
        myText="$myText${if((groupValue and bitwise[7])==(0x00).toUByte()) {"-"}else {"8"}}"
        binding.editGroupLineSetup.setText(myText)
    }
    /**
     * Bits 0 and 1 show as "A" and "W", and bits 2 to 7 as "1" to "6". With only `bitwise[1]` and
     * `bitwise[3]` set the text is "-W-2----".
     */
    private fun displayOutValue(){
        var  myText="${if((outvalue and bitwise[0])==(0x00).toUByte()) {"-"}else {"A"}}"
        myText="$myText${if((outvalue and bitwise[1])==(0x00).toUByte()) {"-"}else {"W"}}"
        myText="$myText${if((outvalue and bitwise[2])==(0x00).toUByte()) {"-"}else {"1"}}"
        myText="$myText${if((outvalue and bitwise[3])==(0x00).toUByte()) {"-"}else {"2"}}"
        myText="$myText${if((outvalue and bitwise[4])==(0x00).toUByte()) {"-"}else {"3"}}"
        myText="$myText${if((outvalue and bitwise[5])==(0x00).toUByte()) {"-"}else {"4"}}"
        myText="$myText${if((outvalue and bitwise[6])==(0x00).toUByte()) {"-"}else {"5"}}"
        myText="$myText${if((outvalue and bitwise[7])==(0x00).toUByte()) {"-"}else {"6"}}"
        binding.editOutLineSetup.setText(myText)
    }
    private fun setActivations(){
        val voiceActivation= mutableListOf<TextView>()
        var indice=0
        val tf01 = TextView(myContext)
        tf01.tag=indice++
        tf01.text="Diretta"
        voiceActivation.add(tf01)
        val tf02 = TextView(myContext)
        tf02.tag=indice++
        tf02.text="Ritardata"
        voiceActivation.add(tf02)
        val tf03 = TextView(myContext)
        tf03.tag=indice++
        tf03.text="Ritardata a seguire"
        voiceActivation.add(tf03)
        val tf04 = TextView(myContext)
        tf04.tag=indice++
        tf04.text="24 ore"
        voiceActivation.add(tf04)
        val tf05 = TextView(myContext)
        tf05.tag=indice
        tf05.text="Comando gruppi"
        voiceActivation.add(tf05)
        val tf06 = TextView(myContext)
        tf06.tag=indice
        tf06.text="Comando gruppi impulsivo"
        voiceActivation.add(tf06)
        val tf07 = TextView(myContext)
        tf07.tag=indice
        tf07.text="Ritardata con riarmo"
        voiceActivation.add(tf07)

        // The stored activation byte is used directly as the list position, and confirm stores the
        // selected position. The order of the entries above is therefore the encoding: 1 is
        // "Ritardata".
        val categoriesAdapter = TextAdapter(myContext, android.R.layout.simple_spinner_item, 0,voiceActivation)
        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAttivazioneLine.adapter = categoriesAdapter
        binding.spinnerAttivazioneLine.setSelection(MyApplication.myProtocol!!.myCentral!!.prgLineaAttivazione[index].toInt())
    }
    private fun setState(){
        val voiceState= mutableListOf<TextView>()
        var indice=0
        val tf01 = TextView(myContext)
        tf01.tag=indice++
        tf01.text="Attiva"
        voiceState.add(tf01)
        val tf02 = TextView(myContext)
        tf02.tag=indice++
        tf02.text="Esclusa"
        voiceState.add(tf02)
        val tf03 = TextView(myContext)
        tf03.tag=indice++
        tf03.text="In Prova"
        voiceState.add(tf03)

        val categoriesAdapter = TextAdapter(myContext, android.R.layout.simple_spinner_item, 0,voiceState)
        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
    private fun setTypes(){
        val voiceTypes= mutableListOf<TextView>()
        var indice=0
        val tf01 = TextView(myContext)
        tf01.tag=indice++
        tf01.text="Bilanciata"
        voiceTypes.add(tf01)
        val tf02 = TextView(myContext)
        tf02.tag=indice++
        tf02.text="Normalmente chiusa"
        voiceTypes.add(tf02)
        val tf03 = TextView(myContext)
        tf03.tag=indice++
        tf03.text="Micropulse"
        voiceTypes.add(tf03)
        val tf04 = TextView(myContext)
        tf04.tag=indice++
        tf04.text="Rilevatore DAC"
        voiceTypes.add(tf04)
        val tf05 = TextView(myContext)
        tf05.tag=indice++
        tf05.text="Fastswitch"
        voiceTypes.add(tf05)

        // As with activation, the list position is the stored type code, from 0 for "Bilanciata"
        // to 4 for "Fastswitch".
        val categoriesAdapter = TextAdapter(myContext, android.R.layout.simple_spinner_item, 0,voiceTypes)
        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTipeLine.adapter = categoriesAdapter
        binding.spinnerTipeLine.setSelection(MyApplication.myProtocol!!.myCentral!!.prgLineaTipo[index].toInt())
    }
    private fun setListeners(){
        // Holds the dialog under a name so the click lambdas can cancel it.
        val dialog=this
        binding.imageViewOutLineSetup.setOnClickListener {
            // Set before the picker opens, so that the byte it sends back is routed to the output
            // mask.
            selectorActivated= TypeSelector.OUT
            SelectOutputsDialog(myContext,outvalue).show()
        }
        binding.imageViewGroupLineSetup.setOnClickListener {
            selectorActivated= TypeSelector.GROUP
            SelectGroupsDialog(myContext,groupValue).show()
        }
        binding.cardViewBackDialogLineSetup.setOnClickListener {
            // Closes without writing anything to the stored arrays.
            dialog.cancel()
        }
        binding.cardViewConfirmDialogLineSetup.setOnClickListener {
            // Empty, non-numeric or out-of-range times (0 to 255 only) keep the dialog open and
            // nothing is written.
            val timeOut=binding.editTextTimeOutLine.text.toString().toUByteOrNull() ?: return@setOnClickListener
            val timeIn=binding.editTextTimeInLine.text.toString().toUByteOrNull() ?: return@setOnClickListener
            val bytes=NumericFunction.string2Bytes2(binding.editNameLineSetup.text.toString())
            // A zero-filled buffer means a name shorter than 32 bytes is padded with NULs, which
            // `setData` trims away when reading it back.
            val address= ByteArray(32) // 0x00
            for (i in 0..31){
                address[i]=0x00
            }
            NumericFunction.constrainedCopy(bytes,0,address,0,32)
            // The buffer replaces this line's 32-byte name slot. For example, index 3 covers
            // offsets 96 to 127.
            NumericFunction.constrainedCopy(NumericFunction.byteArrayToUByteArray(address),0,MyApplication.myProtocol!!.myCentral!!.prgLineaNome,index*32,32)

            // Spinner position becomes the stored type code, the reverse of `setTypes`.
            MyApplication.myProtocol!!.myCentral!!.prgLineaTipo[index]=binding.spinnerTipeLine.selectedItemPosition.toUByte()

            MyApplication.myProtocol!!.myCentral!!.prgLineaAttivazione[index]=binding.spinnerAttivazioneLine.selectedItemPosition.toUByte()
            // Group and output masks are written as last picked, or unchanged from `setData` if no
            // picker was used.
            MyApplication.myProtocol!!.myCentral!!.prgLineaGruppi[index]=groupValue
            // The times were parsed above and already fit in one byte.
            MyApplication.myProtocol!!.myCentral!!.prgLineaTempoUscita[index]= timeOut
            MyApplication.myProtocol!!.myCentral!!.prgLineaTempoIngresso[index]= timeIn
            MyApplication.myProtocol!!.myCentral!!.prgLineaUscita[index]= outvalue

            // Closing leads to `onDetachedFromWindow`, which signals "updateElement" after the
            // arrays have been updated.
            dialog.cancel()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Events other than a `UByte` are ignored, such as the "updateElement" string sent on
        // close.
        if(arg is UByte){
            when(selectorActivated){
                TypeSelector.GROUP -> {
                    groupValue=arg
                    displayGroupValue()
                    // Back to NONE, so further bytes from the dispatcher are ignored until another
                    // picker is opened.
                    selectorActivated= TypeSelector.NONE
                }
                TypeSelector.OUT -> {
                    outvalue=arg
                    displayOutValue()
                    selectorActivated= TypeSelector.NONE
                }
                else ->{}
            }
        }
    }

}
