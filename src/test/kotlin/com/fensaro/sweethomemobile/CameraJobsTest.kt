/*
 * Robolectric tests that drive the app's camera, recorder and snapshot screens through the
 * CamDriver helpers. Each test first calls home(), then seeds a recorder or central with recorder,
 * storedCentral or infiniteCentral, and then opens a screen. It clicks or touches views, then
 * polls with until or untilToast, because results arrive from worker threads. The assertions check
 * view texts, toasts, database rows, and the handle values that dahua reads back. All tests share
 * static state in MyApplication and CamDriver, so teardown goes through CamDriver.reset after
 * every test.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.sweethomemobile.CamDriver.app
import com.fensaro.sweethomemobile.CamDriver.dahua
import com.fensaro.sweethomemobile.CamDriver.find
import com.fensaro.sweethomemobile.CamDriver.home
import com.fensaro.sweethomemobile.CamDriver.infiniteCentral
import com.fensaro.sweethomemobile.CamDriver.leave
import com.fensaro.sweethomemobile.CamDriver.idle
import com.fensaro.sweethomemobile.CamDriver.next
import com.fensaro.sweethomemobile.CamDriver.open
import com.fensaro.sweethomemobile.CamDriver.recorder
import com.fensaro.sweethomemobile.CamDriver.row
import com.fensaro.sweethomemobile.CamDriver.storedCentral
import com.fensaro.sweethomemobile.CamDriver.toast
import com.fensaro.sweethomemobile.CamDriver.touch
import com.fensaro.sweethomemobile.CamDriver.until
import com.fensaro.sweethomemobile.CamDriver.untilToast
import com.fensaro.sweethomemobile.allarmBlock.AlarmManager
import com.fensaro.sweethomemobile.settings.BindingActivity
import com.fensaro.sweethomemobile.settings.DVRSettings
import com.fensaro.sweethomemobile.utils.SelectBind
import com.fensaro.sweethomemobile.utils.snapshot.AbilEasyVISIONActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Calendar
import java.util.Date

/**
 * The camera, recorder and snapshot jobs, each from the screen that starts it, against the stand-in central.
 * The recorder SDK stand-ins log in where a TCP port listens (a ServerSocket stands for the recorder); a closed port
 * is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {

    /**
     * JUnit runs this after every test, including failed ones, so the shared statics are handed to
     * CamDriver.reset before the next test starts.
     */
    @After
    fun reset() = CamDriver.reset()

    /**
     * A missing id yields a null view and fails on .text; callers pass only TextView ids.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Polls until the login-state label equals the given string resource; the resolved text is
     * also passed to until as its first argument.
     */
    private fun loginState(a: Activity, id: Int) =
        until(app.getString(id)) { text(a, R.id.textStateLoginTVCC) == app.getString(id) }

    @Test
    fun addRecorderTestItThenLogIn() {
        home()
        val dvr = open(DVRSettings::class.java)
        // With only the address filled, Save is refused by the form's own check on the user and
        // password fields, before any connection is tried.
        dvr.findViewById<EditText>(R.id.editTextIPDVR).setText("127.0.0.1")
        dvr.findViewById<View>(R.id.buttonSaveTVCC).performClick()
        assertEquals(app.getString(R.string.compilare_tutti_i_campi), toast())
        dvr.findViewById<EditText>(R.id.editTextUserDVR).setText("admin")
        dvr.findViewById<EditText>(R.id.editTextPwdDVR).setText("admin1")
        dvr.findViewById<View>(R.id.buttonSaveTVCC).performClick()
        // With every field filled, Save tries to connect and reports impossibile_connettersi; the
        // next line shows that a failed connection stores no recorder row.
        untilToast(R.string.impossibile_connettersi)
        assertEquals(0, MyApplication.db!!.readAllVideoRec().use { it.count })

        // The TVCC tile opens LoginTVCC, which logs in to the recorder stored for the central.
        recorder(1)
        // No ServerSocket is listening here, so LoginTVCC ends in login_fallito.
        val login = open(LoginTVCC::class.java)
        loginState(login, R.string.login_fallito)
        assertEquals(1, MyApplication.typeCam)
    }

    @Test
    fun recorderLiveFullScreenAndPlayback() = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { nvr ->
        home()
        // The listening port is handed to the recorder, so the login below succeeds where the
        // previous test's failed.
        recorder(0, nvr.localPort)
        val login = open(LoginTVCC::class.java)
        loginState(login, R.string.login_effettuato)
        // Returns the first SurfaceView under linearContentTVCC, or null while the screen has not
        // laid one yet.
        fun surface(a: Activity) = find<SurfaceView>(a.findViewById<LinearLayout>(R.id.linearContentTVCC))
        // Live: the recorder's channels one a page; a tap on the second page's panel shows camera 1 full screen.
        login.findViewById<View>(R.id.buttonLivePlayCams).performClick()
        val tv = next(login, TVCCActivity::class.java)
        // The same LongArray is read again after each step, so later reads see the handles the
        // screen sets; a non-zero entry at an index means that channel's stream is open.
        val live = dahua("mRealHandle") as LongArray
        // Turns the page, waits for that page's camera handle, then idles 4 × 250 ms, which
        // outlasts the grid worker's 200 ms start.
        fun nextPage(camera: Int) {
            touch(tv.findViewById(R.id.imageViewNextPage))
            until("camera $camera live") { live[camera] != 0L }
            // The page left is stopped and the new grid's worker (200 ms on) plays it: both are let finish.
            repeat(4) { idle(250) }
        }
        nextPage(1)
        // One page forward from the first gives "2/4": the recorder's four channels are shown one
        // per page.
        assertEquals("2/4", text(tv, R.id.pagePosition))
        (surface(tv)!!.parent as View).performClick()
        // The handle is captured before full screen opens, so the wait below can tell that full
        // screen opened a stream of its own.
        val shown = live[1]
        val full = next(tv, FullTVCCActivity::class.java)
        assertEquals(1, full.intent.getIntExtra("channel", -1))
        until("full screen live") { live[1] != shown }
        leave(full)
        // Paged on and left: the streams of each page left, and of the last page, are closed.
        nextPage(2)
        nextPage(3)
        leave(tv)
        until("live streams closed ${live.toList()}") { live.all { it == 0L } }

        // Playback from a chosen date to another, then its camera's playback full screen: neither finds "no recording".
        login.findViewById<View>(R.id.buttonPlaybackCams).performClick()
        val pb = next(login, TVCCActivity::class.java)
        // Both fields open the same picker layout, so the same ids take the day and time; only the
        // time differs, 10:00 for the start and 10:05 for the end.
        for ((field, time) in listOf(R.id.editTextDateStart to "10:00", R.id.editTextDateEnd to "10:05")) {
            touch(pb.findViewById(field))
            // The picker is the dialog that this field's touch has just shown.
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<EditText>(R.id.editTextStartDate).setText("3/2/2025")
            picker.findViewById<EditText>(R.id.editTextStartTime).setText(time)
            picker.findViewById<View>(R.id.buttonConfirmPB).performClick()
        }
        until("live surface") { surface(pb) != null }
        val liveSurface = surface(pb)
        touch(pb.findViewById(R.id.imageViewPlayPbCams))
        // The playback surface is told from the live one by reference, because both are found
        // through the same search.
        until("playback surface") { surface(pb).let { it != null && it !== liveSurface } }
        (surface(pb)!!.parent as View).performClick()
        // The playback handle before full screen; the wait below needs a different value to prove
        // that full screen started its own playback.
        val played = dahua("mPlayHandler")
        val pbFull = next(pb, FullTVCCActivity::class.java)
        // The deprecated Date constructor counts years from 1900 and months from 0, so this is the
        // typed day at 10:05. The full screen therefore receives the end time under "alarm".
        assertEquals(Date(125, 1, 3, 10, 5), pbFull.intent.getSerializableExtra("alarm"))
        // Its full screen plays the recording with the playback controls; Stop ends the playback.
        until("full screen playback") { dahua("mPlayHandler") != played }
        assertEquals(View.VISIBLE, pbFull.findViewById<View>(R.id.buttonPause).visibility)
        // Pause, slow and fast are pressed before Stop, so the handle check below also covers a
        // playback that has been paused and sped up.
        for (button in listOf(R.id.buttonPause, R.id.buttonSlow, R.id.buttonFast, R.id.buttonStop)) touch(pbFull.findViewById(button))
        until("playback stopped") { dahua("mPlayHandler") == 0L }
        // Five idles of 200 ms give any late toast time to appear; none may appear, "no recording"
        // included.
        repeat(5) { idle(200) }
        assertNull(toast())
    }

    @Test
    fun liveViewAndPlaybackOfAnAlarmRefusedWithoutLogin() {
        home()
        storedCentral()
        // No socket is opened in this test, so the login to the stored recorder fails.
        recorder(0)
        // An alarm notification hands LoginTVCC the camera channel and the alarm time (SplashPage).
        val login = open(LoginTVCC::class.java, Intent(app, LoginTVCC::class.java).putExtra("fromNot", MyApplication.idCentral)
            .putExtra("channel", 2).putExtra("alarm", Date(125, 1, 3, 10, 2, 0)))
        loginState(login, R.string.login_fallito)
        // A failed login must not start any screen by itself, even with a channel and an alarm in
        // the intent.
        idle(300)
        assertNull(shadowOf(login).nextStartedActivity)
        for (button in listOf(R.id.buttonLivePlayCams, R.id.buttonPlaybackCams)) {
            // Clears earlier toasts so that toast() returns only the one from this click.
            org.robolectric.shadows.ShadowToast.reset()
            login.findViewById<View>(button).performClick()
            assertEquals(app.getString(R.string.nessun_login_effettuato), toast())
        }
        assertNull(shadowOf(login).nextStartedActivity)

        // The home list's TVCC tile opens the live page anyway: the surface is laid, no stream comes.
        val tv = open(TVCCActivity::class.java)
        until("live surface") { find<SurfaceView>(tv.findViewById<LinearLayout>(R.id.linearContentTVCC)) != null }
        // With no login, the pager shows "1/0", and the playback date row stays hidden on the live
        // page.
        assertEquals("1/0", text(tv, R.id.pagePosition))
        assertEquals(View.GONE, tv.findViewById<View>(R.id.layoutDateStart).visibility)
    }

    @Test
    fun cameraBoundToAChannelOpensOnItsAlarm() {
        home()
        storedCentral()
        // A bare activity serves as the AlarmManager's context; the binding screens then use
        // MyApplication.alarmManager, whose alarmBlocks are counted below.
        MyApplication.alarmManager = AlarmManager(open(AppCompatActivity::class.java))
        val list = open(BindingActivity::class.java)
        list.findViewById<View>(R.id.imageButtonAddAlarm).performClick()
        // Adding a binding is refused while no recorder is stored; recorder(0) then returns the id
        // that column 1 of the saved row must hold.
        assertEquals(app.getString(R.string.nessun_dvr_nvr_impostato), toast())
        val dvr = recorder(0)
        list.findViewById<View>(R.id.imageButtonAddAlarm).performClick()
        val bind = next(list, SelectBind::class.java)
        bind.findViewById<Spinner>(R.id.spinnerBindCam).setSelection(2)
        bind.findViewById<Spinner>(R.id.spinnerBindPer).setSelection(1)
        // The line spinner is filled after the other selections, so the test waits until it holds
        // 80 entries before picking index 4.
        until("channel lines") { bind.findViewById<Spinner>(R.id.spinnerLine).count == 80 }
        bind.findViewById<Spinner>(R.id.spinnerLine).setSelection(4)
        touch(bind.findViewById(R.id.saveBind))
        // Saving closes the screen and adds exactly one alarm block.
        assertTrue(bind.isFinishing)
        assertEquals(1, MyApplication.alarmManager!!.alarmBlocks.size)
        MyApplication.db!!.readCameraBindingCentrale(MyApplication.idCentral).use {
            assertTrue(it.moveToFirst())
            // Column 0 is skipped; columns 1 to 5 must hold the recorder id, 4, 4, 0 and 2, and
            // the same 2 comes back below as the bound push's channel extra.
            assertEquals(listOf(dvr, 4, 4, 0, 2), (1..5).map { i -> it.getInt(i) })
        }

        // The central's push for an alarm on channel 5 opens camera 3; one on channel 6 opens the home.
        val push = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Sends a push whose body names the channel after "CH: ", then takes the newest
        // notification that is not a group summary and returns the intent its PendingIntent would
        // fire.
        fun alarmOn(ch: Int): Intent {
            push.onMessageReceived(RemoteMessage.Builder("sweethome").addData("uid", "UIDCASA")
                .addData("title", "Allarme").addData("body", "Allarme\n\nCH: $ch").build())
            val shown = nm.allNotifications.last { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
            return shadowOf(shown.contentIntent).savedIntent
        }
        val bound = alarmOn(5)
        assertEquals("LoginTVCC", bound.getStringExtra("activity"))
        assertEquals(2, bound.getIntExtra("channel", -1))
        // A channel with no binding falls back to MainActivity.
        assertEquals("MainActivity", alarmOn(6).getStringExtra("activity"))

        // On the binding list, a release on the card's delete icon removes the binding and its card at once.
        val cards = open(BindingActivity::class.java).findViewById<LinearLayout>(R.id.linearBind1)
        assertEquals(1, cards.childCount)
        val px = { id: Int -> app.resources.getDimension(id).toInt() }
        // Starts at half the display width and steps left by size32, size16, size8 and half of
        // size24; y steps down by size8 plus half of size24. The point is the centre of a size24
        // square, so these sums must follow any change to the card's dimensions.
        val x = app.resources.displayMetrics.widthPixels / 2 - px(R.dimen.size32) - px(R.dimen.size16) - px(R.dimen.size8) - px(R.dimen.size24) / 2
        val y = px(R.dimen.size8) + px(R.dimen.size24) / 2
        // Only ACTION_UP is sent, which is enough for the card to act on the release.
        cards.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
        // The block is gone as soon as the event returns, while the card's removal is waited for
        // on the next line.
        assertEquals(0, MyApplication.alarmManager!!.alarmBlocks.size)
        until("card gone") { cards.childCount == 0 }
    }

    @Test
    fun detectorSnapshotsListedTakenAndDownloaded() {
        home()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // Builds a name from a two-digit year, month and day followed by 080000_0.bmp, one day in
        // the past, so only a date filter that moves back a day can list it.
        val earlier = String.format("%1\$ty%1\$tm%1\$td080000_0.bmp", yesterday)
        storedCentral {
            // The byte and index are written unexplained, as the central's stored layout expects
            // them; snaps[3] holds one 70-byte file under the earlier name.
            areas[0][228 + 3] = 97
            snaps[3] = mutableListOf(earlier to ByteArray(70))
        }
        val list = open(ListSnapshotDetector::class.java)
        row(list.findViewById(R.id.recycleListChannels), 0).performClick()
        val snap = next(list, SnapshotActivity::class.java)
        // The first detector row picks channel index 3, the one seeded with the snapshot.
        assertEquals(3, MyApplication.nChannel)
        untilToast(R.string.no_snap)
        snap.findViewById<View>(R.id.imageViewSaveGallery).performClick()
        // Saving to the gallery is refused until a snapshot has been downloaded.
        assertEquals(app.getString(R.string.prima_scaricare_uno_snapshot), toast())

        touch(snap.findViewById(R.id.imageViewSnapSD))
        val files = snap.findViewById<RecyclerView>(R.id.listSnaps)
        // A take lists one file even though the seeded earlier file exists; it only appears after
        // the date is moved back below.
        until("snapshot listed") { files.adapter?.itemCount == 1 }
        row(files, 0).performClick()
        until("downloaded") { snap.findViewById<ImageView>(R.id.imageSnap).drawable != null }
        assertEquals(View.VISIBLE, snap.findViewById<View>(R.id.textNameSnap).visibility)
        // A second take: both snapshots listed, once each.
        touch(snap.findViewById(R.id.imageViewSnapSD))
        // Waits for two distinct names, then idles and checks that the adapter holds exactly two
        // rows, so no name is listed twice.
        until("second snapshot listed") { MyApplication.dataSnapshotHolder.map { it.name }.distinct().size == 2 }
        idle(300)
        assertEquals(2, files.adapter?.itemCount)

        touch(snap.findViewById(R.id.constraintLayoutDateSnap))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The DatePicker is found in the dialog's window, since the AlertDialog builds it there;
        // it is set to the day before today, then confirmed.
        find<DatePicker>(dialog.window!!.decorView)!!.updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DATE])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the filter the list must hold only the earlier file, so the two taken today are
        // filtered out.
        until("yesterday's list") { MyApplication.dataSnapshotHolder.map { it.name } == listOf(earlier) }
        snap.findViewById<View>(R.id.imageButtonBackSnapshot).performClick()
        assertTrue(snap.isFinishing)
    }

    @Test
    fun easyVisionEnabledOnAChannelAndLooped() {
        home()
        val c = infiniteCentral {
            // Bytes are written at 3 × 128 = 384, plus 54 and plus 56, in area 3 before the
            // central starts, so the app reads them when it loads.
            infinite!!.areas[3]!![3 * 128 + 54] = 0x61
            infinite!!.areas[3]!![3 * 128 + 56] = 0xFF.toByte()
        }
        val ev = open(EasyVisionActivity::class.java)
        ev.findViewById<View>(R.id.imageAbil).performClick()
        val abil = next(ev, AbilEasyVISIONActivity::class.java)
        val switch = row(abil.findViewById(R.id.listAbilEa), 0).findViewById<Switch>(R.id.switchAbil)
        // The first row's switch is labelled "Canale 4", so row 0 stands for channel index 3.
        assertEquals("Canale 4", switch.text.toString())
        switch.performClick()
        abil.findViewById<View>(R.id.textViewSendAbil).performClick()
        until("enables written") { toast() == "Scrittura abilitazioni avvenuta" }
        // Only index 3 of the first five enable flags becomes 1, which matches the single switch
        // turned on.
        assertEquals(listOf(0, 0, 0, 1, 0), (0..4).map { c.abilEasyVision[it].toInt() })

        // Back on EasyVision, a tap on the camera detector runs the snapshot loop until back is pressed.
        val loop = open(EasyVisionActivity::class.java)
        row(loop.findViewById(R.id.listSnaps), 0).findViewById<View>(R.id.constrTouch).performClick()
        // At least two frames must arrive, which shows that the snapshot request repeats rather
        // than running once.
        until("frames looped") { MyApplication.countSnap >= 2 }
        assertEquals(3, MyApplication.nChannel)
        assertNotNull(loop.findViewById<ImageView>(R.id.imageSnap).drawable)
        assertEquals(View.VISIBLE, loop.findViewById<View>(R.id.textCountSnap).visibility)
        // Recording saves the frames that come.
        loop.findViewById<View>(R.id.imageViewSaveGallery).performClick()
        // The shadow content resolver records inserts, so a non-empty list shows that a frame was
        // written to the gallery.
        until("frame saved") { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
        loop.findViewById<View>(R.id.imageButtonBackSnapshot).performClick()
        // Back must finish the screen; the wait allows the loop to end first.
        until("loop stopped") { loop.isFinishing }
    }
}
