/*
 * Shows one SetupOutputElement row for each output of the connected central. The rows are rebuilt
 * on every onResume and removed on every onPause. onResume reads the night-mode flag first, so
 * each new row is built with the current theme, then wires the back button and fills the list. The
 * row count comes from the central's type and device ID, held in MyApplication.myProtocol.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivitySetupOutputsBinding
import com.fensaro.sweethomemobile.setup.elements.SetupOutputElement

class SetupOutputsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupOutputsBinding
    private var isDarkMode = false

    /**
     * Mirrors the rows added to listSetupOutputs; onPause empties it together with the views, so
     * the next onResume does not add duplicates.
     */
    private var listOutputs = ArrayList<SetupOutputElement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupOutputsBinding.inflate(layoutInflater)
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
        binding.listSetupOutputs.removeAllViews()

        while (listOutputs.isNotEmpty()) {
            listOutputs.removeAt(0)
        }
    }

    private fun checkDarkMode() {
        isDarkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    private fun setListeners() {
        binding.backSetupOutputsActivity.setOnClickListener { finish() }
    }

    private fun populateData() {

        // Number of outputs depends on the central type and its device ID
        val maxOutputs =
            if (MyApplication.myProtocol!!.typeCentr == 2) {
                // Needs MyApplication.myProtocol and its myCentral to be set, or the !! throws.
                // For example, typeCentr 2 with deviceID 123 gives 4 rows.
                val deviceID = MyApplication.myProtocol!!.myCentral!!.deviceID
                if (deviceID == 121.toUByte()) 3
                else if (deviceID == 123.toUByte()) 4
                else 6
            } else {
                val deviceID = MyApplication.myProtocol!!.myCentral!!.deviceID
                // For any other typeCentr, deviceID 66 gives 6 rows and an ID such as 5 gives 3.
                if (deviceID == 60.toUByte() || deviceID == 2.toUByte() || deviceID == 66.toUByte()) 6
                else 3
            }

        for (i in 0 until maxOutputs) {
            // Each row gets its index i, so the rows are numbered 0 up to maxOutputs - 1.
            val element = SetupOutputElement(this, i, isDarkMode)
            listOutputs.add(element)
            binding.listSetupOutputs.addView(element)
        }
    }
}
