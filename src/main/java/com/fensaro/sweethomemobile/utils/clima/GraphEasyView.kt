/*
 * Activity that shows one day as four bars sized by layout weights. onCreate inflates the view
 * binding and passes fixed weights to setupDayView, which sets the day label and rewrites each
 * bar's weight.
 */
package com.fensaro.sweethomemobile.utils.clima

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.fensaro.sweethomemobile.databinding.ActivityGraphEasyViewBinding

class GraphEasyView : AppCompatActivity() {

    private lateinit var binding: ActivityGraphEasyViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGraphEasyViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The weights sum to 24, so if these four bars share one LinearLayout, evening gets 9/24
        // of the weighted space and morning 3/24.
        val morning = 3
        val after = 6
        val evening = 9
        val night = 6
        setupDayView("Lunedì", morning, after, evening, night)
    }

    private fun setupDayView(day: String, morningWeight: Int, afternoonWeight: Int, eveningWeight: Int, nightWeight: Int) {
        binding.tvDay.text = day

        // The cast throws ClassCastException unless the parent is a LinearLayout; assigning
        // layoutParams back triggers the relayout.
        binding.viewMorning.layoutParams = (binding.viewMorning.layoutParams as LinearLayout.LayoutParams).apply {
            weight = morningWeight.toFloat()
        }

        binding.viewAfternoon.layoutParams = (binding.viewAfternoon.layoutParams as LinearLayout.LayoutParams).apply {
            weight = afternoonWeight.toFloat()
        }

        binding.viewEvening.layoutParams = (binding.viewEvening.layoutParams as LinearLayout.LayoutParams).apply {
            weight = eveningWeight.toFloat()
        }

        binding.viewNight.layoutParams = (binding.viewNight.layoutParams as LinearLayout.LayoutParams).apply {
            weight = nightWeight.toFloat()
        }
    }
}
