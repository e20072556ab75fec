/*
 * Holds the mutable state kept in memory as public fields, with no methods beyond one accessor.
 * Every field starts from a fixed default: nullable fields start as null, counters at zero, lists
 * empty, and arrays are allocated at a fixed length so their slots can be written by index
 * straight away. Callers read and write the fields directly, so there is no locking and no
 * required call order.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import android.graphics.Bitmap
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord

class TempData {
    var climaParams: UByteArray? = null
    var climaTemps: UShortArray? = null
    var downloadedGraph: Boolean = false
    var humidityState: UInt = 0u
    var imageSnapBitmap: Bitmap? = null
    var nSavedLastEvents: UInt = 0u
    var numPresences: Int = 0
    var numSnapReqChannel: Int = 0
    var outputState: OutputState? = null
    var scenarioState: UShort = 0u
    var stateTimer: UInt = 0u
    var typeDetector: Byte = 0
    /**
     * 32 entries, all starting false.
     */
    var tempState: BooleanArray =  BooleanArray(32) { false }
    /**
     * 256 entries, and every byte starts at 0x01, not at the zero an array of this type gets by
     * default.
     */
    var chWlState: ByteArray =  ByteArray(256) { 0x01 }

    var lnChnStates: LinesChannelsStates = LinesChannelsStates()
    /**
     * A separate instance from lnChnStates, so at construction a change to one does not reach the
     * other.
     */
    var lnChnStatesCopyToSend: LinesChannelsStates = LinesChannelsStates()
    var remoteChk: RemoteChk = RemoteChk()
    var commandState: BooleanArray = BooleanArray(320)
    var automationState: AutomationState = AutomationState()
    var irrigationState: IrrigationState = IrrigationState()
    var climaState: ClimaState = ClimaState()
    /**
     * The climaState property already compiles to a JVM getter named getClimaState(), so this
     * function would clash with it; renaming it to climaStateOf on the JVM lets both exist.
     */
    @JvmName("climaStateOf")
    fun getClimaState(): ClimaState = climaState
    var climaMode: UByteArray = UByteArray(32)
    var controlTemp: ControlTempRead = ControlTempRead()
    var powerState: PowerState = PowerState()
    var events: ArrayList<EventRecord> = ArrayList()
    var lastEvents: ArrayList<EventRecord> = ArrayList()
    var listFilesSnap: ArrayList<String> = ArrayList()
    var warnings: ArrayList<ArrayList<String>> = ArrayList()
    var warningIMX: String = ""
    var maps: ArrayList<MapData> = ArrayList()
    var gsmState: GsmState = GsmState()
    var powerChkState: PowerChkState = PowerChkState()
    var cloudState: CloudState = CloudState()
    var checkIMX: CheckIMX = CheckIMX()
    var userIMX: UserIMX = UserIMX()
    var singleUserIfp: SingleUserProgram = SingleUserProgram()
    var singleDetector: ByteArray = ByteArray(48)
    var singleRsDetector: ByteArray = ByteArray(256)
    var numbersProgiMX: NumbersProgiMX = NumbersProgiMX()
    var abilEasyVISION: BooleanArray = BooleanArray(256)
    /**
     * 320 bytes, each starting at 0xFF (all bits set, -1 as a signed Byte).
     */
    var singleUserEnabled: ByteArray = ByteArray(320) {0xFF.toByte()}
    /**
     * 512 + 2048 = 2560 entries.
     */
    var singleUserPresence: BooleanArray = BooleanArray(512 + 2048) { false }

}
