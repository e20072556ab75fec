/*
 * Shows and drives one automation zone of the central at a time. The activity asks the protocol
 * for the automation state, waits for an observer notification, then fills in the zone name and
 * one row per single automation from the central's data. The zone arrows cycle indexZone through
 * 0..7 and request the state again, while the up, stop and down buttons send zone commands and
 * play or stop an APNG animation. Tapping a row highlights it, shows its last direction from the
 * state bits and opens a bottom sheet for that single automation. Notifications reach update,
 * which closes the progress dialog and then rebuilds the view, toggles the animation or shows an
 * error alert.
 */
package com.fensaro.sweethomemobile.utils.auto

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.ActivityAutomationBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.BottomSheetDialogAuto
import com.fensaro.sweethomemobile.utils.EventDispatcher
import oupson.apng.ApngAnimator
import java.util.Observable
import java.util.Observer

class AutomationActivity : AppCompatActivity(),Observer {
    private lateinit var binding :ActivityAutomationBinding
    /**
     * Index both into the central's automatismi list and into the automation state's last-command
     * array; the arrow listeners keep it in 0..7 and wrap at both ends.
     */
    private var indexZone : Int = 0
    private var progressDialog : ProgressDialog?=null
    /**
     * Row TextViews of the current zone, in the same order as their tags; setOthersGrey walks this
     * list to clear highlights.
     */
    private var listAuto : ArrayList<TextView> = ArrayList()
    /**
     * Pixel paddings read in onCreate; addSingleAuto unwraps them with !!, so onCreate sets them
     * before calling readZone.
     */
    private var value8: Int? = null
    private var value16: Int? = null
    /**
     * Timer thread started by startAnimation; interrupting it cancels the pending automatic stop.
     */
    private var threadStop : Thread?=null

    // Bit mask of each single automation inside a zone
    val bitwiseAuto: Array<UInt> = arrayOf(0x01.toUInt(),
        0x02.toUInt(), 0x04.toUInt(), 0x08.toUInt(),0x10.toUInt(),0x20.toUInt(),0x40.toUInt(),0x80.toUInt(),0x0100.toUInt(),
        0x0200.toUInt(), 0x0400.toUInt(), 0x0800.toUInt(),0x1000.toUInt(),0x2000.toUInt(),0x4000.toUInt(),0x8000.toUInt(),0x10000.toUInt(),
        0x20000.toUInt(), 0x40000.toUInt(), 0x80000.toUInt(),0x100000.toUInt(),0x200000.toUInt(),0x400000.toUInt(),0x800000.toUInt(),0x1000000.toUInt(),
        0x2000000.toUInt(), 0x4000000.toUInt(), 0x8000000.toUInt(),0x10000000.toUInt(),0x20000000.toUInt(),0x40000000.toUInt(),0x80000000.toUInt())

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
        binding = ActivityAutomationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both observers registered here are removed again in onPause and re-added in onResume.
        MyApplication.myProtocol!!.addObserver(this)
        EventDispatcher.addObserver(this)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        value8 = resources.getDimension(R.dimen.size8).toInt()
        value16 = resources.getDimension(R.dimen.size16).toInt()
        // Draws the zone from central data already held, before the state request below is
        // answered; the later automationStateRead notification runs readZone again.
        readZone()
        setListeners()
        startDialog(getString(R.string.lettura_dati_in_corso))
        // Command 2: read the automation state
        MyApplication.myProtocol!!.remoteAutomation(2.toByte())
    }

    private fun readZone() {
        runOnUiThread {
            binding.textViewNomeZonaAuto.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.automatismi[indexZone].nome)
            // The status stays "-" and the animation stays hidden until a button, a row tap or a
            // bottom-sheet event sets them.
            binding.textViewStatusZone.text = "-"
            binding.imageViewZoneAnim.visibility = View.INVISIBLE
        }

        addSingleAuto()
    }

    /**
     * Rebuilds the rows by clearing the container and listAuto, then adding, for each entry in
     * nomi_singoli, a TextView tagged with its index followed by a thin divider View. View changes
     * are posted with runOnUiThread because readZone is also reached from update, whose calling
     * thread depends on the notifier.
     */
    private fun addSingleAuto() {
        if(binding.listSingleAuto.childCount!=0){
            runOnUiThread {
                binding.listSingleAuto.removeAllViews()
            }
        }
        // Emptying listAuto keeps setOthersGrey limited to the rows of the current zone.
        while (listAuto.size>0){
            listAuto.removeAt(0)
        }
        for(i in MyApplication.myProtocol!!.myCentral.domotic.automatismi[indexZone].nomi_singoli.indices){
            val tv = TextView(this@AutomationActivity)
            tv.text = NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.domotic.automatismi[indexZone].nomi_singoli[i])
            // The tag is the row index, used as the bit index into bitwiseAuto and as the
            // single-automation index passed to the bottom sheet.
            tv.tag = i
            tv.textSize = 18F
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tv.setPadding(value16 !!,value8 !!,0,value8 !!)
            val lay = View(this)
            // The divider is size2 high, with size2 margins on both sides.
            val param2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.size2).toInt()
            )
            param2.setMargins(
                resources.getDimension(R.dimen.size2).toInt(),0,
                resources.getDimension(R.dimen.size2).toInt(),0)
            lay.layoutParams = param2
            lay.setBackgroundColor(getColor(R.color.lightGreyLight))
            tv.layoutParams = param
            listAuto.add(tv)
            runOnUiThread {
                binding.listSingleAuto.addView(tv)
                binding.listSingleAuto.addView(lay)
            }

           // Acts only on ACTION_UP and returns true for every event, so the touch is consumed and
           // the row gets no separate click handling.
           tv.setOnTouchListener { v, event ->
               when(event?.action){
                   MotionEvent.ACTION_UP ->{
                       stopAnimation()
                       val index = v?.tag as Int
                       val name = (v as TextView).text
                       v.setBackgroundColor(resources.getColor(R.color.colorPrimaryLightDark))
                       setOthersGrey(index)
                       // Example: if this zone's last-command value is 0x05 and the row index is
                       // 2, then 0x05 and bitwiseAuto[2] (0x04) is nonzero, so the text shows
                       // salita plus the row name; for row 1, 0x05 and 0x02 is 0, so it shows
                       // discesa.
                       binding.textViewStatusZone.text = if((MyApplication.myProtocol!!.tempData.automationState.automazioneUltimoComandoSalita[indexZone].toUInt() and bitwiseAuto[index]) == 0U)getString(R.string.discesa)+" "+name else getString(R.string.salita)+" "+name
                       val bottom = BottomSheetDialogAuto(indexZone.toUInt(),index.toUInt(),null)
                       bottom.show(supportFragmentManager,"BottomSheetAuto")
                   }
               }
               true
            }
        }

    }

    private fun setOthersGrey(indexSelected: Int) {
        for(tv in listAuto){
            // The tag is a boxed Int, so != compares values and every row except the selected one
            // is made transparent.
            if(tv.tag != indexSelected)tv.setBackgroundColor(resources.getColor(R.color.total_transparent))
        }
    }


    private fun setListeners() {
        binding.imageViewLeftZonaAuto.setOnTouchListener { v, event ->
            when(event?.action){
                MotionEvent.ACTION_UP ->{
                    // Going left from zone 0 wraps to zone 7; the new zone is drawn only after the
                    // state read answers with automationStateRead.
                    if(indexZone==0){
                        indexZone = 7
                    }else{
                        indexZone -= 1
                    }
                    startDialog(getString(R.string.lettura_dati_in_corso))
                    MyApplication.myProtocol!!.remoteAutomation(2.toByte())
                }
            }
            true
        }

        binding.imageViewRightZonaAuto.setOnTouchListener { v, event ->
            when(event?.action){
                MotionEvent.ACTION_UP ->{
                    // Going right from zone 7 wraps back to zone 0, with the same read-then-redraw
                    // path as the left arrow.
                    if(indexZone==7){
                        indexZone = 0
                    }else{
                        indexZone += 1
                    }
                    startDialog(getString(R.string.lettura_dati_in_corso))
                    MyApplication.myProtocol!!.remoteAutomation(2.toByte())
                }
            }
            true
        }


        // Command 3 moves the whole zone: 0 up, 1 stop, 2 down
        binding.buttonUpZone.setOnClickListener {
            // Sends action 0 for the current zone, then shows the up animation and sets the status
            // to salita plus the zone name.
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(),indexZone.toUInt(),null,0)
            vibrate()
            startAnimation(true)
            runOnUiThread {
                binding.textViewStatusZone.text = getString(R.string.salita)+" "+binding.textViewNomeZonaAuto.text
        } }
        binding.buttonStopZone.setOnClickListener {
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(),indexZone.toUInt(),null,1)
            vibrate()
            // Stop keeps the last status text and replaces the animation with the still image.
            stopAnimation()
        }
        binding.buttonDownZone.setOnClickListener {
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(),indexZone.toUInt(),null,2)
            vibrate()
            startAnimation(false)
            binding.textViewStatusZone.text = getString(R.string.discesa)+" "+binding.textViewNomeZonaAuto.text
        }

        binding.imageButtonBackAuto.setOnTouchListener { v, event ->
            when(event?.action){
                MotionEvent.ACTION_UP ->{
                    // Closing the activity leads to onPause, which unregisters both observers.
                    finish()
                }
            }
            true
        }
    }

    /**
     * Vibrates for 200 ms; from API 26 it uses a one-shot effect, and before that a pattern with
     * no delay and 200 ms on, where -1 means no repeat.
     */
    private fun vibrate() {
        val v = (getSystemService(VIBRATOR_SERVICE) as Vibrator)
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(longArrayOf(0, 200), -1)
        }
    }

    /**
     * Loads the auto_up or auto_down raw resource by name, reads all its bytes (use closes the
     * stream) and hands them to ApngAnimator for the zone image view.
     */
    private fun startAnimation(isUp: Boolean) {
        val apngAnimator =  ApngAnimator(this)
        var data = if (isUp){
            resources.openRawResource( resources.getIdentifier(
                "auto_up",
                "raw", packageName))
        }else{
            resources.openRawResource( resources.getIdentifier(
                "auto_down","raw", packageName))
        }
        apngAnimator.load(data.use { it.readBytes() })
        apngAnimator.loadInto(binding.imageViewZoneAnim)
        // Stops the animation by itself after 5 seconds
        threadStop?.interrupt()
        threadStop = Thread{
            try {
                Thread.sleep(5000)
                if(binding.imageViewZoneAnim!=null){
                    stopAnimation()
                }
            }catch (e : Exception){
            }
        }
        threadStop?.start()
        binding.imageViewZoneAnim.visibility = View.VISIBLE
    }

    /**
     * Cancels any pending timer and shows the static depot drawable. The view is set visible, so
     * after this the image area shows either the animation or this still image. The change is
     * posted to the UI thread because the timer thread also calls this method.
     */
    private fun stopAnimation() {
        if(threadStop!=null){
            threadStop?.interrupt()
        }
        runOnUiThread {
            binding.imageViewZoneAnim.visibility = View.VISIBLE
            binding.imageViewZoneAnim.setImageDrawable(getDrawable(R.drawable.depot))
        }
    }

    override fun onPause() {
        super.onPause()
        // Notifications sent while paused are not received; onResume registers both observers
        // again.
        MyApplication.myProtocol!!.deleteObserver(this)
        EventDispatcher.deleteObserver(this)
    }

    override fun onResume() {
        super.onResume()
        MyApplication.myProtocol!!.addObserver(this)
        EventDispatcher.addObserver(this)
    }

    /**
     * Dispatches on the notification value, where == on Any? uses equals, so a String with the
     * same content matches. Unrecognised values are ignored. Each error case closes the progress
     * dialog before alerting.
     */
    override fun update(p0: Observable?, p1: Any?) {
        if(p1 == "automationStateRead"){
            stopDialog()
            readZone()
        }else if(p1 == "upBottom"){
            startAnimation(true)
        }else if(p1 == "stopBottom") {
            stopAnimation()
        }else if(p1 == "downBottom") {
            startAnimation(false)
        }else if(p1=="noConnection"){
            stopDialog()
            showAlert(getString(R.string.connessione_assente))
        }else if(p1=="timeoutResp"){
            stopDialog()
            showAlert(getString(R.string.timeout_connessione))
        }else if(p1=="timeoutCloud"){
            stopDialog()
            showAlert(getString(R.string.timeout_di_connessione_al_cloud))
        }else if(p1=="notFoundCloud"){
            stopDialog()
            showAlert(getString(R.string.centrale_non_connessa_al_cloud))
        }else if(p1=="notRegisteredCloud"){
            stopDialog()
            showAlert(getString(R.string.centrale_non_registrata_al_cloud))
        }else if(p1=="busyCloud" || p1=="sleepCloud"){
            stopDialog()
            showAlert(getString(R.string.centrale_occupata))
        }else if(p1=="passErrorCloud"){
            stopDialog()
            showAlert(getString(R.string.password_cloud_errata))
        }
    }


    private fun showAlert(msg:String) {
        // Any error alert shown here also marks the application as not connected; the Ok button
        // only dismisses the dialog.
        MyApplication.connected = false
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Errore")
        builder.setMessage(msg)
        builder.setPositiveButton("Ok") { dialog, which ->
        }
        runOnUiThread {
            val dlg = builder.create()
            dlg.show()
        }
    }

    /**
     * Each call first cancels the dialog still shown, so stopDialog's single reference closes it.
     */
    private fun startDialog(msg:String){
        runOnUiThread {
            progressDialog?.cancel()
            progressDialog = ProgressDialog(this)
            progressDialog?.setMessage(msg)
            progressDialog?.show()
        }
    }

    private fun stopDialog(){
        // The cancel is always run from a helper thread, so runOnUiThread posts it to the UI queue
        // instead of running it at once. It then runs after work already queued there, such as a
        // pending startDialog. If no dialog is open, it does nothing.
        val th = Thread{
            runOnUiThread {
                if(progressDialog!=null){
                    progressDialog?.cancel()
                    progressDialog = null
                }
            }
        }
        th.start()
    }
}
