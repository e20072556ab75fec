/*
 * Lays the screen out edge to edge and pads the root view by the system bar insets. This keeps the
 * content out from under the status and navigation bars.
 */
package com.fensaro.sweethomemobile.smartbox.singleUser

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fensaro.sweethomemobile.databinding.ActivitySingleUserSettingsBinding

/**
 * Settings of one user, opened from SingleUserListActivity with the extra "userIndex". Its layout
 * holds no fields yet, like BoxSettingsActivity.
 */
class SingleUserSettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySingleUserSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySingleUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views receive them too.
            insets
        }
    }
}
