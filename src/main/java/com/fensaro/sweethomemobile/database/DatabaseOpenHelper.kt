package com.fensaro.sweethomemobile.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite file. Each table has its columns in the order Database.kt projects them, and
 * IdRecord is never reused after a delete, so an id kept in memory names one row only.
 */
class DatabaseOpenHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE MyData (Name TEXT, Content TEXT)")
        db.execSQL("CREATE TABLE Centrali (IdRecord INTEGER PRIMARY KEY AUTOINCREMENT, Nome TEXT, Hostname TEXT, Port INTEGER, " +
                "Codice TEXT, TipoCentrale INTEGER, FileProg TEXT, UID TEXT, CheckPassword TEXT, PushSuffix TEXT, " +
                "TipoConnessione INTEGER, Notification INTEGER, FileSfondo TEXT, CodiceProg TEXT, Ordine INTEGER)")
        db.execSQL("CREATE TABLE MenuItems (IdRecord INTEGER PRIMARY KEY AUTOINCREMENT, IdCentrale INTEGER, IdFunzione INTEGER, " +
                "IdComponente INTEGER, Nome TEXT, Icona1 TEXT, Icona2 TEXT, Icona3 TEXT, Ordine INTEGER, Varie INTEGER)")
        db.execSQL("CREATE TABLE VideoRec (IdRecord INTEGER PRIMARY KEY AUTOINCREMENT, IdCentrale INTEGER, Nome TEXT, " +
                "Hostname TEXT, Port INTEGER, Username TEXT, Password TEXT, TipoVideo INTEGER, SerialNumber TEXT)")
        db.execSQL("CREATE TABLE CameraBinding (IdRecord INTEGER PRIMARY KEY AUTOINCREMENT, IdCentrale INTEGER, " +
                "IdVideoRecorder INTEGER, Unity INTEGER, PeripheralType INTEGER, PeripheralAddress INTEGER, VideoChannel INTEGER)")
        // Times are stored as "HH:mm:ss" text.
        db.execSQL("CREATE TABLE PowerSettings (IdCentrale INTEGER, F1Start TEXT, F1End TEXT, F2Start TEXT, F2End TEXT, " +
                "F3Start TEXT, F3End TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DATABASE_NAME = "SweetHomeMobile.db"
        const val DATABASE_VERSION = 1
    }
}
