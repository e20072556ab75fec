/*
 * Robolectric tests that open the settings hub and the screens, services and receivers next to it,
 * each from the entry point the app uses, then check what was stored, posted or started. Every
 * test shares the MyApplication statics: open gives each test a new temporary files directory and
 * a new Database published as MyApplication.db, and reset undoes whatever a test left behind.
 * Screens are opened through the SettingsDriver helpers build, tap and next, which record each
 * controller so that closeAll can destroy them. Some tests also run a StandInCentral, an AppDriver
 * or a local FTP client on 127.0.0.1.
 */
package com.fensaro.sweethomemobile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager.widget.ViewPager
import com.fensaro.sweethomemobile.database.CameraBindingDB
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.database.VideoRecDB
import com.fensaro.sweethomemobile.detectorSetup.xDoorSetup
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.settings.GatePrgActivity
import com.fensaro.sweethomemobile.settings.GroupsSettings
import com.fensaro.sweethomemobile.utils.EzvizBroadcastReceiver
import com.fensaro.sweethomemobile.utils.InfoTempCentr
import com.fensaro.sweethomemobile.utils.position.GeofenceTransitionsBroadcastReceiver
import com.fensaro.sweethomemobile.widget.SetupCommandWidgetActivity
import com.google.android.gms.location.Geofence
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.firebase.messaging.RemoteMessage
import central.StandInCentral
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Observer

/** The settings hub and the parts around it, each from where the app starts it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned anew in open before every test, so rows stored by one test are not read by the next
     * through this object.
     */
    private lateinit var db: Database
    /**
     * Nullable so that reset stops a central or driver only when the test started one; the safe
     * calls skip the rest.
     */
    private var central: StandInCentral? = null
    private var driver: AppDriver? = null

    @Before
    fun open() {
        // storeCentral builds fileProg under this directory, and the graph test creates its files
        // under it, so each test starts with no files.
        MyApplication.filesDir = Files.createTempDirectory("files").toString()
        db = Database(app)
        MyApplication.db = db
        // The host starts the manifest's providers with the process (Robolectric starts them on first use).
        app.contentResolver.acquireContentProviderClient("com.fensaro.sweethomemobile.firebaseinitprovider")!!.close()
    }

    @After
    fun reset() {
        // Activities are destroyed first, newest first, and only then are the driver, the protocol
        // connection and the central stopped.
        closeAll()
        driver?.stop()
        MyApplication.myProtocol?.closeConnection()
        central?.stop()
        // These are the values later tests expect on entry; appSettingsKeptAfterRestart, for one,
        // asserts that polligSelected is still true before any change.
        MyApplication.myProtocol = null
        MyApplication.infoConfigCentr = InfoTempCentr()
        MyApplication.qrTvcc = ""
        MyApplication.polligSelected = true
        MyApplication.infoTechEnabled = false
        MyApplication.idCentral = -1
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun appSettingsKeptAfterRestart() {
        // The hub stays open across all three visits; each tap clicks the row and builds the
        // activity it started.
        val home = build(SettingActivity::class.java).get()
        // A first visit picks dark mode by mistake; the second corrects it, so the stored rows are changed.
        var screen = tap(home, R.id.settingsApp).get()
        screen.findViewById<MaterialButtonToggleGroup>(R.id.gridDarkLightMode).check(R.id.secSettingsDark)
        // The back control acts on a touch-up rather than on a click, so the change is committed
        // when this ACTION_UP at (0, 0) is dispatched.
        touchUp(screen.findViewById(R.id.backSettingActivityApp))
        // Polling, on by default, is shown and kept as it is.
        assertTrue(MyApplication.polligSelected)
        screen = tap(home, R.id.settingsApp).get()
        screen.findViewById<MaterialButtonToggleGroup>(R.id.gridDarkLightMode).check(R.id.secSettingsLight)
        screen.findViewById<MaterialButtonToggleGroup>(R.id.gridSettingsSecurity).check(R.id.secSettingsCode)
        screen.findViewById<MaterialSwitch>(R.id.switch3).isChecked = false
        screen.findViewById<MaterialSwitch>(R.id.switchShowInfoDetector).isChecked = true
        touchUp(screen.findViewById(R.id.backSettingActivityApp))
        // Restart: the splash reads the settings back.
        MyApplication.polligSelected = true
        MyApplication.infoTechEnabled = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        build(SplashPage::class.java)
        assertFalse(MyApplication.polligSelected)
        assertTrue(MyApplication.infoTechEnabled)
        // The light button chosen on the second visit comes back as MODE_NIGHT_NO, which
        // overwrites the dark choice of the first visit.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        screen = tap(home, R.id.settingsApp).get()
        assertEquals(R.id.secSettingsCode, screen.findViewById<MaterialButtonToggleGroup>(R.id.gridSettingsSecurity).checkedButtonId)
        assertEquals(R.id.secSettingsLight, screen.findViewById<MaterialButtonToggleGroup>(R.id.gridDarkLightMode).checkedButtonId)
        assertFalse(screen.findViewById<MaterialSwitch>(R.id.switch3).isChecked)
    }

    @Test
    fun centralSettingsSavedAndUsedForTheConnection() {
        central = StandInCentral(0).start()
        // Stored with port 1 and not the central's port, so the row points at the running central
        // only after the form saves it; a second row (ordine 4) shows that saving changes only
        // this id.
        val id = storeCentral(db, 0, 1, ordine = 3)
        storeCentral(db, 2, 1, ordine = 4)
        MyApplication.myProtocol = MyProtocol(id).also { it.connection() }
        val heard = Collections.synchronizedList(ArrayList<Any?>())
        MyApplication.myProtocol!!.addObserver(Observer { _, arg -> heard.add(arg) })
        val home = build(SettingActivity::class.java).get()
        val controller = tap(home, R.id.settingsCentral)
        val screen = controller.get()
        fun field(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
        // Neither an address nor a cloud UID: refused, nothing stored.
        field(R.id.editTextHostname, "")
        screen.findViewById<View>(R.id.buttonSaveSettingsApp).performClick()
        assertEquals("Impostare dati validi!", ShadowToast.getTextOfLatestToast())
        field(R.id.editTextNameCentr, "Villa")
        field(R.id.editTextHostname, "127.0.0.1")
        // A port that is not a number: refused too, nothing stored.
        field(R.id.editTextPort, "12a")
        screen.findViewById<View>(R.id.buttonSaveSettingsApp).performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        // Column 0 still holds "Casa", so neither refused save wrote the row.
        assertEquals("Casa", db.readCentrale(id).use { it.moveToFirst(); it.getString(0) })
        field(R.id.editTextPort, central!!.port.toString())
        screen.findViewById<View>(R.id.buttonSaveSettingsApp).performClick()
        // Columns as read here: 0 name, 2 port, 11 background file, 13 order. The order 3 given to
        // storeCentral survives the save, and so does its file name sfondo3.png.
        db.readCentrale(id).use {
            it.moveToFirst()
            assertEquals("Villa", it.getString(0))
            assertEquals(central!!.port, it.getInt(2))
            assertEquals("sfondo3.png", it.getString(11))
            assertEquals(3, it.getInt(13))
        }
        controller.pause()
        // Run on its own thread and joined, so every notification it causes has reached heard
        // before the assert.
        Thread { MyApplication.myProtocol!!.remoteSystemDataRequest() }.apply { start(); join() }
        // On failure the message lists everything the observer heard.
        assertTrue(heard.toString(), heard.contains("systemData"))
    }

    @Test
    fun pushMessagesPostTheirCategoryAndOpenTheirTarget() {
        // The UID matches the one the pushes below carry, except the UID9 push.
        val id = storeCentral(db, 0, 1, "UID1")
        VideoRecDB.idCentrale = id; VideoRecDB.nome = "NVR"; VideoRecDB.hostname = "127.0.0.1"
        VideoRecDB.username = "admin"; VideoRecDB.password = "1234"
        db.putVideoRec()
        // Camera 5 watches channel 3; camera 6 the input 4 of the second IPLUS (ID 40).
        for ((type, unity, camera) in listOf(Triple(4, 2, 5), Triple(1, 3, 6))) {
            CameraBindingDB.idCentrale = id; CameraBindingDB.idVideoRecorder = 0; CameraBindingDB.unity = unity
            CameraBindingDB.peripheralType = type; CameraBindingDB.peripheralAddress = 0; CameraBindingDB.videoChannel = camera
            db.putCameraBinding()
        }
        // The service is created directly and fed RemoteMessages, so no Firebase delivery is
        // involved.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val nm = app.getSystemService(NotificationManager::class.java)
        val manager = shadowOf(nm)
        fun push(uid: String, category: String, body: String) = service.onMessageReceived(RemoteMessage.Builder("fcm")
            .setData(mapOf("uid" to uid, "category" to category, "title" to "Allarme", "body" to body)).build())
        // A message for a central not stored here posts nothing.
        push("UID9", "1", "Allarme\n\nCH: 3")
        assertEquals(0, manager.allNotifications.size)
        // The app not running: no central loaded.
        push("UID1", "0", "Allarme\n\nID: 40")
        // The first UID1 push ran while MyProtocol was still null from reset; an empty protocol is
        // loaded only for the later pushes.
        MyApplication.myProtocol = MyProtocol()
        MyApplication.myProtocol!!.myCentral.channels[6].dispositivo = 53u // channel 7: an observer
        push("UID1", "1", "Allarme\n\nCH: 3")
        push("UID1", "2", "Allarme\n\nCH: 7")
        push("UID1", "3", "Sabotaggio\n\n\nsirena")
        // Group summaries are dropped so that only the one notification each push posts is
        // compared.
        val posted = manager.allNotifications.filter { !it.isGroupSummary }
        // One entry for each UID1 push, in the order of categories 0 to 3; the UID9 push adds
        // none.
        assertEquals(listOf("CENTRAL_ID", "SOUND_ID", "PERSISTENT_ID", "CRITICAL_ID"), posted.map { it.channelId })
        assertEquals("Sabotaggio", posted[3].extras.getString("android.text"))
        assertTrue(nm.getNotificationChannel("CRITICAL_ID").sound.toString().endsWith("/" + R.raw.allarme_sonoro))
        assertNull(nm.getNotificationChannel("CENTRAL_ID").sound)
        // Each notification's content intent is replayed into a new SplashPage, and the activity
        // the splash starts next is the target.
        val targets = posted.map { n ->
            val splash = build(SplashPage::class.java, shadowOf(n.contentIntent).savedIntent).get()
            shadowOf(splash).nextStartedActivity
        }
        // shortClassName starts with a dot relative to the package, which substring(1) drops.
        assertEquals(listOf("MainActivity", "LoginTVCC", "SnapshotActivity", "MainActivity"), targets.map { it.component!!.shortClassName.substring(1) })
        assertEquals(id, targets[0].getIntExtra("fromNot", 0))
        // Channel 3 of the push maps to camera 5 through the binding stored for type 4, unity 2.
        assertEquals(5, targets[1].getIntExtra("channel", 0))
        assertTrue(targets[1].extras!!["alarm"] is Date)
        // The push of category 3 opens SnapshotActivity with camera 6, the binding stored for type
        // 1, unity 3.
        assertEquals(6, targets[2].getIntExtra("nChannel", 0))
    }

    @Test
    fun geofenceEnteredAndLeft() {
        MyApplication.myProtocol = MyProtocol()
        // Both permissions are granted so that adding the geofence and posting its notifications
        // are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val geo = tap(build(SettingActivity::class.java).get(), R.id.settingsPostion).get()
        geo.findViewById<View>(R.id.btAdd).performClick()
        // The PendingIntent the screen handed to Play services, through which the host reports transitions.
        val pending = PendingIntent.getBroadcast(app, 0, Intent(app, GeofenceTransitionsBroadcastReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
        // Transition types 3 combine ENTER (1) and EXIT (2). The geofence travels in the extras as
        // a marshalled byte array, and the Parcel is recycled once its bytes are taken.
        val fence = Parcel.obtain().run {
            (Geofence.Builder().setRequestId("ACME").setCircularRegion(45.103092, 7.566713, 100f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(3).build() as Parcelable).writeToParcel(this, 0)
            marshall().also { recycle() }
        }
        // Sends the PendingIntent with the given extras and idles the main looper, so the receiver
        // has run before any assertion.
        fun host(extras: Intent) {
            pending.send(app, 0, extras)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Location turned off on the device: the host reports an error, and nothing is shown.
        host(Intent().putExtra("gms_error_code", 1000))
        assertEquals(0, manager.allNotifications.size)
        for (transition in listOf(Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT))
            host(Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(fence))
                .putExtra("com.google.android.location.intent.extra.triggering_location", Location("gps")))
        // One notification for each transition, in the order they were sent.
        assertEquals(listOf("Entro nella zona", "Esco dalla zona"),
            manager.allNotifications.filter { !it.isGroupSummary }.map { it.extras.getString("android.title") })
        // Removed, then added again with the button that shows once more.
        geo.findViewById<View>(R.id.btDel).performClick()
        geo.findViewById<View>(R.id.btAdd).performClick()
    }

    /** What the Play services detector hands to ScanQRCode's processor when it reads a code. */
    private fun scanned(scan: Activity, text: String) {
        // The field is read by reflection because neither ScanQRCode nor Detector exposes it.
        val detector = ScanQRCode::class.java.getDeclaredField("barcodeDetector").apply { isAccessible = true }.get(scan)
        @Suppress("UNCHECKED_CAST")
        val processor = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        // Detections carry a single barcode at key 0, no frame metadata, and report the detector
        // as operational.
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, Barcode().apply { displayValue = text }) }, null, true))
    }

    @Test
    fun centralQrCodeFillsTheCloudData() {
        val config = build(ConfigCentral2::class.java).get()
        config.findViewById<View>(R.id.qrScanner).performClick()
        val scan = next(config).get()
        // A code of something else is ignored, and scanning goes on.
        scanned(scan, "https://example.com")
        assertFalse(scan.isFinishing)
        assertEquals(null, shadowOf(scan).peekNextStartedActivity())
        // The values after UID:, NAM:, PSW: and KEY: land in infoConfigCentr as uid, nameCloud,
        // pwd and key.
        scanned(scan, "UID:00A1B2C3D4E5NAM:CasaPSW:01234567890123456789012345KEY:k1")
        with(MyApplication.infoConfigCentr) {
            assertEquals(listOf("00A1B2C3D4E5", "Casa", "01234567890123456789012345", "k1"), listOf(uid, nameCloud, pwd, key))
        }
        assertEquals(ConfigCentral2::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        // Opened from the recorder settings (no extra): a recorder's serial number.
        val serial = build(ScanQRCode::class.java).get()
        scanned(serial, "<sn>N1234567</sn>")
        assertEquals("N1234567", MyApplication.qrTvcc)
        assertTrue(serial.isFinishing)
    }

    @Test
    fun mapUploadedByFtpIsFoundByTheMapReader() {
        // Of the 348 bytes, only the int at offset 80 and the name from offset 84 are set; the
        // test expects the map reader to return that name.
        val map = ByteArray(348).also { ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN).putInt(80, 1); "Piano terra".toByteArray().copyInto(it, 84) }
        // The stand-in sends the programming at once: the installer's upload, which on a device lands while it
        // downloads, is made as soon as the download screen (and so its FTP server) exists.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Called on the main thread right after DownloadProg's onCreate, so the upload is
            // finished before that activity goes on.
            override fun onActivityPostCreated(a: Activity, b: Bundle?) { if (a is DownloadProg) upload(map) }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        // Kept in driver so that reset stops it even when an assertion fails.
        val d = AppDriver().also { driver = it }
        d.startCentral(1)
        (d.launch() as TutorialActivity).view<ViewPager>(R.id.viewpager).currentItem = 5
        d.click(d.top.view(R.id.buttonEndTutorial))
        d.addCentral()
        // The download counts as ended once the nextDownloadProg button is shown.
        d.waitFor("download ended") { d.top is DownloadProg && d.top.view<View>(R.id.nextDownloadProg).isShown }
        val maps = MyApplication.myProtocol!!.tempData.maps
        // single() fails unless exactly one map was read, and trimEnd removes the NUL padding
        // after the name.
        assertEquals("Piano terra", NumericFunction.bytes2String(maps.single().nomeMappa).trimEnd('\u0000'))
    }

    /** An FTP client on 127.0.0.1: a wrong password first, then Maps/Maps.Cst stored. */
    private fun upload(map: ByteArray) {
        // Retries the control connection up to 100 times, 50 ms apart, in case the server is not
        // yet listening.
        val control = (1..100).firstNotNullOf { runCatching { Socket("127.0.0.1", 2021) }.getOrElse { Thread.sleep(50); null } }
        control.use { socket ->
            val input = socket.getInputStream().bufferedReader()
            // Writes one command ended by CRLF, as FTP requires, and returns one reply line; null
            // only reads, which is how the greeting is taken.
            fun send(line: String?): String {
                if (line != null) socket.getOutputStream().write("$line\r\n".toByteArray())
                return input.readLine()
            }
            // Standard FTP replies: 220 ready, 530 login refused, 230 logged in, 250 directory
            // changed, 150 data connection opening, 226 transfer complete.
            assertTrue(send(null).startsWith("220"))
            send("USER eMap")
            assertTrue(send("PASS eMap").startsWith("530"))
            // After the refused password the user is sent again before the correct password.
            send("USER eMap")
            assertTrue(send("PASS FTP_PASSWORD_PLACEHOLDER").startsWith("230"))
            assertTrue(send("CWD Maps").startsWith("250"))
            // The PASV reply holds six numbers: four for the address, then the port's high and low
            // byte.
            val pasv = send("PASV").substringAfter('(').substringBefore(')').split(',').map { it.toInt() }
            assertTrue(send("STOR Maps.Cst").startsWith("150"))
            // The data port is the fifth number times 256 plus the sixth; for example, 8 and 1
            // give 2049.
            Socket("127.0.0.1", pasv[4] * 256 + pasv[5]).use { it.getOutputStream().write(map) }
            // The 226 reply is read only after the data socket is closed, since closing it ends
            // the stored file.
            assertTrue(input.readLine().startsWith("226"))
            send("QUIT")
        }
    }

    @Test
    fun layoutOnlyScreensOpen() {
        MyApplication.myProtocol = MyProtocol().apply { myCentral.firmwareRelease = 4u; myCentral.minorRelease = 9u }
        // The central's info, from the settings hub.
        val info = tap(build(SettingActivity::class.java).get(), R.id.settingsInfoCentral).get()
        assertEquals("4.9", info.findViewById<TextView>(R.id.textViewFirmwareVersion).text)
        for (screen in listOf(VTO::class.java, KeyHWActivity::class.java, ConfigCentralGate::class.java, EzvizTestActivity::class.java,
                xDoorSetup::class.java, SetupCommandWidgetActivity::class.java, GroupsSettings::class.java, GatePrgActivity::class.java))
            // One child under android.R.id.content means the screen's layout was inflated without
            // throwing.
            assertTrue(screen.name, build(screen).get().findViewById<ViewGroup>(android.R.id.content).childCount == 1)
        val timers = build(OutTimerSettingActivity::class.java).get()
        val bar = timers.findViewById<BottomNavigationView>(R.id.nav_view)
        // The tab already shown, tapped again, stays; then the other two.
        for (tab in listOf(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)) {
            timers.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, bar.selectedItemId)
        }
        assertTrue(timers.supportActionBar!!.isShowing)
        val ezviz = Intent(app, EzvizBroadcastReceiver::class.java)
        // The manifest declares the EZVIZ receiver exactly once.
        assertEquals(1, app.packageManager.queryBroadcastReceivers(ezviz, 0).size)
    }

    @Test
    fun graphSettingsShowsTheLastYearDownloaded() {
        // With id 7 the screen looks in prog_central/7/Graph under the temporary files directory.
        MyApplication.idCentral = 7
        MyApplication.myProtocol = MyProtocol().apply { myCentral.powerControllerNumber = 2u }
        val dir = File(MyApplication.filesDir, "prog_central/7/Graph").apply { mkdirs() }
        File(dir, "InfoGraph.csi").createNewFile()
        // A file for zone 0 dated the year before: if the current year is N, the name is
        // GraphPower_(N-1)_0.csi.
        File(dir, "GraphPower_${Calendar.getInstance()[Calendar.YEAR] - 1}_0.csi").writeText("0")
        val screen = tap(build(SettingActivity::class.java).get(), R.id.settingsGraph).get()
        val state = screen.findViewById<TextView>(R.id.textStateP)
        // The state line starts with the ultima_modifica text once the file for the selected zone
        // is found.
        assertTrue(state.text.toString(), state.text.startsWith(screen.getString(R.string.ultima_modifica)))
        // The zone with nothing downloaded yet.
        screen.findViewById<Spinner>(R.id.spinnerZonep).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Zone 1 has no file, so the state line shows file_assente alone.
        assertEquals(screen.getString(R.string.file_assente), state.text)
    }
}
