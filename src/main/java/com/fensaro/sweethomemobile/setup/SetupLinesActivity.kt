/*
 * Builds the list of line rows for the current central. Each onResume reads the dark-mode flag,
 * sets the back listener and adds one SetupLineElement per line, passing its index and the flag,
 * so checkDarkMode must run before populateData. onPause empties both the view container and
 * listLines, so the next resume rebuilds the rows from scratch instead of appending a second set.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivitySetupLinesBinding
import com.fensaro.sweethomemobile.setup.elements.SetupLineElement

class SetupLinesActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupLinesBinding

    private var isDarkMode: Boolean = false

    /**
     * Holds the same elements that are added to listSetupLines, in index order.
     */
    private val listLines = ArrayList<SetupLineElement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupLinesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        checkDarkMode()
        setListeners()
        populateData()
    }

    override fun onPause() {
        super.onPause()
        binding.listSetupLines.removeAllViews()
        while (listLines.isNotEmpty()) {
            listLines.removeAt(0)
        }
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
        binding.backSetupLinesActivity.setOnClickListener { finish() }
    }

    private fun populateData() {
        var num = 0
        // The line count comes from deviceID: 60 gives 16, and 121 or 123 give 2. Any other model
        // gives 16 when IMXESP_PRESENT (0x0040) is set in installedOptions, and 8 otherwise.
        when (MyApplication.myProtocol!!.myCentral.deviceID.toUByte()) {
            60.toUByte() -> {
                num = 16
            }
            121.toUByte(), 123.toUByte() -> {
                num = 2
            }
            else -> {
                if((MyApplication.myProtocol!!.myCentral.installedOptions and IMXESP_PRESENT.toUShort()) != 0.toUShort()) {
                    num = 16
                } else {
                    num = 8
                }
            }
        }
        for (i in 0..num-1) {
            val element = SetupLineElement(this, i, isDarkMode)
            listLines.add(element)
            binding.listSetupLines.addView(element)
        }
    }
}
