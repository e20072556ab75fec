/*
 * Edits one slot of the central's phone-number tables: a 16-byte name, a 10-byte packed number, a
 * protocol byte and a group byte, all at positions given by index. On start the dialog registers
 * with EventDispatcher, wires its buttons and loads the slot into the views. A UByte passed to
 * update replaces the working group byte. Only the confirm button writes the views back into the
 * shared myCentral tables, with uploadNumber packing the number in the same nibble layout
 * loadNumber reads. Closing the window unregisters the observer and broadcasts updateElement.
 */
package com.fensaro.sweethomemobile.setup.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.DialogSetupNumberBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class SetupNumberDialog(
       private val myContext: Context,
       private var index: Int,
       private val isDarkMode: Boolean
) : Dialog(myContext, R.style.Theme_SweetHomeMobile), Observer {
    private val binding: DialogSetupNumberBinding =
        DialogSetupNumberBinding.inflate(layoutInflater, null, false)
    /**
     * Working copy of the slot's group byte; it reaches prgCommGruppi only when confirm is
     * pressed.
     */
    private var groupValue: UByte = 0u

   init {
       requestWindowFeature(Window.FEATURE_NO_TITLE)
       this.setContentView(binding.root)
   }

    override fun onStart() {
        super.onStart()
        // Registration comes first so update can receive values that replace groupValue; setData
        // then reloads the slot from myCentral on each start, dropping edits that were not
        // confirmed.
        EventDispatcher.addObserver(this)
        setListeners()
        setData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventDispatcher.deleteObserver(this)
        // Sent on every close, back or confirm alike.
        EventDispatcher.sendEvent("updateElement")
    }

    private fun setData() {
        // The name takes 16 bytes per slot; bytes2StringTrim turns them into the text shown.
        binding.editNameNumberSetup.setText(
            NumericFunction.bytes2StringTrim(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.prgCommNomiNumeriTelefonici, index * 16, 16))
        )
        loadNumber()
        groupValue = MyApplication.myProtocol!!.myCentral.prgCommGruppi[index]
        displayGroupValue()
        setupProtocol()
    }

    /**
     * Shows the group byte as eight characters, one per mask bitwise[0]..bitwise[7]: a digit 1 to
     * 8 where that bit is set, '-' otherwise, so with masks 0 and 2 set the text is "1-3-----".
     */
    private fun displayGroupValue() {
        var temp = ""
        temp += if ((groupValue and bitwise[0]) != 0.toUByte())  "1" else "-"
        temp += if ((groupValue and bitwise[1]) != 0.toUByte())  "2" else "-"
        temp += if ((groupValue and bitwise[2]) != 0.toUByte())  "3" else "-"
        temp += if ((groupValue and bitwise[3]) != 0.toUByte())  "4" else "-"
        temp += if ((groupValue and bitwise[4]) != 0.toUByte())  "5" else "-"
        temp += if ((groupValue and bitwise[5]) != 0.toUByte())  "6" else "-"
        temp += if ((groupValue and bitwise[6]) != 0.toUByte())  "7" else "-"
        temp += if ((groupValue and bitwise[7]) != 0.toUByte())  "8" else "-"
        binding.editGroupNumSetup.setText(temp)
    }

    private fun loadNumber() {
        // Zeroed 10-byte buffer that receives this slot's packed number from the shared table.
        val temp = ByteArray(10)
        for (i in 0 until 10) {
            temp[i] = 0
        }
        NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(MyApplication.myProtocol!!.myCentral.prgCommNumeriTelefonici), index * 10, temp, 0, 10)

        var description = ""

        // 0xFF 0xFF marks an empty slot
        if (temp[0] == 0xFF.toByte() && temp[1] == 0xFF.toByte()) {

            binding.editTextNumeroNum.setText(description)
            return

        }

        // 0xEE marks an IP address stored as nibbles
        if (temp[0] == 0xEE.toByte()) {
            // Low nibble comes before the high nibble, with a dot after every third digit: "IP:"
            // plus 12 digits plus three dots, the 18 characters uploadNumber reads back.
            description = "IP:"
            // Each nibble is appended as its decimal value, so byte 0x21 adds "1" and then "2".
            description += temp[1].toInt() and 0xF
            description += temp[1].toInt() shr 4 and 0xF
            description += temp[2].toInt() and 0xF
            description += '.'
            description += temp[2].toInt() shr 4 and 0xF
            description += temp[3].toInt() and 0xF
            description += temp[3].toInt() shr 4 and 0xF
            description += '.'
            description += temp[4].toInt() and 0xF
            description += temp[4].toInt() shr 4 and 0xF
            description += temp[5].toInt() and 0xF
            description += '.'
            description += temp[5].toInt() shr 4 and 0xF
            description += temp[6].toInt() and 0xF
            description += temp[6].toInt() shr 4 and 0xF
            binding.editTextNumeroNum.setText(description)
            return
        }

        // Phone number stored as packed digits, low nibble first, 0xF terminates
        var i = 0
        // Reads up to 20 digits from 10 bytes, low nibble first: bytes 0x21 0xF3 give "123", and
        // the F in the high nibble of the second byte ends the loop.
        while (i < 10) {
            val t = temp[i].toInt() and 0xF
            if (t == 0xF) break
            // Adding 48 maps 0..9 to '0'..'9'; nibbles A to E become the ASCII characters after
            // '9', such as ':' for A.
            description += (t + 48).toChar()
            val k = temp[i].toInt() shr 4 and 0xF
            if (k == 0xF) break
            description += (k + 48).toChar()
            i++
        }
        binding.editTextNumeroNum.setText(description)
    }

    /**
     * Reverse of loadNumber: turns the number text into 20 nibbles, packs them into 10 bytes and
     * stores them at index * 10 in prgCommNumeriTelefonici.
     */
    private fun uploadNumber() {
        val interI: Int
        val interM = ByteArray(10)
        val temp = ByteArray(20)
        var i = 0
        // Every nibble starts as 0xF, the value loadNumber treats as the end of the number, so
        // unused positions read back as padding.
        while (i < 20) {
            temp[i] = 0xF
            i++
        }
        val a = binding.editTextNumeroNum.text.length
        // Empty text, or a single character, becomes ten 0xFF bytes, which loadNumber shows as an
        // empty slot.
        if (a <= 1) {
            i = 0
            while (i < 10) {
                interM[i] = 0xFF.toByte()
                i++
            }
        } else {
            // Only the first 20 characters are used, one nibble each.
            interI = if (a > 20) 20 else a
            // Exactly 18 characters starting with "IP" take the IP branch, which is the length of
            // the "IP:" text that loadNumber builds.
            if (interI == 18 && binding.editTextNumeroNum.text.subSequence(0, 1).toString() == "I" && binding.editTextNumeroNum.text.subSequence(
                    1,
                    2
                ).toString() == "P"
            ) {
                val mess = binding.editTextNumeroNum.text.toString().toCharArray()
                // The two 0xE nibbles pack into the 0xEE marker byte. The twelve digits at indices
                // 3-5, 7-9, 11-13 and 15-17 skip the dots at 6, 10 and 14 and land in nibbles 2 to
                // 13, that is bytes 1 to 6.
                temp[0] = 0xE
                temp[1] = 0xE
                temp[2] = (mess[3] - '0').toByte()
                temp[3] = (mess[4] - '0').toByte()
                temp[4] = (mess[5] - '0').toByte()
                temp[5] = (mess[7] - '0').toByte()
                temp[6] = (mess[8] - '0').toByte()
                temp[7] = (mess[9] - '0').toByte()
                temp[8] = (mess[11] - '0').toByte()
                temp[9] = (mess[12] - '0').toByte()
                temp[10] = (mess[13] - '0').toByte()
                temp[11] = (mess[15] - '0').toByte()
                temp[12] = (mess[16] - '0').toByte()
                temp[13] = (mess[17] - '0').toByte()
            } else {
                // Character position j maps to nibble j; a character outside 0-9 keeps 0xF there,
                // so loadNumber stops reading at it.
                val mess = binding.editTextNumeroNum.text.toString().toCharArray()
                for (j in 0 until interI) {
                    val nTemp = mess[j].toInt()
                    if (nTemp in 0x30..0x39) {
                        temp[j] = (nTemp - '0'.toInt()).toByte()
                    }
                }
            }
            // Pack two nibbles per byte, low nibble first
            for (j in 0..9) {
                // Nibble 2j goes in the low half and 2j+1 in the high half: "12345" gives nibbles
                // 1,2,3,4,5,F,... and bytes 0x21, 0x43, 0xF5, followed by 0xFF.
                interM[j] =
                    (temp[j * 2].toInt() or (temp[j * 2 + 1].toInt() shl 4)).toByte()
            }
        }
        // Writes exactly 10 bytes at the slot's offset in the shared table.
        NumericFunction.constrainedCopy(
            NumericFunction.byteArrayToUByteArray(interM),
            0,
            MyApplication.myProtocol!!.myCentral.prgCommNumeriTelefonici,
            index * 10,
            10
        )
    }

    private fun setupProtocol() {
        val list:ArrayList<TextView> = ArrayList()
        // The order of these entries is the stored protocol code: prgCommProtocolli holds the list
        // position 0..3, and confirm writes the selected position back, so reordering the list
        // changes what is saved.
        TextView(myContext).apply {
            tag = 0
            text = "Vocale"
            list.add(this)
        }
        TextView(myContext).apply {
            tag = 1
            text = "SMS"
            list.add(this)
        }
        TextView(myContext).apply {
            tag = 2
            text = "Vocale + SMS"
            list.add(this)
        }
        TextView(myContext).apply {
            tag = 3
            text = "TCP-IP"
            list.add(this)
        }
        val aA = TextAdapter(myContext, android.R.layout.simple_spinner_item, 0, list)
        aA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerprotcolNum.adapter = aA
        // Masking with 0xFF turns the unsigned byte into a position from 0 to 255.
        binding.spinnerprotcolNum.setSelection(MyApplication.myProtocol!!.myCentral.prgCommProtocolli[index].toInt() and 0xFF)
    }

    private fun setListeners() {
        binding.imageViewGroupNumSetup.setOnClickListener {
            // Opens the group picker seeded with the current byte; groupValue changes only when
            // update receives a UByte.
            SelectGroupsDialog(myContext, groupValue, null).show()
        }

        binding.cardViewBackDialogNumberSetup.setOnClickListener {
            // Back closes without writing anything to myCentral.
            this.cancel()
        }

        binding.cardViewConfirmDialogNumberSetup.setOnClickListener {
            // The name is copied into a zeroed 16-byte buffer, so shorter names are padded with
            // zeros before the 16 bytes are written at index * 16.
            var temp = NumericFunction.string2Bytes2(binding.editNameNumberSetup.text.toString())
            val x = ByteArray(16)
            for (i in 0 until 16) {
                x[i] = 0
            }
            NumericFunction.constrainedCopy(temp, 0, x, 0, 16)
            NumericFunction.constrainedCopy(NumericFunction.byteArrayToUByteArray(x), 0, MyApplication.myProtocol!!.myCentral.prgCommNomiNumeriTelefonici, index * 16, 16)
            // The number, protocol position and group byte are written after the name. The dialog
            // then closes, which also sends updateElement.
            uploadNumber()
            MyApplication.myProtocol!!.myCentral.prgCommProtocolli[index] = binding.spinnerprotcolNum.selectedItemPosition.toUByte()
            MyApplication.myProtocol!!.myCentral.prgCommGruppi[index] = groupValue

            this.cancel()

        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Any UByte from the dispatcher replaces the group byte and refreshes its text; other
        // arguments are ignored.
        if (arg is UByte) {
            groupValue = arg
            displayGroupValue()
        }
    }
}
