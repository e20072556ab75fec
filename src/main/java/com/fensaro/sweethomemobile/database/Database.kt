/*
 * Wraps a local SQLite store behind one class whose methods insert, query, update and delete rows
 * in six tables: MyData (name/content pairs), Centrali, MenuItems, VideoRec, CameraBinding and
 * PowerSettings. Each public method takes the shared ReentrantLock, asks the open helper for a
 * database handle, builds ContentValues or a where clause, and returns the platform result
 * directly: a row id from insert, a changed-row count from update and delete, or a Cursor from
 * query. The Centrali, MenuItems, VideoRec and CameraBinding inserts, and the Centrali and
 * CameraBinding updates, read the current fields of CentraleDB, MenuItemsDB, VideoRecDB and
 * CameraBindingDB, so callers must fill those fields before the call. The MenuItems and VideoRec
 * updates take their values as parameters instead.
 */
package com.fensaro.sweethomemobile.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.fensaro.sweethomemobile.dvrItems.ObjectDVR
import com.fensaro.sweethomemobile.menuItems.ObjectMenuItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Serializes calls through one lock per instance, so two Database objects built separately each
 * have their own helper and lock, and the lock orders only the calls made on the same instance.
 */
@Suppress("NAME_SHADOWING")
class Database (context: Context) {
    private var dbHelper : DatabaseOpenHelper
    /**
     * Held for the body of every public data method. A Cursor is therefore created under the lock
     * but read by the caller after it is released, and the caller owns the Cursor and closes it.
     */
    private val lock = ReentrantLock()

    /**
     * The helper is created once, and each method asks it for a database handle on every call
     * instead of keeping one in a field.
     */
    init {
        dbHelper = DatabaseOpenHelper(context)
    }

    /**
     * Inserts one Name/Content row into MyData and returns the new row id, or -1 when the insert
     * fails. No existence check is made first, so putting the same Name twice leads readValue to
     * return both rows.
     */
    fun putValue(nameValue : String, value : String) : Long? {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val newValue : ContentValues = ContentValues()
            newValue.put("Name", nameValue)
            newValue.put("Content", value)
            return db.insert("MyData", null, newValue)
        }
    }

    fun readValue(nameValue: String) : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val proiezione = arrayOf("Name", "Content")
            val criterio = "Name = ?"

            return db.query("MyData", proiezione, criterio, arrayOf(nameValue), null, null, null)
        }
    }

    /**
     * Reads every MyData row with no filter and no ORDER BY, so the row order is whatever SQLite
     * returns.
     */
    fun readAllValues() : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("Name", "Content")
            return db.query("MyData", projection, null, null, null, null, null)
        }
    }

    /**
     * Changes Content of every row with this Name and returns how many changed; 0 means none
     * existed, and nothing is inserted. Callers write the name in SQL quotes ("'noSec'"), which are
     * dropped, since Name is bound as an argument.
     */
    fun updateValue(nameValue: String, value : String) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val whereClause = "Name = ?"
            val newValue = ContentValues()
            newValue.put("Content", value)
            return db.update("MyData", newValue, whereClause, arrayOf(nameValue.removeSurrounding("'")))
        }
    }

    /**
     * Removes every MyData row with exactly this Name and returns how many were removed; 0 means
     * none matched.
     */
    fun deleteValue(nameValue: String) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val deleteClause = "Name = ?"

            return db.delete("MyData", deleteClause, arrayOf(nameValue))
        }
    }

    /**
     * Checks CentraleDB before inserting. If isValid returns any messages, they are printed and -1
     * is returned with no row written. insert also returns -1 on failure, so the result alone does
     * not tell the two cases apart.
     */
    fun putCentrali( ) : Long? {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase
            val errors = CentraleDB.isValid()
            if (errors.isNotEmpty()) {
                printError(errors)
                return -1
            }
            else {
                // Each key must match a Centrali column name. An unknown key makes insert fail and
                // return -1. IdRecord is not put, so the table assigns it and the returned row id
                // reflects it.
                val newValue : ContentValues = ContentValues()
                newValue.put("Nome", CentraleDB.nome)
                newValue.put("Hostname", CentraleDB.hostname)
                newValue.put("Port", CentraleDB.port)
                newValue.put("Codice", CentraleDB.codice)
                newValue.put("TipoCentrale", CentraleDB.tipoCentrale)
                newValue.put("FileProg", CentraleDB.fileProg)
                newValue.put("UID", CentraleDB.UID)
                newValue.put("CheckPassword", CentraleDB.checkPassword)
                newValue.put("PushSuffix", CentraleDB.pushSuffix)
                newValue.put("TipoConnessione", CentraleDB.tipoConnessione)
                newValue.put("Notification", CentraleDB.notification)
                newValue.put("FileSfondo", CentraleDB.fileSfondo)
                newValue.put("CodiceProg", CentraleDB.codiceProg)
                newValue.put("Ordine", CentraleDB.ordine)

                return db.insert("Centrali", null, newValue)
            }
        }
    }

    /**
     * Follows the same validate-then-insert flow as putCentrali, with every column taken from
     * MenuItemsDB; IdRecord is again left to the table.
     */
    fun putMenuItems( ) : Long? {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase
            val errors = MenuItemsDB.isValid()
            if (errors.isNotEmpty()) {
                printError(errors)
                return -1
            }
            else {
                val newValue : ContentValues = ContentValues()
                newValue.put("IdCentrale", MenuItemsDB.idCentrale)
                newValue.put("IdFunzione", MenuItemsDB.idFunzione)
                newValue.put("IdComponente", MenuItemsDB.idComponente)
                newValue.put("Nome", MenuItemsDB.nome)
                newValue.put("Icona1", MenuItemsDB.icona1)
                newValue.put("Icona2", MenuItemsDB.icona2)
                newValue.put("Icona3", MenuItemsDB.icona3)
                newValue.put("Ordine", MenuItemsDB.ordine)
                newValue.put("Varie", MenuItemsDB.varie)

                return db.insert("MenuItems", null, newValue)
            }
        }
    }

    /**
     * Copies VideoRecDB, Username and Password included, into one new VideoRec row after the
     * isValid check. A result of -1 means either a validation error or a failed insert.
     */
    fun putVideoRec( ) : Long? {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase
            val errors = VideoRecDB.isValid()
            if (errors.isNotEmpty()) {
                printError(errors)
                return -1
            }
            else {
                val newValue : ContentValues = ContentValues()
                newValue.put("IdCentrale", VideoRecDB.idCentrale)
                newValue.put("Hostname", VideoRecDB.hostname)
                newValue.put("Nome", VideoRecDB.nome)
                newValue.put("Port", VideoRecDB.port)
                newValue.put("Username", VideoRecDB.username)
                newValue.put("Password", VideoRecDB.password)
                newValue.put("TipoVideo", VideoRecDB.tipoVideo)
                newValue.put("SerialNumber", VideoRecDB.serialNumber)
                return db.insert("VideoRec", null, newValue)
            }
        }
    }

    /**
     * Same flow for CameraBinding, reading CameraBindingDB. IdVideoRecorder is stored as given,
     * and no check is made here that such a recorder row exists.
     */
    fun putCameraBinding( ) : Long? {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase
            val errors = CameraBindingDB.isValid()
            if (errors.isNotEmpty()) {
                printError(errors)
                return -1
            }
            else {
                val newValue : ContentValues = ContentValues()
                newValue.put("IdCentrale", CameraBindingDB.idCentrale)
                newValue.put("IdVideoRecorder", CameraBindingDB.idVideoRecorder)
                newValue.put("Unity", CameraBindingDB.unity)
                newValue.put("PeripheralType", CameraBindingDB.peripheralType)
                newValue.put("PeripheralAddress", CameraBindingDB.peripheralAddress)
                newValue.put("VideoChannel", CameraBindingDB.videoChannel)
                return db.insert("CameraBinding", null, newValue)
            }
        }
    }

    /**
     * Writes the Int id straight into the clause text, so no selection arguments are passed.
     * IdRecord is not in the projection, so Nome is column 0 here but column 1 in getCentralUID
     * and readAllCentrali; read columns by name to stay correct across these methods.
     */
    fun readCentrale (idRecord: Int) : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val proiezione = arrayOf("Nome", "Hostname", "Port", "Codice", "TipoCentrale", "FileProg", "UID", "CheckPassword", "PushSuffix",
                            "TipoConnessione", "Notification", "FileSfondo", "CodiceProg", "Ordine")
            val criterio = "IdRecord = " + idRecord

            return db.query("Centrali", proiezione, criterio, null, null, null, null)
        }
    }

    /**
     * Binds uid as an argument and returns every Centrali row with that UID. The projection
     * includes IdRecord but not Ordine, unlike readAllCentrali.
     */
    fun getCentralUID (uid: String) : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val proiezione = arrayOf("IdRecord", "Nome", "Hostname", "Port", "Codice", "TipoCentrale", "FileProg", "UID", "CheckPassword", "PushSuffix",
                "TipoConnessione", "Notification", "FileSfondo", "CodiceProg")
            val criterio = "UID = ?"

            return db.query("Centrali", proiezione, criterio, arrayOf(uid), null, null, null)
        }
    }

    /**
     * Fetches the MenuItems row with this IdRecord, or an empty Cursor for an unknown id. IdRecord
     * itself is not in the projection.
     */
    fun readMenuItems (idRecord: Int) : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("IdCentrale", "IdFunzione", "IdComponente", "Nome", "Icona1", "Icona2", "Icona3", "Ordine", "Varie")
            val whereClause = "IdRecord = " + idRecord

            return db.query("MenuItems", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * Filters by IdCentrale, not IdRecord, so a central with three recorders yields three rows.
     * readVideoRecOfCentral filters the same way but also returns IdRecord.
     */
    fun readVideoRec (idCentrale: Int) : Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("IdCentrale", "Hostname", "Nome", "Port", "Username", "Password", "TipoVideo", "SerialNumber")
            val whereClause = "IdCentrale = $idCentrale"

            return db.query("VideoRec", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * Looks up one binding by its own IdRecord, not by central.
     */
    fun readCameraBinding (idRecord: Int) : Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val projection = arrayOf("IdCentrale", "IdVideoRecorder", "Unity", "PeripheralType", "PeripheralAddress", "VideoChannel")
            val whereClause = "IdRecord = " + idRecord

            return db.query("CameraBinding", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * Returns every binding of one central, for any Unity and any PeripheralType.
     */
    fun readCameraBindingCentrale (idCentrale: Int) : Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val projection = arrayOf("IdCentrale", "IdVideoRecorder", "Unity", "PeripheralType", "PeripheralAddress", "VideoChannel")
            val whereClause = "IdCentrale = " + idCentrale

            return db.query("CameraBinding", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * Restricts the rows to one central, one Unity and PeripheralType 4. For idCentrale 3 and
     * unity 2, the clause is "IdCentrale = 3 AND Unity = 2 AND PeripheralType = 4".
     */
    fun readCameraBindingCanale (idCentrale: Int, unity: Int): Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val projection = arrayOf("IdCentrale", "IdVideoRecorder", "Unity", "PeripheralType", "PeripheralAddress", "VideoChannel")
            val whereClause = "IdCentrale = $idCentrale AND Unity = $unity AND PeripheralType = 4"

            return db.query("CameraBinding", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * Identical to readCameraBindingCanale except that the fixed PeripheralType is 0.
     */
    fun readCameraBindingLinea (idCentrale: Int, unity: Int): Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val projection = arrayOf("IdCentrale", "IdVideoRecorder", "Unity", "PeripheralType", "PeripheralAddress", "VideoChannel")
            val whereClause = "IdCentrale = $idCentrale AND Unity = $unity AND PeripheralType = 0"

            return db.query("CameraBinding", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * Identical again, with the fixed PeripheralType set to 1.
     */
    fun readCameraBindingLineaIplus (idCentrale: Int, unity: Int): Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val projection = arrayOf("IdCentrale", "IdVideoRecorder", "Unity", "PeripheralType", "PeripheralAddress", "VideoChannel")
            val whereClause = "IdCentrale = $idCentrale AND Unity = $unity AND PeripheralType = 1"

            return db.query("CameraBinding", projection, whereClause, null, null, null, null)
        }
    }

    /**
     * The only Centrali read with an ORDER BY: rows come back ascending by Ordine, the value that
     * updateOrdineCentrale rewrites. Rows with equal Ordine come back in no defined order.
     */
    fun readAllCentrali () : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("IdRecord", "Nome", "Hostname", "Port", "Codice", "TipoCentrale", "FileProg", "UID", "CheckPassword", "PushSuffix",
                "TipoConnessione", "Notification", "FileSfondo", "CodiceProg", "Ordine")
            return db.query("Centrali", projection, null,null, null, null,"Ordine")
        }
    }

    /**
     * Returns the MenuItems rows of all centrals with no ORDER BY, so Ordine is returned as a
     * column but not used for sorting.
     */
    fun readAllMenuItems () : Cursor {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("IdRecord", "IdCentrale", "IdFunzione", "IdComponente", "Nome", "Icona1", "Icona2", "Icona3", "Ordine", "Varie")
            return db.query("MenuItems", projection, null,null, null, null, null)
        }
    }

    /**
     * Returns the recorders of all centrals with IdRecord first; the row order is not defined.
     */
    fun readAllVideoRec () : Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("IdRecord", "IdCentrale", "Nome", "Hostname", "Port", "Username", "Password", "TipoVideo", "SerialNumber")
            return db.query("VideoRec", projection, null,null, null, null, null)
        }
    }

    /**
     * Same columns as readAllVideoRec, limited to one central through IdCentrale.
     */
    fun readVideoRecOfCentral (idCentrale : Int) : Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val projection = arrayOf("IdRecord", "IdCentrale", "Nome", "Hostname", "Port", "Username", "Password", "TipoVideo", "SerialNumber")
            return db.query("VideoRec", projection, "IdCentrale = $idCentrale",null, null, null, null)
        }
    }

    /**
     * Returns every binding, IdRecord included, with no filter or ordering.
     */
    fun readAllCameraBinding () : Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.readableDatabase

            val projection = arrayOf("IdRecord", "IdCentrale", "IdVideoRecorder", "Unity", "PeripheralType", "PeripheralAddress", "VideoChannel")
            return db.query("CameraBinding", projection, null,null, null, null, null)
        }
    }

    /**
     * Overwrites all fourteen data columns of one Centrali row from CentraleDB. Unlike
     * putCentrali, it does not call isValid, so the fields are written as they are. The result is
     * the number of rows changed, 0 when no row has that IdRecord.
     */
    fun updateCentrale(idRecord: Int) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = " + idRecord

            val newValue = ContentValues()
            newValue.put("Nome", CentraleDB.nome)
            newValue.put("Hostname", CentraleDB.hostname)
            newValue.put("Port", CentraleDB.port)
            newValue.put("Codice", CentraleDB.codice)
            newValue.put("TipoCentrale", CentraleDB.tipoCentrale)
            newValue.put("FileProg", CentraleDB.fileProg)
            newValue.put("UID", CentraleDB.UID)
            newValue.put("CheckPassword", CentraleDB.checkPassword)
            newValue.put("PushSuffix", CentraleDB.pushSuffix)
            newValue.put("TipoConnessione", CentraleDB.tipoConnessione)
            newValue.put("Notification", CentraleDB.notification)
            newValue.put("FileSfondo", CentraleDB.fileSfondo)
            newValue.put("CodiceProg", CentraleDB.codiceProg)
            newValue.put("Ordine", CentraleDB.ordine)
            return db.update("Centrali", newValue, whereClause, null)
        }
    }

    /**
     * Changes only Ordine and leaves the other columns as stored. Because readAllCentrali sorts by
     * this value, swapping two centrals takes two calls, one per row.
     */
    fun updateOrdineCentrale(idRecord: Int, ordine: Int) : Int {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = $idRecord"

            val newValue = ContentValues()
            newValue.put("Ordine", ordine)

            return db.update("Centrali", newValue, whereClause, null)
        }
    }

    /**
     * Changes only TipoConnessione of the chosen row; every other column keeps its stored value.
     */
    fun updateConnCentrale(idRecord: Int, typeConn: Int) : Int {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = $idRecord"

            val newValue = ContentValues()
            newValue.put("TipoConnessione", typeConn)

            return db.update("Centrali", newValue, whereClause, null)
        }
    }

    /**
     * Copies only CentraleDB.codiceProg into the row, so CentraleDB must already hold the new
     * value when this is called.
     */
    fun updateCodeProg(idRecord: Int): Int {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = $idRecord"

            val newValue = ContentValues()
            newValue.put("CodiceProg", CentraleDB.codiceProg)

            return db.update("Centrali", newValue, whereClause, null)
        }
    }

    /**
     * Takes its values from the ObjectMenuItem argument rather than MenuItemsDB. It writes every
     * column except IdRecord, IdCentrale included, so it can move an item to another central.
     */
    fun updateMenuItems(idRecord: Int, menuItems: ObjectMenuItem) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = " + idRecord

            val newValue = ContentValues()
            newValue.put("IdCentrale", menuItems.idCentrale)
            newValue.put("IdFunzione", menuItems.idFunzione)
            newValue.put("IdComponente", menuItems.idComponente)
            newValue.put("Nome", menuItems.nome)
            newValue.put("Icona1", menuItems.icona1)
            newValue.put("Icona2", menuItems.icona2)
            newValue.put("Icona3", menuItems.icona3)
            newValue.put("Ordine", menuItems.ordine)
            newValue.put("Varie", menuItems.varie)

            return db.update("MenuItems", newValue, whereClause, null)
        }
    }

    /**
     * Writes all VideoRec columns from dvr, IdCentrale included. The row is chosen only by the
     * idRecord argument.
     */
    fun updateVideoRec(idRecord: Int, dvr: ObjectDVR) : Int {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = " + idRecord

            val newValue = ContentValues()
            newValue.put("IdCentrale", dvr.idCentrale)
            newValue.put("Hostname", dvr.hostname)
            newValue.put("Nome", dvr.nome)
            newValue.put("Port", dvr.port)
            newValue.put("Username", dvr.username)
            newValue.put("Password", dvr.password)
            newValue.put("TipoVideo", dvr.tipoVideo)
            newValue.put("SerialNumber", dvr.serialNumber)

            return db.update("VideoRec", newValue, whereClause, null)
        }
    }

    /**
     * Overwrites one binding from CameraBindingDB without the isValid check that putCameraBinding
     * makes.
     */
    fun updateCameraBinding(idRecord: Int) : Int {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase

            val whereClause = "IdRecord = " + idRecord

            val newValue = ContentValues()
            newValue.put("IdCentrale", CameraBindingDB.idCentrale)
            newValue.put("IdVideoRecorder", CameraBindingDB.idVideoRecorder)
            newValue.put("Unity", CameraBindingDB.unity)
            newValue.put("PeripheralType", CameraBindingDB.peripheralType)
            newValue.put("PeripheralAddress", CameraBindingDB.peripheralAddress)
            newValue.put("VideoChannel", CameraBindingDB.videoChannel)

            return db.update("CameraBinding", newValue, whereClause, null)
        }
    }

    /**
     * Deletes only the Centrali row. Rows in MenuItems, VideoRec, CameraBinding and PowerSettings
     * that refer to it by IdCentrale are not removed by this method.
     */
    fun deleteCentrale(idRecord: Int) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val deleteClause = "IdRecord = $idRecord"

            return db.delete("Centrali", deleteClause, null)
        }
    }

    fun deleteMenuItems(idRecord: Int) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val deleteClause = "IdRecord = $idRecord"

            return db.delete("MenuItems", deleteClause, null)
        }
    }

    fun deleteVideoRec(idRecord: Int) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val deleteClause = "IdRecord = $idRecord"

            return db.delete("VideoRec", deleteClause, null)
        }
    }

    fun deleteCameraBinding(idRecord: Int) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val deleteClause = "IdRecord = $idRecord"

            return db.delete("CameraBinding", deleteClause, null)
        }
    }

    //POWER SETTINGS
    fun putPowerSettings(idCentrale : Int, dateList: Array<Date?>) : Long? {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // threads. HH:mm:ss keeps only the 24-hour time of day in the default zone: a Date at
        // 19:05:09 is stored as "19:05:09", whatever its day.
        val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val newValue = ContentValues()

            newValue.put("IdCentrale", idCentrale)
            // Entries 0 and 1 are always formatted, while entries 2 to 5 are optional. The array
            // must have at least six entries, or indexing throws.
            newValue.put("F1Start", formatter.format(dateList[0]))
            newValue.put("F1End", formatter.format(dateList[1]))
            // A null optional entry leaves its column out of the new row entirely, so the column
            // takes whatever the table gives by default.
            if(dateList[2] != null)
                newValue.put("F2Start", formatter.format(dateList[2]))
            if(dateList[3] != null)
                newValue.put("F2End", formatter.format(dateList[3]))
            if(dateList[4] != null)
                newValue.put("F3Start", formatter.format(dateList[4]))
            if(dateList[5] != null)
                newValue.put("F3End", formatter.format(dateList[5]))

            // Returns the new row id, or -1 on failure. No check is made for an existing row of
            // this central, so a second call adds a second row, and readPowerSettings then returns
            // both.
            return db.insert("PowerSettings", null, newValue)
        }
    }

    fun readPowerSettings(idCentrale: Int): Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.readableDatabase

            // The second element holds five column names joined by commas. query splices the array
            // into the SELECT list, so the Cursor still has six columns, F1Start through F3End in
            // order.
            val projection = arrayOf("F1Start", "F1End, F2Start, F2End, F3Start, F3End")
            // For idCentrale 7 the clause reads "IdCentrale =7"; the missing space makes no
            // difference to SQL.
            val whereClause = "IdCentrale =$idCentrale"

            return db.query("PowerSettings", projection, whereClause, null, null, null, null)
        }
    }

    fun readAllPowerSettings(): Cursor {
        lock.withLock {
            val db: SQLiteDatabase = dbHelper.readableDatabase

            // Uses the same projection as readPowerSettings, which leaves out IdCentrale, so the
            // rows here cannot be matched to their central from the Cursor alone.
            val projection = arrayOf("F1Start", "F1End, F2Start, F2End, F3Start, F3End")
            return db.query("PowerSettings", projection, null, null, null, null, null)
        }
    }

    fun updatePowerSettings(idCentrale: Int, dateList: Array<Date?>): Int {
        // A fresh formatter per call, as in putPowerSettings, with the same time-only "HH:mm:ss"
        // output.
        val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        lock.withLock {
            val db: SQLiteDatabase = dbHelper.writableDatabase
            val whereClause = "IdCentrale = $idCentrale"
            val newValue : ContentValues = ContentValues()

            newValue.put("F1Start", formatter.format(dateList[0]))
            newValue.put("F1End", formatter.format(dateList[1]))
            // Unlike the insert, a null optional entry here leaves the stored value unchanged
            // instead of clearing it, because the column is simply absent from ContentValues.
            if(dateList[2] != null)
                newValue.put("F2Start", formatter.format(dateList[2]))
            if(dateList[3] != null)
                newValue.put("F2End", formatter.format(dateList[3]))
            if(dateList[4] != null)
                newValue.put("F3Start", formatter.format(dateList[4]))
            if(dateList[5] != null)
                newValue.put("F3End", formatter.format(dateList[5]))
            // Changes every PowerSettings row of this central and returns how many there were; 0
            // means none existed, and nothing is inserted.
            return db.update("PowerSettings", newValue, whereClause, null)
        }
    }

    /**
     * An overload chosen by parameter type: the Int version removes all PowerSettings rows of a
     * central, not MyData rows, so passing a number instead of a name targets this table.
     */
    fun deleteValue(idCentrale: Int) : Int {
        lock.withLock {
            val db : SQLiteDatabase = dbHelper.writableDatabase
            val deleteClause = "IdCentrale = " + idCentrale

            return db.delete("PowerSettings", deleteClause, null)
        }
    }

    /**
     * Prints each validation message to standard output, numbered from 1, such as "Error 1: "
     * followed by the message. The put methods then return -1.
     */
    private fun printError(errors: ArrayList<*>) {
        for((i, m) in errors.withIndex()) {
            println("Error " + (i+1) + ": " + m)
        }
    }
}
