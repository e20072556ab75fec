/*
 * Shows a setup screen for a command widget that draws edge to edge. The root view named main is
 * padded by the system bar insets, so the content stays clear of the status and navigation bars.
 */
package com.fensaro.sweethomemobile.widget

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.fensaro.sweethomemobile.R

class SetupCommandWidgetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_setup_command_widget)
        // Padding is reapplied on every inset change. Returning the same insets passes them on to
        // child views unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
