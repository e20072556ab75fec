/*
 * Shared top-level helpers for the app: hex and time formatting, decoding component addresses,
 * error and loading dialogs, loading a stored programming into the global protocol object, and a
 * small per-central preferences file. Most functions read or write state held in MyApplication
 * (db, myProtocol, idCentral, progressDialog, connected and the settings flags), so db, and for
 * component lookups myProtocol, must be set before they are called. Loading always follows the
 * same order: read the central row (column 4 is the type, column 5 the directory), create a new
 * MyProtocol, call connection(), then decode that directory's files by type. The dialog helpers
 * share one progressDialog reference, so startDialog replaces any open dialog and stopDialog
 * clears it.
 */
package com.fensaro.sweethomemobile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.MyApplication.connected
import com.fensaro.sweethomemobile.MyApplication.db
import com.fensaro.sweethomemobile.MyApplication.firstReadToken
import com.fensaro.sweethomemobile.MyApplication.idCentral
import com.fensaro.sweethomemobile.MyApplication.infoTechEnabled
import com.fensaro.sweethomemobile.MyApplication.myProtocol
import com.fensaro.sweethomemobile.MyApplication.nGridHome
import com.fensaro.sweethomemobile.MyApplication.polligSelected
import com.fensaro.sweethomemobile.MyApplication.progressDialog
import com.fensaro.sweethomemobile.MyApplication.squareVisible
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.MyProtocol
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.WriteFunction
import com.fensaro.sweethomemobile.utils.IdComponente
import com.fensaro.sweethomemobile.utils.LoadingDialog
import com.fensaro.sweethomemobile.utils.ModuloUInt32
import com.fensaro.sweethomemobile.utils.TipoUInt32
import java.io.File
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date

// extension functions
fun ByteArray.toHexString() = this.joinToString(" ","0x") { "%02X".format(it) }
/**
 * Prefixes "0x" and joins each byte as two uppercase hex digits with spaces, e.g. [1, 255] gives
 * "0x01 FF"; the toByte() conversion lets the %02X format accept an unsigned byte.
 */
fun UByteArray.toHexString() = this.joinToString(" ","0x") { "%02X".format(it.toByte()) }

/**
 * Stays false until checkDarkMode has run at least once; isDarkMode only reports the last value it
 * stored.
 */
private var darkMode = false

fun isDarkMode() = darkMode

/**
 * Entry i is 2 to the power i for i from 0 to 31, so bitwise[i] is the mask for bit i;
 * getDaysString uses the first seven.
 */
val bitwise : Array<UInt> = arrayOf(1u,2u,4u,8u,16u,32u,64u,128u,256u,512u,1024u,2048u,4096u,8192u,16384u,32768u,65536u,131072u,262144u,
    524288u,1048576u,2097152u,4194304u,8388608u,16777216u,33554432u,67108864u,134217728u,268435456u,536870912u,1073741824u,2147483648u)

/**
 * Error codes handled by getErrorSnapString, which compares them with the received value after
 * converting each to Byte.
 */
const val SNAP_ERROR_NO_CODE_PERMISSION : Int = 3
const val SNAP_ERROR_BAD_CHANNEL : Int = 1
const val SNAP_ERROR_NO_SYSTEM_ON : Int = 4
const val SNAP_ERROR_NO_DETECTOR_COMMUNICATION : Int = 7
const val SNAP_ERROR_BAD_DETECTOR : Int = 2
const val SNAP_ERROR_TRANSMISSION : Int = 5
const val SNAP_ERROR_TIMEOUT : Int = 6



/**
 * Keeps only the night bits of uiMode, so dark mode is set only for UI_MODE_NIGHT_YES; NO and
 * UNDEFINED both clear it.
 */
fun checkDarkMode(context: Context) {
    val nightModeFlags = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK
    darkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Builds bit flags: 2 when both uid and pwd are non-empty, 1 when ip is non-empty and port is
 * positive. With everything given the result is 3, with only credentials 2, and with nothing 0.
 */
fun checkBestConnection(ip: String, port: Int, uid: String, pwd: String): Int {
    var ris = 0
    if(uid != "" && pwd != "") {
        ris = ris or 2
    }

    if(ip != "" && port > 0) {
        ris = ris or 1
    }

    return ris
}

/**
 * Reads fixed character positions: 0-1 follow "20" as the year, 2-3 and 4-5 are swapped into the
 * first two fields, and 6-11 become hh:mm:ss after a tab. Names shorter than 12 characters throw
 * StringIndexOutOfBoundsException.
 */
fun getUsefulStringSnap(nameFile: String): String {
    return "${nameFile.substring(4, 6)}/${nameFile.substring(2, 4)}/20${nameFile.subSequence(0, 2)}" + "\t" + "${nameFile.subSequence(6, 8)}:${nameFile.subSequence(8, 10)}:${nameFile.subSequence(10, 12)}"
}

/**
 * Clears the global connected flag before the dialog is built. The dialog is shown through
 * runOnUiThread, so the context must be an Activity or the cast throws ClassCastException; the OK
 * button only closes it.
 */
fun showAlert(msg: String, context: Context) {
    connected = false
    val builder = AlertDialog.Builder(context)
    builder.setTitle(context.getString(R.string.errore))
    builder.setMessage(msg)
    builder.setPositiveButton(context.getString(R.string.ok)) { _, _ ->}
    (context as Activity).runOnUiThread{
        builder.create().show()
    }
}

/**
 * Works like showAlert, but when toClose is true (the default) a background thread waits 3 seconds
 * and cancels the dialog if it is still showing. toClose must not be null, because of the !!
 * check.
 */
fun showMessageError(context: Context, msg: String, toClose: Boolean? = true) {
    connected = false
    val builder = AlertDialog.Builder(context)
    builder.setTitle(context.getString(R.string.errore))
    builder.setMessage(msg)
    builder.setPositiveButton("Ok") { _, _ ->}
    (context as Activity).runOnUiThread{
        val dialog = builder.create()
        dialog.show()

        if(toClose!!) {
            Thread {
                Thread.sleep(3000)
                if(dialog.isShowing) {
                    dialog.cancel()
                }
            }.start()
        }
    }
}

/**
 * Dismisses any dialog already held in progressDialog before it creates a new one, so only one
 * loading dialog is tracked at a time. Exceptions thrown while posting to the UI thread are
 * swallowed.
 */
fun startDialog(message: String, activity: Activity) {
    try {
        activity.runOnUiThread {
            progressDialog?.dismissDialog()
            progressDialog = LoadingDialog(activity, message)
            progressDialog!!.startLoadingDialog()
        }
    } catch (_: Exception) {

    }
}

/**
 * Must follow startDialog: the text change runs on the UI thread against the shared
 * progressDialog, and !! throws there if no dialog is open.
 */
fun changeDialog(message: String, activity: Activity) {
    try {
        activity.runOnUiThread {
            progressDialog!!.changeText(message)
        }
    } catch (_: Exception) {

    }
}

/**
 * Nulls the shared reference after dismissing, so a later startDialog starts fresh. It does
 * nothing when no dialog is open.
 */
fun stopDialog(activity: Activity) {
    try {
        activity.runOnUiThread {
            if (progressDialog != null) {
                progressDialog!!.dismissDialog()
                progressDialog = null
            }
        }
    } catch (_: Exception) {

    }
}

/**
 * Each get/set helper copies the Date into a new Calendar in the default time zone and reads or
 * sets one field, leaving the argument untouched. Calendar is lenient by default, so setters roll
 * out-of-range values over: setMinute(75, d) moves to the next hour at minute 15.
 */
fun getHourOfDay(date: Date) : Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(HOUR_OF_DAY)
}
fun setHourOfDay(hour: Int, date: Date) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(HOUR_OF_DAY, hour)
    return calendar.time
}

fun getMinute(date: Date) : Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(MINUTE)
}

fun setMinute(minute: Int, date: Date) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(MINUTE, minute)
    return calendar.time
}

fun getSecond(date: Date) : Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(SECOND)
}

fun setSecond(second: Int, date: Date) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(SECOND, second)
    return calendar.time
}

fun getDayOfMonth(date: Date) : Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(DAY_OF_MONTH)
}

fun setDayOfMonth(day: Int, date: Date) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(DAY_OF_MONTH, day)
    return calendar.time
}

/**
 * Calendar.MONTH is zero-based, so January is 0. setMonth expects the same numbering.
 */
fun getMonth(date: Date) : Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(MONTH)
}

fun setMonth(month: Int, date: Date) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(MONTH, month)
    return calendar.time
}

fun getYear(date: Date) : Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(YEAR)
}

fun setYear(year : Int, date: Date) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.set(YEAR, year)
    return calendar.time
}

// Splits a component address into type (4 bits), module (8 bits), specific (8 bits) and index (12 bits)
fun getIdComponente(uint32Value: UInt): IdComponente {
    // Example: 0x1230A005 gives tipo 1, modulo 0x23 (35), specifica 0x0A (10) and indice 0x005
    // (5).
    val componente = IdComponente()
    componente.tipo = (uint32Value and 0xF0000000u) shr 28
    componente.modulo = (uint32Value and 0x0FF00000u) shr 20
    componente.specifica = (uint32Value and 0x000FF000u) shr 12
    componente.indice = uint32Value and 0x00000FFFu
    return componente
}

/**
 * Only addresses with a non-zero tipo are checked. For the central, io[indice] of the general area
 * is used; for Iplus, io[indice] of iplus[specifica]. The result is bit 0 of out_flags, and every
 * other module yields false. An index outside the arrays throws.
 */
fun isInvertedIO(uint32Value: UInt): Boolean {
    val addr = getIdComponente(uint32Value)
    if(addr.tipo > 0u) {
        when(addr.modulo) {
            ModuloUInt32.Centrale.value -> {
                return (myProtocol!!.myCentral.generalArea.io[addr.indice.toInt()].out_flags and 0x00000001u) != 0u
            }
            ModuloUInt32.Iplus.value -> {
                return (myProtocol!!.myCentral.iplus[addr.specifica.toInt()].io[addr.indice.toInt()].out_flags and 0x00000001u) != 0u
            }
            else -> false
        }
    }
    return false
}

/**
 * A tipo of 0 gives "-". Xpo and Rem modules get 1-based labels (specifica 0, indice 3 gives "Xpo
 * 1 - Out 4"), and a module not listed falls through to "".
 */
fun getIOName(uint32Value: UInt): String {
    val addr = getIdComponente(uint32Value)
    if(addr.tipo > 0u) {
        when(addr.modulo) {
            ModuloUInt32.Centrale.value -> {
                // Indices 24 and 25 of wired outputs on the central use fixed labels: 24 - 23
                // gives "Infinite OUT 1" and 25 gives "Infinite OUT 2".
                if((addr.indice == 24u || addr.indice == 25u) && addr.tipo == TipoUInt32.OutputCablato.value) {
                    return "Infinite OUT ${addr.indice - 23u}"
                }

                // Decodes the 32-byte name, strips NUL characters from both ends, then removes any
                // trailing whitespace run with a possessive regex.
                return NumericFunction.bytes2String(myProtocol!!.myCentral.generalArea.io[addr.indice.toInt()].nome, 0, 32).trim('\u0000').replaceFirst(Regex("\\s++$"), "")
            }
            ModuloUInt32.Iplus.value -> {
                return NumericFunction.bytes2String(myProtocol!!.myCentral.iplus[addr.specifica.toInt()].io[addr.indice.toInt()].nome, 0, 32).trim('\u0000').replaceFirst(Regex("\\s++$"), "")
            }
            ModuloUInt32.Xpo.value -> {
                return "Xpo ${addr.specifica + 1u} - Out ${addr.indice + 1u}"
            }
            ModuloUInt32.RemXX.value -> {
                return "Rem ${addr.specifica + 1u} - Out ${addr.indice + 1u}"
            }
            ModuloUInt32.RemWlink.value -> {
                return "Rem Wlink ${addr.specifica + 1u} - Out ${addr.indice + 1u}"
            }
        }
    } else {
        return "-"
    }
    return ""
}

/**
 * Any code other than the seven constants, including 0, keeps the generic error string.
 */
fun getErrorSnapString(myContext: Context, error: Byte): String {
    var ris = myContext.getString(R.string.errore)

    when (error) {
        SNAP_ERROR_BAD_CHANNEL.toByte()-> {
            ris = myContext.getString(R.string.ea_error1)
        }
        SNAP_ERROR_BAD_DETECTOR.toByte() -> {
            ris = myContext.getString(R.string.ea_error2)
        }
        SNAP_ERROR_NO_CODE_PERMISSION.toByte() -> {
            ris = myContext.getString(R.string.ea_error3)
        }
        SNAP_ERROR_NO_SYSTEM_ON.toByte() -> {
            ris = myContext.getString(R.string.ea_error4)
        }
        SNAP_ERROR_TRANSMISSION.toByte() -> {
            ris = myContext.getString(R.string.ea_error5)
        }
        SNAP_ERROR_TIMEOUT.toByte() -> {
            ris = myContext.getString(R.string.ea_error6)
        }
        SNAP_ERROR_NO_DETECTOR_COMMUNICATION.toByte() -> {
            ris = myContext.getString(R.string.ea_error7)
        }
    }

    return ris
}

/**
 * Only 12-byte arrays are converted; each byte is appended as an unpadded decimal with no
 * separator, so [1, 23, 255, ...] begins "123255". Any other size returns "".
 */
fun getUIDString(byteArray: UByteArray) : String {
    var ris = ""
    if(byteArray.size != 12)
        return ris

    for (i in 0..11) {
        ris += byteArray[i].toString()
    }

    return ris
}

/**
 * Picks the first user whose flags have bit 0 set, whose code is not FFFFFFFF, and whose hex code,
 * with its 'f' digits removed and parsed as decimal, equals myProtocol.code. For example, codice
 * 0x1234FFFF becomes "1234ffff" and then 1234. Returns that user's gruppi.
 */
fun getGroupPermission(): UInt {
    return try {
        val prgUser = myProtocol!!.myCentral.users.first {
            it.flags and 0x00000001u != 0u &&
                    it.codice!!.toString(16).uppercase() != "FFFFFFFF" &&
                    removeFF(it.codice!!.toString(16)) == myProtocol!!.code
        }
        prgUser.gruppi!!
    } catch (e: Exception) {
        (-1).toUInt()
    }
}

/**
 * Types 0 and 2 test bit 2 (0x4) of levelAccessUser. Type 1 tests bit 2 of abilitazioni for the
 * user indexed by the low byte of currentUser. Any other type, or any exception, gives false.
 */
fun isProgrammer(): Boolean {
    return try {
        when (myProtocol!!.typeCentr) {
            0, 2 ->
            {
                (myProtocol!!.myCentral.levelAccessUser and 0x00000004u) != 0u
            }
            1 -> {
                (myProtocol!!.myCentral.users[myProtocol!!.myCentral.currentUser.toInt() and 0xff].abilitazioni!! and 0x00000004u) != 0u
            }
            else -> false
        }
    } catch (e : Exception) {
        false
    }
}

/**
 * Removes only lowercase 'f', as produced by toString(16), then parses the rest as decimal. Other
 * hex letters, an uppercase F, or an all-'f' string throw NumberFormatException.
 */
fun removeFF(code: String) : Int {
    return code.replace("f", "").toInt()
}

/**
 * Bits 0 to 6 select entries of R.array.giorni, which are joined with no separator; for example,
 * value 0x05 joins entries 0 and 2.
 */
fun getDaysString(value: UByte, superActivity: Activity) :String {
    var ris = ""
    for (i in 0..6) {
        if (value.toUInt() and bitwise[i] != 0u) {
            ris += superActivity.resources.getStringArray(R.array.giorni)[i]
        }
    }
    return ris
}

/**
 * Subtracts 60 until fewer than 60 minutes remain. 125 gives "2:05" and 0 gives "0:00"; hours are
 * never padded, and the largest input, 65535, gives "1092:15".
 */
fun getHoursStringFromMinutes(value: UShort): String {
    var minutes = value.toInt()
    var hours = 0
    while (minutes >= 60) {
        hours++
        minutes -= 60
    }

    return if(minutes <= 9) {
        "$hours:0$minutes"
    } else {
        "$hours:$minutes"
    }
}

/**
 * True when the main release is above checkMain, or equal to it with the minor release at least
 * checkMinor. Against 3.5: 4.0 and 3.7 pass, 3.2 and 2.9 fail. Releases are read as unsigned
 * bytes, 0 to 255.
 */
fun isFirmwareUpdated(checkMain: Int, checkMinor: Int): Boolean {
    if(myProtocol!!.myCentral.firmwareRelease.toInt() and 0xff <= checkMain) {
        if (myProtocol!!.myCentral.firmwareRelease.toInt() and 0xff == checkMain && myProtocol!!.myCentral.minorRelease.toInt() and 0xff >= checkMinor) {
            return true
        }

        return false
    }

    return true
}

/**
 * Returns the output count by central type and deviceID: type 2 gives 4 for device 123 and 3
 * otherwise; other types give 6 for devices 60, 2 and 66 and 3 otherwise.
 */
fun getMaxOutCentrale(): Int {
    return if (myProtocol!!.typeCentr == 2) {
        when (myProtocol!!.myCentral.deviceID) {
            (121).toUByte() -> {
                3
            }
            (123).toUByte() -> {
                4
            }
            else -> {
                3
            }
        }
    } else {
        when (myProtocol!!.myCentral.deviceID) {
            60.toUByte(), 2.toUByte(), 66.toUByte() -> {
                6
            }
            else -> {
                3
            }
        }
    }
}

/**
 * Assumes the central row exists, since the moveToNext result is ignored. Shows the loading
 * dialog, replaces the global protocol and connects, then decodes files by central type and opens
 * MainActivity on success.
 */
private fun loadProgramming(idRecord: Int, activity: Activity) {
    val c = db!!.readCentrale(idRecord)
    c.moveToNext()
    val centralType = c.getInt(4)
    val dir = c.getString(5)

    c.close()

    startDialog(activity.getString(R.string.caricamento_dati), activity)

    val myDir = File(dir)

    myProtocol = MyProtocol(idRecord)
    myProtocol!!.connection()
    // Set again on every load, just as loadInfoNot does.
    firstReadToken = true

    // The five area files have no try here, so a missing or bad one throws out of this function
    // while the loading dialog is still open.
    if(centralType == 1) {
        DataDecoder.readSystemData(File(myDir.path + "/Info.csi").readBytes())
        DataDecoder.readGeneralArea(File(myDir.path + "/General.csi").readBytes())
        DataDecoder.readChannelArea(File(myDir.path + "/Channels.csi").readBytes())
        DataDecoder.readUserArea(File(myDir.path + "/Users.csi").readBytes())
        DataDecoder.readDomoticArea(File(myDir.path + "/Domotic.csi").readBytes())
        // The module counts are read from myCentral after the area files are decoded and masked to
        // 0 to 255. Each module file has its own try, so a missing or bad file skips only that
        // module.
        val nIplus = myProtocol!!.myCentral.iplusNumber.toInt() and 0x000000ff
        for (i in 0 until nIplus) {
            try {
                DataDecoder.readIplus(File(myDir.path + "/Iplus_$i.csi").readBytes(), i)
            } catch (_: Exception) {}
        }

        val nXpo = myProtocol!!.myCentral.xpoNumber.toInt() and 0x000000ff
        for (i in 0 until nXpo) {
            try {
                DataDecoder.readXpo(File(myDir.path + "/Xpo_$i.csi").readBytes(), i)
            } catch (_: Exception) {}
        }

        val nCom = myProtocol!!.myCentral.comunicatorNumber.toInt() and 0x000000ff
        for (i in 0 until nCom) {
            try {
                DataDecoder.readComunicator(NumericFunction.byteArrayToUByteArray(File(myDir.path + "/Comunicator_$i.csi").readBytes()), i)
            } catch (_: Exception) {}
        }
        stopDialog(activity)
        ContextCompat.startActivity(activity, Intent(activity, MainActivity::class.java), null)
    }

    if(centralType == 0 || centralType == 2) {
        try {
            // Prog.csi is required and Aux.csi is optional. Any failure below, or a missing
            // Prog.csi, closes the dialog and offers to download a new programming.
            if (File(myDir.path + "/Prog.csi").exists()) {
                if (File(myDir.path + "/Aux.csi").exists()) {
                    DataDecoder.readAux(File(myDir.path + "/Aux.csi").readBytes())
                }

                DataDecoder.readProgramming(NumericFunction.byteArrayToUByteArray(File(myDir.path + "/Prog.csi").readBytes()))
                // Once PrgWlink.csi exists, the state, work-hour and battery files must exist too,
                // or the read throws and the catch shows the alert.
                if (File(myDir.path + "/PrgWlink.csi").exists()) {
                    myProtocol!!.myCentral.prgWlink = NumericFunction.byteArrayToUByteArray(File(myDir.path + "/PrgWlink.csi").readBytes())
                    myProtocol!!.myCentral.stateWlink =
                        NumericFunction.byteArrayToUByteArray(File(myDir.path + "/StateWlink.csi").readBytes())
                    myProtocol!!.myCentral.workHourWlink =
                        NumericFunction.byteArrayToUByteArray(File(myDir.path + "/WorkHourWlink.csi").readBytes())
                    myProtocol!!.myCentral.batteryWlink =
                        NumericFunction.byteArrayToUByteArray(File(myDir.path + "/BatteryWlink.csi").readBytes())
                }
                stopDialog(activity)
                activity.startActivity(Intent(activity, MainActivity::class.java))
            } else {
                stopDialog(activity)
                alertWrongProg(activity)
            }
        } catch (_: Exception) {
            stopDialog(activity)
            alertWrongProg(activity)
        }
    }
}

fun String.fullTrim(): String {
    return  this.trim().replace("\uFEFF","")
}

/**
 * Reads the settings key/value rows into globals: gridSettings as an integer, which throws if it
 * is not numeric, and the others true only for the exact text "true". Unknown keys are ignored.
 * Then it loads the current central's programming like loadProgramming, but without a dialog or
 * navigation.
 */
fun loadInfoNot(myContext: Context) {
    val cursorInfo = db!!.readAllValues()
    while(cursorInfo.moveToNext()) {
        when (cursorInfo.getString(0)) {
            "gridSettings" -> {
                nGridHome = cursorInfo.getString(1).toInt()
            }
            "showInfoTech" -> {
                infoTechEnabled = cursorInfo.getString(1) == "true"
            }
            "square" -> {
                squareVisible = cursorInfo.getString(1) == "true"
            }
            "polling" -> {
                polligSelected = cursorInfo.getString(1) == "true"
            }
        }
    }
    cursorInfo.close()

    firstReadToken = true

    val c = db!!.readCentrale(idCentral)
    // An empty cursor means the stored central id has no row, so the user is sent to ListCentral
    // to choose one.
    if(c.count > 0) {
        c.moveToFirst()
        val centralType = c.getInt(4)
        val dir = c.getString(5)
        val myDir = File(dir)
        c.close()

        if (centralType == 1) {
            myProtocol = MyProtocol(idCentral)
            myProtocol!!.connection()
            try {
            DataDecoder.readSystemData(File(myDir.path + "/Info.csi").readBytes())
            DataDecoder.readGeneralArea(File(myDir.path + "/General.csi").readBytes())
            DataDecoder.readChannelArea(File(myDir.path + "/Channels.csi").readBytes())
            DataDecoder.readUserArea(File(myDir.path + "/Users.csi").readBytes())
            DataDecoder.readDomoticArea(File(myDir.path + "/Domotic.csi").readBytes())
            } catch (_: Exception) {
                alertWrongProg(myContext)
                return
            }
            val nIplus = myProtocol!!.myCentral.iplusNumber.toInt() and 0x000000ff
            for (i in 0 until nIplus) {
                try {
                    DataDecoder.readIplus(File(myDir.path + "/Iplus_$i.csi").readBytes(), i)
                } catch (_: Exception) {
                }
            }

            val nXpo = myProtocol!!.myCentral.xpoNumber.toInt() and 0x000000ff
            for (i in 0 until nXpo) {
                try {
                    DataDecoder.readXpo(File(myDir.path + "/Xpo_$i.csi").readBytes(), i)
                } catch (_: Exception) {
                }
            }

            val nCom = myProtocol!!.myCentral.comunicatorNumber.toInt() and 0x000000ff
            for (i in 0 until nCom) {
                try {
                    DataDecoder.readComunicator(
                        NumericFunction.byteArrayToUByteArray(File(myDir.path + "/Comunicator_$i.csi").readBytes()),
                        i
                    )
                } catch (_: Exception) {
                }
            }
        }

        if (centralType == 0 || centralType == 2) {
            myProtocol = MyProtocol(idCentral)
            myProtocol!!.connection()
            try {
                if (File(myDir.path + "/Prog.csi").exists()) {
                    if (File(myDir.path + "/Aux.csi").exists()) {
                        DataDecoder.readAux(File(myDir.path + "/Aux.csi").readBytes())
                    }

                    DataDecoder.readProgramming(NumericFunction.byteArrayToUByteArray(File(myDir.path + "/Prog.csi").readBytes()))
                    if (File(myDir.path + "/PrgWlink.csi").exists()) {
                        myProtocol!!.myCentral.prgWlink =
                            NumericFunction.byteArrayToUByteArray(File(myDir.path + "/PrgWlink.csi").readBytes())
                        myProtocol!!.myCentral.stateWlink =
                            NumericFunction.byteArrayToUByteArray(File(myDir.path + "/StateWlink.csi").readBytes())
                        myProtocol!!.myCentral.workHourWlink =
                            NumericFunction.byteArrayToUByteArray(File(myDir.path + "/WorkHourWlink.csi").readBytes())
                        myProtocol!!.myCentral.batteryWlink =
                            NumericFunction.byteArrayToUByteArray(File(myDir.path + "/BatteryWlink.csi").readBytes())
                    }
                } else {
                    alertWrongProg(myContext)
                }
            } catch (_: Exception) {
                alertWrongProg(myContext)
            }
        }
    } else {
        c.close()
        myContext.startActivity(Intent(myContext, ListCentral::class.java))
    }
}

/**
 * The OK button opens DownloadProg with the "newProg" extra set to true. The context must be an
 * Activity for the runOnUiThread cast.
 */
private fun alertWrongProg(myContext: Context) {
    val builder = AlertDialog.Builder(myContext)
    builder.setTitle(myContext.getString(R.string.attenzione))
    builder.setMessage(myContext.getString(R.string.wrong_prog))
    builder.setPositiveButton(myContext.getString(R.string.ok)) { _, _ ->
        val i = Intent(myContext, DownloadProg::class.java)
        i.putExtra("newProg", true)
        myContext.startActivity(i)
    }
    (myContext as Activity).runOnUiThread{
        builder.create().show()
    }
}

/**
 * Reads the preferences.csi path from the current central's directory, column 5. An existing file
 * is read whole, patched at position through WriteFunction.writeInt32 and rewritten; a missing
 * file starts as five zero bytes, so position must fit in that buffer.
 */
fun writePreferences(value: UInt, position: Int) {
    val c = db!!.readCentrale(idCentral)
    c.moveToFirst()
    val dir = c.getString(5)
    val file = File("$dir/preferences.csi")
    c.close()
    if (file.exists()) {
        val byteArray = file.readBytes()

        WriteFunction.writeInt32(value, byteArray, position)
        file.writeBytes(byteArray)
    } else {
        file.createNewFile()

        val byteArray = ByteArray(5)
        for (i in 0..4) byteArray[i] = 0
        WriteFunction.writeInt32(value, byteArray, position)
        file.writeBytes(byteArray)
    }
}

/**
 * Sets a single byte at position. A position at or beyond the file's length, or beyond the
 * five-byte new buffer, throws ArrayIndexOutOfBoundsException.
 */
fun writePreferences(value: Byte, position: Int) {
    val c = db!!.readCentrale(idCentral)
    c.moveToFirst()
    val dir = c.getString(5)
    val file = File("$dir/preferences.csi")
    c.close()
    if (file.exists()) {
        val byteArray = file.readBytes()

        byteArray[position] = value
        file.writeBytes(byteArray)
    } else {
        file.createNewFile()

        val byteArray = ByteArray(5)
        for (i in 0..4) byteArray[i] = 0
        byteArray[position] = value
        file.writeBytes(byteArray)
    }
}

/**
 * Returns the file's bytes at whatever length it has, or five zero bytes when the file is missing;
 * this never creates the file.
 */
fun readPreferences() : ByteArray {
    val c = db!!.readCentrale(idCentral)
    c.moveToFirst()
    val dir = c.getString(5)
    val file = File("$dir/preferences.csi")
    c.close()
    return if (file.exists()) {
        val byteArray = file.readBytes()

        byteArray
    } else {
        val byteArray = ByteArray(5)
        for (i in 0..4) byteArray[i] = 0
        byteArray
    }
}


// Functions
fun manageErrorConnection(event : String, activity: Activity) {
    // Each known event first closes the loading dialog and then shows an alert, which also clears
    // connected. "busyCloud" and "sleepCloud" share one message. An unknown event does nothing, so
    // any loading dialog stays open.
    when (event) {
        "notFoundCloud" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.centrale_non_connessa_al_cloud), activity)
        }
        "passErrorCloud" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.password_cloud_errata), activity)
        }
        "timeoutCloud" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.timeout_di_connessione_al_cloud), activity)
        }
        "busyCloud" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.centrale_occupata), activity)
        }
        "sleepCloud" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.centrale_occupata), activity)
        }
        "notRegisteredCloud" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.centrale_non_registrata_al_cloud), activity)
        }
        "timeoutResp" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.timeout_connessione), activity)
        }
        "noConnection" -> {
            stopDialog(activity)
            showAlert(activity.getString(R.string.connessione_assente), activity)
        }
    }
}
