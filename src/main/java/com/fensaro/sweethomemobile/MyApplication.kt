/*
 * Keeps the app's shared state in one process-wide object: connection and stop flags, camera and
 * protocol handles, the database, the menu, DVR and alarm managers, and snapshot and screen
 * settings. Screens read and write these fields directly, so a value set on one screen is what the
 * next one sees. Java callers reach some fields through @JvmField or through the explicit
 * accessors at the end. Pairs such as isConnected and connected, or WL and isWL, are two names for
 * one stored value.
 */
package com.fensaro.sweethomemobile

import com.fensaro.sweethomemobile.allarmBlock.AlarmManager
import com.fensaro.sweethomemobile.cam.CsiTvcc
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.dvrItems.DVRItems
import com.fensaro.sweethomemobile.menuItems.MenuItems
import com.fensaro.sweethomemobile.menuItems.ObjectMenuItem
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.utils.ActiveActivitiesTracker
import com.fensaro.sweethomemobile.utils.InfoTempCentr
import com.fensaro.sweethomemobile.utils.LoadingDialog
import com.fensaro.sweethomemobile.utils.Polling
import com.fensaro.sweethomemobile.utils.snapshot.SnapImageItem

import java.util.ArrayList
import java.util.Date

object MyApplication {

    @JvmField var myCam: CsiTvcc? = null
    var loggedCam: Boolean = false
    var myProtocol: MyProtocol? = null
    @JvmField var connected = true
    /**
     * Reads and writes the connected field. The setter is renamed setIsConnected because its
     * default JVM name, setConnected, would clash with the explicit setConnected function below.
     */
    var isConnected: Boolean
        get() = connected
        @JvmName("setIsConnected") set(value) { connected = value }
    var polling: Polling = Polling()
    var firstReading = true
    var idCentral = -1
    @JvmField var db: Database? = null
    var filesDir: String = ""
    var infoConfigCentr :InfoTempCentr = InfoTempCentr()
    var polligSelected  = true
    var nGridHome = 3
    var squareVisible = true
    var typeCam = -1
    var qrTvcc = ""
    var firstReadToken = true
    var progressDialog: LoadingDialog? = null
    @JvmField var stopped = false
    /**
     * As a val, the same tracker instance is kept for the life of the process, and only its own
     * contents change.
     */
    @JvmField val activityTracker: ActiveActivitiesTracker = ActiveActivitiesTracker()

    var channel: Int? = null
    /**
     * groupPermission returns this unchanged when the protocol's central type is 1.
     */
    var codePermission: UInt = 0u
    var menuManager: MenuItems? = null
    var nChannel: Int = -1
    var numComm = 0
    var isEdit = false
    var dvrManager: DVRItems? = null
    var requestCode = 0
    var isRecording = false
    var isLooping = false
    var editMode = false
    var currentPage = 0
    var selectedObjectMenu: ObjectMenuItem? = null
    var actualProgress: Int = 0
    var isIrrigation = false
    var irrigationHome = false
    var scenarioHome = false
    var infoTechEnabled = false
    var climahome = false
    var lanSetupIsChanged: Boolean = false
    var alarmDate: Date? = null

    var selectedSnapIndex = 0
    var dataSnapshotHolder = ArrayList<SnapImageItem>()
    var countSnap = 0
    var stopSnap = false
    var newEvents = 0

    var commandHome= false

    var draftObjectMenu: ObjectMenuItem? = null
    var alarmManager: AlarmManager? = null

    var listRequested = false

    var detectorSelected = 0
    @JvmField var isWL = false
    var WL: Boolean
        get() = isWL
        set(value) { isWL = value }
    var percentageValue = 0.0
    var clippedElement = 0
    var numberPowerInDownload = 0
    var firstOpenPowerSettings = true

    var wlinkPresent = false

    // Java-style accessors, the form some screens call
    fun setConnected(connected: Boolean) { this.connected = connected }
    fun setStopped(stopped: Boolean) { this.stopped = stopped }
    fun getMyCam() = myCam
    fun getDb() = db
    fun getActivityTracker() = activityTracker

}

/**
 * Groups the logged user may see: codePermission on type 1 centrals, the code's groups
 * (gruppiCodice) on the others.
 */
val groupPermission: UInt
    get() = if (MyApplication.myProtocol!!.typeCentr == 1) MyApplication.codePermission
    else MyApplication.myProtocol!!.myCentral.gruppiCodice.toUInt() and 0xFFu
