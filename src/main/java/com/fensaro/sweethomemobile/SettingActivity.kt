/*
 * Shows the settings menu and sends each entry to its own screen. Listeners are attached in
 * setListeners on every onResume, which also shows the nostores view whenever the installer is not
 * one of the listed store packages. onStart and onStop report this activity to
 * MyApplication.activityTracker. A few entries do work before navigating: the central list entry
 * drops the camera and closes the protocol connection, the download entry stops polling and clears
 * listHome, and the TVCC binding entry opens only when the video recorder table has rows.
 */
package com.fensaro.sweethomemobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityMainBinding
import com.fensaro.sweethomemobile.databinding.ActivitySettingBinding
import com.fensaro.sweethomemobile.settings.AppSettings
import com.fensaro.sweethomemobile.settings.BindingActivity
import com.fensaro.sweethomemobile.settings.CentralSettings
import com.fensaro.sweethomemobile.settings.DVRSettings
import com.fensaro.sweethomemobile.settings.GeofencingActivity
import com.fensaro.sweethomemobile.settings.GraphSettings

class SettingActivity : AppCompatActivity() {


    private lateinit var binding: ActivitySettingBinding
    /**
     * Inflated alongside binding but not shown by this activity; the download entry uses it only
     * to clear listHome.
     */
    private lateinit var bindingMain : ActivityMainBinding

    /**
     * Returns false when the installer package name is null as well as for any installer outside
     * the list.
     */
    fun verifyInstallerId(context: Context): Boolean {
        // A list with valid installers package name
        val validInstallers: MutableList<String> = mutableListOf("com.android.vending", "com.google.android.feedback")

        // The package name of the app that has installed your app
        val installer = context.packageManager.getInstallerPackageName(context.packageName)

        // true if your app has been installed by one of the valid installers
        return installer != null && validInstallers.contains(installer)
    }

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
        binding = ActivitySettingBinding.inflate(layoutInflater)
        bindingMain = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        setListeners()
    }

    /**
     * Back just finishes this activity, the same as the backSettingActivity button.
     */
    override fun onBackPressed() {
        this.finish()
    }

    /**
     * Called from onResume, so the installer check and every listener are set again each time the
     * screen returns to the foreground; setting a click listener replaces the one set before.
     */
    private fun setListeners(){

        if (verifyInstallerId(this)){
            binding.nostores.visibility= View.GONE
        }else{
            binding.nostores.visibility= View.VISIBLE
        }


        binding.backSettingActivity.setOnClickListener {
            this.finish()
        }

        binding.settingsApp.setOnClickListener{
            val intent = Intent(this,AppSettings::class.java)
            startActivity(intent)
        }

        binding.settingsCentral.setOnClickListener {
            val intent = Intent(this,CentralSettings::class.java)
            startActivity(intent)
        }


        binding.settingsPostion.setOnClickListener {
            val intent = Intent(this,GeofencingActivity::class.java)
            startActivity(intent)
        }

        binding.settingsDVR.setOnClickListener {
            val intent = Intent(this,DVRSettings::class.java)
            startActivity(intent)
        }

        binding.settingsInfoCentral.setOnClickListener {
            val intent = Intent(this,InfoCentralActivity::class.java)
            startActivity(intent)
        }

        binding.settingsGraph.setOnClickListener {
            val intent = Intent(this,GraphSettings::class.java)
            startActivity(intent)
        }

        binding.settingsListCentr.setOnClickListener {
            try {
                // Any exception here, including a null myProtocol failing the !! check, is
                // ignored, so ListCentral still opens.
                MyApplication.myCam = null
                MyApplication.myProtocol!!.closeConnection()
            }catch (e:Exception){

            }

            val intent = Intent(this,ListCentral::class.java)
            startActivity(intent)
        }

        binding.settingsDownloadProg.setOnClickListener{
            // Polling is stopped before DownloadProg starts with newProg set to true.
            MyApplication.polling.pollingStop()
            bindingMain.listHome.removeAllViews()
            val intent = Intent(this,DownloadProg::class.java)
            intent.putExtra("newProg",true)
            startActivity(intent)
        }

        binding.settingsBindingTVCC.setOnClickListener{

            //check se ci sono registratori configurati, altrimenti avviso
            val listVideoDb = MyApplication.db!!.readAllVideoRec()
            listVideoDb.moveToFirst()
            // use closes the cursor once its count has been read, whether or not the count is
            // above zero.
            if (listVideoDb.use { it.count } >0)
                startActivity(Intent(this,BindingActivity::class.java))
            else
                runOnUiThread {
                    Toast.makeText(
                        this,
                        getString(R.string.configurare_prima_un_DVR_NVR),
                        Toast.LENGTH_SHORT
                    ).show()
                }

        }

        binding.imageViewTutorial.setOnClickListener {
            startActivity(Intent(this,TutorialActivity::class.java))
        }

    }

}
