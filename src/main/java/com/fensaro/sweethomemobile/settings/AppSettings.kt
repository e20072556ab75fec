/*
 * Settings screen that shows the stored key/value preferences as switches and toggle groups, and
 * writes them back when the user leaves. Each onResume rebuilds the device list, reloads values
 * from MyApplication.db into the views and attaches the back-control listener. saveSettings writes
 * every key, copies the polling and info flags into MyApplication, applies the night mode and then
 * asks the activity tracker to update security. onStart and onStop report this screen's visibility
 * to MyApplication.activityTracker.
 */
package com.fensaro.sweethomemobile.settings

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivityAppSettingsBinding
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import java.io.File
import java.util.ArrayList

const val PICK_IMAGE = 1

class AppSettings : AppCompatActivity() {

    private lateinit var binding: ActivityAppSettingsBinding

    override fun onStart(){
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop(){
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppSettingsBinding.inflate(this.layoutInflater)
        val view = binding.root
        // setto la view
        setContentView(view)

    }


    /**
     * Runs on every return to the screen, so the views always show what is stored in the database,
     * not what was last on screen; setOnTouchListener replaces any earlier listener, so attaching
     * it again does not stack handlers.
     */
    override fun onResume() {
        super.onResume()
        populateSpinner()
        readData()
        setListeners()
    }


    override fun onPause() {
        super.onPause()
    }


    /**
     * The first entry is "Nessuna" tagged "null"; every row from readAllCentrali follows it, with
     * column 1 as the text and the integer in column 0 turned into a string tag.
     */
    private fun populateSpinner(){
        val spinnerArray = ArrayList<TextView>()
        val tv = TextView(this)
        tv.text = "Nessuna"
        tv.tag = "null"
        tv.textSize = 14F
        spinnerArray.add(tv)
        val cursor = MyApplication.db!!.readAllCentrali()
        while(cursor.moveToNext()) {
            val spinnerItem = TextView(this)
            spinnerItem.text = cursor.getString(1)
            spinnerItem.tag = cursor.getInt(0).toString()
            spinnerItem.textSize = 14F
            spinnerArray.add(spinnerItem)
        }
        cursor.close()
        setAdapterList(spinnerArray)

    }

    /**
     * Wraps the list in a TextAdapter that uses the platform's default spinner layouts for the
     * closed item and the dropdown rows.
     */
    private fun setAdapterList(spinnerArray: MutableList<TextView>){
        //la creo con il layout di default
        val adapter = TextAdapter(
                this, android.R.layout.simple_spinner_item, 0, spinnerArray
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }


    private fun readData() {
        val cursor = MyApplication.db!!.readAllValues()
        // With no stored row the switch shows the app's current polling.
        binding.switch3.isChecked = MyApplication.polligSelected

        while (cursor.moveToNext()) {
            when (cursor.getString(0)) {
                "showInfoTech" -> {
                    binding.switchShowInfoDetector.isChecked = cursor.getString(1) == "true"
                }
                "polling" -> binding.switch3.isChecked = cursor.getString(1) == "true"
                "auth" -> if (cursor.getString(1) == "true") binding.gridSettingsSecurity.check(
                        binding.secSettingsBio.id
                )
                "code" -> if (cursor.getString(1) == "true") binding.gridSettingsSecurity.check(
                        binding.secSettingsCode.id
                )
                "noSec" -> if (cursor.getString(1) == "true") binding.gridSettingsSecurity.check(
                        binding.secSettingsNo.id
                )
                "modeApp" -> when(cursor.getString(1)){
                    "light" -> binding.gridDarkLightMode.check(binding.secSettingsLight.id)
                    "dark" -> binding.gridDarkLightMode.check(binding.secSettingsDark.id)
                    else -> binding.gridDarkLightMode.check(binding.secSettingsAuto.id)
                }
                else -> {
                }
            }
        }

        cursor.close()

        val mFile = File(MyApplication.filesDir.toString() + "/back_home.png")
        if (mFile.exists()) {
            BitmapFactory.decodeFile(mFile.path)
        }

    }

    /**
     * super.onBackPressed only starts finishing the activity, so the views can still be read by
     * saveSettings afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveSettings()
    }

    private fun setListeners(){


        // Only ACTION_UP saves and closes the screen; returning true consumes every touch event,
        // including the initial down.
        binding.backSettingActivityApp.setOnTouchListener { _: View?, event: MotionEvent ->
            if(event.action == MotionEvent.ACTION_UP){
                saveSettings()
                finish()
            }
            true
        }

    }


    private fun saveSettings() {
        val db = MyApplication.db!!
        var cursor = db.readValue("noSec")
        if(cursor.count == 0) db.putValue("noSec", if (binding.gridSettingsSecurity.checkedButtonId==binding.secSettingsNo.id) "true" else "false") else db.updateValue("'noSec'", if (binding.gridSettingsSecurity.checkedButtonId==binding.secSettingsNo.id) "true" else "false")
        cursor.close()
        cursor = db.readValue("code")
        if(cursor.count == 0) db.putValue("code", if (binding.gridSettingsSecurity.checkedButtonId==binding.secSettingsCode.id) "true" else "false") else db.updateValue("'code'", if (binding.gridSettingsSecurity.checkedButtonId==binding.secSettingsCode.id) "true" else "false")
        cursor.close()
        cursor = db.readValue("auth")
        if(cursor.count == 0) db.putValue("auth", if (binding.gridSettingsSecurity.checkedButtonId==binding.secSettingsBio.id) "true" else "false") else db.updateValue("'auth'", if (binding.gridSettingsSecurity.checkedButtonId==binding.secSettingsBio.id) "true" else "false")
        cursor.close()

        cursor = db.readValue("polling")
        if(cursor.count == 0) db.putValue("polling", if (binding.switch3.isChecked) "true" else "false") else db.updateValue("'polling'", if (binding.switch3.isChecked) "true" else "false")
        cursor.close()
        // Copies the flag into MyApplication so the rest of the app gets the new value without
        // reading the database again.
        MyApplication.polligSelected = binding.switch3.isChecked

        cursor = db.readValue("modeApp")
        val modeSelected = getValueModeApp()
        if(cursor.count == 0) db.putValue("modeApp",
                modeSelected) else db.updateValue("'modeApp'", modeSelected)
        cursor.close()

        // The same string that was stored picks the mode: "auto" becomes MODE_NIGHT_FOLLOW_SYSTEM.
        when(modeSelected){
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        cursor = db.readValue("showInfoTech")
        if(cursor.count == 0) db.putValue("showInfoTech", if (binding.switchShowInfoDetector.isChecked) "true" else "false") else db.updateValue("'showInfoTech'", if (binding.switchShowInfoDetector.isChecked) "true" else "false")
        cursor.close()
        // Copies the info flag into MyApplication, as is done for polling.
        MyApplication.infoTechEnabled = binding.switchShowInfoDetector.isChecked

        //aggiorno il sistema sicurezza
        MyApplication.activityTracker.updateSecuritySystem()

    }

    /**
     * Any other state of the group, including no checked button, gives "auto".
     */
    private fun getValueModeApp(): String =
        if(binding.gridDarkLightMode.checkedButtonId == binding.secSettingsDark.id)
            "dark"
        else
            if(binding.gridDarkLightMode.checkedButtonId == binding.secSettingsLight.id)
                "light"
            else
                "auto"



}
