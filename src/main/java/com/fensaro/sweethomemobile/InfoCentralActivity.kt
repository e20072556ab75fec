/*
 * Displays details of the connected central unit on one screen, along with the app's own version
 * name and an attribution link. onCreate inflates the view binding. Each onResume then re-reads
 * MyApplication.myProtocol, fills the text views, sets the back button and sets up the link text.
 * onStart and onStop report this screen to the shared activity tracker. Which rows appear depends
 * on myProtocol.typeCentr: 1 shows every field, 2 shows only the system name and firmware, and any
 * other value also shows the terminal, iplus and siren counts.
 */
package com.fensaro.sweethomemobile

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityInfoCentralBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction

class InfoCentralActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. onResume runs after onCreate, so every use of it in setData,
     * setListener and setupHyperlink comes after that assignment.
     */
    private lateinit var binding :ActivityInfoCentralBinding

    /**
     * Passes this instance to the tracker, while onStop reports the stop without naming the
     * activity.
     */
    override fun onStart() {
        super.onStart()
        // Informer l'ActivityTracker que l'activité est démarrée
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        // Informer l'ActivityTracker que l'activité est arrêtée
        MyApplication.activityTracker.activityStopped()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView and before any binding access, because binding is
        // lateinit and reading it earlier throws.
        binding = ActivityInfoCentralBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs on every return to the foreground, so the displayed values are read again from
     * myProtocol each time rather than only once in onCreate. Setting the click listener again
     * replaces the previous one.
     */
    override fun onResume() {
        super.onResume()
        setData()
        setListener()
        setupHyperlink()
    }
    /**
     * Looks up this app's own package. If the lookup throws or versionName is null, the field
     * shows an empty string.
     */
    private fun displayVersionName() {
        var versionName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Called here from the main thread through onResume, so runOnUiThread runs the block
        // immediately.
        runOnUiThread {
            binding.textViewVersionAppInfo.text=versionName
        }

    }
    private fun setData()
    {
        // myProtocol!! throws a NullPointerException if the protocol object is null, so this
        // screen expects the connection to have been set up already.
        if(MyApplication.myProtocol!!.typeCentr==1)
        {
            // Display the version name
            displayVersionName()
            runOnUiThread {
                binding.textViewNameSystemI.text=
                    NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name)
                binding.textViewNameInstaller.text=
                    NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.sys.installer_name)
                // Builds "major.minor" from the two release fields. For example, firmwareRelease 3
                // and minorRelease 12 give "3.12".
                binding.textViewFirmwareVersion.text=
                    MyApplication.myProtocol!!.myCentral.firmwareRelease.toString()+"."+
                            MyApplication.myProtocol!!.myCentral.minorRelease.toString()
                // toInt().and(0xff) keeps only the low 8 bits, so the count reads as unsigned. If
                // the count is stored as a signed byte, a stored -1 (0xFF) shows as 255 instead of
                // -1. The same masking is used for each count below.
                binding.textViewNumberTerminals.text=(MyApplication.myProtocol!!.myCentral.terminalNumber).toInt().and(0xff).toString()
                binding.textViewNumberIplus.text=(MyApplication.myProtocol!!.myCentral.iplusNumber).toInt().and(0xff).toString()
                binding.textViewNumberXpo.text=(MyApplication.myProtocol!!.myCentral.xpoNumber).toInt().and(0xff).toString()
                binding.textViewNumberRem.text=(MyApplication.myProtocol!!.myCentral.remNumber).toInt().and(0xff).toString()
                binding.textViewNumberSirens.text=(MyApplication.myProtocol!!.myCentral.sirenNumber).toInt().and(0xff).toString()
                binding.textViewNumberThermo.text=(MyApplication.myProtocol!!.myCentral.thermopointNumber).toInt().and(0xff).toString()
                binding.textViewNumberComunicator.text=(MyApplication.myProtocol!!.myCentral.comunicatorNumber).toInt().and(0xff).toString()
                binding.textViewNumberPower.text=(MyApplication.myProtocol!!.myCentral.powerControllerNumber).toInt().and(0xff).toString()
                binding.textViewNumberHospi.text=(MyApplication.myProtocol!!.myCentral.hospiNumber).toInt().and(0xff).toString()
                var mask:String=""
                for (i in 0..3)
                {
                    if(i==3) mask+=MyApplication.myProtocol!!.myCentral.generalArea.lan.address[i].toString()
                    else   mask+=MyApplication.myProtocol!!.myCentral.generalArea.lan.address[i].toString()+"."
                }
                binding.textViewIPI.text=mask
                // Masking with 0xffff reads the port as unsigned 16-bit, so a stored value of -1
                // shows as 65535.
                binding.textViewPortI.text=(MyApplication.myProtocol!!.myCentral.generalArea.lan.server_port).toInt().and(0xffff).toString()
                // The name bytes become a string through NumericFunction.bytes2String, in the same
                // way as the system and installer names.
                binding.textViewHostnameI.text=NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.lan.hostname)
            }
        }
        else  if(MyApplication.myProtocol!!.typeCentr==2)
        {
            // Display the version name
            displayVersionName()
            runOnUiThread {
                binding.textViewNameSystemI.text=
                    NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name)
                // View.GONE removes a view from the layout so the remaining rows close up. Nothing
                // in this class sets a view back to VISIBLE, so a view hidden here stays hidden
                // for the life of this activity.
                binding.textViewNameInstaller.visibility= View.GONE
                binding.textViewFirmwareVersion.text=
                    MyApplication.myProtocol!!.myCentral.firmwareRelease.toString()+"."+
                            MyApplication.myProtocol!!.myCentral.minorRelease.toString()
                binding.textViewNumberTerminals.visibility= View.GONE
                binding.textViewNumberIplus.visibility= View.GONE
                binding.textViewNumberXpo.visibility= View.GONE
                binding.textViewNumberRem.visibility= View.GONE
                binding.textViewNumberSirens.visibility= View.GONE
                binding.textViewNumberThermo.visibility= View.GONE
                binding.textViewNumberComunicator.visibility= View.GONE
                binding.textViewNumberPower.visibility= View.GONE
                binding.textViewNumberHospi.visibility= View.GONE
                // The numbered text views are hidden together with the count and network fields,
                // so none of those rows appear for this central type.
                binding.textView1010.visibility= View.GONE
                binding.textViewIPI.visibility= View.GONE
                binding.textViewPortI.visibility= View.GONE
                binding.textViewHostnameI.visibility= View.GONE
                binding.textView61.visibility= View.GONE
                binding.textView52.visibility= View.GONE
                binding.textView50.visibility= View.GONE
                binding.textView44.visibility= View.GONE
                binding.textView39.visibility= View.GONE
                binding.textView40.visibility= View.GONE
                binding.textView42.visibility= View.GONE
                binding.textView1012.visibility= View.GONE
                binding.textView1013.visibility= View.GONE
                binding.textView1014.visibility= View.GONE
                binding.textView56.visibility= View.GONE
                binding.textView54.visibility= View.GONE
                binding.textView46.visibility= View.GONE
                binding.textView57.visibility= View.GONE

            }
        }
        else
        {
            // Display the version name
            displayVersionName()
            runOnUiThread {
                binding.textViewNameSystemI.text=
                    NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name)
                // Compared with type 2, this branch keeps the terminal, iplus and siren counts. It
                // also leaves textView56, textView54, textView46 and textView57 visible, because
                // it does not hide them.
                binding.textViewNameInstaller.visibility= View.GONE
                binding.textViewFirmwareVersion.text=
                    MyApplication.myProtocol!!.myCentral.firmwareRelease.toString()+"."+
                            MyApplication.myProtocol!!.myCentral.minorRelease.toString()
                binding.textViewNumberTerminals.text=(MyApplication.myProtocol!!.myCentral.terminalNumber).toInt().and(0xff).toString()
                binding.textViewNumberIplus.text=(MyApplication.myProtocol!!.myCentral.iplusNumber).toInt().and(0xff).toString()
                binding.textViewNumberXpo.visibility= View.GONE
                binding.textViewNumberRem.visibility= View.GONE
                binding.textViewNumberSirens.text=(MyApplication.myProtocol!!.myCentral.sirenNumber).toInt().and(0xff).toString()
                binding.textViewNumberThermo.visibility= View.GONE
                binding.textViewNumberComunicator.visibility= View.GONE
                binding.textViewNumberPower.visibility= View.GONE
                binding.textViewNumberHospi.visibility= View.GONE
                binding.textView1010.visibility= View.GONE
                binding.textViewIPI.visibility= View.GONE
                binding.textViewPortI.visibility= View.GONE
                binding.textViewHostnameI.visibility= View.GONE
                binding.textView61.visibility= View.GONE
                binding.textView52.visibility= View.GONE
                binding.textView50.visibility= View.GONE
                binding.textView44.visibility= View.GONE
                binding.textView39.visibility= View.GONE
                binding.textView40.visibility= View.GONE
                binding.textView42.visibility= View.GONE
                binding.textView1012.visibility= View.GONE
                binding.textView1013.visibility= View.GONE
                binding.textView1014.visibility= View.GONE
            }

        }
    }
    private fun setListener()
    {
        // Set the listener for the back button
        binding.backInfoCentr.setOnClickListener {
            // Closes this screen, and Android then returns to the previous activity on the back
            // stack.
            finish()
        }

    }
    private fun setupHyperlink() {
        runOnUiThread {
            // Puts the info text and the link text from two string resources into one view,
            // separated by a blank line.
            binding.textViewLinkIcons.text =
                getString(R.string.text_icons8_info)+"\n\n"+getString(R.string.link_icons8)
        }
        // LinkMovementMethod lets link spans in the view's text respond to taps. Without it, the
        // link text would display but not open when tapped.
        binding.textViewLinkIcons.movementMethod = LinkMovementMethod.getInstance()
    }
}
