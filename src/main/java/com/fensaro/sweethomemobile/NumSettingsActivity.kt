/*
 * Edits one stored number entry, chosen by the numComm and num extras: a name plus either a digit
 * string or an IP. The entry is sent on through MyApplication.myProtocol. The screen works on a
 * working copy, tempPrg_numero when getTypeCentr() returns 1 and tempPrg_numeroiMX otherwise.
 * loadData fills it in onResume, and the text watchers and the switch keep it current. Save
 * re-reads the fields through checkValues, writes the copy back into the protocol's data and sends
 * it, while delete clears the stored entry and sends that; update, called as observer while
 * resumed, then closes the waiting dialog and finishes on success or failure alike.
 */
package com.fensaro.sweethomemobile

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityNumSettingsBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT.Prg_numero
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.NumbersProgiMX
import java.util.Observable
import java.util.Observer

class NumSettingsActivity : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityNumSettingsBinding
    /**
     * Index into myCentral.comunicator; it is read only when getTypeCentr() is 1.
     */
    private var numComm = 0
    /**
     * Index of the entry: into numeri of that communicator when getTypeCentr() is 1, otherwise
     * into names and numbers of numbersProgiMX.
     */
    private var num = 0
    private val bitwise = arrayOf(0x1u, 0x2u, 0x4u, 0x8u, 0x10u, 0x20u, 0x40u, 0x80u, 0x100u, 0x200u, 0x400u, 0x800u,
        0x1000u, 0x2000u, 0x4000u, 0x8000u, 0x10000u, 0x20000u, 0x40000u, 0x80000u, 0x100000u, 0x200000u,
        0x400000u, 0x800000u, 0x1000000u, 0x2000000u,  0x4000000u, 0x8000000u, 0x10000000u, 0x2000000u, 0x4000000u, 0x8000000u)
    /**
     * Working copy for getTypeCentr() == 1; edits land here until save stores it into the
     * communicator's numeri.
     */
    private var tempPrg_numero = Prg_numero()
    /**
     * Working copy for the other panel type; its names[num] and numbers[num] are edited, and its
     * whole data is written back on save.
     */
    private var tempPrg_numeroiMX = NumbersProgiMX()


    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }
    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNumSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Both extras are required; without them the activity finishes here, so it never reaches
        // onResume and loads nothing.
        if(intent.hasExtra("numComm") && intent.hasExtra("num"))
        {
            numComm = intent.getIntExtra("numComm", 0)
            num = intent.getIntExtra("num", 0)
        } else {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // The observer is registered only while resumed, so result messages that arrive after
        // onPause don't reach update.
        MyApplication.myProtocol!!.addObserver(this)
        // loadData runs before setListeners, so on the first resume its setText calls run at once
        // on this UI thread and no TextWatcher sees them.
        loadData()
        setListeners()
    }
    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }
    private fun loadData(){
        if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
            val prg_numero: Prg_numero = MyApplication.myProtocol!!.myCentral.comunicator[numComm].numeri[num]
            // Loads the stored entry's data into the working copy that the listeners edit.
            tempPrg_numero.setData(prg_numero.data)
            runOnUiThread {
                // convertStringWithNoZero drops the zero padding after the name before it is shown
                // in both the title and the edit field.
                val myName = convertStringWithNoZero(tempPrg_numero.nome).trim().replaceFirst("\\s++$", "")
                binding.textViewNumTitle.text = myName
                binding.editTextNameNum.setText(myName)
                binding.editTextNumberNum.setText(getDigits(tempPrg_numero))
                changeBackRadio()
                // Bit 0x100 of flags drives the excluded switch; the switch listener sets or
                // clears the same bit.
                binding.switchFlagExcluded.isChecked = (tempPrg_numero.flags and 0x100u).toInt() != 0
            }
        } else {
            val prg_numeroiMX: NumbersProgiMX = MyApplication.myProtocol!!.tempData.numbersProgiMX
            // Takes the data of the whole numbersProgiMX table, not just entry num; save writes
            // the whole table back.
            tempPrg_numeroiMX.data = prg_numeroiMX.data
            runOnUiThread {
                val myName = NumericFunction.bytes2String(tempPrg_numeroiMX.names[num]).trim().replaceFirst("\\s++$", "")
                binding.textViewNumTitle.text = myName
                binding.editTextNameNum.setText(myName)
                binding.editTextNumberNum.setText(loadNumber())
                changeBackRadio()
                // This panel type has no excluded flag, so the switch is hidden.
                binding.switchFlagExcluded.visibility = View.GONE
            }
        }
    }
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private fun setListeners(){
        binding.backNum.setOnClickListener{
            finish()
        }
        binding.buttoSaveNum.setOnClickListener{
            if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
                // checkValues re-reads both fields into the working copy before it is stored, so
                // the saved record matches what is on screen.
                checkValues()
                // This stores the working-copy object itself, so after save tempPrg_numero and the
                // communicator's entry are the same instance.
                MyApplication.myProtocol!!.myCentral.comunicator[numComm].numeri[num] = tempPrg_numero
                // Sends all of communicator numComm; the outcome comes back as a message to
                // update.
                MyApplication.myProtocol!!.remoteProgrammingCommunicatorSend(numComm)
            } else {
                checkValues()
                MyApplication.myProtocol!!.tempData.numbersProgiMX.data = tempPrg_numeroiMX.data
                // Sends the whole numbers table; the outcome comes back as a message to update.
                MyApplication.myProtocol!!.remoteNumbersStateCommand()
            }
            // The dialog stays up until update receives one of the four result messages.
            startDialog(getString(R.string.invio_informazioni_alla_centrale), this)
        }
        binding.buttonDeleteNum.setOnClickListener{
            if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
                // Overwrites the stored entry with the data of a fresh Prg_numero; the working
                // copy is left as it is.
                MyApplication.myProtocol!!.myCentral.comunicator[numComm].numeri[num].setData(Prg_numero().data)
                MyApplication.myProtocol!!.remoteProgrammingCommunicatorSend(numComm)
            } else {
                // Clears entry num through resetNum on the protocol's table, not on the working
                // copy.
                MyApplication.myProtocol!!.tempData.numbersProgiMX.resetNum(num)
                MyApplication.myProtocol!!.remoteNumbersStateCommand()
            }
            startDialog(getString(R.string.invio_informazioni_alla_centrale), this)
        }
        binding.editTextNameNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each change rebuilds the name as a zero-padded fixed block, 24 bytes for
            // getTypeCentr() == 1 and 16 otherwise, and longer input is cut at that size. An empty
            // field leaves the previous name in place.
            override fun afterTextChanged(s: Editable) {
                if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
                    if (binding.editTextNameNum.text.toString() != "") {
                        var nome = UByteArray(24) { 0x00u }
                        val prova2 = NumericFunction.string2Bytes(binding.editTextNameNum.text.toString())
                        for (i in 0..23) {
                            // Bytes past the converted text keep their 0x00, which
                            // convertStringWithNoZero treats as the end of the name.
                            if (i >= prova2.size) continue
                            nome[i] = prova2[i]
                        }
                        tempPrg_numero.nome = nome
                    }
                } else {
                    if (binding.editTextNameNum.text.toString() != "") {
                        // Same fill for the other panel type: 16 bytes, converted to signed bytes
                        // for names[num].
                        var nome = ByteArray(16) { 0x00 }
                        val prova2 = NumericFunction.string2Bytes(binding.editTextNameNum.text.toString())
                        for (i in 0..15) {
                            if (i >= prova2.size) continue
                            nome[i] = prova2[i].toByte()
                        }
                        tempPrg_numeroiMX.names[num] = nome
                    }
                }
            }
        })
        binding.editTextNumberNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Re-encodes the number on every edit; an empty field leaves the previous digits
            // unchanged.
            override fun afterTextChanged(s: Editable) {
                if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
                    if (binding.editTextNumberNum.text.toString() != "") {
                        tempPrg_numero.digits = castString2Digits(binding.editTextNumberNum.text.toString())
                    }
                } else {
                    if(binding.editTextNumberNum.text.toString() != ""){
                        tempPrg_numeroiMX.numbers[num] = uploadNumber()
                    }
                }
            }
        })
        binding.switchFlagExcluded.setOnCheckedChangeListener { _, _ ->
            if(binding.switchFlagExcluded.isChecked) {
                // Setting bit 0x100 marks the entry excluded; the other flag bits are kept.
                tempPrg_numero.flags = tempPrg_numero.flags or 0x100u
            } else if ((tempPrg_numero.flags and 0x100u).toInt() != 0) {
                // xor runs only when the bit is set, so here it always clears bit 0x100 and never
                // sets it.
                tempPrg_numero.flags = tempPrg_numero.flags xor 0x100u
            }
        }
    }

    private fun checkValues(){
        // The results are not stored; the switch listener keeps the flags up to date
        if(binding.switchFlagExcluded.isChecked)
        {
            tempPrg_numero.flags or 0x100u
        } else if ((tempPrg_numero.flags and 0x100u).toInt() != 0) {
            tempPrg_numero.flags xor 0x100u
        }
        // Repeats the watchers' encoding so the working copy reflects both fields even if no edit
        // fired a watcher.
        if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
            if(binding.editTextNumberNum.text.toString() != ""){
                tempPrg_numero.digits = castString2Digits(binding.editTextNumberNum.text.toString())
            }
        } else {
            if(binding.editTextNumberNum.text.toString() != ""){
                tempPrg_numeroiMX.numbers[num] = uploadNumber()
            }
        }
        if(MyApplication.myProtocol!!.getTypeCentr() == 1) {
            if(binding.editTextNameNum.text.toString() != ""){
                val nome = UByteArray(24){0x00u}
                val prova2 = NumericFunction.string2Bytes(binding.editTextNameNum.text.toString())
                for(i in 0..23){
                    if(i >= prova2.size)continue
                    nome[i] = prova2[i]
                }
                tempPrg_numero.nome = nome
            }
        } else{
            if(binding.editTextNameNum.text.toString() != ""){
                val nome = ByteArray(16){0x00}
                val prova2 = NumericFunction.string2Bytes(binding.editTextNameNum.text.toString())
                for(i in 0..15){
                    if(i >= prova2.size)continue
                    nome[i] = prova2[i].toByte()
                }
                tempPrg_numeroiMX.names[num] = nome
            }
        }
    }

    private fun changeBackRadio(){
        val typedValue = TypedValue()

        val theme: Resources.Theme = this.theme
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        this.obtainStyledAttributes(
            typedValue.data, intArrayOf(android.R.attr.textColorPrimary)
        ).recycle()
    }

    private fun convertStringWithNoZero (arr: UByteArray): String {
        var i = 0
        // Stops at the first zero byte, or at the end if there is none, and only that prefix is
        // decoded.
        while (i < arr.size && arr[i] != 0.toUByte()){
            i++
        }
        var prova = arr.copyOfRange(0,i)
        return NumericFunction.bytes2String(prova)
    }

    /**
     * Decodes the packed digits for display. Each of the 16 bytes holds two digits, low nibble
     * first, and the first 0xF nibble ends the string, so there are at most 32 digits; two leading
     * 0xFF bytes mean no number. Example: bytes 0x21, 0xF3 give "12", then "123", and stop at the
     * high nibble F.
     */
    private fun getDigits(numero: Prg_numero): String {
        var s =""
        if (numero.digits[0].toInt() == 0xff && numero.digits[1].toInt() == 0xff) {
            return s
        } else {
            var i = 0
            while (i < 16) {
                val c1 = (numero.digits[i].toUByte() and 0xfu)
                if(c1 == 0xfu.toUByte()) return s
                // Adding 0x30 turns a nibble 0 to 9 into the character '0' to '9'.
                val c0 = c1 + 0x30u
                s += c0.toInt().toChar()
                val c2 = ((numero.digits[i].toUInt() shr 4) and 0xfu)
                if(c2 == 0xfu) return s
                val c3 = c2 + 0x30u
                s += c3.toInt().toChar()
                i += 1
            }
            return s
        }
    }

    /**
     * Inverse of getDigits: the trimmed input, capped at 32 characters, becomes 32 nibbles packed
     * into 16 bytes. Every nibble starts at 0xF, and a non-digit also leaves 0xF in its place,
     * which cuts the shown number there. Example: "123" gives 0x21, 0xF3 and fourteen 0xFF bytes.
     * Blank input returns all 0xFF, which getDigits shows as empty.
     */
    private fun castString2Digits(number: String): UByteArray {
        var prova = ByteArray(32){0xf}
        val arr = UByteArray(16){0xffu}
        // The length cap and the loop both use the trimmed characters.
        var stringLenght = number.trim().length
        if(stringLenght == 0){
            return arr
        } else {
            if(stringLenght > 32) stringLenght = 32
            val numberArr = number.trim().toCharArray()
            for(i in numberArr.indices){
                if(i >= stringLenght)break
                if (numberArr[i] in '0'..'9') {
                    prova[i] = (numberArr[i] - '0').toByte()
                }
            }
            // Two digits per byte, low nibble first
            for(i in 0..15){
                arr[i] = (prova[i * 2].toInt() or (prova[i * 2 + 1].toInt() shl 4)).toUByte()
            }
            return arr
        }
    }

    /**
     * Decodes numbers[num] for display. Two leading 0xFF bytes mean empty, and a leading 0xEE
     * means an IP, printed as "IP:" and 12 nibbles, low nibble first, in four groups of three: the
     * 18 characters uploadNumber reads back.
     */
    private fun loadNumber(): String {
        var s = ""
        if (tempPrg_numeroiMX.numbers[num][0] == 255.toByte() && tempPrg_numeroiMX.numbers[num][1] == 255.toByte()) {
            return s
        }else {
            if(tempPrg_numeroiMX.numbers[num][0] == 0xEE.toByte()) {
                //IP
                s = "IP:"
                s += ((tempPrg_numeroiMX.numbers[num][1].toInt() and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][1].toInt() shr 4 and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][2].toInt() and 0xF)).toString()
                s += "."
                s += ((tempPrg_numeroiMX.numbers[num][2].toInt() shr 4 and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][3].toInt() and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][3].toInt() shr 4 and 0xF)).toString()
                s += "."
                s += ((tempPrg_numeroiMX.numbers[num][4].toInt() and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][4].toInt() shr 4 and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][5].toInt() and 0xF)).toString()
                s += "."
                s += ((tempPrg_numeroiMX.numbers[num][5].toInt() shr 4 and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][6].toInt() and 0xF)).toString()
                s += ((tempPrg_numeroiMX.numbers[num][6].toInt() shr 4 and 0xF)).toString()
            } else {
                // Non-IP numbers use up to 10 bytes, so at most 20 digits; they are decoded like
                // getDigits and end at the first 0xF nibble.
                var i = 0
                while (i < 10) {
                    val c1 = (tempPrg_numeroiMX.numbers[num][i].toUByte() and 0xfu)
                    if (c1 == 0xfu.toUByte()) return s
                    val c0 = c1 + 0x30u
                    s += c0.toInt().toChar()
                    val c2 = ((tempPrg_numeroiMX.numbers[num][i].toInt() shr 4) and 0xf)
                    if (c2 == 0xf) return s
                    val c3 = c2 + 0x30
                    s += c3.toChar()
                    i += 1
                }
            }
            return s
        }
    }

    /**
     * Encodes the number field into the 10-byte form loadNumber reads. Text of at most one
     * character returns ten 0x0F bytes, whose first nibble F makes loadNumber show an empty
     * number. Longer text is capped at 20 characters and becomes 20 nibbles, each starting at 0xF,
     * packed two per byte.
     */
    private fun uploadNumber(): ByteArray {
        var prova = ByteArray(20){0xf}
        var hasIP = false
        val arr = ByteArray(10){0xf}
        var stringLenght = 20
        if(binding.editTextNumberNum.text!!.length <= 1){
            return arr
        }else {
            if (binding.editTextNumberNum.text!!.length <= 20) stringLenght = binding.editTextNumberNum.text!!.length

            // Only an 18-character text starting with "IP" takes the IP path, matching the
            // "IP:ddd.ddd.ddd.ddd" layout loadNumber prints; the nibbles 0xE, 0xE form the marker
            // byte 0xEE.
            if ((binding.editTextNumberNum.text!!.length == 18)) {
                if (binding.editTextNumberNum.text!!.subSequence(0, 1).toString().equals("I") &&
                    binding.editTextNumberNum.text!!.subSequence(1, 2).toString().equals("P")
                ) {
                    hasIP = true
                    val numberArr = binding.editTextNumberNum.text.toString().toCharArray()
                    prova[0] = 0xe
                    prova[1] = 0xe

                    // Characters 3-5, 7-9, 11-13 and 15-17 are the digit groups, and 6, 10 and 14
                    // are the dots, which are skipped. Nibbles 14-19 stay 0xF, so bytes 7-9 end up
                    // 0xFF.
                    prova[2] = (numberArr[3] - '0').toByte()
                    prova[3] = (numberArr[4] - '0').toByte()
                    prova[4] = (numberArr[5] - '0').toByte()
                    prova[5] = (numberArr[7] - '0').toByte()
                    prova[6] = (numberArr[8] - '0').toByte()
                    prova[7] = (numberArr[9] - '0').toByte()
                    prova[8] = (numberArr[11] - '0').toByte()
                    prova[9] = (numberArr[12] - '0').toByte()
                    prova[10] = (numberArr[13] - '0').toByte()
                    prova[11] = (numberArr[15] - '0').toByte()
                    prova[12] = (numberArr[16] - '0').toByte()
                    prova[13] = (numberArr[17] - '0').toByte()
                }
            }
            // Plain number: each digit goes to its own nibble, and a non-digit keeps 0xF there,
            // which ends the number when loadNumber decodes it.
            if (!hasIP) {
                val numberArr = binding.editTextNumberNum.text.toString().toCharArray()
                for (i in 0..19) {
                    if (i >= stringLenght) break
                    if (numberArr[i] in '0'..'9') {
                        prova[i] =  (numberArr[i] - '0').toByte()
                    }
                }
            }
            // Two digits per byte, low nibble first
            for (i in 0..9) {
                arr[i] = (prova[i * 2].toInt() or (prova[i * 2 + 1].toInt() shl 4)).toByte()
            }
            return arr
        }
    }

    /**
     * Success and failure messages are handled alike: the waiting dialog closes and the screen
     * finishes. Any other message is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if(arg == "numbersProgSent" || arg == "uploadedProgComm"){
            stopDialog(this)
            finish()
        } else if(arg == "uploadedProgCommFail" || arg == "numbersProgSentFail"){
            stopDialog(this)
            finish()
        }
    }
}
