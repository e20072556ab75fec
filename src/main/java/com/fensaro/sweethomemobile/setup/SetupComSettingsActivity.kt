/*
 * Edits the communicator settings held in MyApplication.myProtocol.myCentral. On each resume it
 * fills a spinner, text fields and switches from the stored values, and the confirm button writes
 * the edited values back and closes the screen, while back closes it without writing anything.
 * Numeric fields are range-limited, text fields pass through zero-filled byte buffers of 32 and
 * 48, and two switches map onto single bits of prgCommFlags.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivitySetupComSettingsBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.NumericFunction

class SetupComSettingsActivity: AppCompatActivity() {
    private lateinit var binding: ActivitySetupComSettingsBinding
    private var isDarkMode: Boolean = false

    /**
     * Read through the getter on every use; the !! throws NullPointerException if
     * MyApplication.myProtocol is null when a listener or loader runs.
     */
    private val myProtocol get() = MyApplication.myProtocol!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupComSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs on every return to the screen, so populateData reloads the stored values each time and
     * replaces any text typed before leaving.
     */
    override fun onResume() {
        super.onResume()
        checkDarkMode()
        setListeners()
        setupCalls()
        populateData()
    }

    private fun checkDarkMode() {
        isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun setListeners() {
        binding.cardViewBackDialogComSetup.setOnClickListener {
            finish()
        }

        binding.cardViewConfirmDialogComSetup.setOnClickListener {
            // The spinner position is stored directly as the stop type, so 0, 1 and 2 follow the
            // label order in setupCalls; position 2 becomes 2u.
            myProtocol.myCentral.prgCommTipoArresto = binding.spinnerArrestoCom.selectedItemPosition.toByte().toUByte()

            // Values are limited to 0..255; empty or non-numeric text keeps the stored value.
            myProtocol.myCentral.prgCommChiamateVocali =
                binding.editTextNumCallsCom.text.toString().trim().toIntOrNull()?.coerceIn(0, 255)?.toUByte()
                    ?: myProtocol.myCentral.prgCommChiamateVocali

            myProtocol.myCentral.prgCommTempoTrasmissione =
                binding.editTextLenghtCallCom.text.toString().trim().toIntOrNull()?.coerceIn(0, 255)?.toUByte()
                    ?: myProtocol.myCentral.prgCommTempoTrasmissione

            // The APN text becomes bytes copied with a length of 32 into a buffer that starts as
            // all zeros, then that buffer is converted to unsigned bytes and copied into
            // prgCommAccessPointName, so positions the copy does not write stay 0.
            val apn = NumericFunction.string2Bytes2(binding.editTextAPNCom.text.toString())
            var apnArray = ByteArray(32){0}
            NumericFunction.constrainedCopy(
                apn,
                0,
                apnArray,
                0,
                32
            )
            NumericFunction.constrainedCopy(
                NumericFunction.byteArrayToUByteArray(apnArray),
                0,
                myProtocol.myCentral.prgCommAccessPointName,
                0,
                32
            )

            // The SMS base text takes the same two-step path as the APN, through a 48-byte zero
            // buffer into prgCommSmsTextBase.
            var baseString = NumericFunction.string2Bytes2(binding.editTextSMSCom.text.toString())
            var baseStringArray = ByteArray(48){0}
            NumericFunction.constrainedCopy(
                baseString,
                0,
                baseStringArray,
                0,
                48
            )
            NumericFunction.constrainedCopy(
                NumericFunction.byteArrayToUByteArray(baseStringArray),
                0,
                myProtocol.myCentral.prgCommSmsTextBase,
                0,
                48
            )

            // Each switch sets or clears only its own bit: with flags 0x4001 and telegestione off,
            // 0x4001 and 0xFFFE gives 0x4000, leaving the cloud bit untouched.
            if(binding.switchTelegestioneCom.isChecked)
                myProtocol.myCentral.prgCommFlags = myProtocol.myCentral.prgCommFlags or MCOM_TELEGESTIONE.toUShort()
            else
                myProtocol.myCentral.prgCommFlags = myProtocol.myCentral.prgCommFlags and MCOM_TELEGESTIONE.toUShort().inv()
            if(binding.switchCloudCom.isChecked)
                myProtocol.myCentral.prgCommFlags = myProtocol.myCentral.prgCommFlags or MCOM_CLOUD.toUShort()
            else
                myProtocol.myCentral.prgCommFlags = myProtocol.myCentral.prgCommFlags and MCOM_CLOUD.toUShort().inv()

            // The SIM PIN holds 4 characters, padded with zeros
            val simpin = binding.editTextSimPin.text.toString().toByteArray()
            // Each of the first four bytes of the PIN text becomes one char and missing positions
            // get char 0, so "12" is stored as '1', '2', 0, 0 and any further characters are
            // dropped.
            for(i in 0..3) {
                if(simpin.size > i)
                    myProtocol.myCentral.prgSimPin[i] = simpin[i].toChar()
                else
                    myProtocol.myCentral.prgSimPin[i] = 0.toChar()
            }
            finish()
        }
    }

    private fun setupCalls() {
        // Label order fixes the stored value, because each position equals the stop type written
        // on confirm.
        val ctype = arrayOf("Nessun arresto", "Arresto alla riposta", "Arresto a tutte le risposte")
        val dataAdapter = TextAdapter(
            this,
            android.R.layout.simple_spinner_item,
            0,
            ctype.mapIndexed { index, label -> TextView(this).apply { tag = index; text = label } }
        )

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerArrestoCom.adapter = dataAdapter
        binding.spinnerArrestoCom.setSelection(myProtocol.myCentral.prgCommTipoArresto.toInt())
    }

    private fun populateData() {
        binding.editTextNumCallsCom.setText("${myProtocol.myCentral.prgCommChiamateVocali}")
        binding.editTextLenghtCallCom.setText("${myProtocol.myCentral.prgCommTempoTrasmissione}")
        binding.editTextAPNCom.setText(NumericFunction.bytes2StringTrim(myProtocol.myCentral.prgCommAccessPointName))
        binding.editTextSMSCom.setText(NumericFunction.bytes2String(myProtocol.myCentral.prgCommSmsTextBase).trim().replaceFirst("\\s++$", ""))
        // A switch is on when its bit is set in prgCommFlags, the reverse of the set-or-clear step
        // on confirm.
        binding.switchTelegestioneCom.isChecked = (myProtocol.myCentral.prgCommFlags and MCOM_TELEGESTIONE.toUShort()) != 0.toUShort()
        binding.switchCloudCom.isChecked = (myProtocol.myCentral.prgCommFlags and MCOM_CLOUD.toUShort()) != 0.toUShort()
        binding.editTextSimPin.setText(myProtocol.myCentral.prgSimPin.joinToString("").trim().replaceFirst("\\s++$", ""))
    }
}
