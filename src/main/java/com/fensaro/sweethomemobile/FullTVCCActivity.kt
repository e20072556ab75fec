/*
 * Shows one camera channel full screen in landscape, either live or as recorded playback, and
 * hands all streaming work to the application's camera object. onResume reads the channel and the
 * "pb" extra, registers with both event dispatchers and starts live view or playback on a
 * background thread. onPause unregisters, stops whichever mode is active and waits on the worker
 * threads. Each button sends its camera command on a new thread that is kept in threads. Playback
 * ranges come from two DateTimePicker steps handled in update, and a "noPB" message falls back to
 * live view.
 */
package com.fensaro.sweethomemobile

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.fensaro.sweethomemobile.databinding.ActivityFullTVCCBinding
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.tvcc.DateTimePicker
import java.util.Date
import java.util.Observable
import java.util.Observer

class FullTVCCActivity : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityFullTVCCBinding
    /**
     * Taken from the required "channel" extra in onResume and passed unchanged to every camera
     * call.
     */
    private var channel = 0
    /**
     * Camera type from getTypeCam; 0 makes onResume put a new SurfaceView into the panel.
     */
    private var typeCam = 0
    /**
     * Decides whether Play and Stop act on live view or playback, which stop runs in onPause, and
     * which controls are visible.
     */
    private var pbMode = false
    /**
     * Only update sets the playback range dates, and playPb needs both of them.
     */
    private var dateStart: Date? = null
    private var dateEnd: Date? = null
    /**
     * Each background camera command is added here so that onPause can wait for all of them.
     */
    private val threads = ArrayList<Thread>()

    override fun onStart() {
        super.onStart()
        MyApplication.getActivityTracker().activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.getActivityTracker().activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullTVCCBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun onResume() {
        super.onResume()
        System.gc()
        // A "pb" extra opens the screen in playback mode, with its controls.
        pbMode = intent.hasExtra("pb")
        showCorrectButton()
        // Listener
        EventDispatcher.addObserver(this)
        val bundle = intent.extras
        // The extra must be present and must be an Int, otherwise the assertion or the cast
        // throws.
        channel = bundle!!["channel"] as Int
        // Get Cam Type
        typeCam = getTypeCam()
        // Both dispatchers are dropped again in onPause, so update only runs while the screen is
        // resumed.
        EventCamDispatcher.addObserver(this)
        // Set Surface View
        if (typeCam==0) {
            binding.panelCamFull.removeAllViews()
            val cameraView = SurfaceView(this)
            binding.panelCamFull.addView(cameraView)
        }

        // This start thread is not added to threads, so onPause does not wait for it.
        Thread {
            kotlin.run {
                if (intent.hasExtra("pb")) {
                    val pbDate = intent.extras!!["alarm"] as Date
                    val dateStart = Date()
                    // Playback for an alarm starts 30000 ms before it, so an alarm time of 100000
                    // ms plays the range from 70000 to 100000.
                    dateStart.time = pbDate.time - 30000
                    MyApplication.getMyCam()!!
                        .playPb(typeCam, channel, this@FullTVCCActivity, binding.panelCamFull, dateStart, pbDate)
                } else {
                    MyApplication.getMyCam()!!
                        .plaLiveCam(typeCam, channel, binding.panelCamFull, this@FullTVCCActivity)
                }
            }
        }.start()

        setListeners()
    }

    override fun onPause() {
        super.onPause()
        EventCamDispatcher.deleteObserver(this)
        EventDispatcher.deleteObserver(this)
        // The stop call matches the current mode, so playback is never ended with the live stop.
        if (pbMode) stopPb() else stop()
        // This runs after the stop call so that the stop thread is among those being waited on.
        interruptAllThreads()
        System.gc()
    }

    private fun setListeners() {
        // Each button acts only on ACTION_UP and returns true, so it takes all of its own touch
        // events.
        binding.buttonPlay.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // In playback mode Play opens the date pickers to choose a new range and does not
                // resume.
                if (!pbMode) play() else pb()
            }
            true
        })
        binding.buttonPause.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                pause()
            }
            true
        })
        binding.buttonStop.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (pbMode) stopPb() else stop()
            }
            true
        })
        binding.buttonFast.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                fast()
            }
            true
        })
        binding.buttonSlow.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                slow()
            }
            true
        })
        binding.buttonPb.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                pb()
            }
            true
        })
        binding.buttonLive.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Unlike the other buttons, Live stops playback and starts live view on the UI
                // thread.
                pbMode = false
                showCorrectButton()
                MyApplication.getMyCam()!!.stopPb(typeCam)
                MyApplication.getMyCam()!!
                    .plaLiveCam(typeCam, channel, binding.panelCamFull, this@FullTVCCActivity)
            }
            true
        })
    }

    /**
     * Goes through runOnUiThread so it can be called from any thread; Pause, Slow and Fast only
     * show in playback mode.
     */
    private fun showCorrectButton() {
        runOnUiThread {
            if (pbMode) {
                binding.buttonPause.visibility = View.VISIBLE
                binding.buttonSlow.visibility = View.VISIBLE
                binding.buttonFast.visibility = View.VISIBLE
            } else {
                binding.buttonPause.visibility = View.GONE
                binding.buttonSlow.visibility = View.GONE
                binding.buttonFast.visibility = View.GONE
            }
        }
    }

    private fun play() {
        // Adds a new thread and then starts the last element of the list, which is the thread just
        // added; the other commands work the same way.
        threads.add(Thread {
            kotlin.run {
                MyApplication.getMyCam()!!
                    .plaLiveCam(typeCam, channel, binding.panelCamFull, this@FullTVCCActivity)
            }
        })
        threads[threads.size - 1].start()
    }

    private fun stop() {
        threads.add(Thread {
            kotlin.run {
                MyApplication.getMyCam()!!.stopLiveCam(typeCam, channel)
            }
        })
        threads[threads.size - 1].start()
    }

    private fun stopPb() {
        threads.add(Thread {
            kotlin.run {
                MyApplication.getMyCam()!!.stopPb(typeCam)
            }
        })
        threads[threads.size - 1].start()
    }

    private fun pause() {
        threads.add(Thread {
            kotlin.run {
                MyApplication.getMyCam()!!.pausePb(typeCam)
            }
        })
        threads[threads.size - 1].start()
    }

    private fun fast() {
        threads.add(Thread {
            kotlin.run {
                MyApplication.getMyCam()!!.fastPb(typeCam)
            }
        })
        threads[threads.size - 1].start()
    }

    private fun slow() {
        threads.add(Thread {
            kotlin.run {
                MyApplication.getMyCam()!!.slowPb(typeCam)
            }
        })
        threads[threads.size - 1].start()
    }

    private fun playPb() {
        // Playback needs both range ends; if either is missing, only an error toast is shown.
        if (dateStart != null && dateEnd != null) {
            threads.add(Thread {
                kotlin.run {
                    // Live view is stopped before the chosen range is played on the same panel.
                    MyApplication.getMyCam()!!.stopLiveCam(typeCam, channel)
                    MyApplication.getMyCam()!!
                        .playPb(typeCam, channel, this@FullTVCCActivity, binding.panelCamFull, dateStart!!, dateEnd!!)
                }
            })
            threads[threads.size - 1].start()
            // pbMode was already set to true in update, so this shows the playback controls.
            showCorrectButton()
        } else Toast.makeText(this, getString(R.string.error_pb), Toast.LENGTH_LONG).show()
    }

    private fun pb() {
        // Opens the picker for the range start; the result comes back through update.
        DateTimePicker(this, this, 0).show()
    }

    private fun getTypeCam(): Int {
        val db = MyApplication.getDb()
        val data = db!!.readAllVideoRec()
        // Reads column 7 of the first row from readAllVideoRec; use closes the cursor afterwards.
        return data.use {
            it.moveToNext()
            it.getInt(7)
        }
    }

    private fun interruptAllThreads() {
        // The list is copied and then cleared, so commands issued later go into a fresh list and
        // are not waited on here.
        val pending = ArrayList(threads)
        threads.clear()
        // The waiting happens in a new thread, so onPause does not block the UI thread. That
        // thread is stored in threads, so the next pause waits for it as well.
        threads.add(Thread {
            kotlin.run {
                try {
                    for (t in pending) {
                        t.join()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        threads[threads.size - 1].start()
    }

    override fun update(o: Observable?, arg: Any?) {
        // A picker result is [type, Date]: type 0 sets the start and asks for the end, 1 sets the
        // end. pbMode is set before playPb so showCorrectButton shows the playback controls.
        if (arg is Array<*>) {
            pbMode = true
            if (arg[0] == 0) dateStart = arg[1] as Date else dateEnd = arg[1] as Date
            if (arg[0] == 0) DateTimePicker(this, this, 1).show() else playPb()
        }
        // When playback is refused, it shows a toast, starts live view again on a new thread and
        // hides the playback controls.
        if (arg is String) {
            if (arg == "noPB") {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.error_no_pb), Toast.LENGTH_SHORT).show()
                    pbMode = false
                    Thread {
                        kotlin.run {
                            MyApplication.getMyCam()!!
                                .plaLiveCam(typeCam, channel, binding.panelCamFull, this@FullTVCCActivity)
                        }
                    }.start()
                    showCorrectButton()
                }
            }
        }
    }
}
