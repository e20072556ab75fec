/*
 * Routes the app's start: it keeps the system splash screen up, loads stored settings into
 * MyApplication, then opens a target screen. A notification launch opens the screen named in the
 * intent extras. Otherwise it first upgrades each stored centrale's connection bitmask once, then
 * shows the tutorial, the centrale list, or one centrale's screen. For one centrale it builds
 * MyProtocol, connects, decodes that centrale's saved .csi files into the protocol's central
 * object and opens MainActivity. updateSecurityInfo must run before checkOneCentrOrDefault,
 * because it sets the newConnection and tutorialShown flags that decide the path.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.fensaro.sweethomemobile.MyApplication.db
import com.fensaro.sweethomemobile.MyApplication.firstReadToken
import com.fensaro.sweethomemobile.MyApplication.myProtocol
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.databinding.ActivitySplashPageBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder.readAux
import com.fensaro.sweethomemobile.protocol.DataDecoder.readBoxExtPrg
import com.fensaro.sweethomemobile.protocol.DataDecoder.readChannelArea
import com.fensaro.sweethomemobile.protocol.DataDecoder.readComunicator
import com.fensaro.sweethomemobile.protocol.DataDecoder.readDomoticArea
import com.fensaro.sweethomemobile.protocol.DataDecoder.readGeneralArea
import com.fensaro.sweethomemobile.protocol.DataDecoder.readIplus
import com.fensaro.sweethomemobile.protocol.DataDecoder.readProgramming
import com.fensaro.sweethomemobile.protocol.DataDecoder.readSystemData
import com.fensaro.sweethomemobile.protocol.DataDecoder.readUserArea
import com.fensaro.sweethomemobile.protocol.DataDecoder.readUserExtArea
import com.fensaro.sweethomemobile.protocol.DataDecoder.readXpo
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.IdAndConn
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.util.Date

class SplashPage : AppCompatActivity() {
    private lateinit var binding: ActivitySplashPageBinding
    /**
     * Set by updateSecurityInfo when the stored "newConnection" setting is "true"; while false,
     * checkOneCentrOrDefault rewrites every centrale's connection type.
     */
    private var newConnection : Boolean = false
    /**
     * Set by updateSecurityInfo from the stored "tutorial" setting; while false, startup goes to
     * TutorialActivity instead of a centrale.
     */
    private var tutorialShown : Boolean = false
    /**
     * Holds a centrale record id as text, with the literal string "null" meaning none; it is
     * compared as text and passed through toInt() when used.
     */
    private var defaultCentr : String = "null"

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The lambda always returns true, so the splash screen stays over this activity for as
        // long as it is shown; the activity only sends the user to another screen.
        splashScreen.setKeepOnScreenCondition { true }
        binding = ActivitySplashPageBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // Opened before updateSecurityInfo and checkOneCentrOrDefault, which both read through the
        // shared MyApplication.db reference.
        db = Database(this)

        // Notification channels exist only from API 26; on older devices the block is skipped and
        // notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelId  = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_LOW))
        }

        // Runs on every launch, even from a notification, so the theme mode and security settings
        // are applied before any target screen starts.
        updateSecurityInfo()

        //if is a notification, go to the activity we need
        if (intent.hasExtra("fromNot")) {
            // Notification launches skip the centrale checks entirely; an unknown or missing
            // "activity" value falls back to the normal startup path.
            when(intent.getStringExtra("activity")){
                "MainActivity" -> {
                    val intentMain = Intent(this, MainActivity::class.java)
                    // Integer extras that are absent are passed on as 0.
                    intentMain.putExtra("fromNot",intent.getIntExtra("fromNot",0))
                    startActivity(intentMain)
                }
                "LoginTVCC" -> {
                    val intentLogin = Intent(this, LoginTVCC::class.java)
                    intentLogin.putExtra("channel",intent.getIntExtra("channel",0))
                    intentLogin.putExtra("fromNot",intent.getIntExtra("fromNot",0))
                    // Requires an "alarm" extra that is a Date; a missing or differently typed
                    // value makes this cast throw.
                    intentLogin.putExtra("alarm",intent.extras!!["alarm"] as Date)
                    startActivity(intentLogin)
                }
                "SnapshotActivity" -> {
                    val intentSnap = Intent(this, SnapshotActivity::class.java)
                    intentSnap.putExtra("nChannel",intent.getIntExtra("nChannel",0))
                    intentSnap.putExtra("fromNot",intent.getIntExtra("fromNot",0))
                    startActivity(intentSnap)
                }else -> {
                checkOneCentrOrDefault()
                }
            }
        } else {
            checkOneCentrOrDefault()
        }
    }

    /**
     * Subscribes to the push topic made by joining the two strings, e.g. uid "abc" and suffix "_p"
     * give topic "abc_p"; the outcome and topic are only printed to standard output.
     */
    private fun subscribeCentral(uid :String, pushSuff : String) {
        FirebaseMessaging.getInstance().subscribeToTopic(uid+pushSuff)
            .addOnCompleteListener { task ->
                var msg = ""
                msg = if (!task.isSuccessful) {
                    "not subscribed"
                } else {
                    "subscribed"
                }

                println(msg)
                println(uid+pushSuff)
            }
    }

    /**
     * Looks up the installed package's versionName, which stays in a local; a
     * NameNotFoundException is printed and ignored.
     */
    private fun displayVersionName() {
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)

            val versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Each settings row holds a key in column 0 and its value in column 1; keys not matched below
     * are ignored.
     */
    private fun updateSecurityInfo(){
        MyApplication.filesDir = this.filesDir.toString()

        //Read the stored settings
        val res: Cursor = db!!.readAllValues()
        // Later rows overwrite earlier ones for the same key, since each match just assigns.
        while(res.moveToNext()){
            when (res.getString(0)) {
                "square" -> {
                    MyApplication.squareVisible = res.getString(1) == "true"
                }
                "showInfoTech" -> {
                    MyApplication.infoTechEnabled = res.getString(1) == "true"
                }
                "gridSettings" -> {
                    // Throws NumberFormatException if the stored value is not an integer.
                    MyApplication.nGridHome = res.getString(1).toInt()
                }
                "polling" -> {
                    MyApplication.polligSelected = res.getString(1) == "true"
                }
                "bioRequest" -> {
                    // Adds "auth"="true" only when no "auth" row exists, so an existing auth value
                    // is never overwritten.
                    if(res.getString(1) == "true"){
                        val retBio : Cursor = db!!.readValue("auth")
                        if(retBio.count == 0){
                            db!!.putValue("auth", "true")
                        }
                        retBio.close()
                    }
                }
                "newConnection" -> {
                    if(res.getString(1) == "true"){
                        newConnection = true
                    }
                }
                "tutorial" -> {
                    if(res.getString(1) == "true"){
                        tutorialShown = true
                    }
                }
                "modeApp" -> {
                    // Unknown values behave like "auto" and follow the system theme.
                    AppCompatDelegate.setDefaultNightMode(when (res.getString(1)){
                        "light" -> AppCompatDelegate.MODE_NIGHT_NO
                        "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                        "auto" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    })
                }
            }
        }
        res.close()

        //alarm options system
        MyApplication.activityTracker.updateSecuritySystem()
    }

    /**
     * Runs the one-time connection-type upgrade if needed, then picks the next screen: the
     * tutorial, a default centrale when more than one exists, the only centrale, or the centrale
     * list.
     */
    private fun checkOneCentrOrDefault(){
        //check if we use a new connection type of last update
        if(!newConnection){
            val cursCentr : Cursor = db!!.readAllCentrali()
            //convert centrali in IdAndConn
            var centraliConn : MutableList<IdAndConn> = mutableListOf()
            while(cursCentr.moveToNext()) {
                // Column 10 is a bitmask: bit 0 is kept only if column 2 is non-empty and column 3
                // non-zero, bit 1 only if column 7 is non-empty. Example: stored 3 with column 2
                // empty becomes 3 xor 1 = 2.
                var connType : Int = cursCentr.getInt(10)
                if(connType != 0){

                    if (connType and (1 shl 0) != 0) {
                        if (cursCentr.getString(2) == "" || cursCentr.getInt(3) == 0) {
                            connType = connType xor (1 shl 0)
                        }
                    }
                    if (connType and (1 shl 1) != 0) {
                        if (cursCentr.getString(7) == "" || cursCentr.getString(7) == "") {
                            connType = connType xor (1 shl 1)
                        }
                    }
                }
                // Reached both when the stored mask was 0 and when every bit was stripped above;
                // the mask is then rebuilt from the columns, e.g. column 2 "x", column 3 5 and
                // column 7 empty give 1.
                if(connType == 0){
                    if (cursCentr.getString(2) != "" && cursCentr.getInt(3) > 0) {
                        connType = connType or (1 shl 0)
                    }
                    if (cursCentr.getString(7) != "" &&
                        cursCentr.getString(7) != ""
                    ) {
                        connType = connType or (1 shl 1)
                    }
                }
                centraliConn.add(IdAndConn(cursCentr.getInt(0), connType))
            }
            cursCentr.close()
            // Writes back every computed mask, taking entries from the front until the list is
            // empty.
            while (centraliConn.size > 0){
                val centr = centraliConn[0]
                db!!.updateConnCentrale(centr.idRecord,centr.typeConn)
                centraliConn.removeAt(0)
            }
            //notify that now it's the new connection type
            db = Database(this)
            val res : Cursor = db!!.readValue("newConnection")
            // Inserts the flag when absent, otherwise updates it, so the upgrade does not run
            // again on later launches.
            if(res.count == 0){
                db!!.putValue("newConnection", "true")
            }else{
                db!!.updateValue("'newConnection'", "true")
            }
            res.close()

        }
        //if the tutorial is not visualized, show it
        if(!tutorialShown){
            val tutIntent = Intent(this, TutorialActivity::class.java)
            startActivity(tutIntent)
        }else{
            val cursCentr : Cursor = db!!.readAllCentrali()
            // Moves to the first row so the single-centrale branch can read columns directly; with
            // zero rows count is 0 and the list screen is opened.
            cursCentr.moveToFirst()
            //check if we have only one centrale or a default if there are not select by hand a centrale
            if(defaultCentr != "null" && cursCentr.count > 1){
                val defCentrale : Cursor = db!!.readCentrale(defaultCentr.toInt())
                defCentrale.moveToFirst()
                // readCentrale's columns differ from readAllCentrali's: here mode is column 4 and
                // folder column 5, there they are 5 and 6.
                val mode: Int = (defCentrale.getInt(4))
                val directory = defCentrale.getString(5)
                defCentrale.close()

                val folder = File(directory)
                myProtocol = MyProtocol(defaultCentr.toInt())

                //Initialize MyProtocol and connect to the centrale
                myProtocol!!.connection()

                //user mode: read the saved areas
                if(mode == 1){
                    val sysFile = File(folder.path + "/Info.csi")
                    readSystemData(sysFile.readBytes())
                    val genFile = File(folder.path + "/General.csi")
                    readGeneralArea(genFile.readBytes())
                    val chFile = File(folder.path + "/Channels.csi")
                    readChannelArea(chFile.readBytes())
                    val usFile = File(folder.path + "/Users.csi")
                    readUserArea(usFile.readBytes())
                    val domoFile = File(folder.path + "/Domotic.csi")
                    readDomoticArea(domoFile.readBytes())

                    //Read xpo, iplus and comunicators
                    val nIpl = myProtocol!!.myCentral.iplusNumber.toInt()
                    // Reads one file per index, e.g. iplusNumber 2 reads Iplus_0.csi and
                    // Iplus_1.csi; a missing or unreadable file is skipped without stopping the
                    // loop.
                    for (i in 0 until nIpl) {
                        try {
                            val iplFile = File(folder.path + "/Iplus_" + i + ".csi")
                            readIplus(iplFile.readBytes(),i)
                        }catch (e: Exception){}
                    }

                    val nXpo = myProtocol!!.myCentral.xpoNumber.toInt()
                    for (i in 0 until nXpo) {
                        try {
                            val xpoFile = File(folder.path + "/Xpo_" + i + ".csi")
                            readXpo(xpoFile.readBytes(),i)
                        }catch (e: Exception){}
                    }

                    val nCom = myProtocol!!.myCentral.comunicatorNumber.toInt()
                    for (i in 0 until nCom) {
                        try {
                            val comFile = File(folder.path + "/Comunicator_" + i + ".csi")
                            readComunicator(NumericFunction.byteArrayToUByteArray(comFile.readBytes()),i)
                        }catch (e: Exception){}
                    }
                    ContextCompat.startActivity(this, Intent(this, MainActivity::class.java), null)
                }

                // Modes 0 and 2 decode the programming file; any other mode value starts no screen
                // from this branch.
                if (mode == 0 || mode == 2) {
                    try {
                        // A missing Prog.csi, or any exception during decoding, shows the dialog
                        // that offers a download instead of opening MainActivity.
                        if(!File(folder.path + "/Prog.csi").exists()){
                            alertWrongProg()
                        }else {
                            // Aux.csi is optional and, when present, is decoded before the
                            // programming file.
                            if(File(folder.path + "/Aux.csi").exists()){
                                readAux(File(folder.path + "/Aux.csi").readBytes())
                            }
                            val progFile = File(folder.path + "/Prog.csi")
                            readProgramming(NumericFunction.byteArrayToUByteArray(progFile.readBytes()))

                            //read the wlink files if present
                            if(File(folder.path + "/PrgWlink.csi").exists()){
                                myProtocol!!.myCentral.prgWlink = (NumericFunction.byteArrayToUByteArray(File(folder.path + "/PrgWlink.csi").readBytes()))
                                myProtocol!!.myCentral.stateWlink = (NumericFunction.byteArrayToUByteArray(File(folder.path + "/StateWlink.csi").readBytes()))
                                myProtocol!!.myCentral.workHourWlink = (NumericFunction.byteArrayToUByteArray(File(folder.path + "/WorkHourWlink.csi").readBytes()))
                                myProtocol!!.myCentral.batteryWlink = (NumericFunction.byteArrayToUByteArray(File(folder.path + "/BatteryWlink.csi").readBytes()))
                            }
                            startActivity(Intent(this, MainActivity::class.java))

                        }
                    }catch (e : Exception){
                        alertWrongProg()
                    }
                }
            }else {
                if (cursCentr.count == 1) {
                    val nRecord: Int = (cursCentr.getInt(0))
                    val mode: Int = (cursCentr.getInt(5))
                    val directory = cursCentr.getString(6)
                    // Column 11 equal to 1 enables the push subscription, with column 7 as the uid
                    // and column 9 as the topic suffix.
                    if (cursCentr.getInt(11) == 1){
                        val uid : String = cursCentr.getString(7)
                        val pushSuff : String = cursCentr.getString(9)
                        subscribeCentral(uid,pushSuff)
                    }

                    val folder = File(directory)
                    myProtocol = MyProtocol(nRecord)

                    //Initialize MyProtocol and connect to the centrale
                    myProtocol!!.connection()
                    // Set only in the single-centrale path, right after connecting.
                    firstReadToken = true

                    //user mode: read the saved areas
                    if (mode == 1) {
                        val sysFile = File(folder.path + "/Info.csi")
                        readSystemData(sysFile.readBytes())
                        val genFile = File(folder.path + "/General.csi")
                        readGeneralArea(genFile.readBytes())
                        val chFile = File(folder.path + "/Channels.csi")
                        readChannelArea(chFile.readBytes())
                        val usFile = File(folder.path + "/Users.csi")
                        readUserArea(usFile.readBytes())
                        val domoFile = File(folder.path + "/Domotic.csi")
                        readDomoticArea(domoFile.readBytes())

                        //Read xpo, iplus and comunicators
                        val nIpl = myProtocol!!.myCentral.iplusNumber.toInt()
                        for (i in 0 until nIpl) {
                            try {
                                val iplFile = File(folder.path + "/Iplus_" + i + ".csi")
                                readIplus(iplFile.readBytes(),i)
                            } catch (e: Exception) {
                            }
                        }

                        val nXpo = myProtocol!!.myCentral.xpoNumber.toInt()
                        for (i in 0 until nXpo) {
                            try {
                                val xpoFile = File(folder.path + "/Xpo_" + i + ".csi")
                                readXpo(xpoFile.readBytes(),i)
                            } catch (e: Exception) {
                            }
                        }

                        val nCom = myProtocol!!.myCentral.comunicatorNumber.toInt()
                        for (i in 0 until nCom) {
                            try {
                                val comFile = File(folder.path + "/Comunicator_" + i + ".csi")
                                readComunicator(NumericFunction.byteArrayToUByteArray(comFile.readBytes()), i)
                            } catch (e: Exception) {
                            }
                        }

                        //optional extended areas
                        if(File(folder.path + "/Users_ext.csi").exists()){
                            readUserExtArea(File(folder.path + "/Users_ext.csi").readBytes())
                        }
                        if(File(folder.path + "/Box_ext.csi").exists()){
                            readBoxExtPrg(File(folder.path + "/Box_ext.csi").readBytes())
                        }

                        ContextCompat.startActivity(this, Intent(this, MainActivity::class.java), null)
                    }
                    if (mode == 0 || mode == 2) {
                        try {
                            if(!File(folder.path + "/Prog.csi").exists()){
                                alertWrongProg()
                            }else {
                                if(File(folder.path + "/Aux.csi").exists()){
                                    readAux(File(folder.path + "/Aux.csi").readBytes())
                                }
                                readProgramming(NumericFunction.byteArrayToUByteArray(File(folder.path + "/Prog.csi").readBytes()))
                                startActivity(Intent(this, MainActivity::class.java))
                            }
                        }catch (e : Exception){
                            alertWrongProg()
                        }
                    }
                } else {
                    // Reached with zero centrali or with several and no default, so the user
                    // chooses by hand.
                    val intent = Intent(this, ListCentral::class.java)
                    startActivity(intent)
                }
            }
            cursCentr.close()
        }
    }

    /**
     * OK opens DownloadProg with newProg=true; the dialog is created and shown through
     * runOnUiThread so it can be raised from any thread.
     */
    private fun alertWrongProg(){
        val  alert = AlertDialog.Builder(this)
            alert.setTitle(this.getString(R.string.attenzione))
            alert.setMessage(this.getString(R.string.wrong_prog))
            // Captured so the click lambda refers to this activity rather than the dialog.
            val activity : Activity = this
            alert.setPositiveButton(this.getString(R.string.ok)) { _, _ ->
                val downProg = Intent(activity, DownloadProg::class.java)
                downProg.putExtra("newProg", true)
                activity.startActivity(downProg)
            }

            runOnUiThread{
                val dialog = alert.create()
                dialog.show()
            }
    }

    /**
     * Back sends the user to the home screen instead of the default back action; super is not
     * called, so this activity is not finished.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(homeIntent)
    }
}
