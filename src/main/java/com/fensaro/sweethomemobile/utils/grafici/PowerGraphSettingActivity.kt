/*
 * Screen that shows the activity_power_graph_setting layout by resource id, with no view binding
 * and no further logic.
 */
package com.fensaro.sweethomemobile.utils.grafici

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.R

class PowerGraphSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_power_graph_setting)
    }
}
