/*
 * Hosts a navigation graph behind a bottom navigation bar and keeps the action bar title and Up
 * button in step with the current destination. onCreate inflates the binding, finds the
 * NavController in the host fragment, then connects both the action bar and the bottom bar to it.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.fensaro.sweethomemobile.databinding.ActivityOutTimerSettingBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class OutTimerSettingActivity : AppCompatActivity()
{
    private lateinit var binding: ActivityOutTimerSettingBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityOutTimerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navView: BottomNavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_out_timer_setting)

        // The three bottom-bar destinations are top level, so none of them shows an Up arrow.
        // There is no drawer, and a navigate-up that cannot be handled returns false.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

    }
}
