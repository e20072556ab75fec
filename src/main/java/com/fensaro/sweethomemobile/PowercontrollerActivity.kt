/*
 * Shows the power controllers of the current central in a list and keeps their readings fresh
 * while the screen is in front. It registers as an observer of the shared protocol object on
 * resume and removes itself on pause, so protocol events reach it only while it is visible. On
 * resume it may first request the stored consumption records for the controllers enabled in a
 * local switch file, showing download progress in a card. Once that download ends, a background
 * thread asks the central for power readings every five seconds.
 */
package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.databinding.ActivityPowercontrollerBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.PowerElem
import com.fensaro.sweethomemobile.utils.PowerItem
import com.fensaro.sweethomemobile.utils.PowerSettingsActivity
import java.io.File
import java.util.Calendar
import java.util.Observable
import java.util.Observer

class PowercontrollerActivity : AppCompatActivity() ,Observer{
    private lateinit var binding: ActivityPowercontrollerBinding
    private var powerHolder: PowerElem? = null
    /**
     * Read by the polling thread and written from the UI thread and from observer callbacks, so it
     * is volatile; polling only sends requests while this is true.
     */
    @Volatile
    private var pollingActive = false
    @Volatile
    private var destroyed = false
    /**
     * One flag per controller index, set from the switch file; an index stays false if the file is
     * missing or has no line for it.
     */
    private var autoDownloadStates = BooleanArray(8) // Stato predefinito: tutti gli switch spenti
    override fun onStart(){
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPowercontrollerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Marks the graph as not yet downloaded, so every new screen starts from that state until
        // the records arrive.
        MyApplication.myProtocol!!.tempData.downloadedGraph=false

        updateDataPower()
        polling()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        MyApplication.stopped = true
        MyApplication.myProtocol!!.addObserver(this)
        loadSwitchStates()
        setListeners()
        populatePower()
        // Controllo se il firmware è aggiornato
        if (isFirmwareUpdated(4,9)) {
            requestDataRecords() // Se aggiornato, attivo il download del grafico
        } else {
            pollingActive = true // Altrimenti, attivo solo il polling senza grafico
        }
    }
    override fun onPause() {
        super.onPause()
        MyApplication.stopped = false
        pollingActive=false
        MyApplication.myProtocol!!.deleteObserver(this)
    }
    /**
     * Takes the folder path from column 5 of the central's row and reads switch_states.txt there;
     * a line such as "Switch 3: ON" sets index 3 to true, and "Switch 3: OFF" sets it to false.
     */
    private fun loadSwitchStates() {
        val db = MyApplication.db!!
        val cursor = db.readCentrale(MyApplication.idCentral)
        cursor.moveToNext()
        val path = cursor.getString(5)
        cursor.close()
        val filePath = "$path/switch_states.txt"
        val file = File(filePath)
        if (file.exists()) {
            file.forEachLine { line ->
                val match = Regex("""Switch (\d+): (ON|OFF)""").find(line)
                if (match != null) {
                    val index = match.groupValues[1].toInt()
                    val state = match.groupValues[2] == "ON"
                    autoDownloadStates[index] = state
                }
            }
        }
    }
    /**
     * The year is sent as two digits, e.g. 2024 becomes 24.
     */
    private fun requestDataRecords() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2000 // Anno corrente (es. 24 per 2024)
        val deviceIds = mutableListOf<Byte>()
        // 🔹 Controllo ogni ID dei power controller e lo aggiungo solo se è abilitato
        for (i in 0 until (MyApplication.myProtocol!!.myCentral.powerControllerNumber.toInt() and 0xFF)) {
            if (autoDownloadStates[i]) {
                deviceIds.add(i.toByte())
            }
        }
        MyApplication.myProtocol!!.remoteRecords(1, deviceIds.toByteArray(), currentYear.toByte(), 1)
    }
    private fun populatePower() {
        runOnUiThread {
            binding.recycleList.layoutManager = LinearLayoutManager(this)
            // A new adapter is built on every resume over the same item list.
            powerHolder = PowerElem(this, dataPowerHolder)
            binding.recycleList.adapter = powerHolder
            stopDialog(this)
        }
    }
    private val dataPowerHolder=ArrayList<PowerItem>()
    /**
     * The list is filled only when it is empty, so calling this again adds no duplicate items.
     * Each item takes its name from the controller at the same index.
     */
    private fun updateDataPower(){
        if(dataPowerHolder.isEmpty()){
            for(i in 0 until (MyApplication.myProtocol!!.myCentral.powerControllerNumber.toInt() and 0xFF) ){
                val powerItem=PowerItem()
                powerItem.nome= NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.domotic.consumi[i].nome)
                powerItem.idZona=i
                dataPowerHolder.add(powerItem)
            }
        }
    }
    /**
     * The thread runs until the activity is destroyed and checks the flag every five seconds. It
     * keeps sleeping while paused but sends nothing then.
     */
    private fun polling(){
        val t = Thread {
            while (!destroyed) {
                Thread.sleep(5000)
                if (pollingActive) {
                    populateList()
                }

            }
        }
        t.start()
    }
    private fun setListeners(){
        binding.imageViewBackPower.setOnClickListener {
            finish()
        }
        binding.imageSettingsPower.setOnClickListener {
            val intent = Intent(this, PowerSettingsActivity::class.java)
            startActivity(intent)
        }
    }
    private fun populateList(){
        MyApplication.myProtocol!!.remoteAcPower(2)
    }

    /**
     * Events arrive as strings from the protocol, possibly off the main thread, so every view
     * change is posted with runOnUiThread.
     */
    override fun update(o: Observable?, arg: Any?) {
       if(arg == "powerStateRead"){
            runOnUiThread {
                powerHolder!!.notifyDataSetChanged()
            }
        }else if(arg == "powerStateChanged"){
                // A state change prompts a fresh read of the power values.
                MyApplication.myProtocol!!.remoteAcPower(2)
        }else if(arg == "timeoutResp"){
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.errore))
            builder.setMessage(getString(R.string.timeout_connessione))
            builder.setPositiveButton("Ok") { _, _ ->
            }
            runOnUiThread {
                val dialog = builder.create()
                dialog.show()
            }
       }else if(arg=="PowerGraphMultipleRead"){
            // The records download has finished, so polling starts, the graph is marked as
            // downloaded and the progress card is hidden.
            runOnUiThread {
                pollingActive = true
                MyApplication.myProtocol!!.tempData.downloadedGraph=true
                powerHolder!!.notifyDataSetChanged()
                binding.cardViewZone.visibility= View.GONE
            }
        }else if(arg=="restrictedUser"){
           // Polling stops, so no further requests are sent for this user.
           pollingActive = false
           showMessageError(this,getString(R.string.utente_ristretto),false)
       }else if(arg=="StartPercentageUpdate"){
           runOnUiThread{
               binding.cardViewZone.visibility=View.VISIBLE
               binding.textNameZone.text= NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.domotic.consumi[MyApplication.numberPowerInDownload].nome)
               binding.textPercZone.text="0%"
               binding.progressBarZone.progress=0
           }

       }
       else if(arg=="PercentageUpdate"){
           runOnUiThread{
               binding.textNameZone.text= NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.domotic.consumi[MyApplication.numberPowerInDownload].nome)
               // Progress is capped at 100 before it is shown.
               if (MyApplication.percentageValue > 100) {
                   MyApplication.percentageValue = 100.0
               }
               // The text uses two decimals in the default locale, e.g. 45.678 shows as "45.68%",
               // while the bar takes the truncated value 45.
               binding.textPercZone.text= String.format("%.2f",MyApplication.percentageValue)+"%"
               binding.progressBarZone.progress=(MyApplication.percentageValue).toInt()
           }

        }
    }
}
