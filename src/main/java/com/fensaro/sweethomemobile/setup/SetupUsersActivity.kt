/*
 * Lists 32 SetupUserElement rows, indexed 0 to 31, inside listSetupUsers. The rows are created in
 * onResume after the night-mode flag is read, so they follow the current theme. onPause removes
 * the views and empties listUsers, so resuming never stacks a second set.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivitySetupUsersBinding
import com.fensaro.sweethomemobile.setup.elements.SetupUserElement

class SetupUsersActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupUsersBinding
    private var isDarkMode = false

    private var listUsers = ArrayList<SetupUserElement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupUsersBinding.inflate(layoutInflater)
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
        // The views and the list are cleared together, so both hold zero rows between a pause and
        // the next resume.
        binding.listSetupUsers.removeAllViews()

        while (listUsers.isNotEmpty()) {
            listUsers.removeAt(0)
        }
    }

    private fun checkDarkMode() {
        isDarkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    private fun setListeners() {
        binding.backSetupUsersActivity.setOnClickListener { finish() }
    }

    private fun populateData() {
        // The count is fixed at 32 and does not depend on the connected central.
        for (i in 0 until 32) {
            val element = SetupUserElement(this, i, isDarkMode)
            listUsers.add(element)
            binding.listSetupUsers.addView(element)
        }
    }
}
