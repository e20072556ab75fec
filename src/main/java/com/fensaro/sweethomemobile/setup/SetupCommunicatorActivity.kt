/*
 * Menu screen for communicator setup: back closes it, and two cards start SetupComNumbersActivity
 * or SetupComSettingsActivity with explicit intents, coming back here when those finish.
 */
package com.fensaro.sweethomemobile.setup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivitySetupCommunicatorBinding

class SetupCommunicatorActivity: AppCompatActivity() {
    private lateinit var binding: ActivitySetupCommunicatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupCommunicatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Listeners are reattached on every resume; setting a click listener replaces the previous
     * one, so repeated calls do not stack handlers.
     */
    override fun onResume() {
        super.onResume()

        setListener()
    }

    fun setListener() {
        binding.backSetupComActivity.setOnClickListener { finish() }
        binding.setupComNums.setOnClickListener {
            val intent = Intent(this, SetupComNumbersActivity::class.java)

            startActivity(intent)
        }
        binding.setupComSettings.setOnClickListener {
            val intent = Intent(this, SetupComSettingsActivity::class.java)

            startActivity(intent)
        }
    }
}
