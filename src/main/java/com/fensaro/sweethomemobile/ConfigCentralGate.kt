/*
 * Displays the activity_config_central_gate layout and adds no behaviour of its own.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ConfigCentralGate : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config_central_gate)
    }
}
