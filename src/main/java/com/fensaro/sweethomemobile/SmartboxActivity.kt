/*
 * Full-screen hub for the smartbox features: it shows the central's system name as its title and
 * opens one of four sub-screens from its cards. The name is re-read from the shared protocol's
 * central data on every resume, so a change made in another screen appears on return here.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivitySmartboxBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.smartbox.BoxListActivity
import com.fensaro.sweethomemobile.smartbox.InOutStateActivity
import com.fensaro.sweethomemobile.smartbox.PresencesActivity
import com.fensaro.sweethomemobile.smartbox.SingleUserListActivity

class SmartboxActivity : AppCompatActivity() {

    private lateinit var binding : ActivitySmartboxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applied after setContentView, this hides the status bar for this window.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        // runOnUiThread runs the block right away when called from the main thread, as onResume
        // is.
        runOnUiThread {
            // system_name is held as bytes, and bytes2StringTrim turns it into the title text.
            binding.textViewPanelSmart.text = NumericFunction.bytes2StringTrim(
                MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name
            )
        }
        // Re-registered on every resume, and each call replaces the earlier listener.
        setListeners()
    }

    /**
     * Only defers to the superclass, since this screen registers no observer to remove.
     */
    override fun onPause() {
        super.onPause()
    }

    private fun setListeners(){
        // Uses a touch listener rather than a click listener: only ACTION_UP finishes the screen,
        // and returning true consumes every event, so no click handling follows.
        binding.backSettingActivitySmartbox.setOnTouchListener { _, event ->
            if ( event.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }

        // Each card starts a separate activity on top of this one, and coming back triggers
        // onResume, which reloads the title.
        binding.cardView7.setOnClickListener {
            startActivity(Intent(this, BoxListActivity::class.java))
        }
        binding.cardView8.setOnClickListener {
            startActivity(Intent(this, SingleUserListActivity::class.java))
        }
        binding.cardView10.setOnClickListener {
            startActivity(Intent(this,InOutStateActivity::class.java))
        }
        binding.cardView12.setOnClickListener {
            startActivity(Intent(this, PresencesActivity::class.java))
        }
    }
}
