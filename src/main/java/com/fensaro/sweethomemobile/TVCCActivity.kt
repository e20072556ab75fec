/*
 * Shows a paged grid of camera panels and runs live streams or a playback window on them through
 * MyApplication.myCam, with the current page kept in MyApplication.currentPage. onResume picks the
 * mode. If MyApplication.channel is set, it plays back a window ending at the alarm date into the
 * first panel. With a "playback" extra it shows the date and playback controls, and otherwise it
 * runs live only. Most camera calls run on background threads recorded under the lock of the
 * threads list. onPause stops the page's cameras and then joins those threads. Date choices and a
 * "noPB" notice arrive through update() from the two dispatchers.
 */
package com.fensaro.sweethomemobile

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.fensaro.sweethomemobile.databinding.ActivityTVCCBinding
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.OnSwipeTouchListener
import com.fensaro.sweethomemobile.utils.tvcc.DateTimePicker

import java.util.Date
import java.util.Observable
import java.util.Observer

/**
 * It observes EventCamDispatcher and EventDispatcher only between onResume and onPause.
 */
class TVCCActivity : AppCompatActivity(), Observer {
    private lateinit var binding: ActivityTVCCBinding
    private lateinit var swipeListener: OnSwipeTouchListener
    /**
     * The number of panels per page; startPanelPage, totPages and the grid size all derive from
     * it.
     */
    private var nPanels = 1
    /**
     * Indexed by panel tag within the page, and sized for the largest 4x4 grid.
     */
    private val panels = Array<RelativeLayout?>(16) { null }
    /**
     * Set by the pause thread and cleared after playPb; while it is true, playPb skips stopping
     * the live stream first.
     */
    private var paused = false
    /**
     * Set by the stop threads once their stop loop ends or fails; interruptAllThreads waits for it
     * before joining.
     */
    private var stopped = false
    /**
     * The playback window; playPb refuses to run unless both dates are set.
     */
    private var dateStart: Date? = null
    private var dateEnd: Date? = null
    private var pbMode = false
    /**
     * Makes the next createPanels build the grid without starting live streams, and is consumed by
     * that call.
     */
    private var skipLiveOnce = false
    /**
     * Also the lock for every add, start and snapshot of the recorded threads.
     */
    private val threads = ArrayList<Thread>()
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
        binding = ActivityTVCCBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    /**
     * All setup is done here rather than in onCreate, so each return re-registers the observers
     * and rebuilds the grid that onPause tore down.
     */
    override fun onResume() {
        super.onResume()

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.constraintLayout15.visibility = View.GONE
            // The width is capped from the current height, e.g. 500 px high gives a 900 px maximum
            // width.
            binding.constraintLayout15.maxWidth = (binding.constraintLayout15.height * 1.8).toInt()
        } else {
            binding.constraintLayout15.visibility = View.VISIBLE
        }

        // Reset so that the next onPause waits for a new stop to finish.
        stopped = false
        System.gc()

        EventCamDispatcher.addObserver(this)
        EventDispatcher.addObserver(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        swipeListener = OnSwipeTouchListener(this)
        binding.mainPanelTVCC.setOnTouchListener(swipeListener)

        // A notification opens the alarm's channel; currentPage is set to the channel, so with one
        // panel per page startPanelPage equals the channel. Both extras must be present with Int
        // and Date types, or the casts throw.
        if (intent.hasExtra("playbackNot")) {
            pbMode = true
            MyApplication.channel = intent.extras!!["channel"] as Int
            MyApplication.currentPage = MyApplication.channel!!
            MyApplication.alarmDate = intent.extras!!["alarm"] as Date
        }

        // The window starts 90 s before the alarm for camera type 2 and 30 s before it otherwise,
        // e.g. an alarm at 12:10:00 gives a type 2 start of 12:08:30.
        if (MyApplication.channel != null) {
            dateStart = Date()
            // This is the same Date object as MyApplication.alarmDate, so its year shift below
            // also changes the shared alarm date until it is restored.
            dateEnd = MyApplication.alarmDate
            if (MyApplication.typeCam == 2) {
                dateStart!!.time = MyApplication.alarmDate!!.time - 90000
            } else {
                dateStart!!.time = MyApplication.alarmDate!!.time - 30000
            }
            // Shift to the full year for display; shifted back before playback
            dateStart!!.year = dateStart!!.year + 1900
            dateStart!!.month = dateStart!!.month
            // Minutes are zero-padded, e.g. 5 becomes "05".
            var minuti: String
            minuti = if (dateStart!!.minutes < 10) {
                "0" + dateStart!!.minutes
            } else {
                dateStart!!.minutes.toString()
            }
            // The month index is zero-based, so 1 is added; e.g. index 0 is shown as 1.
            binding.editTextDateStart.setText(
                dateStart!!.date.toString() + "/" + (dateStart!!.month + 1) + "/" + dateStart!!.year.toString() + "\t"
                        + dateStart!!.hours.toString() + ":" + minuti
            )

            // The end date's year is shifted the same way for display; both are shifted back before
            // playback.
            dateEnd!!.year = dateEnd!!.year + 1900
            minuti = if (dateEnd!!.minutes < 10) {
                "0" + dateEnd!!.minutes
            } else {
                dateEnd!!.minutes.toString()
            }

            binding.editTextDateEnd.setText(
                dateEnd!!.date.toString() + "/" + (dateEnd!!.month + 1) + "/" + dateEnd!!.year.toString() + "\t"
                        + dateEnd!!.hours.toString() + ":" + minuti
            )

            // skipLiveOnce must be set before createPanels so the grid comes up without live
            // streams; the years are restored before the dates reach playPb.
            setListeners()
            setPageText()
            skipLiveOnce = true
            createPanels()
            dateStart!!.year = dateStart!!.year - 1900
            dateStart!!.month = dateStart!!.month
            dateEnd!!.year = dateEnd!!.year - 1900
            dateEnd!!.month = dateEnd!!.month
            // The live stream of the page's first camera is stopped before playback takes its
            // panel; unlike playPb(), this runs on the UI thread.
            MyApplication.myCam!!.stopLiveCam(MyApplication.typeCam, startPanelPage)
            MyApplication.myCam!!.playPb(
                MyApplication.typeCam,
                startPanelPage,
                this,
                panels[0]!!,
                dateStart!!,
                dateEnd!!,
            )
        } else {
            // The playback controls are shown; camera type 2 gets no fast or slow buttons.
            if (intent.hasExtra("playback")) {
                setListeners()
                setPageText()
                createPanels()
                binding.layoutDateStart.visibility = View.VISIBLE
                binding.layoutDateEnd.visibility = View.VISIBLE
                binding.layoutCommandCams.visibility = View.VISIBLE
                if (MyApplication.typeCam == 2) {
                    binding.imageViewFastCams.visibility = View.GONE
                    binding.imageViewSlowCams.visibility = View.GONE
                }
            } else {
                // In live-only mode the date and playback controls are hidden.
                binding.layoutDateStart.visibility = View.GONE
                binding.layoutDateEnd.visibility = View.GONE
                binding.layoutCommandCams.visibility = View.GONE
                setListeners()
                setPageText()
                createPanels()
            }
        }
    }

    /**
     * Observers are removed first, so no events reach a page being torn down. stopAllCams sets
     * stopped from its thread, and interruptAllThreads waits for that flag.
     */
    override fun onPause() {
        super.onPause()

        EventCamDispatcher.deleteObserver(this)
        EventDispatcher.deleteObserver(this)

        stopAllCams()
        interruptAllThreads()
    }

    /**
     * If threads are recorded, the page's cameras are stopped and every recorded thread is
     * interrupted, but the list itself is not cleared here.
     */
    private fun createPanels() {
        synchronized(threads) {
            if (threads.size > 0) {
                stopAllCams()
                for (t in threads) {
                    t.interrupt()
                }
            }
        }
        binding.linearContentTVCC.removeAllViews()
        // Rows are the square root of the panel count, e.g. 9 panels give 3 rows of 3; any other
        // count gives a single panel.
        val nRows = when (nPanels) {
            1 -> 1
            4 -> 2
            9 -> 3
            16 -> 4
            else -> 1
        }
        populate(nRows)

        // Live streams start off the UI thread, 200 ms after the grid is built, unless playback
        // takes the first panel.
        val live = !skipLiveOnce
        skipLiveOnce = false
        // This starter thread is not recorded in threads, so onPause does not join it.
        Thread{
            Thread.sleep(200)
            if (live) playAllCams()
        }.start()
    }

    /**
     * It builds nRows vertical layouts, each holding nRows panels, all with equal weight. Each
     * vertical layout is therefore a column.
     */
    private fun populate(nRows: Int) {
        for (i in 0 until nRows) {
            val linear = LinearLayout(this)
            linear.orientation = LinearLayout.VERTICAL
            val linearParams = LinearLayout.LayoutParams(-1, -1)
            linearParams.weight = 1f
            linear.layoutParams = linearParams

            for (j in 0 until nRows) {
                val panel = RelativeLayout(this)
                panel.background = getDrawable(R.drawable.back_add_cam)
                val panelParams = LinearLayout.LayoutParams(-1, -1)
                panelParams.weight = 1f
                panel.layoutParams = panelParams
                // The tag numbers panels row by row: column i, row j gets j*nRows+i. For example,
                // with 2 rows the second column's top panel is 1.
                panel.tag = j * nRows + i
                // A tap opens the panel's camera full screen; with an end date set, its playback up
                // to that date.
                panel.setOnClickListener {
                    // The camera opened is the page's first camera plus the panel tag.
                    val full = Intent(this, FullTVCCActivity::class.java).putExtra("channel", startPanelPage + panel.tag as Int)
                    if (dateEnd != null) full.putExtra("pb", true).putExtra("alarm", dateEnd)
                    startActivity(full)
                }
                runOnUiThread {
                    linear.addView(panel)
                }
                // playAllCams finds a camera's panel at camera index minus startPanelPage, which
                // matches this tag.
                panels[panel.tag as Int] = panel

            }
            binding.linearContentTVCC.addView(linear)
        }
    }

    /**
     * Each control acts on ACTION_UP and returns true, so it consumes the whole gesture; the date
     * fields therefore don't take focus or open the keyboard.
     */
    private fun setListeners() {
        binding.imageViewStopCams.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                stopAllCamsPb()
            }
            true
        }
        binding.imageViewCamBack.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                finish()
            }
            true
        }
        binding.imageViewBackPage.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                prevPage()
            }
            true
        }
        binding.imageViewNextPage.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                nextPage()
            }
            true
        }
        // Type 0 picks the start date and type 1 the end date; the picker's result returns to
        // update() with that type as its first element.
        binding.editTextDateStart.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                pb(0)
            }
            true
        }
        binding.editTextDateEnd.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                pb(1)
            }
            true
        }
        binding.imageViewSlowCams.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                slow()
            }
            true
        }
        binding.imageViewPlayPbCams.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                playPb()
            }
            true
        }
        binding.imageViewPausePbCams.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                pause()
            }
            true
        }
        binding.imageViewFastCams.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                fast()
            }
            true
        }
    }

    /**
     * The last page wraps to the first, e.g. with 4 pages, page 3 goes to 0.
     */
    private fun nextPage() {
        // The cameras of the page being left are stopped before the page changes.
        stopAllCams()
        // totPages comes from integer division, so 10 cameras with 4 panels give 2 pages.
        if (MyApplication.currentPage == totPages - 1) {
            MyApplication.currentPage = 0
            setPageText()
        } else {
            MyApplication.currentPage++;
            setPageText()
        }
        createPanels()
    }

    private fun prevPage() {
        stopAllCams()
        // The first page wraps to the last.
        if (MyApplication.currentPage == 0) {
            MyApplication.currentPage = totPages - 1
            setPageText()
        } else {
            MyApplication.currentPage--;
            setPageText()
        }
        createPanels()
    }

    private fun setPageText() {
        // The text is 1-based, e.g. page 0 of 3 shows "1/3".
        binding.pagePosition.text = (MyApplication.currentPage + 1).toString() + "/" + totPages
    }

    /**
     * It runs on createPanels' starter thread. It adds one thread per camera of the page, each
     * capturing its own index k, and count tracks how many were added so that only those are
     * started.
     */
    private fun playAllCams() {
        synchronized(threads) {
        var count = 0
        try {
            var i = startPanelPage
            val end = startPanelPage + nPanels
            while (i < end) {
                val k = i
                threads.add(Thread {
                    MyApplication.myCam!!.plaLiveCam(MyApplication.typeCam, k, panels[k - startPanelPage]!!, this@TVCCActivity)
                })
                i++;
                count++
            }
        } catch (e: Exception) {
            // Threads added before an exception are still started below.
            e.printStackTrace()
        }
        // Start the newly added threads, beginning with the last one added
        for (j in 0 until count) {
            threads[threads.size - 1 - j].start()
        }
        }
    }

    /**
     * One background thread stops each camera of the page in order, then sets stopped whether or
     * not a stop failed.
     */
    private fun stopAllCams() {
        println("*\n*\n*\nSTOP\n*\n*\n*");
        // The page's cameras, taken now: the page may change before the thread runs.
        val first = startPanelPage
        synchronized(threads) {
        threads.add(Thread {
            try {
                for (i in first until first + nPanels) {
                    MyApplication.myCam!!.stopLiveCam(MyApplication.typeCam, i)
                }
                stopped = true
            } catch (e: Exception) {
                e.printStackTrace()
                stopped = true
            }
        })
        threads[threads.size - 1].start()
        }
    }

    /**
     * stopPb takes no camera index; it is called nPanels times for the current camera type.
     */
    private fun stopAllCamsPb() {
        println("*\n*\n*\nSTOP\n*\n*\n*");
        synchronized(threads) {
        threads.add(Thread {
            try {
                for (i in 0 until nPanels) {
                    MyApplication.myCam!!.stopPb(MyApplication.typeCam)
                }
                stopped = true
            } catch (e: Exception) {
                e.printStackTrace()
                stopped = true
            }
        })
        threads[threads.size - 1].start()
        }
    }

    /**
     * A background thread waits for stopped, snapshots the list under the lock, and joins and
     * removes each thread. Joining outside the lock lets other threads still add themselves
     * meanwhile.
     */
    private fun interruptAllThreads() {
        synchronized(threads) {
        threads.add(Thread {
            try {
                // Wait until the cameras have been stopped
                while (!stopped) {

                }
                val pending = synchronized(threads) { ArrayList(threads) }
                for (t in pending) {
                    // The snapshot contains this thread too, and joining itself would never
                    // return.
                    if (t !== Thread.currentThread()) t.join()
                    synchronized(threads) { threads.remove(t) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        threads[threads.size - 1].start()
        }
    }


    /**
     * The first camera index of the current page, e.g. 4 panels on page 2 give 8, covering cameras
     * 8 to 11.
     */
    private val startPanelPage: Int
        get() {
            println("Start panel page " + (nPanels * MyApplication.currentPage))
            return nPanels * MyApplication.currentPage
        }

    private val totPages: Int
        get() = MyApplication.myCam!!.getNCams(MyApplication.typeCam) / nPanels

    /**
     * On its thread it stops the first camera's live stream, unless it is resuming after a pause.
     * It then plays the window into the first panel and clears paused.
     */
    private fun playPb() {
        if (dateStart != null && dateEnd != null) {
            synchronized(threads) {
            threads.add(Thread {
                if (!paused) {
                    MyApplication.myCam!!.stopLiveCam(MyApplication.typeCam, startPanelPage)
                }
                MyApplication.myCam!!.playPb(
                    MyApplication.typeCam,
                    startPanelPage,
                    this@TVCCActivity,
                    panels[0]!!,
                    dateStart!!,
                    dateEnd!!,
                )
                paused = false
            })
            threads[threads.size - 1].start()
            }
        } else {
            Toast.makeText(this, getString(R.string.error_pb), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The picker is given this activity twice and the date type, 0 for start or 1 for end.
     */
    private fun pb(type: Int) {
        val dateTimePicker = DateTimePicker(this, this, type)
        dateTimePicker.show()
    }

    /**
     * paused is set only after pausePb returns.
     */
    private fun pause() {
        synchronized(threads) {
            threads.add(Thread {
                MyApplication.myCam!!.pausePb(MyApplication.typeCam)
                paused = true
            })
            threads[threads.size - 1].start()
        }
    }

    /**
     * fast() and slow() send one speed step each on their own recorded thread.
     */
    private fun fast() {
        synchronized(threads) {
            threads.add(Thread {
                MyApplication.myCam!!.fastPb(MyApplication.typeCam)
            })
            threads[threads.size - 1].start()
        }
    }

    private fun slow() {
        synchronized(threads) {
            threads.add(Thread {
                MyApplication.myCam!!.slowPb(MyApplication.typeCam)
            })
            threads[threads.size - 1].start()
        }
    }

    /**
     * It reads the first row of readAllVideoRec and returns column 7 as an Int.
     */
    private fun getTypeCam(): Int {
        val cursor = MyApplication.db!!.readAllVideoRec()
        cursor.moveToNext()
        return cursor.getInt(7)
    }

    /**
     * An array event carries the picker type and the chosen Date. Here the year is shown with 1900
     * added, without changing the stored Date. A "noPB" string shows an error and falls back to a
     * live stream on the first panel.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is Array<*>) {
            pbMode = true;
            if (arg[0] == 0) {
                // The second element must be a Date, or the cast throws.
                dateStart = arg[1] as Date
                binding.editTextDateStart.setText(
                    dateStart!!.date.toString() + "/" + (dateStart!!.month + 1) + "/" + (dateStart!!.year + 1900) + "   " + dateStart!!.hours.toString() + ":" + if (dateStart!!.minutes < 10) "0" + dateStart!!.minutes else dateStart!!.minutes.toString()
                )
            } else if (arg[0] == 1) {
                dateEnd = arg[1] as Date
                binding.editTextDateEnd.setText(
                    dateEnd!!.date.toString() + "/" + (dateEnd!!.month + 1) + "/" + (dateEnd!!.year + 1900) + "  " + dateEnd!!.hours.toString() + ":" + if (dateEnd!!.minutes < 10) "0" + dateEnd!!.minutes else dateEnd!!.minutes.toString()
                )
            }
        }

        if (arg is String) {
            if (arg == "noPB") {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.error_no_pb), Toast.LENGTH_SHORT).show()
                    // The live stream is started off the UI thread, after the toast is shown.
                    Thread{
                        MyApplication.myCam!!.plaLiveCam(MyApplication.typeCam, startPanelPage, panels[0]!!, this)
                    }.start()
                }
            }
        }
    }
}
