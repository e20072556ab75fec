/*
 * Inflates its layout through view binding and shows it; it loads no data and sets up no listeners
 * or observers in the shown code.
 */
package com.fensaro.sweethomemobile.utils.grafici

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityCtempGraphRead2Binding

class CTempGraphReadActivity : AppCompatActivity() {

    private lateinit var binding : ActivityCtempGraphRead2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCtempGraphRead2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
