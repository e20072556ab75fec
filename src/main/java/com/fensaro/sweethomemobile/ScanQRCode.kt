/*
 * Scans barcodes through the camera preview and turns the first detected value into either cloud
 * credentials or a serial number, both stored on MyApplication. Each onResume builds a fresh
 * BarcodeDetector and CameraSource, hooks the preview surface so that it starts and stops the
 * camera, and starts the camera directly when the surface already exists and camera permission is
 * granted. onPause releases the camera, so the next resume must rebuild it. Detections arrive in
 * the detector's processor, which parses the text and then either finishes the activity or, when
 * the launching intent carries a "config" extra, opens ConfigCentral2 once with the "cloud" extra
 * set.
 */
package com.fensaro.sweethomemobile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.SurfaceHolder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.fensaro.sweethomemobile.databinding.ActivityScanQRCodeBinding
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException

class ScanQRCode : AppCompatActivity() {

    /**
     * Set to this activity in onResume and read from the detection callback to build the
     * ConfigCentral2 intent.
     */
    var contextThis: Context? = null

    private lateinit var binding: ActivityScanQRCodeBinding
    /**
     * Request code passed with the camera permission request made from surfaceCreated.
     */
    private val REQUEST_CAMERA_PERMISSION = 201
    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    /**
     * Written from the detection callback, which can run off the main thread, and reset in
     * onResume. Because detections keep arriving while the code stays in view, this flag keeps
     * ConfigCentral2 from opening more than once per resume.
     */
    @Volatile
    private var configLaunched = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQRCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    private fun initialiseDetectorsAndSources() {
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        // The camera feeds its frames into barcodeDetector, so the detector must be built before
        // this builder runs.
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()
        binding.surfaceViewQR.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                try {
                    // The preview is started only when camera permission is granted; otherwise
                    // this callback just asks for the permission.
                    if (ActivityCompat.checkSelfPermission(
                            this@ScanQRCode,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(binding.surfaceViewQR.holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@ScanQRCode,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                surfaceHolder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {}

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                cameraSource!!.stop()
            }
        })
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes: SparseArray<Barcode> = detections.detectedItems

                // Only the first detected barcode is read; any others in the same frame are
                // ignored.
                if (barcodes.size() != 0) {
                    var scannedValue = barcodes.valueAt(0).displayValue
                    // Credential layout: the tags UID:, NAM: and PSW: in that order, with an
                    // optional trailing KEY:, each value running from after its four-character tag
                    // to the next tag or the end. For example "UID:abcNAM:homePSW:1234KEY:xy"
                    // gives uid abc, nam home, psw 1234 and key xy; without KEY: the password runs
                    // to the end of the text and key is empty.
                    if (scannedValue.contains("UID:") && scannedValue.contains("NAM:") && scannedValue.contains("PSW:")){
                        var indexUID = scannedValue.indexOf("UID:")
                        var indexNAM = scannedValue.indexOf("NAM:")
                        var indexPSW = scannedValue.indexOf("PSW:")
                        var indexKEY = if (scannedValue.contains("KEY:")){
                            scannedValue.indexOf("KEY:")
                        }else{
                            -1
                        }

                        var uid = scannedValue.substring((indexUID+4),indexNAM)
                        var nam = scannedValue.substring((indexNAM+4),indexPSW)
                        var psw = if (indexKEY==-1){
                            scannedValue.substring((indexPSW+4),scannedValue.length)
                        }else{
                            scannedValue.substring((indexPSW+4),indexKEY)
                        }
                        var key = if (indexKEY==-1){
                            ""
                        }else{
                            scannedValue.substring((indexKEY+4),scannedValue.length)
                        }

                        // The values are stored before navigating, so the next screen can read
                        // them from MyApplication.infoConfigCentr.
                        MyApplication.infoConfigCentr.uid =uid
                        MyApplication.infoConfigCentr.pwd =psw
                        MyApplication.infoConfigCentr.key = key
                        MyApplication.infoConfigCentr.nameCloud = nam


                        // With the config extra the scanner stays open beneath ConfigCentral2;
                        // without it the activity finishes right away.
                        if (this@ScanQRCode.intent.hasExtra("config")){
                            if (!configLaunched) {
                                configLaunched = true
                                val intent = Intent(contextThis!!,ConfigCentral2::class.java)
                                intent.putExtra("cloud",true)
                                startActivity(intent)
                            }
                        }else{
                            closeActivity()
                        }


                    }else{
                        scannedValue = barcodes.valueAt(0).displayValue
                        // Fallback for a serial tag: "<sn>XYZ</sn>" stores XYZ in
                        // MyApplication.qrTvcc, taking the text from four characters after <sn> up
                        // to </sn>. Codes matching neither layout are ignored and scanning goes
                        // on.
                        if (scannedValue.contains("<sn>") && scannedValue.contains("</sn>")){
                            var indexSN = scannedValue.indexOf("<sn>") +4
                            var indexFineSN = scannedValue.indexOf("</sn>")
                            MyApplication.qrTvcc = scannedValue.substring(indexSN,indexFineSN)

                            closeActivity()
                        }
                    }
                }
            }

        })
    }




    private fun closeActivity() {
        this.finish()
    }


    override fun onPause() {
        super.onPause()
        // Releasing frees the camera, so onResume has to build a new CameraSource before the
        // preview can start again.
        cameraSource!!.release()

    }

    override fun onResume() {
        super.onResume()
        contextThis=this
        configLaunched = false

        initialiseDetectorsAndSources()
        // If the surface survived the pause, surfaceCreated does not fire again, so the camera is
        // started here instead.
        if (binding.surfaceViewQR.holder.surface?.isValid == true && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                cameraSource!!.start(binding.surfaceViewQR.holder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }


}
