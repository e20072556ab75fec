/*
 * Shows a layout through view binding and does nothing more: no listeners, data reads or observers
 * are set up by this activity.
 */
package com.fensaro.sweethomemobile.utils.grafici

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityClimaGraphRead2Binding

class ClimaGraphReadActivity : AppCompatActivity() {

    private lateinit var binding : ActivityClimaGraphRead2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClimaGraphRead2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
