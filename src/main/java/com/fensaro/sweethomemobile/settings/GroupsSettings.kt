/*
 * Shows the groups settings screen by inflating activity_groups_settings, with no other behaviour
 * attached.
 */
package com.fensaro.sweethomemobile.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.R

class GroupsSettings : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_groups_settings)
    }
}
