/*
 * Inflates its layout through view binding and calls setListeners on every resume; setListeners
 * attaches no listeners.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityEzvizTestBinding

class EzvizTestActivity: AppCompatActivity()
{
    private lateinit var binding: ActivityEzvizTestBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityEzvizTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume()
    {
        super.onResume()
        setListeners()
    }

    /**
     * This runs on each onResume, so anything added here would be registered again every time the
     * activity returns to the front.
     */
    private fun setListeners()
    {

    }
}
