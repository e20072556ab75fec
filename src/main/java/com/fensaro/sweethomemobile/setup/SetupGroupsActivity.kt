/*
 * Shows eight group setup rows, each a SetupGroupElement view that is built with the current
 * night-mode flag and added directly to listSetupGroups. Each onResume reads the theme again and
 * creates the rows anew. onPause removes the views and empties listgroups, so the next resume
 * starts from an empty container instead of stacking duplicates.
 */
package com.fensaro.sweethomemobile.setup

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivitySetupGroupsBinding
import com.fensaro.sweethomemobile.setup.elements.SetupGroupElement
import java.util.ArrayList

class SetupGroupsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySetupGroupsBinding
    private var isDarkMode: Boolean = false
    private var listgroups: ArrayList<SetupGroupElement> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        this.checkDarkMode()
        this.setListeners()
        this.populateData()
    }

    override fun onPause() {
        super.onPause()
        binding.listSetupGroups.removeAllViews()
        while (listgroups.isNotEmpty()) {
            this.listgroups.removeAt(0)
        }
    }
    /**
     * Only UI_MODE_NIGHT_YES counts as dark, and an undefined night mode falls back to light.
     */
    private fun checkDarkMode() {
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> this.isDarkMode = false
            Configuration.UI_MODE_NIGHT_YES -> this.isDarkMode = true
            else -> this.isDarkMode = false
        }
    }

    private fun setListeners() {
        binding.backSetupGroupsActivity.setOnClickListener {
            this.finish()
        }
    }

    private fun populateData() {
        // Group indices run from 0 to 7, a fixed count that does not depend on the central.
        for (i in 0 until 8) {
            var sGroup = SetupGroupElement(this, i, this.isDarkMode)
            listgroups.add(sGroup)
            binding.listSetupGroups.addView(sGroup)
        }
    }
}
