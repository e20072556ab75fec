package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fensaro.sweethomemobile.MyApplication

class TimeRangeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TimeRangeScreen()
        }
    }
    /**
     * Set on every return to the foreground, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.firstOpenPowerSettings = true
    }
}
