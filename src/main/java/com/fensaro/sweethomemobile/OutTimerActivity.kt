/*
 * Shows the activity_out_timer layout; it holds no state or logic of its own.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class OutTimerActivity : AppCompatActivity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_out_timer)
    }

}
