/*
 * Shows the snapshot files stored for the selected channel on a chosen date, and lets the user
 * pick another date, ask for a new snapshot, download one and save the shown image to the gallery.
 * onResume binds a list adapter over the shared MyApplication.dataSnapshotHolder, registers this
 * activity as an Observer of the protocol and of EventDispatcher, and sends the first list request
 * once per visit. Replies come back as event strings in update(), which closes the progress
 * dialog, rebuilds the list from tempData.listFilesSnap, shows a downloaded bitmap or sends the
 * next remoteSnapshot command after a delay. State crosses activity instances through
 * MyApplication fields: listRequested, nChannel, selectedSnapIndex and the protocol's tempData.
 */
package com.fensaro.sweethomemobile

import android.app.AlertDialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.databinding.ActivitySnapshotBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.snapshot.SnapImageElement
import com.fensaro.sweethomemobile.utils.snapshot.SnapImageItem
import com.jakewharton.threetenabp.AndroidThreeTen
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.TimerTask

/**
 * Implements java.util.Observer so that both the protocol object and EventDispatcher deliver
 * events to update(). Those events are String names, except errors, which arrive as a ByteArray.
 */
class SnapshotActivity : AppCompatActivity(), Observer {

    private lateinit var binding: ActivitySnapshotBinding
    /**
     * Baseline snapshot count. requestSnapFilesSuccess sets it from the list size, and
     * numSnapReceived sets it while wlRequested is false. The snapWlSuccess loop treats a change
     * against this value as the sign that a new snapshot exists.
     */
    private var numSnaps: Int = 0
    /**
     * A new picker is created on each tap of the date row, and getDatePickerDate reads it, so it
     * is only valid once that dialog has been built.
     */
    private var datePicker: DatePicker? = null
    /**
     * Recreated on every populateListSnaps call. downloadSuccess hands the downloaded bitmap to
     * whichever instance is current.
     */
    private var snapshotHolder: SnapImageElement? = null
    /**
     * Filled in onResume from dimension resources, truncated to whole pixels.
     */
    private var value8: Int? = null
    private var value16: Int? = null
    /**
     * Gates the save button. It becomes true when a download starts (startDownload) or finishes
     * (downloadSuccess).
     */
    private var displayingImage = false
    /**
     * Set when the SD tap sends command 8. While it is true, numSnapReceived leaves numSnaps
     * alone, so the polling loop keeps comparing against the count from before the request. The
     * loop clears it once the count changes.
     */
    private var wlRequested = false
    /**
     * Date whose list is requested. It defaults to the moment the activity object is built.
     */
    private var settedDate = Calendar.getInstance().time
    /**
     * Label of the last downloaded snapshot, reused as the gallery file name after cleaning.
     */
    private var nameSelected = ""
    /**
     * Retry budget for the snapWlSuccess polling loop, put back to 18 after every run.
     */
    private var numSnapTry = 18

    override fun onStart() {
        super.onStart()

        // Paired with activityStopped in onStop.
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()

        MyApplication.activityTracker.activityStopped()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySnapshotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Loads the ThreeTenABP time-zone data before any java.time backport class is used.
        AndroidThreeTen.init(this)
        // The channel comes as the "nChannel" extra from a detector or a notification.
        if (intent.hasExtra("nChannel")) MyApplication.nChannel = intent.getIntExtra("nChannel", 0)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()

        // getDimension returns pixels as a Float; toInt drops the fraction.
        value8 = resources.getDimension(R.dimen.size8).toInt()
        value16 = resources.getDimension(R.dimen.size16).toInt()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Rebinds the adapter to the shared holder, so rows kept from an earlier instance appear
        // again.
        populateListSnaps()

        // If tempData still holds a bitmap from an earlier download, it is shown again. The back
        // paths null it so a new visit starts blank.
        MyApplication.myProtocol!!.tempData.imageSnapBitmap?.let {
            runOnUiThread {
                binding.imageSnap.setImageBitmap(MyApplication.myProtocol!!.tempData.imageSnapBitmap)
            }
        }

        // Observers are added here, before the list request, and removed in onPause, so protocol
        // events reach update() only while this screen is in the foreground. Keep the two pairs
        // balanced or events arrive twice.
        MyApplication.myProtocol!!.addObserver(this)
        EventDispatcher.addObserver(this)

        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        val orientation = this.resources.configuration.orientation

        // The list is requested only when listRequested is false and the screen is not in
        // landscape. Because the flag is reset only by the back paths, recreating the activity on
        // rotation does not repeat the request.
        if (!MyApplication.listRequested && orientation != 2) {
            MyApplication.listRequested = true

            // The progress dialog stays up until update() calls stopDialog for a reply or failure
            // event.
            startDialog(getString(R.string.download_lista_snapshot), this)

            // Command 3 with settedDate is the list request. The date dialog and several update()
            // branches send it again.
            MyApplication.myProtocol!!.remoteSnapshot(
                3.toByte(),
                MyApplication.nChannel,
                null,
                settedDate
            )
            // Command 2 without a date is the same call the snapWlSuccess loop repeats.
            // numSnapReceived then copies tempData.numSnapReqChannel into numSnaps.
            if (MyApplication.isWL) {
                MyApplication.myProtocol!!.remoteSnapshot(
                    2.toByte(),
                    MyApplication.nChannel,
                    null,
                    null
                )
            }
        }

        // When typeCentr is 1, names come from per-channel objects. Otherwise nameChannels is a
        // flat array of 32-byte slots: channel 3, for example, is read from offset 96 for 32
        // bytes.
        binding.nameChannelSnap.text = if (MyApplication.myProtocol!!.typeCentr == 1) {
            NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[MyApplication.nChannel].nome)
        } else {
            NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.nameChannels, 32L * MyApplication.nChannel, 32)
        }

        // Runs on every resume. Each setOn...Listener call replaces the previous listener rather
        // than adding one.
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        // Undoes both registrations made in onResume.
        MyApplication.myProtocol!!.deleteObserver(this)
        EventDispatcher.deleteObserver(this)
    }

    /**
     * Clearing listRequested makes the next visit download the list again, and dropping the bitmap
     * and rows keeps the next visit from showing stale data.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MyApplication.listRequested = false
        MyApplication.myProtocol!!.tempData.imageSnapBitmap = null
        cleanList()
    }

    /**
     * with(binding) lets the view names below resolve directly on the binding.
     */
    private fun setListeners() = with(binding) {
        imageButtonBackSnapshot.setOnClickListener {
            MyApplication.listRequested = false
            MyApplication.myProtocol!!.tempData.imageSnapBitmap = null
            cleanList()
            finish()
        }

        // Day, short month name and four-digit year, formatted with the default locale.
        val s = SimpleDateFormat("dd MMM yyyy").format(settedDate)

        // A nullable binding view is one that is absent from some layout variant. The safe call
        // skips it in that case.
        runOnUiThread { binding.textViewDateSnap?.text = s }

        // Only ACTION_UP opens the dialog, but returning true consumes every touch event on this
        // row.
        constraintLayoutDateSnap?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                // Date.year counts years since 1900 and Date.month is 0-based, matching
                // DatePicker's 0-based month, so only the year needs the +1900.
                datePicker = DatePicker(this@SnapshotActivity)
                datePicker!!.updateDate(
                    settedDate.year + 1900,
                    settedDate.month,
                    settedDate.date
                )
                datePicker!!.setSpinnersShown(true);
                datePicker!!.calendarViewShown = false

                val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this@SnapshotActivity)
                dialogBuilder.setView(datePicker)
                dialogBuilder.setTitle(getString(R.string.seleziona_data))
                // Order matters: the new date is stored, the label is updated, the rows are
                // cleared and the adapter is rebound before the list request for the new date is
                // sent.
                dialogBuilder.setPositiveButton(getString(R.string.prosegui)) { dialog, _ ->
                    settedDate = getDatePickerDate()
                    val s = SimpleDateFormat("dd MMM yyyy").format(settedDate)
                    runOnUiThread { binding.textViewDateSnap?.text = s }

                    cleanList()
                    populateListSnaps()
                    startDialog(getString(R.string.download_lista_snapshot), this@SnapshotActivity)
                    MyApplication.myProtocol!!.remoteSnapshot(
                        3.toByte(),
                        MyApplication.nChannel,
                        null,
                        settedDate
                    )
                }
                // The empty handler still gives the dialog a button that just closes it.
                dialogBuilder.setNegativeButton(getString(R.string.annulla)) { dialog, which -> }
                val dialog = dialogBuilder.create()
                dialog.show()
            }

            true
        }

        // The handler acts on ACTION_UP and returns true for every event, like the date row.
        imageViewSnapSD.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                startDialog(getString(R.string.richiesta_snapshot), this@SnapshotActivity)
                // A WL central gets command 8 and marks wlRequested. Any other central gets
                // command 4.
                val command: Int = if (MyApplication.isWL) {
                    wlRequested = true
                    8
                } else {
                    4
                }
                MyApplication.myProtocol!!.remoteSnapshot(
                    command.toByte(),
                    MyApplication.nChannel,
                    null,
                    null,
                    false,
                    true
                )
            }

            true
        }

        // Without a shown image there is nothing to save, so a toast asks the user to download a
        // snapshot first.
        imageViewSaveGallery.setOnClickListener {
            if (displayingImage) {
                saveImage()
            } else {
                runOnUiThread {
                    Toast.makeText(
                        this@SnapshotActivity,
                        getString(R.string.prima_scaricare_uno_snapshot),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds weekday name, day of month without zero padding, month name and year from string
     * resources, separated by single spaces. Day 5, for example, gives "5", not "05".
     */
    private fun getFormattedDate(): String {
        val calendar = Calendar.getInstance()
        calendar.time = settedDate
        var result: String
        // DAY_OF_WEEK is 1–7, so the else branch exists only because when over an Int must be
        // exhaustive.
        result = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> this.getString(R.string.domenica)
            Calendar.MONDAY -> this.getString(R.string.lunedì)
            Calendar.TUESDAY -> this.getString(R.string.martedì)
            Calendar.WEDNESDAY -> this.getString(R.string.mercoledì)
            Calendar.THURSDAY -> this.getString(R.string.giovedì)
            Calendar.FRIDAY -> this.getString(R.string.venerdì)
            Calendar.SATURDAY -> this.getString(R.string.sabato)
            else -> ""
        }
        result += " " + calendar[Calendar.DAY_OF_MONTH] + " "
        when (calendar[Calendar.MONTH]) {
            Calendar.JANUARY -> result += this.getString(R.string.gennaio)
            Calendar.FEBRUARY -> result += this.getString(R.string.febbraio)
            Calendar.MARCH -> result += this.getString(R.string.marzo)
            Calendar.APRIL -> result += this.getString(R.string.aprile)
            Calendar.MAY -> result += this.getString(R.string.maggio)
            Calendar.JUNE -> result += this.getString(R.string.giugno)
            Calendar.JULY -> result += this.getString(R.string.luglio)
            Calendar.AUGUST -> result += this.getString(R.string.agosto)
            Calendar.SEPTEMBER -> result += this.getString(R.string.settembre)
            Calendar.OCTOBER -> result += this.getString(R.string.ottobre)
            Calendar.NOVEMBER -> result += this.getString(R.string.novembre)
            Calendar.DECEMBER -> result += this.getString(R.string.dicembre)
        }
        result += " " + calendar[Calendar.YEAR]
        return result
    }


    /**
     * Posted to the UI thread. Each call installs a new layout manager and a new adapter over the
     * shared list.
     */
    private fun populateListSnaps() = runOnUiThread {
        binding.listSnaps?.layoutManager = LinearLayoutManager(this)
        snapshotHolder = SnapImageElement(this, MyApplication.dataSnapshotHolder)
        binding.listSnaps?.adapter = snapshotHolder
    }

    /**
     * Appends one row per file name in tempData. A null entry throws at f!!. The callers run it
     * inside runOnUiThread after cleanList and populateListSnaps; nested runOnUiThread calls on
     * the UI thread execute at once, so the list is emptied before these appends.
     */
    private fun updateListSnaps() {
        for (f in MyApplication.myProtocol!!.tempData.listFilesSnap) {
            val sil = SnapImageItem()
            sil.name = f!!
            MyApplication.dataSnapshotHolder.add(sil)
        }
    }

    /**
     * Inverse of the conversion in the date listener: subtracting 1900 turns the picker's full
     * year back into Date's offset year.
     */
    private fun getDatePickerDate(): Date {
        return Date(
            datePicker!!.year - 1900,
            datePicker!!.month,
            datePicker!!.dayOfMonth
        )
    }

    private fun cleanList() {
        runOnUiThread {
            // Removing every element of a snapshot set leaves the shared list empty.
            MyApplication.dataSnapshotHolder.removeAll(MyApplication.dataSnapshotHolder.toSet())
        }
    }

    /**
     * A missing drawable makes toBitmap()!! throw, and any exception here, including from the file
     * write, ends in the failure toast.
     */
    private fun saveImage() {

        try {
            val drawable: Drawable? = binding.imageSnap.drawable
            val bitmap: Bitmap = drawable?.toBitmap()!!
            var nameToSet = nameSelected
            // '/', tab and ':' are stripped from the label before it becomes a file name, so
            // "12:30:05" becomes "123005".
            nameToSet = nameToSet.replace("/", "")
            nameToSet = nameToSet.replace("\t", "")
            nameToSet = nameToSet.replace(":", "")

            val success = saveImage(
                bitmap,
                nameToSet
            )
            if (success) {
                runOnUiThread { Toast.makeText(this, getString(R.string.snapshot_scaricato), Toast.LENGTH_SHORT).show() }
            } else {
                runOnUiThread { Toast.makeText(this, getString(R.string.impossibile_scaricare_lo_snapshot), Toast.LENGTH_SHORT).show() }
            }
        } catch (e: Exception) {
            runOnUiThread { Toast.makeText(this, getString(R.string.impossibile_scaricare_lo_snapshot), Toast.LENGTH_SHORT).show() }
        }


    }

    /**
     * On API 29 and above, a MediaStore entry is inserted under DCIM/SweetHome and written through
     * the resolver. Below that, a file is written in the public DCIM/SweetHome folder. Exceptions
     * are not caught here; they reach the caller.
     */
    private fun saveImage(bitmap: Bitmap, name: String, nameLoop: String? = null): Boolean {

        val stream: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/SweetHome")
            val imageUri =
                resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            stream = resolver.openOutputStream(imageUri!!)
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "SweetHome"
            val file = File(imagesDir)
            if (!file.exists()) {
                file.mkdir()
            }
            // The old-API path appends ".png" itself. The MediaStore path passes the bare name
            // along with the PNG MIME type.
            val fileExt = File(imagesDir, "$name.png")
            stream = FileOutputStream(fileExt)
        }

        var result = false

        // PNG is lossless, so Android ignores the quality value 100. The method returns whether
        // compress succeeded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream!!)
            .also { result = it }

        stream.flush()
        stream.close()

        return result
    }

    /**
     * String args are event names. Any other arg is cast to ByteArray and its first byte is passed
     * to getErrorSnapString, so a null or different type throws there.
     */
    override fun update(observable: Observable?, arg: Any?) {

        if (arg is String) {
            println(arg)
            when (arg) {
                "noConnection" -> {
                    stopDialog(this)
                    showAlert(getString(R.string.connessione_assente), this)
                }
                "timeoutResp"  -> {
                    stopDialog(this)
                    showAlert(getString(R.string.timeout_connessione), this)
                }
                "downloadSuccess" -> {
                    runOnUiThread {

                        stopDialog(this)
                        binding.textNameSnap.visibility = View.VISIBLE
                        // The selectedSnapIndex row decides which name labels the shown image.
                        binding.textNameSnap.text = getUsefulStringSnap((MyApplication.dataSnapshotHolder[MyApplication.selectedSnapIndex] as SnapImageItem).name)
                        nameSelected = binding.textNameSnap.text.toString()

                        displayingImage = true

                        snapshotHolder?.setImageBitmap(
                            MyApplication.myProtocol!!.tempData.imageSnapBitmap!!,
                            MyApplication.selectedSnapIndex
                        )

                        binding.imageSnap.setImageBitmap(MyApplication.myProtocol!!.tempData.imageSnapBitmap)

                        // After the image is shown, the rows are rebuilt from
                        // tempData.listFilesSnap.
                        cleanList()
                        populateListSnaps()
                        updateListSnaps()
                    }
                }
                "requestSnapFilesSuccess" -> {
                    stopDialog(this)
                    // The list size becomes the baseline count.
                    numSnaps = MyApplication.myProtocol!!.tempData.listFilesSnap.size
                    runOnUiThread {
                        cleanList()
                        populateListSnaps()
                        updateListSnaps()
                    }

                }
                "requestSnapFilesFailed" -> {
                    stopDialog(this)
                    runOnUiThread {
                        Toast.makeText(this, getString(R.string.no_snap), Toast.LENGTH_SHORT).show()
                    }

                }
                "numSnapReceived" -> {
                    // Skipped while a WL request is pending, so the polling loop's baseline stays
                    // as it was before the request.
                    if (!wlRequested) {
                        numSnaps = MyApplication.myProtocol!!.tempData.numSnapReqChannel
                    }
                }
                "snapConfirmSuccess" -> {
                    // The 5 s wait runs on its own thread so the caller of update() is not
                    // blocked. The list for settedDate is then requested again.
                    Thread {
                        Thread.sleep(5000)
                        MyApplication.myProtocol!!.remoteSnapshot(
                            3.toByte(),
                            MyApplication.nChannel,
                            null,
                            settedDate
                        )
                    }.start()
                }
                "snapConfirmFailed" -> {
                    stopDialog(this)
                    val dialogBuilder = AlertDialog.Builder(this)
                    dialogBuilder.setTitle(getString(R.string.errore))
                    dialogBuilder.setMessage(getString(R.string.richiesta_di_snapshot_fallita))
                    dialogBuilder.setPositiveButton("Ok") { _, _ -> }
                    runOnUiThread{
                        val dialog = dialogBuilder.create()
                        dialog.show()
                    }

                    // The list is still refreshed after the failure dialog.
                    MyApplication.myProtocol!!.remoteSnapshot(
                        3.toByte(),
                        MyApplication.nChannel,
                        null,
                        settedDate
                    )
                }
                "snapWlSuccess" -> {
                    // Polls until the snapshot count changes or the retries run out
                    Thread{
                        // Up to 18 tries 5 s apart, at most about 90 s. Each try asks for the
                        // count again with command 2 on the selected channel.
                        while(numSnapTry > 0){
                            // Leaves the loop as soon as the reported count differs from the
                            // baseline.
                            if(numSnaps != MyApplication.myProtocol!!.tempData.numSnapReqChannel){
                                break
                            }
                            numSnapTry--
                            Thread.sleep(5000)
                            MyApplication.myProtocol!!.remoteSnapshot(
                                2.toByte(),
                                MyApplication.nChannel,
                                null,
                                null
                            )
                        }
                        // A changed count clears wlRequested and sends command 5 with the same
                        // arguments as the snapSuccess timer.
                        if(numSnaps != MyApplication.myProtocol!!.tempData.numSnapReqChannel){
                            wlRequested = false
                            MyApplication.myProtocol!!.remoteSnapshot(
                                5.toByte(),
                                MyApplication.nChannel, null, null, true
                            )
                        }
                        else{
                            showAlert(getString(R.string.impossibile_scaricare_lo_snapshot), this)
                        }
                        // Resets the budget so the next snapWlSuccess event gets all 18 tries
                        // again.
                        numSnapTry = 18
                    }.start()
                }
                "snapSuccess" -> {
                    // One-shot, non-daemon timer. Cancelling it inside run ends its thread after
                    // the single 1.5 s delayed call.
                    val timer = Timer("SettingUp", false)
                    timer.schedule(object :
                        TimerTask() {
                        override fun run() {
                            MyApplication.myProtocol!!.remoteSnapshot(
                                5.toByte(),
                                MyApplication.nChannel,
                                null,
                                null,
                                true
                            )
                            timer.cancel()
                        }
                    }, 1500)
                }
                "timeoutCloud" -> {
                    stopDialog(this)
                    showAlert(getString(R.string.timeout_di_connessione_al_cloud), this)
                }
                "failSnapConfirmCommand" -> Thread{
                    Thread.sleep(1000)
                    MyApplication.myProtocol!!.remoteSnapshot(
                        5.toByte()
                    )
                }.start()
                "failSnapDownCommand" -> Thread{
                    Thread.sleep(1000)
                    MyApplication.myProtocol!!.remoteSnapshot(
                        3.toByte(),
                        MyApplication.nChannel,
                        null,
                        settedDate
                    )
                }.start()
                "startDownload"-> {
                    // Command 1 carries the selected row's file name. downloadSuccess later reads
                    // the same selectedSnapIndex to label and place the bitmap.
                    startDialog(getString(R.string.download_snapshot_in_corso), this)


                    MyApplication.myProtocol!!.remoteSnapshot(
                        1.toByte(),
                        MyApplication.nChannel,
                        MyApplication.dataSnapshotHolder[MyApplication.selectedSnapIndex].name,
                        null,
                        true
                    )
                    displayingImage = true
                }
                "restrictedUser" -> {
                    stopDialog(this)
                    showMessageError(this, getString(R.string.utente_ristretto), false)
                }
                "notRegisteredCloud" -> {
                    stopDialog(this)
                    showAlert(getString(R.string.centrale_non_registrata_al_cloud), this)
                }
                "notFoundCloud" -> {
                    stopDialog(this)
                    showAlert(getString(R.string.centrale_non_connessa_al_cloud), this)
                }
                "busyCloud", "sleepCloud" -> {
                    stopDialog(this)
                    showAlert(getString(R.string.centrale_occupata), this)
                }
                "passErrorCloud" -> {
                    stopDialog(this)
                    showAlert(getString(R.string.password_cloud_errata), this)
                }
            }
        } else {
            // The first byte of the array is the error code mapped to an alert message.
            showAlert(getErrorSnapString(this, (arg as ByteArray)[0]), this)
        }
    }
}
