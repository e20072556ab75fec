/*
 * Screen that inflates its view-binding layout and sets the root as its content, with no further
 * logic.
 */
package com.fensaro.sweethomemobile.utils.grafici

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityPowerGraphReadBinding

class PowerGraphReadActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPowerGraphReadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPowerGraphReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
