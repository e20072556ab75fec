/*
 * Lets the user enter a central's connection data, by IP or by cloud UID, and tests that
 * connection before moving on to the programming download. A stored UID can also start the cloud
 * test directly. onResume registers the activity with EventDispatcher and, when a UID is already
 * stored, starts the cloud test at once. The manual-entry button builds both fragments and shows
 * the cloud one. Each test builds a new MyProtocol, shows a dialog, starts a 60-second watchdog
 * thread and sends a system data request from a background thread. Results arrive as string events
 * in update: connectionSuccess is re-posted as testSuccess, which opens DownloadProg after one
 * second, while protocol errors and the watchdog end as testFailure.
 */
package com.fensaro.sweethomemobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.fensaro.sweethomemobile.databinding.ActivityConfigCentral2Binding
import com.fensaro.sweethomemobile.fragmentConnection.CloudFragment
import com.fensaro.sweethomemobile.fragmentConnection.IpFragment
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as an Observer so that EventDispatcher can deliver the string events handled in update.
 */
class ConfigCentral2 : AppCompatActivity(), IpFragment.OnFragmentInteractionListener,
    CloudFragment.OnFragmentInteractionListener, Observer {

    /**
     * Both fragments stay null until setupFragments runs, and testConnection and testConnectionIp
     * dereference them with !!, so those calls rely on the manual-entry button having been pressed
     * first.
     */
    private var ipFragment: IpFragment? = null
    private var cloudFragment: CloudFragment? = null

    private lateinit var binding: ActivityConfigCentral2Binding

    /**
     * Holds the most recently built transaction so that the runOnUiThread block commits that same
     * one.
     */
    private var transaction: FragmentTransaction? = null
    // Variabili per connessione QR Code
    private var uidQR = ""
    private var passQR = ""

    /**
     * Index 0 marks the IP fragment as shown and index 1 the cloud fragment; changeFragment reads
     * it to skip replacing the fragment already on screen.
     */
    private val fragmentSelected = BooleanArray(2)
    /**
     * True between onResume and onPause; fragment commits are skipped while it is false.
     */
    private var active = false

    /**
     * Set to true by successTest and never reset in this class.
     */
    var testSuccess = false

    // Per test connessione
    private var timerTest: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfigCentral2Binding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        active = true

        // Osservatore degli eventi lanciati
        EventDispatcher.addObserver(this)

        // Listeners are attached again on each resume: setOnClickListener replaces the old one,
        // but addOnButtonCheckedListener adds another each time, so later checks call
        // changeFragment more than once, and fragmentSelected turns the repeats into no-ops.
        setListeners()

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        var ssid = wifiInfo.ssid

        // A non-empty stored UID starts the cloud test on every resume without waiting for input;
        // with no fragment built yet, testConnectionCloud keeps that UID as it is.
        val uid = MyApplication.infoConfigCentr.uid
        if(uid != ""){
            testConnectionCloud()
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused the activity is also unregistered from EventDispatcher, so events fired in
        // that time, testSuccess included, never reach update.
        active = false

        // Non più osservatore degli eventi lanciati
        EventDispatcher.deleteObserver(this)
    }

    private fun setListeners(){
        // Only the newly checked button acts; the unchecked callback for the other button is
        // ignored.
        binding.radioGroupTypeConn.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                if(checkedId == binding.connIp.id){
                    changeFragment(0)
                } else if (checkedId == binding.connCloud.id){
                    changeFragment(1)
                }
            }
        }

        // Returns true for every touch so that the view consumes the whole gesture; only ACTION_UP
        // opens ConfigCentral.
        binding.deleteConfig.setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_UP){
                val intent = Intent(this, ConfigCentral::class.java)
                startActivity(intent)
            }
            true
        }

        binding.qrScanner.setOnClickListener {
            val intent = Intent(this, ScanQRCode::class.java).apply {
                putExtra("config", true)
            }
            startActivity(intent)
        }

        // Any state other than the IP button checked, including no button checked, runs the cloud
        // test; an empty field runs none.
        binding.buttonTest.setOnClickListener {
            testConnection()
        }

        binding.insertManual.setOnClickListener {
            // Creates new fragment instances on each press, so values typed into earlier instances
            // are not carried over.
            setupFragments()

            binding.radioGroupTypeConn.visibility = View.VISIBLE
            binding.scrollView7.visibility = View.VISIBLE
            binding.buttonTest.visibility = View.VISIBLE
            binding.insertManual.visibility = View.GONE
        }
    }

    /**
     * Starts ConfigCentral instead of calling super, so back never just finishes this activity.
     */
    override fun onBackPressed() {
        val intent = Intent(this, ConfigCentral::class.java)
        startActivity(intent)
    }


    private fun testConnection(){
        val selected = binding.radioGroupTypeConn.checkedButtonId
        if(selected == binding.connIp.id){
            ipFragment!!.let {
                if(it.binding.editIpCentral.text.toString() != "" &&
                    it.binding.editPortCentral.text.toString() != ""){
                    it.testConnection()
                }
            }
        } else {
            cloudFragment!!.let {
                if (it.binding.editUIDConfig.text.toString() != "" &&
                    it.binding.editPwdConn.text.toString() != ""){
                    it.testConnection()
                }
            }
        }
    }

    private fun goToDownload(){
        val intent = Intent(this, DownloadProg::class.java)
        startActivity(intent)
    }

    /**
     * Builds both fragments but shows only the cloud one, so index 1 is marked as selected and
     * changeFragment does not add it a second time.
     */
    private fun setupFragments(){
        ipFragment = IpFragment()
        cloudFragment = CloudFragment()


        transaction = supportFragmentManager.beginTransaction()
        // This sets the view's selected state, not the toggle group's checked button.
        binding.connCloud.isSelected = true
        transaction!!.replace(binding.contentConfigCentral2.id, cloudFragment!!)
        fragmentSelected[1] = true
        runOnUiThread {
            // here you can run any code on UI (main) thread
            try {
                // A commit skipped while paused is not queued; nothing commits this transaction
                // later.
                if(active){
                    transaction!!.commit()
                }

            } catch(e: Exception) {

            }
        }
    }

    /**
     * Replaces the container with the fragment for indexElem (0 is IP, 1 is cloud) only when that
     * fragment is not already shown; checking IP twice in a row commits once.
     */
    private fun changeFragment(indexElem: Int) {
        if (!fragmentSelected[indexElem]) {
            transaction = supportFragmentManager.beginTransaction()
            when (indexElem) {
                0 -> transaction!!.replace(binding.contentConfigCentral2.id, ipFragment!!)
                1 -> transaction!!.replace(binding.contentConfigCentral2.id, cloudFragment!!)
            }
            changeSelected(indexElem)
            runOnUiThread {
                // here you can run any code on UI (main) thread
                if(active){
                    transaction!!.commit()
                }
            }
        }
    }

    /**
     * Leaves exactly one entry true, the one for subMenu.
     */
    private fun changeSelected(subMenu: Int){
        setAllFalse(fragmentSelected)
        fragmentSelected[subMenu] = true
    }

    /**
     * Returns the first selected index, or -1 when none is marked, as before setupFragments runs.
     */
    private fun getSelectedFragment(): Int{
        for(i in fragmentSelected.indices){
            if(fragmentSelected[i]){
                return i
            }
        }
        return -1
    }

    private fun setAllFalse(array: BooleanArray) {
        for (i in array.indices) {
            array[i] = false
        }
    }

    /**
     * Creato un thread per l'instaurazione della connessione con la centrale
     * Alla conferma positiva della connessione vado nell'activity DownloadProg
     */
    fun testConnectionIp() {
        // The outer try covers only creating and starting the thread; errors inside the thread are
        // handled by the inner code.
        try {
            Thread {
                MyApplication.infoConfigCentr.ip = ipFragment!!.binding.editIpCentral.text.toString()
                // A port that is not a number fails the test and ends the thread before any
                // protocol object is built.
                MyApplication.infoConfigCentr.port = ipFragment!!.binding.editPortCentral.text.toString().toIntOrNull()
                    ?: run { failTest(); return@Thread }

                // Each test replaces the shared protocol object in MyApplication with a new one.
                MyApplication.myProtocol = MyProtocol()
                MyApplication.myProtocol!!.testConnection(this)
                try {
                    startDialog("Test connessione in corso...", this)
                    // The watchdog runs while the request waits for the central's reply.
                    startTimer()
                    MyApplication.myProtocol!!.remoteSystemDataRequest()
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopTimer()
                    failTest()
                }

            }.start()
        } catch (e: Exception) {
            failTest()
        }
    }

    /**
     * Salvo i dati inseriti o letti dal QR e avvio il test di connessione con la centrale
     */
    fun testConnectionCloud() {
        try {
            Thread {
                try {
                    // The fields typed are read on each test; without manual input (QR scan) the
                    // stored UID is kept.
                    if(cloudFragment != null){
                        // Salvataggio info

                        MyApplication.infoConfigCentr.uid = cloudFragment!!.binding.editUIDConfig.text.toString()
                        MyApplication.infoConfigCentr.pwd = cloudFragment!!.binding.editPwdConn.text.toString()
                        MyApplication.infoConfigCentr.key= cloudFragment!!.binding.editTextKeyPush.text.toString()
                    }

                    // Mando messaggio di connessione alla centrale
                    MyApplication.myProtocol = MyProtocol()
                    MyApplication.myProtocol!!.testConnection(this)
                    startDialog("Test connessione in corso...", this)
                    // The watchdog runs while the request waits for the central's reply.
                    startTimer()
                    MyApplication.myProtocol!!.remoteSystemDataRequest()
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopTimer()
                    failTest()
                }
            }.start()
        } catch (e: Exception) {
            failTest()
        }
    }

    /**
     * Interrupting the previous watchdog keeps at most one running, and an interrupt exits through
     * the empty catch without failing the test. Left alone, it sleeps one second 60 times and then
     * calls failTest.
     */
    private fun startTimer() {
        timerTest?.interrupt()
        timerTest = Thread(Runnable {
            var x = 60
            try {
                while (x > 0) {
                    Thread.sleep(1000)
                    x--
                }
                if (x == 0) {
                    failTest()
                }
            } catch (e: Exception) {
            }
        })
        timerTest!!.start()
    }

    private fun stopTimer() {
        timerTest?.interrupt()
    }

    /**
     * Ricevo i messaggi di update dagli altri thread
     */
    override fun update(o: Observable?, arg: Any?) {
        // testSuccess and testFailure are the events this class posts itself through successTest
        // and failTest; they only update the result text and icon.
        if(arg == "testSuccess"){
            binding.logTestConnection.text = "Connessione alla centrale effettuata"
            binding.imageTestConnection.visibility = View.VISIBLE
            binding.imageTestConnection.setImageDrawable(getDrawable(R.drawable.ok))

            // A one-shot Timer opens DownloadProg one second after the success is shown and then
            // cancels itself.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    goToDownload()
                    timer.cancel()
                }
            }, 1000)

        } else if(arg == "testFailure"){
            binding.logTestConnection.text = "Connessione alla centrale fallita"
            binding.imageTestConnection.visibility = View.VISIBLE
            binding.imageTestConnection.setImageDrawable(getDrawable(R.drawable.no))
        } else if (arg == "connectionSuccess"){
            // connectionSuccess from the protocol stops the watchdog and is re-posted as
            // testSuccess, so the UI change happens in the first branch.
            stopTimer()
            successTest()
        } else if(arg == "impossibleCloud" ||
                arg == "notAllowed" ||
                arg == "notSupported" ||
                arg == "wrongCode" ||
                arg == "noConnection" ||
                arg == "passErrorCloud"){
            // Each listed protocol error, like timeoutResp below, stops the watchdog and ends as a
            // testFailure event.
            stopTimer()
            failTest()
        } else if(arg == "timeoutResp"){
            stopTimer()
            failTest()
        } else if(arg == "restrictedUser"){
            // A restricted user closes the dialog and shows an error but posts no testFailure, so
            // the result text is left unchanged.
            stopTimer()
            stopDialog(this)
            showMessageError(
                this,
                getString(R.string.utente_ristretto),
                false
            )
        }
    }

    /**
     * Closes the dialog on the UI thread before posting testFailure, because callers include
     * background threads.
     */
    private fun failTest(){
        runOnUiThread {
            stopDialog(this)
            // here you can run any code on UI (main) thread
            EventDispatcher.sendEvent("testFailure")
        }
    }

    private fun successTest(){
        runOnUiThread {
            stopDialog(this)
            // here you can run any code on UI (main) thread
            EventDispatcher.sendEvent("testSuccess")
        }
        // Set on the calling thread right away, possibly before the posted block has run.
        testSuccess = true
    }

    override fun onFragmentInteraction(uri: Uri) {

    }
}
