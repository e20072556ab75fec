/*
 * Displays the alarm manager's alarm blocks as views split across two linear layouts, and opens
 * SelectBind for the current central's video recorder. On each resume the activity clears both
 * layouts, re-adds every block, sets the listeners and registers as an observer of the alarm
 * manager. On pause it unregisters, so alarm-manager notifications only redraw the screen while it
 * is in front. update repeats the same clear-and-redraw step. onStart and onStop report to the
 * application's activity tracker.
 */
package com.fensaro.sweethomemobile.settings

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.allarmBlock.AlarmBlock
import com.fensaro.sweethomemobile.databinding.ActivityBindingBinding
import com.fensaro.sweethomemobile.utils.SelectBind
import java.util.Observable
import java.util.Observer

/**
 * This class represent the link activity
 *
 */
class BindingActivity : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityBindingBinding
    /**
     * Column for the next block in addElement: 0 means linearBind1 and 1 means linearBind2; it
     * wraps back to 0 after reaching 2.
     */
    private var position = 0

    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requests full-screen mode for this window, hiding the status bar.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()
        cleanAll()
        displayData()
        setupListener()
        // A deleted link leaves the screen at once: the alarm manager notifies its observers.
        MyApplication.alarmManager!!.addObserver(this)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the addObserver call in onResume, so the activity is registered once per
        // resume and is not notified while paused.
        MyApplication.alarmManager!!.deleteObserver(this)
    }

    /**
     * The view changes inside cleanAll and addElement go through runOnUiThread, so they run on the
     * main thread whichever thread sends the notification.
     */
    override fun update(o: Observable?, arg: Any?) {
        cleanAll()
        displayData()
    }

    /**
     * This Method setup the Listener.
     *
     */
    private fun setupListener() {
        binding.imageButtonAddAlarm.setOnClickListener {
            val mDb = MyApplication.db
            val c = mDb!!.readVideoRecOfCentral(MyApplication.idCentral)
            c.moveToFirst()
            // With no video recorder row for the current central, only a toast is shown. Otherwise
            // the first column of the first row is passed to SelectBind as "idDvr". The cursor is
            // closed on both branches.
            if (c.count == 0) {
                Toast.makeText(
                    this@BindingActivity,
                    this@BindingActivity.getString(R.string.nessun_dvr_nvr_impostato),
                    Toast.LENGTH_SHORT
                ).show()
                c.close()
            } else {
                val intent = Intent(this@BindingActivity, SelectBind::class.java)
                val bundle = Bundle()
                bundle.putInt("idDvr", c.getInt(0))
                c.close()
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        // Returning true consumes every touch event, and finish runs only on ACTION_UP, so the
        // screen closes when the finger lifts.
        binding.imageViewBackMenuLink.setOnTouchListener { _: View?, e: MotionEvent ->
            if (e.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }
    }

    /**
     * This Method, clean the layout from all views.
     **
     */
    private fun cleanAll() {
        runOnUiThread {
            binding.linearBind1.removeAllViews()
            binding.linearBind2.removeAllViews()
        }
    }

    /**
     * This Method, displays the link on the layout.
     *
     */
    private fun displayData() {
        // Reset so every redraw starts in linearBind1.
        position = 0
        for (i in 0 until MyApplication.alarmManager!!.alarmBlocks.size) {
            // Each block is posted separately and they alternate columns; for example, three
            // blocks go to linearBind1, then linearBind2, then linearBind1.
            runOnUiThread { addElement(MyApplication.alarmManager!!.alarmBlocks[i]) }
        }
    }

    /**
     * This Method, add a link on the layout, if there is space.
     * @param bind The link.
     */
    private fun addElement(bind: AlarmBlock) {
        if (position == 2) {
            position = 0
        }
        // A view can have only one parent, so a block still attached to a container from an
        // earlier redraw is detached before it is added again.
        if (bind.parent != null) {
            val parent = bind.parent as ViewGroup
            parent.removeView(bind)
        }
        when (position) {
            0 -> {
                binding.linearBind1.addView(bind)
                position++
            }

            1 -> {
                binding.linearBind2.addView(bind)
                position++
            }
        }
    }
}
