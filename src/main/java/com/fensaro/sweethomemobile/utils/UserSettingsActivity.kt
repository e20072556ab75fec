/*
 * Shows one user entry from the shared protocol state, lets it be renamed and given a new hex
 * code, or reset to a default name with an empty code. Every step branches on typeCentr: when it
 * is 1 the entry comes from a Prg_user record and is staged in tempData.singleUserIfp, otherwise
 * it lives in the flat tempData.userIMX arrays with 16 name bytes per user. onResume registers the
 * activity as an Observer, reads the index from the intent, fills the fields and attaches
 * listeners; onPause unregisters it. Saves and resets open a progress dialog, call
 * remoteSingleUserProgram, and update closes the dialog and finishes on the string notifications
 * that follow.
 */
package com.fensaro.sweethomemobile.utils

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.ActivityUserSettingsBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user
import java.util.Observable
import java.util.Observer

/**
 * Implements Observer so that notifications from MyApplication.myProtocol reach update while the
 * activity is registered.
 */
class UserSettingsActivity: AppCompatActivity(), Observer {

    private lateinit var binding: ActivityUserSettingsBinding

    /**
     * Set only when typeCentr is 1; on the other path it stays null, so the prgUser!! reads are
     * reached only on the typeCentr 1 branches.
     */
    private var prgUser: Prg_user? = null

    /**
     * At most one dialog is tracked at a time: startDialog replaces it and stopDialog cancels it
     * and sets it back to null.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Stays -1 when the intent has no "indexUser" extra, which onResume treats as a read error.
     */
    private var indexUser = -1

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
        binding = ActivityUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        // Registering before any request is sent means replies to requests made here or from the
        // buttons are delivered, and only while the activity is in the foreground.
        MyApplication.myProtocol!!.addObserver(this)
        indexUser = intent.getIntExtra("indexUser", -1)
        // With a negative index only a toast is shown and no listeners are attached, so the back
        // and save buttons do nothing.
        if(indexUser > -1){
            if(MyApplication.myProtocol!!.typeCentr == 1){
                prgUser = MyApplication.myProtocol!!.myCentral.users[indexUser]
                // setData runs right after this call with the cached prgUser, without waiting for
                // a reply; a later "userDataRead" only closes a dialog and does not refresh the
                // fields.
                MyApplication.myProtocol!!.remoteSingleUserProgram(0, indexUser)
            }
            setData()
            setListeners()
        } else{
            runOnUiThread {
                Toast.makeText(this, getString(R.string.errore_nella_lettura_dell_utente), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun setData(){
        if(MyApplication.myProtocol!!.typeCentr == 1) {
            binding.editTextTextNameCode.setText(
                NumericFunction.bytes2String(prgUser!!.nome).trim()
            )
        } else{
            // names is one flat byte array with a 16-byte slot per user, so user 3 occupies
            // offsets 48 to 63; unlike the branch above, the text is not trimmed.
            binding.editTextTextNameCode.setText(
                NumericFunction.bytes2String(
                    DataDecoder.readString(
                        MyApplication.myProtocol!!.tempData.userIMX.names,
                        indexUser*16,
                        16
                    )
                )
            )
        }
        setType()
    }

    private fun setType(){
        val codeType: Int
        if(MyApplication.myProtocol!!.typeCentr == 1) {
            // Bit 0 gives 1, otherwise -1; bit 1 then overrides with 2 and bit 2 with 4, so the
            // highest set bit wins. flags 0b011 gives 2, 0b101 gives 4, 0 gives -1.
            codeType = if ((prgUser!!.flags and 1u) != 0u) {
                1
            } else {
                -1
            }
            var finalType = codeType
            if ((prgUser!!.flags and 2u) != 0u) {
                finalType = 2
            }
            if ((prgUser!!.flags and 4u) != 0u) {
                finalType = 4
            }
            setTypeImage(finalType)
        } else {
            // Only the top bit (0x80000000) of the user's level is checked: set means 2, clear
            // means 1.
            codeType = if ((MyApplication.myProtocol!!.tempData.userIMX.levels[indexUser] and 2147483648u) != 0u) {
                2
            } else {
                1
            }
            setTypeImage(codeType)
        }
    }

    private fun setTypeImage(codeType: Int){
        // Any value other than 1, 2 or 4, including the -1 from setType, falls through to the
        // unknown icon and label.
        when(codeType){
            1 -> {
                binding.imageViewTypeCode.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.code_numeric)
                )
                binding.textViewTypeCode.text = getString(R.string.codice_numerico)
            }
            2 -> {
                binding.imageViewTypeCode.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.code_proxy)
                )
                binding.textViewTypeCode.text = getString(R.string.codice_proxy)
            }
            4 -> {
                binding.imageViewTypeCode.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.code_radio)
                )
                binding.textViewTypeCode.text = getString(R.string.codice_crypto)
            }
            else -> {
                binding.imageViewTypeCode.setImageDrawable(
                    AppCompatResources.getDrawable(this, R.drawable.another)
                )
                binding.textViewTypeCode.text = getString(R.string.sconosciuto)
            }
        }
    }

    /**
     * Returns true when another user's stored code, written as hex with its f characters stripped,
     * equals the entered string. The user being edited and slots holding 0xFFFFFFFF are skipped. A
     * stored 0xFFFF1234 becomes "ffff1234", then "1234", which matches an input of "1234".
     */
    private fun checkExistCode(code: String): Boolean{
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            for(i in 0 until MyApplication.myProtocol!!.myCentral.users.size){
                // toInt followed by toHexString gives lowercase hex of all 32 bits without leading
                // zeros: 0x00001234 gives "1234" and 0xFFFFFFFF gives "ffffffff".
                val singleCode = Integer.toHexString(MyApplication.myProtocol!!.myCentral.users[i].codice!!.toInt())
                if(i != indexUser && singleCode != "" && singleCode != "ffffffff"){
                    if(removeFF(singleCode) == code){
                        return true
                    }
                }
            }
        } else{
            // The second layout scans a fixed 32 slots of codes.
            for(i in 0 until 32){
                val oldCode = Integer.toHexString(MyApplication.myProtocol!!.tempData.userIMX.codes[i].toInt())
                if(i != indexUser && oldCode != "" && oldCode != "ffffffff"){
                    if(removeFF(oldCode) == code){
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Removes every lowercase 'f' anywhere in the string, not only the padding, because the match
     * is case-sensitive (ignoreCase is false).
     */
    fun removeFF(code: String): String{
        return code.replace("f", "", false)
    }

    private fun setListeners() {

        // Returning true consumes every touch event, and the activity closes only when the finger
        // is lifted.
        binding.imageButtonBackHomeUserSetting.setOnTouchListener { _, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }

        binding.buttonSaveUserSetting.setOnClickListener {
            if(MyApplication.myProtocol!!.typeCentr == 1) {
                // Checks run in this order: name too long (24 characters here, 16 in the other
                // layout), then a valid case with a non-empty name and a code of 4 to 8
                // characters, then an empty name, and otherwise an invalid-code message.
                if (binding.editTextTextNameCode.length() > 24) {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.nome_troppo_lungo),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (binding.editTextTextNameCode.text.toString() != "" && binding.editTextTextCode.length()>= 4 && binding.editTextTextCode.length() <= 8) {
                    // The duplicate check runs before anything is written, so a rejected code
                    // leaves the staged buffers unchanged.
                    if(checkExistCode(binding.editTextTextCode.text.toString())){
                        runOnUiThread {
                            Toast.makeText(
                                this,
                                getString(R.string.codice_già_esistente),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@setOnClickListener
                    }
                    //controlli nome, ok
                    NumericFunction.constrainedCopy(
                        NumericFunction.string2Bytes(binding.editTextTextNameCode.text.toString().padEnd(24)),
                        0,
                        MyApplication.myProtocol!!.tempData.singleUserIfp.nome,
                        0,
                        24
                    )
                    // The name has just been space-padded to 24 bytes into singleUserIfp.nome; the
                    // code is packed by convertStringToCode and read back as a 32-bit value from
                    // offset 0.
                    MyApplication.myProtocol!!.tempData.singleUserIfp.codice =
                        DataDecoder.readInt32(convertStringToCode(binding.editTextTextCode.text.toString()), 0)
                    // The dialog stays open until update receives "userDataChanged" or
                    // "userDataChangedFail".
                    startDialog(getString(R.string.invio_informazioni_alla_centrale))
                    // Sends with first argument 1, while onResume sends with 0.
                    MyApplication.myProtocol!!.remoteSingleUserProgram(1, indexUser)
                } else if (binding.editTextTextNameCode.text.toString() == "") {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.inserire_un_nome),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.inserire_un_codice_valido),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else{
                if (binding.editTextTextNameCode.length() > 16) {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.nome_troppo_lungo),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (binding.editTextTextNameCode.text.toString() != "" && binding.editTextTextCode.length()>= 4 && binding.editTextTextCode.length() <= 8) {
                    if(checkExistCode(binding.editTextTextCode.text.toString())){
                        runOnUiThread {
                            Toast.makeText(
                                this,
                                getString(R.string.codice_già_esistente),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@setOnClickListener
                    }
                    //controlli nome, ok
                    startDialog(getString(R.string.invio_informazioni_alla_centrale))
                    // In this layout the name is padded with NUL characters rather than spaces and
                    // written into the user's own 16-byte slot.
                    NumericFunction.constrainedCopy(
                        binding.editTextTextNameCode.text.toString().padEnd(16, '\u0000').toByteArray(),
                        0,
                        MyApplication.myProtocol!!.tempData.userIMX.names,
                        indexUser*16,
                        16
                    )
                    MyApplication.myProtocol!!.tempData.userIMX.codes[indexUser] = DataDecoder.readInt32(
                        convertStringToCode(binding.editTextTextCode.text.toString()),
                        0
                    )
                    // No user index is passed here; the edits already sit at indexUser in the
                    // shared userIMX arrays.
                    MyApplication.myProtocol!!.remoteSingleUserProgram(49, 0)
                } else if (binding.editTextTextNameCode.text.toString() == "") {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.inserire_un_nome),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.inserire_un_codice_valido),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        binding.buttonDeleteUserSetting.setOnClickListener {
            if(MyApplication.myProtocol!!.typeCentr == 1) {
                // The reset name is the localized "utente" string plus the 1-based number, so
                // index 0 becomes "<utente> 1".
                NumericFunction.constrainedCopy(
                    NumericFunction.string2Bytes(getString(R.string.utente) + " " + (indexUser + 1)),
                    0,
                    MyApplication.myProtocol!!.tempData.singleUserIfp.nome,
                    0,
                    24
                )
                // 0xFFFFFFFF is the value checkExistCode skips as an unused code.
                MyApplication.myProtocol!!.tempData.singleUserIfp.codice = (-1).toUInt()
                startDialog(getString(R.string.invio_informazioni_alla_centrale))
                MyApplication.myProtocol!!.remoteSingleUserProgram(1, indexUser)
            } else{
                startDialog(getString(R.string.invio_informazioni_alla_centrale))
                // This layout uses fixed bilingual text instead of a string resource and does not
                // pad it to 16 bytes first.
                NumericFunction.constrainedCopy(
                    ("Utente | User " + (indexUser + 1)).toByteArray(),
                    0,
                    MyApplication.myProtocol!!.tempData.userIMX.names,
                    indexUser*16,
                    16
                )
                MyApplication.myProtocol!!.tempData.userIMX.codes[indexUser] = (-1).toUInt()
                // Level 3 has the top bit clear, so setType would show this user as a numeric
                // code.
                MyApplication.myProtocol!!.tempData.userIMX.levels[indexUser] = (3u)
                MyApplication.myProtocol!!.remoteSingleUserProgram(49, 0)
            }
        }
    }

    /**
     * Codes of 4 to 8 characters are left-padded to 8 with 'F', split into hex pairs via hex2Num
     * and stored from the last byte backwards. "1234" becomes "FFFF1234", giving bytes [0x34,
     * 0x12, 0xFF, 0xFF]. Any other length returns four 0xFF bytes.
     */
    fun convertStringToCode(code: String): UByteArray{
        var codeFF = code
        val bytesCode = ubyteArrayOf(255u, 255u, 255u, 255u)
        if(codeFF.length in 4..8) {
            if(codeFF.length < 8){
                codeFF = codeFF.padStart(8, 'F')
            }
            // hex pairs are stored in reverse order
            var index = 3
            for(i in 0 until 8 step 2){
                bytesCode[index--] = NumericFunction.hex2Num(codeFF.substring(i, i + 2))
            }
        }
        return bytesCode
    }

    /**
     * Notifications may arrive off the main thread, so dialog and toast work goes through
     * runOnUiThread. Only a successful change closes the activity, while a failure leaves it open
     * for another try.
     */
    override fun update(observable: Observable?, arg: Any?) {
        when (arg) {
            "userDataChanged" -> {
                stopDialog()
                finish()
            }
            "userDataChangedFail" -> {
                stopDialog()
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.errore_nella_lettura_dell_utente), Toast.LENGTH_SHORT).show()
                }
            }
            "userDataRead" -> {
                stopDialog()
            }
            "userDataReadFail" -> {
                stopDialog()
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.errore_nella_lettura_dell_utente), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Cancelling the previous dialog first keeps a second send from leaving an older dialog on
     * screen with no reference to close it.
     */
    private fun startDialog(message: String){
        runOnUiThread {
            progressDialog?.cancel()
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(message)
            progressDialog!!.show()
        }
    }

    /**
     * The null check makes a second call, or a call with no dialog shown, do nothing.
     */
    private fun stopDialog(){
        runOnUiThread {
            if(progressDialog != null){
                progressDialog!!.cancel()
                progressDialog = null
            }
        }
    }
}
