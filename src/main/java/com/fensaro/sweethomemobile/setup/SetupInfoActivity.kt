/*
 * Shows the central's identity and hardware information and lets the user edit the system and
 * installer names. Each onResume reads the shared MyApplication.myProtocol.myCentral object and
 * fills the binding's views. The confirm card copies the two edited names back into that object's
 * byte arrays before finishing, while the back card finishes without writing anything. Every read
 * and write asserts that myProtocol is non-null, so it must be set before this activity resumes or
 * confirm is tapped.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.databinding.ActivitySetupInfoBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction

class SetupInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupInfoBinding

    private var isDarkMode: Boolean = false
    /**
     * These are terminal counts by type. calculateTerminals resets and refills them on every
     * resume, so they must be filled before the labels that show them are set.
     */
    private var vision: Int = 0
    private var starlight: Int = 0
    private var ape: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        checkDarkMode()
        // Listeners are set again on each resume. Each setOnClickListener call replaces the
        // previous listener, so a tap never fires twice.
        setListeners()
        populateData()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun checkDarkMode() {
        isDarkMode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    private fun setListeners() {
        binding.cardViewBackDialogInfoSetup.setOnClickListener { finish() }
        binding.cardViewConfirmDialogInfoSetup.setOnClickListener {
            getData()
            finish()
        }
    }

    private fun populateData() {
        runOnUiThread {
            // Names are stored as fixed-length byte arrays. Trimming NUL removes zero fill from
            // both ends, and the regex strips trailing whitespace, so the space padding written by
            // getData does not reappear: "Casa" followed by 44 spaces shows as "Casa".
            binding.editTextNameSystemInfo.setText(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.prgNomeSistema).trim('\u0000').replaceFirst("\\s++\$".toRegex(), ""))
            binding.editTextNameInstallerInfo.setText(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.prgNomeInstallatore).trim('\u0000').replaceFirst("\\s++\$".toRegex(), ""))
            var uid = ""
            // Joins the first 12 UID entries with dots, with no dot after the last one, so entries
            // 1 to 12 read "1.2.3.4.5.6.7.8.9.10.11.12". UID must hold at least 12 entries.
            for (c in 0..11) {
                uid += MyApplication.myProtocol!!.myCentral.UID[c].toString()
                if (c < 11) {
                    uid += "."
                }
            }
            binding.labelUIDInfo.text = uid
            // The version is firmwareRelease and minorRelease joined by a dot, so 3 and 12 give
            // "3.12".
            binding.labeltVersionInfo.text = MyApplication.myProtocol!!.myCentral.firmwareRelease.toString() + "." + MyApplication.myProtocol!!.myCentral.minorRelease.toString()
            binding.labelIDWlinkInfo.text = MyApplication.myProtocol!!.myCentral.prgWlinkSiteCode.toString()

            calculateTerminals()

            binding.labelVisionInfo.text = "Vision: ${vision}"
            binding.labelStarlightInfo.text = "Starlight: ${starlight}"
            binding.labelApeInfo.text = "Smallreader/proxyreader: ${ape}"

            binding.labelSirenInfo.text = "Sirene: ${MyApplication.myProtocol!!.myCentral.sirenNumber}"
            // texSlot1 is reused for the slot 2 and Multiconnect text. For each slot, the PRESENT
            // bit decides present or absent, and only then does the _8 bit pick RFPORT 8 over
            // RFPORT 4. With installedOptions 0x0014, both PRESENT bits are set and neither _8 bit
            // is, so both slots read RFPORT 4.
            var texSlot1 = ""
            if ((MyApplication.myProtocol!!.myCentral.installedOptions and RFPORTSLOT1_PRESENT.toUShort()) != 0.toUShort()) {
                texSlot1 = if ((MyApplication.myProtocol!!.myCentral.installedOptions and RFPORTSLOT1_8.toUShort()) != 0.toUShort()) "Wlink Slot 1: RFPORT 8" else "Wlink Slot 1: RFPORT 4"
            } else {
                texSlot1 = "Wlink Slot 1: Assente"
            }
            binding.labelTexSlot1Info.text = texSlot1
            if ((MyApplication.myProtocol!!.myCentral.installedOptions and RFPORTSLOT2_PRESENT.toUShort()) != 0.toUShort()) {
                texSlot1 = if ((MyApplication.myProtocol!!.myCentral.installedOptions and RFPORTSLOT2_8.toUShort()) != 0.toUShort()) "Wlink Slot 2: RFPORT 8" else "Wlink Slot 2: RFPORT 4"
            } else {
                texSlot1 = "Wlink Slot 2: Assente"
            }
            binding.labelSlot2Info.text = texSlot1
            // The Multiconnect text stays in texSlot1 until its label is set below, after WiFi.
            // SIMCOM_A7600_MODULE marks 4G; otherwise it is 2G.
            if ((MyApplication.myProtocol!!.myCentral.installedOptions and MULTICONNECT_PRESENT.toUShort()) != 0.toUShort()) {
                texSlot1 = if ((MyApplication.myProtocol!!.myCentral.installedOptions and SIMCOM_A7600_MODULE.toUShort()) != 0.toUShort()) "Multiconnect: 4G" else "Multiconnect: 2G"
            } else {
                texSlot1 = "Multiconnect: Assente"
            }
            val wifi = if ((MyApplication.myProtocol!!.myCentral.installedOptions and WIFI_PRESENT.toUShort()) != 0.toUShort()) "WiFi: Presente" else "WiFi: Assente"
            binding.labelWiFi.text = wifi
            binding.labelMulticonnectInfo.text = texSlot1
            binding.labelTelcomInfo.text = if ((MyApplication.myProtocol!!.myCentral.installedOptions and TELCOM_PRESENT.toUShort()) != 0.toUShort()) "Telcom: Presente" else "Telcom: Assente"
            binding.labelIplusInfo.text = "Iplus HID: ${MyApplication.myProtocol!!.myCentral.iplusNumber}"
        }
    }

    /**
     * Copies the edited names into the central's arrays as UTF-8 bytes: exactly 48 bytes for the
     * system name and 20 for the installer. Longer text is truncated and the rest is filled with
     * spaces (32). The arrays must be at least those lengths.
     */
    private fun getData() {
        val nameSystemUByteArray = binding.editTextNameSystemInfo.text.toString().toByteArray()
        for (x in 0..47) {
            if (nameSystemUByteArray.size > x) {
                MyApplication.myProtocol!!.myCentral.prgNomeSistema[x] = nameSystemUByteArray[x].toUByte()
            } else {
                MyApplication.myProtocol!!.myCentral.prgNomeSistema[x] = 32.toUByte()
            }
        }

        val nameInstallerUByteArray = binding.editTextNameInstallerInfo.text.toString().toByteArray()
        for (x in 0..19) {
            if (nameInstallerUByteArray.size > x) {
                MyApplication.myProtocol!!.myCentral.prgNomeInstallatore[x] = nameInstallerUByteArray[x].toUByte()
            } else {
                MyApplication.myProtocol!!.myCentral.prgNomeInstallatore[x] = 32.toUByte()
            }
        }
    }

    // Counts the installed terminals by type
    private fun calculateTerminals() {
        vision = 0
        starlight = 0
        ape = 0
        // Only the low 8 bits of terminalNumber count, and at 0 the range 0..-1 is empty, so all
        // counts stay 0. Terminal i is tested with the mask bitwise[i]: a vision bit wins over a
        // starlight bit, and any other terminal counts as ape. With 3 terminals, a vision bit for
        // 0 and a starlight bit for 1, the counts are 1, 1 and 1.
        for (i in 0..MyApplication.myProtocol!!.myCentral.terminalNumber.toInt().and(0xFF)-1) {
            if((MyApplication.myProtocol!!.myCentral.terminalVisionNum.and(bitwise[i])) != 0.toUInt()) {
                vision++
            } else if((MyApplication.myProtocol!!.myCentral.terminalStarlightNum.and(bitwise[i])) != 0.toUInt()) {
                starlight++
            } else {
                ape++
            }
        }
    }
}
