/*
 * Shows the activity_gate_prg layout and adds no other behavior.
 */
package com.fensaro.sweethomemobile.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.R

class GatePrgActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gate_prg)
    }
}
