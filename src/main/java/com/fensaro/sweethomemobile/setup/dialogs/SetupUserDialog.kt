/*
 * Edits one user code slot of the central: a 16-byte name, group, partial-group and output bytes,
 * a 32-bit access word whose top bits mark Proxy, Keeloq and Crypto types, and the code number.
 * setData copies the slot into working fields and views. Values reaching update are routed by
 * selectorActivated for bytes and taken as qualifications for UInt. Confirm writes the fields,
 * then checks the code as a hex proxy code or a 4 to 8 digit numeric code against the stored codes
 * before storing it. Delete resets the code to 0xFFFFFFFF and clears the Proxy and Crypto bits.
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Toast
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSetupUserBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer
import kotlin.ranges.step

/**
 * CODICE_PROXY is bit 31 of the access word, CODICE_KEELOQ bit 30 and CODICE_CRYPTO_WLINK bit 29.
 * Bit 31 does not fit in a signed Int, hence the Long type.
 */
const val CODICE_PROXY: Long = 2147483648
const val CODICE_KEELOQ: Int = 1073741824
const val CODICE_CRYPTO_WLINK: Int = 536870912

/**
 * Each of these masks is the 32-bit complement of the matching bit; for example, 2147483647 has
 * every bit set except bit 31.
 */
const val CODICE_PROXY_MASK: Int = 2147483647
const val CODICE_KEELOQ_MASK: Long = 3221225471
const val CODICE_CRYPTO_WLINK_MASK: Long = 3758096383

/**
 * These hold the low 24 bits and the low 12 bits of a 32-bit word, respectively.
 */
const val CODICE_KEELOQ_PROXY_MASK: Int = 16777215
const val CODICE_MASTER: Int = 4095

@Suppress("NAME_SHADOWING")
class SetupUserDialog(
    private val myContext: Context, private var index: Int, private val isDarkMode: Boolean,
) : Dialog(myContext, R.style.Theme_SweetHomeMobile), Observer {

    private val binding = DialogSetupUserBinding.inflate(layoutInflater, null, false)
    /**
     * Records the picker opened last, so update knows which byte field a returned UByte replaces.
     * It is reset to NONE after one value is taken.
     */
    private var selectorActivated: TypeSelector = TypeSelector.NONE
    private var outvalue: UByte = 0u
    private var groupValue: UByte = 0u
    private var groupP1Value: UByte = 0u
    private var groupP2Value: UByte = 0u
    /**
     * Loaded as the whole access word, type bits included; displayQualValue shows only the masks
     * bitwise[0]..bitwise[13].
     */
    private var qualValue: UInt = 0u


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart so update can receive values for the working fields; setData then
        // reloads everything from myCentral, discarding unconfirmed edits on each start.
        EventDispatcher.addObserver(this)
        setListeners()
        setData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.deleteObserver(this)
        // Sent on every close, whichever button closed the dialog.
        EventDispatcher.sendEvent("updateElement")
    }

    private fun setData() {
        binding.editNameUserSetup.setText(
            NumericFunction.bytes2StringTrim(
                DataDecoder.readString(
                    MyApplication.myProtocol!!.myCentral.prgCodiceNome, index * 16, 16
                )
            )
        )

        // Working copies; nothing reaches myCentral until confirm.
        groupValue = MyApplication.myProtocol!!.myCentral.prgCodiceAbbinamentoGruppi[index]
        groupP1Value = MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale1[index]
        groupP2Value = MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale2[index]

        displayGroupValue()
        displayGroupP1Value()
        displayGroupP2Value()
        setupType()

        outvalue = MyApplication.myProtocol!!.myCentral.prgCodiceUscite[index]
        displayOutValue()

        qualValue = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index]
        displayQualValue()

    }

    /**
     * Each mask bitwise[0]..bitwise[7] maps to a group digit 1..8 or '-', so masks 1 and 7 set
     * give "-2-----8". The two partial-group methods below use the same layout for their own
     * bytes.
     */
    private fun displayGroupValue() {
        var groups = ""
        groups += if (groupValue and bitwise[0].toUByte() != 0.toUByte()) "1" else "-"
        groups += if (groupValue and bitwise[1].toUByte() != 0.toUByte()) "2" else "-"
        groups += if (groupValue and bitwise[2].toUByte() != 0.toUByte()) "3" else "-"
        groups += if (groupValue and bitwise[3].toUByte() != 0.toUByte()) "4" else "-"
        groups += if (groupValue and bitwise[4].toUByte() != 0.toUByte()) "5" else "-"
        groups += if (groupValue and bitwise[5].toUByte() != 0.toUByte()) "6" else "-"
        groups += if (groupValue and bitwise[6].toUByte() != 0.toUByte()) "7" else "-"
        groups += if (groupValue and bitwise[7].toUByte() != 0.toUByte()) "8" else "-"

        binding.editGroupUserSetup.setText(groups)

    }

    private fun displayGroupP1Value() {
        var groups = ""
        groups += if (groupP1Value and bitwise[0].toUByte() != 0.toUByte()) "1" else "-"
        groups += if (groupP1Value and bitwise[1].toUByte() != 0.toUByte()) "2" else "-"
        groups += if (groupP1Value and bitwise[2].toUByte() != 0.toUByte()) "3" else "-"
        groups += if (groupP1Value and bitwise[3].toUByte() != 0.toUByte()) "4" else "-"
        groups += if (groupP1Value and bitwise[4].toUByte() != 0.toUByte()) "5" else "-"
        groups += if (groupP1Value and bitwise[5].toUByte() != 0.toUByte()) "6" else "-"
        groups += if (groupP1Value and bitwise[6].toUByte() != 0.toUByte()) "7" else "-"
        groups += if (groupP1Value and bitwise[7].toUByte() != 0.toUByte()) "8" else "-"

        binding.editGroupP1UserSetup.setText(groups)

    }

    private fun displayGroupP2Value() {
        var groups = ""
        groups += if (groupP2Value and bitwise[0].toUByte() != 0.toUByte()) "1" else "-"
        groups += if (groupP2Value and bitwise[1].toUByte() != 0.toUByte()) "2" else "-"
        groups += if (groupP2Value and bitwise[2].toUByte() != 0.toUByte()) "3" else "-"
        groups += if (groupP2Value and bitwise[3].toUByte() != 0.toUByte()) "4" else "-"
        groups += if (groupP2Value and bitwise[4].toUByte() != 0.toUByte()) "5" else "-"
        groups += if (groupP2Value and bitwise[5].toUByte() != 0.toUByte()) "6" else "-"
        groups += if (groupP2Value and bitwise[6].toUByte() != 0.toUByte()) "7" else "-"
        groups += if (groupP2Value and bitwise[7].toUByte() != 0.toUByte()) "8" else "-"

        binding.editGroupP2UserSetup.setText(groups)

    }


    /**
     * The output byte is shown as A, W, then outputs 1 to 6, one character per mask
     * bitwise[0]..bitwise[7].
     */
    private fun displayOutValue() {
        var outs = ""
        outs += if (outvalue and bitwise[0].toUByte() != 0.toUByte()) "A" else "-"
        outs += if (outvalue and bitwise[1].toUByte() != 0.toUByte()) "W" else "-"
        outs += if (outvalue and bitwise[2].toUByte() != 0.toUByte()) "1" else "-"
        outs += if (outvalue and bitwise[3].toUByte() != 0.toUByte()) "2" else "-"
        outs += if (outvalue and bitwise[4].toUByte() != 0.toUByte()) "3" else "-"
        outs += if (outvalue and bitwise[5].toUByte() != 0.toUByte()) "4" else "-"
        outs += if (outvalue and bitwise[6].toUByte() != 0.toUByte()) "5" else "-"
        outs += if (outvalue and bitwise[7].toUByte() != 0.toUByte()) "6" else "-"

        binding.editOutUserSetup.setText(outs)

    }

    /**
     * Fourteen qualification letters A..N stand for masks bitwise[0]..bitwise[13]; bits above
     * those are not shown.
     */
    private fun displayQualValue() {
        var quals = ""
        quals += if (qualValue and bitwise[0].toUInt() != 0u) "A" else "-"
        quals += if (qualValue and bitwise[1].toUInt() != 0u) "B" else "-"
        quals += if (qualValue and bitwise[2].toUInt() != 0u) "C" else "-"
        quals += if (qualValue and bitwise[3].toUInt() != 0u) "D" else "-"
        quals += if (qualValue and bitwise[4].toUInt() != 0u) "E" else "-"
        quals += if (qualValue and bitwise[5].toUInt() != 0u) "F" else "-"
        quals += if (qualValue and bitwise[6].toUInt() != 0u) "G" else "-"
        quals += if (qualValue and bitwise[7].toUInt() != 0u) "H" else "-"
        quals += if (qualValue and bitwise[8].toUInt() != 0u) "I" else "-"
        quals += if (qualValue and bitwise[9].toUInt() != 0u) "J" else "-"
        quals += if (qualValue and bitwise[10].toUInt() != 0u) "K" else "-"
        quals += if (qualValue and bitwise[11].toUInt() != 0u) "L" else "-"
        quals += if (qualValue and bitwise[12].toUInt() != 0u) "M" else "-"
        quals += if (qualValue and bitwise[13].toUInt() != 0u) "N" else "-"

        binding.editQualUserSetup.setText(quals)

    }


    /**
     * Chooses the type label from the stored access word. The Proxy bit is tested first, so a word
     * with both the Proxy and the Crypto bit shows "Proxy". Both typed cases hide the code entry,
     * and Crypto also makes four extra views visible.
     */
    private fun setupType() {
        var type = ""
        if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x80000000u) != 0u){
            type = "Proxy"
            binding.textView106.visibility = View.GONE
            binding.editTextCodeUserSetup.visibility = View.GONE
        }else if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x20000000u) != 0u){
            type = "Crypto"
            binding.textView94.visibility = View.VISIBLE
            binding.constraintLayout53.visibility = View.VISIBLE
            binding.textView97.visibility = View.VISIBLE
            binding.constraintLayout54.visibility = View.VISIBLE
            binding.textView106.visibility = View.GONE
            binding.editTextCodeUserSetup.visibility = View.GONE
        }else{
            // With neither type bit set, a stored code of 0xFFFFFFFF means the slot is
            // unprogrammed and any other value is a numeric code; visibility is left as the layout
            // set it.
            type = if(MyApplication.myProtocol!!.myCentral.prgCodiceNumero[index] == 0xFFFFFFFFu) "Non programmato" else "Numerico"
        }

        binding.editTextTypeCode.setText(type)
    }

    private fun calculateLevelAccess() : UInt{
        // The picker returns only the qualification bits, so the Proxy, Keeloq and Crypto bits of
        // the stored word are kept.
        var value = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and
            (CODICE_PROXY or CODICE_KEELOQ.toLong() or CODICE_CRYPTO_WLINK.toLong()).toUInt()
        // Example: stored 0x80000005 and qualValue 0x3 give 0x80000000 | 0x3 = 0x80000003. Because
        // qualValue starts as the whole stored word, the type bits also come through it until a
        // picker replaces it.
        value = value or qualValue
        return value
    }

    private fun setListeners() {

        // Each picker is seeded with its current value; selectorActivated records which field a
        // later UByte in update replaces.
        binding.imageViewOutUserSetup.setOnClickListener {
            selectorActivated = TypeSelector.OUT
            SelectOutputsDialog(myContext, outvalue, null).show()
        }

        binding.imageViewGroupUserSetup.setOnClickListener {
            selectorActivated = TypeSelector.GROUP
            SelectGroupsDialog(myContext, groupValue, null).show()
        }

        binding.imageViewGroupP1UserSetup.setOnClickListener {
            selectorActivated = TypeSelector.GROUPP1
            SelectGroupsDialog(myContext, groupP1Value, null).show()
        }

        binding.imageViewGroupP2UserSetup.setOnClickListener {
            selectorActivated = TypeSelector.GROUPP2
            SelectGroupsDialog(myContext, groupP2Value, null).show()
        }

        // The qualification result is told apart by type: a UInt in update goes to qualValue
        // whatever selectorActivated holds.
        binding.imageViewQualUserSetup.setOnClickListener {
            selectorActivated = TypeSelector.GROUP
            SelectQualificationsDialog(myContext, qualValue, null).show()
        }

        binding.cardViewBackDialogUserSetup.setOnClickListener {
            cancel()
        }

        binding.cardViewDeleteDialogUserSetup.setOnClickListener {
            // Delete resets only the code and the type bits; the name, groups, outputs and
            // qualification bits stay as stored. 0xFFFFFFFF is the value setupType shows as
            // unprogrammed. Each xor runs only after its bit tests as set, so it clears that bit.
            MyApplication.myProtocol!!.myCentral.prgCodiceNumero[index] = 0xFFFFFFFFu
            if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x80000000u) != 0u){
                MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] xor 0x80000000u
            }

            if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x20000000u) != 0u){
                MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] xor 0x20000000u
            }
            cancel()
        }

        binding.cardViewConfirmDialogUserSetup.setOnClickListener {
            // copio il nome
            var fullName = NumericFunction.string2Bytes2(binding.editNameUserSetup.text.toString())
            // Zeroed 16-byte buffer: names shorter than 16 bytes are padded with zeros, and only
            // the first 16 bytes of longer ones are copied.
            val releasedArray = ByteArray(16)
            for (i in 0..15) {
                releasedArray[i] = 0x00
            }
            NumericFunction.constrainedCopy(fullName, 0, releasedArray, 0, 16)
            fullName = releasedArray

            val fullName2 = NumericFunction.byteArrayToUByteArray(fullName)

            NumericFunction.constrainedCopy(
                fullName2,
                0,
                MyApplication.myProtocol!!.myCentral.prgCodiceNome,
                index * 16,
                16
            )

            // livello di accesso
            MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = calculateLevelAccess()

            // uscite
            MyApplication.myProtocol!!.myCentral.prgCodiceUscite[index] = outvalue

            // gruppi
            MyApplication.myProtocol!!.myCentral.prgCodiceAbbinamentoGruppi[index] = groupValue
            MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale1[index] = groupP1Value
            MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale2[index] = groupP2Value


            // Name, access word, outputs and groups are already written at this point, so they
            // stay stored even when a toast below keeps the dialog open. With the proxy switch on
            // and hex-looking text, the code is handled as a proxy code. Otherwise, including
            // switch on with non-hex text, the numeric path runs.
            if(binding.switchproxyInsert.isChecked && checkIsHex()){
                // toLong(16) throws NumberFormatException when the text does not fit in a Long,
                // and toUInt keeps only the low 32 bits.
                val codeHex = convertStringToHex(binding.editTextCodeUserSetup.text.toString())
                if(checkExistCodeHex(codeHex)){
                    Toast.makeText(
                        myContext,
                        myContext.getString(R.string.codice_già_esistente),
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    //programmare Sistema Proxy
                    MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x7FFFFFFFu
                    // Clearing and then setting bit 31 leaves the Proxy bit set; the Crypto bit is
                    // left as it was.
                    MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] or 0x80000000u
                    MyApplication.myProtocol!!.myCentral.prgCodiceNumero[index] = codeHex

                    cancel()
                }
            }else{ // codice classico
                // A code without a name is refused, while an empty name with an empty code passes
                // on to the next checks.
                if (binding.editNameUserSetup.text.toString() == "" && binding.editTextCodeUserSetup.text.toString() != "") {
                    Toast.makeText(myContext, myContext.getString(R.string.inserire_un_nome), Toast.LENGTH_SHORT).show()
                } else if (binding.editTextCodeUserSetup.length()<4 || binding.editTextCodeUserSetup.length()>8 || !checkIsNumber()) {
                    // An empty code closes the dialog with the stored code and type bits
                    // unchanged; any other text that is not 4 to 8 digits is refused with a toast.
                    if (binding.editTextCodeUserSetup.text.toString() == "") {
                        if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x80000000u) != 0u){
                            cancel()
                        }else if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x20000000u) != 0u){
                            cancel()
                        }
                        cancel()
                    } else {
                        Toast.makeText(myContext, myContext.getString(R.string.inserire_un_codice_valido), Toast.LENGTH_SHORT).show()
                    }
                } else if (checkExistCode(binding.editTextCodeUserSetup.text.toString())) {
                    Toast.makeText(myContext, myContext.getString(R.string.codice_già_esistente), Toast.LENGTH_SHORT).show()
                } else {
                    // A valid new numeric code turns the slot into a plain numeric user, so the
                    // Proxy and Crypto bits are cleared if they are set.
                    if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x80000000u) != 0u){
                        //Elimnino il sistema Proxy
                        MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] xor 0x80000000u
                    }
                    if((MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] and 0x20000000u) != 0u){
                        //Elimnino il sistema Crypto
                        MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] = MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[index] xor 0x20000000u
                    }
                    // convertStringToCode lays the digits out in four bytes, and readInt32 reads
                    // them back as the 32-bit code from offset 0.
                    MyApplication.myProtocol!!.myCentral.prgCodiceNumero[index] = DataDecoder.readInt32(
                        convertStringToCode(binding.editTextCodeUserSetup.text.toString()), 0
                    )
                    cancel()
                }
            }

        }

    }

    /**
     * Character.isDigit also accepts digits from other scripts. An empty string returns true, and
     * the length check made before this rules that case out.
     */
    private fun checkIsNumber(): Boolean {
        val code = binding.editTextCodeUserSetup.text.toString()
        for (c in code) {
            if (!Character.isDigit(c)) {
                return false
            }
        }
        return true
    }

    /**
     * Accepts one or more hex digits in either case, with an optional leading minus.
     */
    private fun checkIsHex(): Boolean {
        val pattern = "-?[0-9a-fA-F]+".toRegex()
        return pattern.matches(binding.editTextCodeUserSetup.text.toString())
    }

    private fun convertStringToHex(code: String): UInt {
        return code.toLong(16).toUInt()
    }


    @OptIn(ExperimentalUnsignedTypes::class)
    private fun convertStringToCode(code: String): UByteArray {
        // Four bytes preset to 0xFF, returned unchanged when the code is not 4 to 8 characters
        // long.
        val numericArray = UByteArray(4)
        for (i in 0..3) {
            numericArray[i] = 0xFF.toUByte()
        }
        var codeToConvert = code
        if (code.length.toUInt() <= 8u && code.length.toUInt() >= 4u) {
            if (code.length.toUInt() < 8u) {
                // Left padding with 'F' fills the positions left free by a code shorter than 8
                // characters.
                codeToConvert = codeToConvert.padStart(8, 'F')
            }
            var n = 3
            // Pairs are read left to right into bytes 3 down to 0. For example, "1234" becomes
            // "FFFF1234", so byte 3 gets hex2Num("FF"), byte 2 hex2Num("FF"), byte 1 hex2Num("12")
            // and byte 0 hex2Num("34").
            for (i in 0u until 8u step 2) {
                val byt = codeToConvert.substring(i.toInt(), i.toInt() + 2)
                numericArray[n] = NumericFunction.hex2Num(byt)
                n--
            }
        }

        return numericArray
    }


    @OptIn(ExperimentalUnsignedTypes::class)
    private fun checkExistCodeHex(code: UInt): Boolean {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            for (i in MyApplication.myProtocol!!.myCentral.users.indices) {
                val codeC = MyApplication.myProtocol!!.myCentral.users[i].codice!!
                if(codeC == code){
                    return true
                }
            }
        } else {
            for (i in 0..31) {
                if(MyApplication.myProtocol!!.tempData.userIMX.codes[i] == code){
                    return true
                }
            }
        }

        return false
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun checkExistCode(code: String): Boolean {
        var codeHex: String
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            for (i in MyApplication.myProtocol!!.myCentral.users.indices) {
                codeHex = MyApplication.myProtocol!!.myCentral.users[i].codice!!.toString(16)
                // Empty text and "ffffffff", the unprogrammed value, are skipped.
                if (codeHex != "" && codeHex != "ffffffff") {
                    val removeFF = removeFF(codeHex)
                    if (removeFF == code) {
                        return true
                    }
                }
            }
        } else {
            for (i in 0..31) {
                codeHex = MyApplication.myProtocol!!.tempData.userIMX.codes[i].toString(16)
                if (codeHex != "" && codeHex != "ffffffff") {
                    val removeFF = removeFF(codeHex)
                    if (removeFF == code) {
                        return true
                    }
                }
            }
        }

        return false

    }

    /**
     * Removes every lowercase 'f', not only leading ones; callers compare the result with
     * decimal-digit text.
     */
    fun removeFF(code: String): String {
        return code.replace("f", "")
    }

    override fun update(o: Observable?, arg: Any?) {

        if(arg is UByte){
            // Routes the byte by the picker that was opened; NONE returns without changing
            // anything.
            when (selectorActivated) {
                TypeSelector.GROUP -> {
                    groupValue = arg
                    displayGroupValue()
                }
                TypeSelector.GROUPP1 -> {
                    groupP1Value = arg
                    displayGroupP1Value()
                }
                TypeSelector.GROUPP2 -> {
                    groupP2Value = arg
                    displayGroupP2Value()
                }
                TypeSelector.NONE -> {
                    return
                }

                TypeSelector.OUT -> {
                    outvalue = arg
                    displayOutValue()
                }
                else -> {return}
            }

            // Reset so that a further UByte is ignored until another picker is opened.
            selectorActivated = TypeSelector.NONE
        }

        // UInt values are qualifications and are taken regardless of selectorActivated.
        if(arg is UInt){
            qualValue = arg
            displayQualValue()
        }
    }
}
