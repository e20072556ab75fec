/*
 * Shows the in/out state layout drawn edge to edge, padding the root view R.id.main by the
 * system-bar insets so content stays clear of the status and navigation bars.
 */
package com.fensaro.sweethomemobile.smartbox

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.fensaro.sweethomemobile.R

class InOutStateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_in_out_state)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // This replaces any padding the layout gave the root view, and it runs again whenever
            // new insets are dispatched.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
