/*
 * Activity that only inflates the activity_xdoor_setup layout when created, with no other
 * behaviour or state.
 */
package com.fensaro.sweethomemobile.detectorSetup

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fensaro.sweethomemobile.R

class xDoorSetup : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xdoor_setup)
    }
}
