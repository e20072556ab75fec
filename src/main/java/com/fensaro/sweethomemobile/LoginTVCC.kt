/*
 * Logs in to the video recorder linked to the current central unit, then opens the live or
 * playback camera screen. onResume registers this activity with EventDispatcher and
 * EventCamDispatcher. On a worker thread it then scans the stored recorder rows for those whose
 * central id matches MyApplication.idCentral, and passes each one's columns to
 * MyApplication.myCam.login. The result arrives in update() as "logged" or "notLogged". That sets
 * the logged flag, closes the progress dialog, updates the status text and unsubscribes from
 * camera events. When started with the "fromNot" extra, onCreate first restores saved settings and
 * rebuilds the shared managers.
 */
package com.fensaro.sweethomemobile

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.allarmBlock.AlarmManager
import com.fensaro.sweethomemobile.cam.CsiTvcc
import com.fensaro.sweethomemobile.cam.utils.EventCamDispatcher
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.databinding.ActivityLoginTVCCBinding
import com.fensaro.sweethomemobile.dvrItems.DVRItems
import com.fensaro.sweethomemobile.menuItems.MenuItems
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Date
import java.util.Observable
import java.util.Observer

class LoginTVCC : AppCompatActivity(), Observer {
    override fun onStart() {
        super.onStart()
        // Inizio dell'attività
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        // Fine dell'attività
        MyApplication.activityTracker.activityStopped()
    }

    /**
     * Only one dialog exists at a time: startDialog cancels the current one before replacing it,
     * and stopDialog sets the field to null after cancelling.
     */
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: ActivityLoginTVCCBinding
    /**
     * Set only by a "logged" event and never cleared here. Once true, every later onResume skips
     * the login and just shows the success text.
     */
    private var logged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginTVCCBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Verifica notifiche
        if (intent.hasExtra("fromNot")) {
            // Leggo le impostazioni salvate
            val cursor = MyApplication.db!!.readAllValues()
            // Requires MyApplication.db to be set already. Each row holds a key in column 0 and a
            // text value in column 1. Flags become true only for the exact text "true" and unknown
            // keys are ignored. A non-numeric "gridSettings" value makes toInt throw.
            while (cursor.moveToNext()) {
                when (cursor.getString(0)) {
                    "square" -> {
                        MyApplication.squareVisible = cursor.getString(1)=="true"
                    }
                    "showInfoTech" -> {
                        MyApplication.infoTechEnabled = cursor.getString(1)=="true"
                    }
                    "gridSettings" -> {
                        MyApplication.nGridHome = cursor.getString(1).toInt()
                    }
                   "polling" -> {
                       MyApplication.polligSelected = cursor.getString(1)=="true"
                   }
                }
            }
            cursor.close()
            // The database and managers are replaced only after the settings read, so the cursor
            // above comes from the previous instance; initialize() then creates the menu manager
            // once more.
            MyApplication.db = Database(this)
            MyApplication.menuManager = MenuItems(this)
            MyApplication.menuManager!!.resetFlags()
            initialize()
            // Recupero la id della centrale dalla notifica arrivata nell'intent
            MyApplication.idCentral = intent.getIntExtra("fromNot", 0)
            loadInfoNot(this)
        }
    }

    private fun initialize() {
        // Every call replaces the shared managers and the camera object, so a session held by the
        // previous MyApplication.myCam is no longer referenced from here.
        MyApplication.filesDir = this.filesDir.toString()
        // menuItems
        MyApplication.menuManager = MenuItems(this)
        MyApplication.dvrManager = DVRItems(this)
        MyApplication.alarmManager = AlarmManager(this)
        MyApplication.myCam = CsiTvcc()
    }

    override fun onResume() {
        super.onResume()
        setListeners()
        // Clears the shared channel and alarm date each time this screen comes back to the front.
        MyApplication.channel = null
        MyApplication.alarmDate = null
        // Aggiungo l'observer per l'interfaccia
        EventDispatcher.addObserver((this))
        // The database scan and login call run off the UI thread; every text change is posted back
        // with runOnUiThread.
        val t = Thread {
            if (!logged) {
                // Cerco il DVR/NVR collegato alla centrale corrente
                val cursor = MyApplication.db!!.readAllVideoRec()
                var video = false
                // Registering before the login call means a result raised during that call still
                // reaches update().
                EventCamDispatcher.addObserver(this)
                while (cursor.moveToNext()) {
                    // Column 1 holds the central id. Every matching row triggers its own login,
                    // with column 7 passed first and then columns 3, 4, 5, 6 and 8.
                    if (cursor.getInt(1) == MyApplication.idCentral) {
                        video = true
                        runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.login_in_corso) }
                        MyApplication.myCam!!.login(
                            cursor.getInt(7),
                            this,
                            cursor.getString(3),
                            cursor.getInt(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(8)
                        )
                        // Set after login returns, so with several matching rows typeCam keeps the
                        // type of the last one.
                        MyApplication.typeCam = cursor.getInt(7)
                    }
                }
                if (!video) runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.nessun_dvr_nvr_impostato) }
                cursor.close()
            } else {
                runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.login_effettuato) }
            }
        }
        t.start()
    }

    /**
     * Only the interface observer is removed here; the camera observer stays registered until a
     * login result or onDestroy.
     */
    override fun onPause() {
        super.onPause()
        EventDispatcher.deleteObserver((this))
    }

    override fun onDestroy() {
        EventCamDispatcher.deleteObserver(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A failing logout is ignored so back navigation always proceeds.
        try { MyApplication.myCam?.logout() } catch (e: Exception) {}
        super.onBackPressed()
    }

    // Imposto i listeners
    private fun setListeners(){
        // Runs on every onResume; setting a listener again replaces the previous one.
        binding.imageViewCamBackLogin.setOnClickListener {
            try {
                MyApplication.myCam?.logout()
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.buttonLivePlayCams.setOnClickListener {
            // Live view opens when either this screen logged in or MyApplication.loggedCam is set;
            // playback below requires this screen's own logged flag.
            if (logged||MyApplication.loggedCam) {
                startActivity(Intent(this, TVCCActivity::class.java))
            } else runOnUiThread { Toast.makeText(this, getString(R.string.nessun_login_effettuato), Toast.LENGTH_SHORT).show() }
        }
        binding.buttonPlaybackCams.setOnClickListener {
            if (logged) {
                val i = Intent(this, TVCCActivity::class.java)
                i.putExtra("playback", true)
                startActivity(i)
            } else runOnUiThread { Toast.makeText(this, getString(R.string.nessun_login_effettuato), Toast.LENGTH_SHORT).show() }
        }
    }

    // Apertura videosorveglianza live
    private fun openCamLive() {
        // Same recorder search as onResume, but it shows a non-cancelable progress dialog for each
        // matching row; update() calls it on "bioAccepted".
        val t = Thread {
            if (!logged) {
                // Cerco il DVR/NVR collegato alla centrale corrente
                val cursor = MyApplication.db!!.readAllVideoRec()
                var video = false
                EventCamDispatcher.addObserver(this)
                while (cursor.moveToNext()) {
                    if (cursor.getInt(1) == MyApplication.idCentral) {
                        video = true
                        // Avvio il dialog
                        startDialog(getString(R.string.collegamento_al_videoregistratore))
                        MyApplication.myCam!!.login(
                            cursor.getInt(7),
                            this,
                            cursor.getString(3),
                            cursor.getInt(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(8)
                        )
                        MyApplication.typeCam = cursor.getInt(7)
                    }
                }
                if (!video) runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.nessun_dvr_nvr_impostato) }
                cursor.close()
            }
            else {
                runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.login_effettuato) }
            }
        }
        t.start()
    }

    // Observers dell'interfaccia
    override fun update(o: Observable?, arg: Any?) {
        // Events may come from dispatcher threads, so view changes go through runOnUiThread.
        // Arguments are compared as strings, and any other value changes nothing.
        if (arg == "logged") {
            logged = true
            stopDialog()
            runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.login_effettuato) }
            // After a success no further camera events are needed, so the activity unsubscribes.
            EventCamDispatcher.deleteObserver(this)
        } else {
            if (arg=="notLogged"){
                stopDialog()
                runOnUiThread { binding.textStateLoginTVCC.text = getString(R.string.login_fallito) }
                if (MyApplication.myCam != null) EventCamDispatcher.deleteObserver(this)
            } else {
                if (arg == "bioAccepted") { openCamLive() }
            }
        }
        // Verifica notifiche: la riproduzione si apre solo a login effettuato
        if (arg == "logged" && intent.hasExtra("channel")){
            // Avvio l'activity di Riproduzione
            val i = Intent(this, TVCCActivity::class.java).apply {
                putExtra("playbackNot", true)
                putExtra("channel", intent.getIntExtra("channel", 0))
                // The intent must carry a Date under "alarm"; a missing or different value makes
                // this cast throw.
                putExtra("alarm", intent.extras!!.get("alarm") as Date)
            }
            // Reached only on a successful login with a "channel" extra. The playback screen gets
            // that channel, falling back to 0.
            startActivity(i)
        }
    }

    // Dialog
    private fun startDialog(message: String) {
        runOnUiThread {
            // Cancelling first keeps repeated calls from stacking dialogs. setCancelable(false)
            // leaves closing to stopDialog or the next startDialog.
            progressDialog?.cancel()
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(message)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    // Dialog
    private fun stopDialog(){
        // Waits 500 ms on a worker thread before cancelling on the UI thread, so the dialog stays
        // visible briefly even when the result comes at once. The null check makes a call with no
        // dialog shown do nothing.
        val t = Thread{
            Thread.sleep(500)
            runOnUiThread {
                if (progressDialog != null){
                    progressDialog!!.cancel()
                    progressDialog = null
                }
            }
        }
        t.start()
    }
}
