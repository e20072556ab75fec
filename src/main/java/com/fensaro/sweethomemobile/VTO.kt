/*
 * Displays the activity_v_t_o layout and does nothing else.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class VTO : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v_t_o)
    }
}
