/*
 * Shows a live stream of snapshot frames from one channel of the central, lets the user pinch-zoom
 * the current frame, and, while recording, saves each new frame as a PNG. Between onResume and
 * onPause the activity observes MyApplication.myProtocol and EventDispatcher, and update handles
 * their string events: a tapped element starts a looping snapshot request, each downloaded frame
 * is shown and maybe saved, and cloud or connection errors close the dialog and raise an alert.
 * Loop, record, stop and counter state lives in MyApplication flags, so it outlasts this activity
 * and rebuilds the UI on resume. The channel list is filtered on a worker thread and handed to the
 * adapter on the UI thread.
 */
package com.fensaro.sweethomemobile

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensaro.sweethomemobile.databinding.ActivityEasyVisionBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.EventDispatcher
import com.fensaro.sweethomemobile.utils.snapshot.AbilEasyVISIONActivity
import com.fensaro.sweethomemobile.utils.snapshot.SnapshotLoopElement
import com.fensaro.sweethomemobile.utils.snapshot.SnapshotLoopItem
import com.jakewharton.threetenabp.AndroidThreeTen
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Observable
import java.util.Observer
import kotlin.math.max
import kotlin.math.min
import org.threeten.bp.LocalDateTime

/**
 * Registered as an Observer only while resumed, so events that arrive while it is paused are not
 * seen here.
 */
class EasyVisionActivity : AppCompatActivity(),Observer {

    lateinit var binding: ActivityEasyVisionBinding
    /**
     * File name for the next recorded frame. It starts at 1, goes up only after a save succeeds,
     * and goes back to 1 when recording stops, so frames are named 1.png, 2.png and so on within
     * one recording.
     */
    private var indexSnap = 1
    /**
     * Backing list shared with the adapter. Every change to it runs inside runOnUiThread, so the
     * adapter never sees it change on the worker thread.
     */
    private var dataSnapshotHolder = arrayListOf<SnapshotLoopItem>()
    /**
     * Created anew by every populateListChannels call, always over the same dataSnapshotHolder
     * list.
     */
    private lateinit var SnapshotHolder: SnapshotLoopElement
    /**
     * Folder name for the recording. Empty means it is not built yet. The first saved frame builds
     * it, and later frames of the same recording reuse it.
     */
    private var nameRecording=""

    /**
     * Only inflates the layout. Observers, list loading and listeners wait for onResume, so they
     * are set up again after each pause.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEasyVisionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Sets up the time-zone data that LocalDateTime.now() needs later in saveImage when it
        // builds the recording folder name.
        AndroidThreeTen.init(this);
        MyApplication.myProtocol!!.addObserver(this)
        EventDispatcher.addObserver(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Shows the last frame kept in tempData again, so coming back to the screen shows the most
        // recent snapshot instead of an empty view.
        if (MyApplication.myProtocol!!.tempData.imageSnapBitmap != null) {
            runOnUiThread {
                binding.imageSnap.setImageBitmap(MyApplication.myProtocol!!.tempData.imageSnapBitmap)
            }
        }
        // Rebuilds the indicators from the MyApplication flags, since an earlier instance may have
        // changed them.
        runOnUiThread{
            binding.recStatus.visibility = (if(MyApplication.isRecording) View.VISIBLE else View.GONE )
            binding.imageViewSaveGallery?.setImageDrawable(getDrawable(if(MyApplication.isRecording) R.drawable.stop_rec else R.drawable.start_rec))
            binding.progressLoop?.visibility = (if(MyApplication.isLooping) View.VISIBLE else View.GONE )
            binding.textCountSnap.text = MyApplication.countSnap.toString()
            binding.textCountSnap.visibility = (if(MyApplication.isLooping) View.VISIBLE else View.GONE )
        }
        // onResume runs on the UI thread, so populateListChannels' block runs at once and the
        // adapter exists before updateListChannels' worker thread can call showChannels.
        populateListChannels()
        updateListChannels()
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        MyApplication.myProtocol!!.deleteObserver(this)
        EventDispatcher.deleteObserver(this)
        cleanList()
    }

    /**
     * Clears looping, sets stopSnap and drops the cached frame, so a later onResume does not show
     * a stale image.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MyApplication.isLooping = false
        MyApplication.stopSnap = true
        runOnUiThread {
            binding.imageViewSaveGallery?.visibility = View.INVISIBLE
            reloadList()
        }
        MyApplication.myProtocol!!.tempData.imageSnapBitmap = null
        cleanList()
    }

    private fun setListeners(){
        // Runs the same stop sequence as the back button, then opens AbilEasyVISIONActivity.
        binding.imageAbil.setOnClickListener{
            MyApplication.isLooping = false
            MyApplication.stopSnap = true
            runOnUiThread {
                binding.imageViewSaveGallery?.visibility = View.INVISIBLE
                reloadList()
            }
            MyApplication.myProtocol!!.tempData.imageSnapBitmap = null
            cleanList()
            val intent = Intent(this,AbilEasyVISIONActivity::class.java)
            startActivity(intent)
        }
        // Stops the loop and clears the frame but keeps this screen open.
        binding.imageButtonBackSnapshot.setOnClickListener{
            MyApplication.isLooping = false
            MyApplication.stopSnap = true
            runOnUiThread {
                binding.imageViewSaveGallery?.visibility = View.INVISIBLE
                reloadList()
            }
            MyApplication.myProtocol!!.tempData.imageSnapBitmap = null
            cleanList()
        }
        // Captured by the listener below and kept across gestures, so each pinch continues from
        // the zoom the last one left.
        var scaleFactor = 1f
        val scaleGestureDetector =
            ScaleGestureDetector(this,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        // detector.scaleFactor is the change since the previous event, so
                        // multiplying adds up the zoom. Ratios of 2.0 and then 3.0 give 6.0, which
                        // the clamp cuts to 5.0.
                        scaleFactor *= detector.scaleFactor
                        // Clamp the zoom between 0.1x and 5x
                        scaleFactor = max(0.1f, min(scaleFactor, 5.0f))
                        binding.imageSnap.scaleX = scaleFactor
                        binding.imageSnap.scaleY = scaleFactor

                        // SimpleOnScaleGestureListener returns true here, so the detector takes
                        // the current span as the new baseline for the next ratio.
                        return super.onScale(detector)
                    }
                })

        // Hands every touch to the detector and returns its result as the touch listener's result.
        binding.imageSnap.setOnTouchListener { view, motionEvent ->
            scaleGestureDetector.onTouchEvent(motionEvent)
        }

        // Toggles recording. Stopping resets indexSnap and nameRecording, so the next recording
        // starts at 1 in a new folder.
        binding.imageViewSaveGallery?.setOnClickListener{
            if(MyApplication.isRecording) {
                runOnUiThread {
                    binding.recStatus.visibility = View.GONE
                }
                MyApplication.isRecording = false
                indexSnap = 1
                nameRecording = ""
                binding.imageViewSaveGallery?.setImageDrawable(getDrawable(R.drawable.start_rec))
            }
            else {
                runOnUiThread {
                    binding.recStatus.visibility = View.VISIBLE
                }
                MyApplication.isRecording = true
                binding.imageViewSaveGallery?.setImageDrawable(getDrawable(R.drawable.stop_rec))
            }
        }
    }

    /**
     * Saves the frame now shown in imageSnap, not a bitmap passed in, so it must run after the new
     * frame has been set.
     */
    private fun saveImage(){
        if(MyApplication.isRecording) {
            try {
                val bitmap = binding.imageSnap.drawable.toBitmap()
                // Builds the folder name once per recording from the channel name, with NUL
                // padding and trailing whitespace removed, then " - " and the current local time.
                // For example, "Garage" followed by NUL bytes becomes "Garage - " plus the time
                // text.
                if(nameRecording == "") {
                    // With typeCentr 1 the name comes from the channel object. Otherwise it is
                    // read from nameChannels, which holds 32 bytes per channel, so nChannel 3
                    // reads bytes 96 to 127.
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        nameRecording =
                            NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[MyApplication.nChannel].nome)
                                .trim('\u0000')
                                .replaceFirst("""\s++$""".toRegex(), "") + " - " + LocalDateTime.now()
                    } else {
                        val nameChan = ByteArray(32)
                        NumericFunction.constrainedCopy(
                            MyApplication.myProtocol!!.myCentral.nameChannels,
                            32 * MyApplication.nChannel,
                            nameChan,
                            0,
                            32
                        )
                        nameRecording =
                            NumericFunction.bytes2String(nameChan)
                                .trim('\u0000')
                                .replaceFirst("""\s++$""".toRegex(), "") + " - " + LocalDateTime.now()
                    }
                }
                // The index goes up only on success, so a failed frame's number is used again by
                // the next frame.
                if (saveImage(bitmap, indexSnap.toString(), nameRecording)) {
                    indexSnap += 1
                }
                else{
                    runOnUiThread {
                        Toast.makeText(this, getString(R.string.impossibile_scaricare_lo_snapshot), Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.impossibile_scaricare_lo_snapshot), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * On API 29 and above the image is inserted through MediaStore under DCIM/nameLoop while
     * looping, or DCIM/SweetHome otherwise. Below that it is written straight to
     * DCIM/SweetHome/name.png.
     */
    private fun saveImage(bitmap: Bitmap, name: String, nameLoop: String? = null): Boolean {
        lateinit var stream: OutputStream

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val contentValue = ContentValues()
            contentValue.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValue.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValue.put(MediaStore.MediaColumns.RELATIVE_PATH,
                if(MyApplication.isLooping) "DCIM/$nameLoop"
                else "DCIM/${"SweetHome"}"
            )
            // insert returns null when the row cannot be created. The !! then throws, and the
            // no-argument saveImage catches it.
            val imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValue)
            stream = resolver.openOutputStream(imageUrl!!)!!
        } else {
            val imageDir =  "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}${File.separator}${"SweetHome"}"
            val file = File(imageDir)
            // mkdir creates only the last folder, so it relies on the public DCIM directory
            // already existing.
            if(!file.exists()) {
                file.mkdir()
            }
            val image = File(imageDir, "$name.png")
            stream = FileOutputStream(image)
        }

        // PNG is lossless, so the quality value 100 does not change the output. The method returns
        // whether the compression succeeded.
        val statusSave = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
        return statusSave
    }

    /**
     * Sets a fresh layout manager and adapter on each call, over the same list object.
     */
    private fun populateListChannels(){
        runOnUiThread{
            binding.listSnaps?.layoutManager = LinearLayoutManager(this)
            SnapshotHolder = SnapshotLoopElement(this,dataSnapshotHolder)
            binding.listSnaps?.adapter = SnapshotHolder
        }
    }
    /**
     * Keeps only channels whose device code is in the accepted set and whose group bits overlap
     * groupPermission. Both branches build the same kind of items, which go to showChannels.
     */
    private fun updateListChannels(){
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            Thread{
                val items = arrayListOf<SnapshotLoopItem>()
                for (i in MyApplication.myProtocol!!.myCentral.channels.indices) {
                    if (MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x61.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x60.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x50.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x50.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x9A.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x4F.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0x93.toUByte()
                        || MyApplication.myProtocol!!.myCentral.channels[i].dispositivo == 0xA0.toUByte()
                    ) {
                        // A bitwise AND keeps a channel if it shares any group. For example,
                        // permission 0b0110 with groups 0b0100 is kept, and with 0b0001 it is
                        // dropped.
                        if ((groupPermission and MyApplication.myProtocol!!.myCentral.channels[i].gruppi) != 0u) {
                            val item = SnapshotLoopItem()
                            item.indexChannel = i
                            item.name =
                                NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[i].nome)
                            item.idChannel =
                                MyApplication.myProtocol!!.myCentral.channels[i].dispositivo
                            items.add(item)
                        }
                    }
                }
                showChannels(items)
            }.start()
        } else {
            // This branch reads parallel arrays: channelDisp for the device code, channelGroup for
            // the groups, and 32-byte name slots in nameChannels.
            Thread{
                val items = arrayListOf<SnapshotLoopItem>()
                for (i in MyApplication.myProtocol!!.myCentral.channelDisp.indices) {
                    // channelDisp holds signed bytes, so the codes are converted with toByte() to
                    // match, and values above 0x7F compare as negative bytes on both sides.
                    if (MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x61.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x60.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x50.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x50.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x9A.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x4F.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0x93.toByte()
                        || MyApplication.myProtocol!!.myCentral.channelDisp[i] == 0xA0.toByte()
                    ) {
                        if ((groupPermission and MyApplication.myProtocol!!.myCentral.channelGroup[i].toUInt()) != 0u) {
                            val item = SnapshotLoopItem()
                            item.indexChannel = i
                            val nameChan = ByteArray(32)
                            NumericFunction.constrainedCopy(
                                MyApplication.myProtocol!!.myCentral.nameChannels,
                                32 * i,
                                nameChan,
                                0,
                                32
                            )
                            item.name = NumericFunction.bytes2String(nameChan)
                            // Turned into UByte so idChannel has the same type as in the other
                            // branch.
                            item.idChannel =
                                MyApplication.myProtocol!!.myCentral.channelDisp[i].toUByte()
                            items.add(item)
                        }
                    }
                }
                showChannels(items)
            }.start()
        }
    }

    /**
     * Runs on the UI thread like every other change to the shared list.
     */
    private fun cleanList(){
        runOnUiThread {
            dataSnapshotHolder.removeAll(dataSnapshotHolder.toSet())
        }
    }

    /**
     * Swaps the whole content in one UI-thread step and then tells the adapter, so a list filtered
     * on a worker thread never shows up half-filled.
     */
    private fun showChannels(items: List<SnapshotLoopItem>){
        runOnUiThread {
            dataSnapshotHolder.clear()
            dataSnapshotHolder.addAll(items)
            SnapshotHolder.notifyDataSetChanged()
        }
    }
    /**
     * Empties the list, rebinds the adapter and starts a new background filter. The list refills
     * when that thread posts its result.
     */
    private fun reloadList(){
        cleanList()
        populateListChannels()
        updateListChannels()
    }

    /**
     * UI changes below are posted with runOnUiThread, so the handler does not depend on the thread
     * that sends the event.
     */
    override fun update(o: Observable?, arg: Any?) {
        if ((arg is String)) {
            when (arg) {
                "elementTapped" -> {
                    // If a loop is already running, a tap only refreshes the list and does not
                    // start a second request.
                    if(MyApplication.isLooping){
                        runOnUiThread {
                            reloadList()
                        }
                    }
                    else{
                        // Clears stopSnap before asking for the looping snapshot on
                        // MyApplication.nChannel, then shows the progress and record controls and
                        // marks the loop as running.
                        MyApplication.stopSnap = false
                        MyApplication.myProtocol!!.remoteSnapshot(
                            4,
                            MyApplication.nChannel,
                            null,
                            null,
                            true,
                            false
                        )
                        runOnUiThread {
                            binding.progressLoop?.visibility = View.VISIBLE
                            binding.imageViewSaveGallery?.visibility = View.VISIBLE
                            binding.imageViewSaveGallery?.setImageDrawable(getDrawable(R.drawable.start_rec))
                            reloadList()
                        }
                        MyApplication.isLooping = true
                    }
                }
                "downloadLoopSuccess" -> {
                    // countSnap counts every frame received in the loop. The new bitmap is set
                    // before saveImage, because saveImage reads the image view's drawable.
                    runOnUiThread {
                        MyApplication.countSnap += 1
                        binding.imageSnap.setImageBitmap(MyApplication.myProtocol!!.tempData.imageSnapBitmap)
                        runOnUiThread {
                            binding.textCountSnap.visibility = View.VISIBLE
                            binding.textCountSnap.text = MyApplication.countSnap.toString()
                        }
                        if(MyApplication.isRecording) {
                            saveImage()
                        }
                    }
                }
                "startRecord" -> {
                    // Mirrors the record button when recording is switched on by an event, and
                    // refreshes the list.
                    runOnUiThread{
                        binding.recStatus.visibility = View.VISIBLE
                    }
                    MyApplication.isRecording = true
                    runOnUiThread{ reloadList() }
                }
                "stopRecord" -> {
                    // Same reset as pressing stop: numbering goes back to 1 and the next recording
                    // gets a new folder name.
                    runOnUiThread {
                        binding.recStatus.visibility = View.GONE
                    }
                    MyApplication.isRecording = false
                    indexSnap = 1
                    nameRecording = ""
                    runOnUiThread{ reloadList() }
                }
                "timeoutResp" -> {
                    // Each error event closes the progress dialog first and then shows its
                    // message. busyCloud and sleepCloud share one message.
                    stopDialog(this)
                    showAlert(
                        getString(R.string.timeout_connessione),
                        this
                    )
                }
                "notRegisteredCloud" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.centrale_non_registrata_al_cloud),
                        this
                    )
                }
                "busyCloud" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.centrale_occupata),
                        this
                    )
                }
                "sleepCloud" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.centrale_occupata),
                        this
                    )
                }
                "timeoutCloud" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.timeout_di_connessione_al_cloud),
                        this
                    )
                }
                "noConnection" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.connessione_assente),
                        this
                    )
                }
                "notFoundCloud" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.centrale_non_connessa_al_cloud),
                        this
                    )
                }
                "passErrorCloud" -> {
                    stopDialog(this)
                    showAlert(
                        getString(R.string.password_cloud_errata),
                        this
                    )
                }
                "loopStopped" -> {
                    // Resets the frame counter so the next loop starts from zero, then closes the
                    // screen.
                    MyApplication.countSnap = 0
                    finish()
                }
            }
        } else {
            // Any argument that is not a String is treated as a ByteArray, and its first byte is
            // turned into the error message.
            showAlert(
                getErrorSnapString(this, (arg as ByteArray)[0]),
                this
            )
        }
    }
}
