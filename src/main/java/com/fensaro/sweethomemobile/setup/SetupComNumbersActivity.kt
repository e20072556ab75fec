/*
 * Shows sixteen number rows and rebuilds them on every resume. onResume reads the night-mode flag,
 * points the back card at finish and adds one SetupNumberElement per index 0 to 15 to
 * listSetupNums. onPause removes those views and empties listNumbers, so the next onResume starts
 * from nothing instead of doubling the rows.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivitySetupComNumbersBinding
import com.fensaro.sweethomemobile.setup.elements.SetupNumberElement

/**
 * The communicator's phone book: one SetupNumberElement row per number; each row edits its entry
 * through SetupNumberDialog.
 */
class SetupComNumbersActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupComNumbersBinding
    private var isDarkMode = false

    private var listNumbers = ArrayList<SetupNumberElement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupComNumbersBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Must run before populateData, because each element receives isDarkMode once, when it is
        // constructed.
        checkDarkMode()
        binding.cardViewBackDialogComSetup.setOnClickListener { finish() }
        populateData()
    }

    override fun onPause() {
        super.onPause()
        // onResume adds the rows again.
        binding.listSetupNums.removeAllViews()
        listNumbers.clear()
    }

    private fun checkDarkMode() {
        // Masks uiMode with UI_MODE_NIGHT_MASK so that only the night bits are compared.
        isDarkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    private fun populateData() {
        // 16 numbers: prgCommNumeriTelefonici holds 10 bytes and prgCommNomiNumeriTelefonici 16
        // bytes for each.
        for (i in 0 until 16) {
            val element = SetupNumberElement(this, i, isDarkMode)
            listNumbers.add(element)
            binding.listSetupNums.addView(element)
        }
    }
}
