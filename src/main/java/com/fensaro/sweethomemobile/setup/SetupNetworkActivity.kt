/*
 * Lets the user view and edit the network settings held in the shared myProtocol.myCentral object
 * that MyApplication exposes. Every onResume reloads the views from myCentral through
 * populateData, then greyElementTypeConnection enables or disables fields to match the Ethernet
 * and WiFi switches. Pressing confirm validates the numeric fields, raises lanSetupIsChanged,
 * copies every view back into myCentral through getData and closes the screen. Pressing back
 * closes it without copying anything. The flag bits in prgTcpIpFlags are the common link:
 * populateData reads each bit into a switch, and getData writes each switch back into the same
 * bit.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication.lanSetupIsChanged
import com.fensaro.sweethomemobile.MyApplication.myProtocol
import com.fensaro.sweethomemobile.databinding.ActivitySetupNetworkBinding

/**
 * Keeps no settings of its own: all values live in myCentral, so a recreated Activity shows the
 * same data once onResume reloads it.
 */
class SetupNetworkActivity: AppCompatActivity() {
    private lateinit var binding: ActivitySetupNetworkBinding
    private var isDarkMode = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Listeners are attached before populateData, so the switch states it sets fire those
     * listeners. greyElementTypeConnection runs last to settle the enabled states. Because this
     * runs on every resume, text typed but not confirmed is overwritten when the screen returns
     * from the background.
     */
    override fun onResume() {
        super.onResume()
        checkDarkMode()
        setListeners()
        populateData()
        greyElementTypeConnection()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun checkDarkMode() {
        // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; an undefined or NO
        // night mode gives false.
        isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun setListeners() {
        // Leaves myCentral as populateData left it. That includes the channel fallback, which
        // populateData has already written.
        binding.cardViewBackDialogNetSetup.setOnClickListener {
            finish()
        }

        binding.cardViewConfirmDialogNetSetup.setOnClickListener {
            // Every number getData parses is checked first, so a bad field writes nothing.
            val quads = listOf(binding.editTextIpAddressNet, binding.editTextGatewayNet, binding.editTextDns1Net,
                binding.editTextDns2Net, binding.editTextMaskNet, binding.editTextIPWiFiCsiNet)
            val numbers = listOf(binding.editTextPortNet, binding.editTextGMTNet, binding.editTextChannelWiFiCsiNet)
            // An address needs at least four dot-separated parts, and the first four must parse as
            // Int. "192.168.1" is rejected with three parts. "10.0.0.1.9" passes, because getData
            // only reads indices 0 to 3.
            if (quads.any { f -> f.text.toString().split(".").let { p -> p.size < 4 || p.take(4).any { it.toIntOrNull() == null } } }
                || numbers.any { it.text.toString().toIntOrNull() == null }) {
                Toast.makeText(this, "Impostare dati validi!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Raised only on this confirmed path, before the values are written.
            lanSetupIsChanged = true
            getData()
            finish()
        }

        // Both connection switches share one handler, because greyElementTypeConnection reads both
        // of them every time it runs.
        binding.switchEthernet.setOnCheckedChangeListener { _, _ ->
            greyElementTypeConnection()
        }

        binding.switchWiFi.setOnCheckedChangeListener { _, _ ->
            greyElementTypeConnection()
        }

        // Same pairing as populateData uses: the NTP server and GMT fields are editable only while
        // NTP is on.
        binding.switchNTPNet.setOnCheckedChangeListener { _, isChecked ->
            binding.editTextNTPServerNet.isEnabled = isChecked
            binding.editTextGMTNet.isEnabled = isChecked
        }
    }

    /**
     * Expects the confirm handler's checks to have passed, since the toInt calls here throw on bad
     * text. It reads every view whether it is enabled or hidden, so disabled WiFi fields and a
     * hidden push switch still write their current contents.
     */
    private fun getData() {
        // Each switch sets or clears its own bit in prgTcpIpFlags
        if (binding.switchEthernet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x04u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x04u != 0u.toUShort()) {
            // The xor runs only after the test shows the bit is set, so it clears it. For example,
            // with WiFi off, 0x0404 becomes 0x0400.
            myProtocol!!.myCentral.prgTcpIpFlags = 0x04u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }

        if (binding.switchWiFi.isChecked){
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x0400u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x0400u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x0400u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }

        // Text fields are copied into fixed-size char buffers, padded with NUL
        var arrByte = binding.editTextHostnameNet.text.toString().toByteArray()
        // A 20-byte hostname keeps its first 16 bytes. A 5-byte one fills slots 0 to 4 and leaves
        // 11 NULs. Multi-byte UTF-8 characters take one slot per byte.
        for (i in 0..15) {
            myProtocol!!.myCentral.prgTcpIpHostName[i] = if (arrByte.size <= i) {
                0.toChar()
            } else {
                (arrByte[i].toInt() and 0xFF).toChar()
            }
        }

        // The number comes from text the confirm handler has already checked with toIntOrNull.
        myProtocol!!.myCentral.prgTcpIpServerPort = binding.editTextPortNet.text.toString().toInt().toUShort()

        var arrString = binding.editTextIpAddressNet.text.toString().split(".")
        for (i in 0..3) {
            myProtocol!!.myCentral.prgTcpIpAddress[i] = arrString[i].toInt().toUByte()
        }

        arrString = binding.editTextGatewayNet.text.toString().split(".")
        for (i in 0..3) {
            myProtocol!!.myCentral.prgTcpIpDefaultGateway[i] = arrString[i].toInt().toUByte()
        }

        arrString = binding.editTextDns1Net.text.toString().split(".")
        for (i in 0..3) {
            myProtocol!!.myCentral.prgTcpIpPrimaryDns[i] = arrString[i].toInt().toUByte()
        }

        arrString = binding.editTextDns2Net.text.toString().split(".")
        for (i in 0..3) {
            myProtocol!!.myCentral.prgTcpIpSecondaryDns[i] = arrString[i].toInt().toUByte()
        }

        arrString = binding.editTextMaskNet.text.toString().split(".")
        for (i in 0..3) {
            myProtocol!!.myCentral.prgTcpIpSubNetMask[i] = arrString[i].toInt().toUByte()
        }

        // DHCP uses bit 0x01 and cloud uses 0x02. Both follow the same set-or-clear pattern as the
        // connection bits.
        if (binding.switchDhcpNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x01u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x01u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x01u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }

        if (binding.switchCloudNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x02u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x02u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x02u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }

        // Bit 0x40 follows this switch even when populateData has hidden it; the switch then keeps
        // whatever state it already had.
        if (binding.switchPushNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x40u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x40u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x40u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }
        if (binding.switchPushAlarmNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x80u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x80u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x80u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }
        if (binding.switchPushStateNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x100u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x100u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x100u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }
        if (binding.switchPushTechNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x200u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x200u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x200u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }

        if (binding.switchNTPNet.isChecked) {
            myProtocol!!.myCentral.prgTcpIpFlags = myProtocol!!.myCentral.prgTcpIpFlags or 0x1000u
        } else if (myProtocol!!.myCentral.prgTcpIpFlags and 0x1000u != 0u.toUShort()) {
            myProtocol!!.myCentral.prgTcpIpFlags = 0x1000u.toUShort() xor myProtocol!!.myCentral.prgTcpIpFlags
        }

        arrByte = binding.editTextNTPServerNet.text.toString().toByteArray()
        for (i in 0..63) {
            myProtocol!!.myCentral.prgNtpServer[i] = if (arrByte.size <= i) {
                0.toChar()
            } else {
                (arrByte[i].toInt() and 0xFF).toChar()
            }
        }

        // toInt accepts a leading minus, so "-3" parses and is stored as a signed Byte.
        myProtocol!!.myCentral.prgGmtTime = binding.editTextGMTNet.text.toString().toInt().toByte()

        arrByte = binding.editTextSSIDNet.text.toString().toByteArray()
        for (i in 0..31) {
            myProtocol!!.myCentral.prgWiFiSsid[i] = if (arrByte.size <= i) {
                0.toChar()
            } else {
                (arrByte[i].toInt() and 0xFF).toChar()
            }
        }

        arrByte = binding.editTextPasswordWiFiNet.text.toString().toByteArray()
        for (i in 0..63) {
            myProtocol!!.myCentral.prgWiFiPw[i] = if (arrByte.size <= i) {
                0.toChar()
            } else {
                (arrByte[i].toInt() and 0xFF).toChar()
            }
        }

        arrByte = binding.editTextSSIDCsiNet.text.toString().toByteArray()
        for (i in 0..15) {
            myProtocol!!.myCentral.prgCsiWiFiSsid[i] = if (arrByte.size <= i) {
                0.toChar()
            } else {
                (arrByte[i].toInt() and 0xFF).toChar()
            }
        }

        arrByte = binding.editTextPasswordWiFiCsiNet.text.toString().toByteArray()
        for (i in 0..31) {
            myProtocol!!.myCentral.prgCsiWiFiPw[i] = if (arrByte.size <= i) {
                0.toChar()
            } else {
                (arrByte[i].toInt() and 0xFF).toChar()
            }
        }

        arrString = binding.editTextIPWiFiCsiNet.text.toString().split(".")
        for (i in 0..3) {
            myProtocol!!.myCentral.prgCsiApAddress[i] = arrString[i].toInt().toUByte()
        }

        // The channel text always holds at least 1 here if the user has not edited it, because
        // populateData replaces 0 with 1.
        myProtocol!!.myCentral.prgCsiApChannel = binding.editTextChannelWiFiCsiNet.text.toString().toInt().toUByte()

    }

    /**
     * The DHCP switch depends only on Ethernet, and the main and second WiFi fields depend only on
     * the WiFi switch. Only editing is affected; getData still reads these fields.
     */
    private fun greyElementTypeConnection() {
        binding.switchDhcpNet.isEnabled = binding.switchEthernet.isChecked

        binding.editTextSSIDNet.isEnabled = binding.switchWiFi.isChecked
        binding.editTextPasswordWiFiNet.isEnabled = binding.switchWiFi.isChecked

        binding.editTextSSIDCsiNet.isEnabled = binding.switchWiFi.isChecked
        binding.editTextPasswordWiFiCsiNet.isEnabled = binding.switchWiFi.isChecked
        binding.editTextIPWiFiCsiNet.isEnabled = binding.switchWiFi.isChecked
        binding.editTextIPWiFiCsiNet.isEnabled = binding.switchWiFi.isChecked
        binding.editTextChannelWiFiCsiNet.isEnabled = binding.switchWiFi.isChecked
    }

    private fun populateData() {
        // onResume already runs on the UI thread, so the block runs at once, in order with the
        // calls around it.
        runOnUiThread {
            binding.switchEthernet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x04u != 0u.toUShort()
            binding.switchWiFi.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x0400u != 0u.toUShort()
            // Reverses the getData packing: each Char code becomes a byte, the bytes are decoded
            // as a String, then NUL padding and trailing whitespace are stripped.
            binding.editTextHostnameNet.setText(String(myProtocol!!.myCentral.prgTcpIpHostName.map { it.code.toByte() }.toByteArray()).trim('\u0000').replaceFirst(Regex("\\s++$"), ""))
            binding.editTextPortNet.setText(myProtocol!!.myCentral.prgTcpIpServerPort.toString().trim('\u0000').replaceFirst("\\s++$", ""))
            var text = ""
            for (i in 0..3) {
                text += if (i == 3) {
                    myProtocol!!.myCentral.prgTcpIpAddress[i].toUInt().toString()
                } else {
                    myProtocol!!.myCentral.prgTcpIpAddress[i].toUInt().toString() + "."
                }
            }
            binding.editTextIpAddressNet.setText(text)
            text = ""
            for (i in 0..3) {
                text += if (i == 3) {
                    myProtocol!!.myCentral.prgTcpIpSubNetMask[i].toUInt().toString()
                } else {
                    myProtocol!!.myCentral.prgTcpIpSubNetMask[i].toUInt().toString() + "."
                }
            }
            binding.editTextMaskNet.setText(text)
            text = ""
            for (i in 0..3) {
                text += if (i == 3) {
                    myProtocol!!.myCentral.prgTcpIpDefaultGateway[i].toUInt().toString()
                } else {
                    myProtocol!!.myCentral.prgTcpIpDefaultGateway[i].toUInt().toString() + "."
                }
            }
            binding.editTextGatewayNet.setText(text)
            text = ""
            for (i in 0..3) {
                text += if (i == 3) {
                    myProtocol!!.myCentral.prgTcpIpPrimaryDns[i].toUInt().toString()
                } else {
                    myProtocol!!.myCentral.prgTcpIpPrimaryDns[i].toUInt().toString() + "."
                }
            }
            binding.editTextDns1Net.setText(text)
            text = ""
            for (i in 0..3) {
                text += if (i == 3) {
                    myProtocol!!.myCentral.prgTcpIpSecondaryDns[i].toUInt().toString()
                } else {
                    myProtocol!!.myCentral.prgTcpIpSecondaryDns[i].toUInt().toString() + "."
                }
            }
            binding.editTextDns2Net.setText(text)
            binding.switchDhcpNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x01u != 0u.toUShort()
            binding.switchCloudNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x02u != 0u.toUShort()
            // The push switch is shown and loaded only when the firmware release is below 11 and
            // typeCentr is not 2. Otherwise it is removed from the layout.
            if (myProtocol!!.myCentral.firmwareRelease < 11u && myProtocol!!.typeCentr != 2) {
                binding.switchPushNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x40u != 0u.toUShort()
            } else {
                binding.switchPushNet.visibility = View.GONE
            }
            binding.switchPushAlarmNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x80u != 0u.toUShort()
            binding.switchPushStateNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x100u != 0u.toUShort()
            binding.switchPushTechNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x200u != 0u.toUShort()

            binding.switchNTPNet.isChecked = myProtocol!!.myCentral.prgTcpIpFlags and 0x1000u != 0u.toUShort()
            // Set here as well as in the NTP listener, so the fields are correct even if isChecked
            // did not change and the listener did not fire.
            binding.editTextNTPServerNet.isEnabled = binding.switchNTPNet.isChecked
            binding.editTextGMTNet.isEnabled = binding.switchNTPNet.isChecked

            binding.editTextNTPServerNet.setText(String(myProtocol!!.myCentral.prgNtpServer.map { it.code.toByte() }.toByteArray()).trim('\u0000').replaceFirst(Regex("\\s++$"), ""))
            binding.editTextGMTNet.setText(myProtocol!!.myCentral.prgGmtTime.toString())

            binding.editTextSSIDNet.setText(String(myProtocol!!.myCentral.prgWiFiSsid.map { it.code.toByte() }.toByteArray()).trim('\u0000').replace("\\s++$", ""))
            binding.editTextPasswordWiFiNet.setText(String(myProtocol!!.myCentral.prgWiFiPw.map { it.code.toByte() }.toByteArray()).trim('\u0000').replace("\\s++$", ""))

            binding.editTextSSIDCsiNet.setText(String(myProtocol!!.myCentral.prgCsiWiFiSsid.map { it.code.toByte() }.toByteArray()).trim('\u0000').replace("\\s++$", ""))
            binding.editTextPasswordWiFiCsiNet.setText(String(myProtocol!!.myCentral.prgCsiWiFiPw.map { it.code.toByte() }.toByteArray()).trim('\u0000').replace("\\s++$", ""))

            text = ""
            for (i in 0..3) {
                text += if (i == 3) {
                    myProtocol!!.myCentral.prgCsiApAddress[i].toUInt().toString()
                } else {
                    myProtocol!!.myCentral.prgCsiApAddress[i].toUInt().toString() + "."
                }
            }
            binding.editTextIPWiFiCsiNet.setText(text)
            // Fall back to channel 1 when no channel is set
            if (myProtocol!!.myCentral.prgCsiApChannel.toInt() == 0) {
                // Changes the shared myCentral value, not just the displayed text, so the 1 stays
                // even if the user leaves with back.
                myProtocol!!.myCentral.prgCsiApChannel = 1u
            }
            binding.editTextChannelWiFiCsiNet.setText(myProtocol!!.myCentral.prgCsiApChannel.toString().trim('\u0000')
                .replaceFirst("\\s++$", ""))
        }
    }
}
