/*
 * Keeps the in-memory list of AlarmBlock cards for the current central and mirrors additions and
 * removals to the camera-binding table. The list is loaded once, at construction, from rows whose
 * central id equals MyApplication.idCentral. After each successful change it calls setChanged and
 * then notifyObservers, so observers can refresh the displayed cards. The context must be an
 * Activity, because each loaded block receives it cast to Activity.
 */
package com.fensaro.sweethomemobile.allarmBlock

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.database.CameraBindingDB
import com.fensaro.sweethomemobile.database.Database
import java.util.Observable

class AlarmManager(context: Context) : Observable() {
    private var context :Context
    private var db: Database = Database(context)
    var alarmBlocks:ArrayList<AlarmBlock> = ArrayList()
    private var isDarkMode: Boolean = false

    init {
        this.context = context
        this.checkDarkMode()
        this.readData()
    }

    /**
     * Only the UI_MODE_NIGHT_YES bits set isDarkMode to true.
     */
    private fun checkDarkMode() {
        when (this.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> { this.isDarkMode = true }
            Configuration.UI_MODE_NIGHT_NO -> { this.isDarkMode = false }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {this.isDarkMode = false}
        }
    }

    /**
     * Columns 0 to 6 map to idRecord, idCentrale, idVideoRecorder, unity, peripheralType,
     * peripheralAddress and videoChannel. The cursor is closed whether or not it had rows.
     */
    private fun readData() {
        val cursor = db.readAllCameraBinding()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                if (cursor.getInt(1) == MyApplication.idCentral) {
                    // The cast throws ClassCastException if this manager was built with a
                    // non-Activity context.
                    val alarmBlock = AlarmBlock(this.context, this.context as Activity)
                    alarmBlock.idRecord = cursor.getInt(0)
                    alarmBlock.idCentrale = cursor.getInt(1)
                    alarmBlock.idVideoRecorder = cursor.getInt(2)
                    alarmBlock.unity = cursor.getInt(3)
                    alarmBlock.peripheralType = cursor.getInt(4)
                    alarmBlock.peripheralAddress = cursor.getInt(5)
                    alarmBlock.videoChannel = cursor.getInt(6)
                    alarmBlocks.add(alarmBlock)
                }
            }
        }
        cursor.close()
    }

    /**
     * Any unset field throws at its !! before the insert, so false is returned and nothing is
     * stored or listed. The fields are passed through CameraBindingDB's properties, not as
     * arguments.
     */
    fun addToDB(block: AlarmBlock):Boolean {
        try {
            CameraBindingDB.idCentrale = block.idCentrale!!
            CameraBindingDB.idVideoRecorder = block.idVideoRecorder!!
            CameraBindingDB.unity = block.unity!!
            CameraBindingDB.peripheralType= block.peripheralType!!
            CameraBindingDB.peripheralAddress= block.peripheralAddress!!
            CameraBindingDB.videoChannel = block.videoChannel!!
            // The new row's id is the one removeFromDB deletes by.
            block.idRecord = db.putCameraBinding()!!.toInt()
            this.alarmBlocks.add(block)
            this.setChanged()
            this.notifyObservers()
        } catch (e:Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun removeFromDB(block: AlarmBlock):Boolean {
        try {
            // The list entry is removed before the row. If the block is not listed, removeAt(-1)
            // throws and false is returned with the row untouched.
            this.alarmBlocks.removeAt(this.getIndexList(block))
            db.deleteCameraBinding(block.idRecord as Int)
            this.setChanged()
            this.notifyObservers()
        }catch (e:Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * AlarmBlock does not override equals, so == compares identity; -1 means the block is not
     * listed.
     */
    private fun getIndexList(alarmBlock: AlarmBlock):Int {
        for (i in 0 until this.alarmBlocks.size)
            if (this.alarmBlocks[i] == alarmBlock)
                return i
        return -1
    }


}
