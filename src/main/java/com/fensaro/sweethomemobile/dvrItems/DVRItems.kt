/*
 * Keeps the active central's video recorder records in memory as two lists. dvrItems is loaded
 * from the database at construction, and newDvrItems holds additions not yet stored. addObjectDVR
 * queues an item. addToDB saves edited stored items, then inserts each queued one by filling the
 * shared VideoRecDB object and calling putVideoRec, and moves it into dvrItems. removeObjectMenu
 * uses the isNew flag to choose which list to remove from, and deletes from the database only for
 * stored items.
 */
package com.fensaro.sweethomemobile.dvrItems

import android.content.Context

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.database.VideoRecDB

class DVRItems(// ---------------------------------------- General Methods
        private val context: Context) {
    private var db: Database = Database(context)
    var dvrItems: ArrayList<ObjectDVR> = ArrayList()
    var newDvrItems: ArrayList<ObjectDVR> = ArrayList()

    init {
        readData()
    }

    /**
     * Shallow copy: a new list of the same ObjectDVR instances, so edits to an element show in
     * dvrItems but adding to or removing from the copy does not.
     */
    val copyMenuItems: ArrayList<ObjectDVR>
        get() {
            val res = ArrayList<ObjectDVR>()
            var i = 0
            while (i < dvrItems.size) {
                res.add(dvrItems[i])
                i++
            }
            return res
        }

    /**
     * addToDB loops over this copy because it removes from newDvrItems inside the loop, which
     * would otherwise throw ConcurrentModificationException.
     */
    val copyNewMenuItems: ArrayList<ObjectDVR>
        get() {
            val res = ArrayList<ObjectDVR>()
            var i = 0
            while (i < newDvrItems.size) {
                res.add(newDvrItems[i])
                i++
            }
            return res
        }

    /**
     * Column order is record id, central id, name, hostname, port, username, password, video type,
     * serial number. Rows whose central id differs from MyApplication.idCentral are skipped.
     */
    private fun readData() {
        val datas = db.readAllVideoRec()
        var tmp: ObjectDVR
        var idRecord: Int

        if (datas.count > 0) {
            var i = 0
            while (i < datas.count) {
                datas.moveToPosition(i)

                if (datas.getInt(1) == MyApplication.idCentral) {
                    idRecord = datas.getInt(0)
                    tmp = ObjectDVR(context, idRecord)

                    tmp.nome = datas.getString(2)
                    tmp.hostname = datas.getString(3)
                    tmp.port = datas.getInt(4)
                    tmp.username = datas.getString(5)
                    tmp.password = datas.getString(6)
                    tmp.tipoVideo = datas.getInt(7)
                    tmp.serialNumber = datas.getString(8)

                    dvrItems.add(tmp)
                }
                i++

            }
        }
        datas.close()
    }

    /**
     * Setting isNew makes removeObjectMenu look for this item in the pending list. The result is
     * always true.
     */
    fun addObjectDVR(elem: ObjectDVR): Boolean {
        elem.isNew = true
        newDvrItems.add(elem)
        return true
    }

    /**
     * Saves dirty existing items, then inserts each new item and moves it into dvrItems. If
     * anything throws, this returns false; items inserted before the failure have already left
     * newDvrItems.
     */
    fun addToDB(): Boolean {
        try {

            for (dvr in dvrItems) {
                if (dvr.isDirt) {
                    if (updateObjectMenu(dvr))
                        dvr.isDirt = false
                }
            }

            if (newDvrItems.size != 0) {
                for (dvr in copyNewMenuItems) {

                    // -------- SettaggioParametri
                    VideoRecDB.idCentrale = dvr.idCentrale
                    // A null field throws here, so the catch returns false and the item stays
                    // pending.
                    VideoRecDB.nome = dvr.nome!!
                    VideoRecDB.hostname = dvr.hostname!!
                    VideoRecDB.port = dvr.port!!
                    VideoRecDB.username = dvr.username!!
                    VideoRecDB.password = dvr.password!!
                    VideoRecDB.tipoVideo = dvr.tipoVideo!!
                    VideoRecDB.serialNumber = dvr.serialNumber!!

                    // The returned id must be non-null, or the call throws, because later updates
                    // and deletes use it.
                    dvr.idRecord = db.putVideoRec()!!.toInt()
                    // Cleared before the item joins dvrItems, so removeObjectMenu later deletes
                    // it from the database instead of looking in the pending list.
                    dvr.isNew = false
                    dvrItems.add(dvr)
                    newDvrItems.remove(dvr)
                }
            }

            // After a full pass the pending list is already empty, so this removes nothing then.
            while (newDvrItems.size > 0) {
                newDvrItems.removeAt(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * If dvr is not in the matching list, the index is -1, removeAt throws, and false is returned.
     */
    fun removeObjectMenu(dvr: ObjectDVR): Boolean {
        try {
            if (dvr.isNew)
                newDvrItems.removeAt(getIndexNewList(dvr))
            else {
                dvrItems.removeAt(getIndexList(dvr))
                db.deleteVideoRec(dvr.getIdRecord())
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Matches by equals and returns -1 when absent.
     */
    private fun getIndexNewList(dvr: ObjectDVR): Int {
        var i = 0
        while (i < newDvrItems.size) {
            if (newDvrItems[i] == dvr)
                return i
            i++
        }
        return -1
    }

    private fun getIndexList(dvr: ObjectDVR): Int {
        var i = 0
        while (i < dvrItems.size) {
            if (dvrItems[i] == dvr)
                return i
            i++
        }
        return -1
    }


    /**
     * Returns true when both lists are empty.
     */
    fun allSetted(): Boolean {
        for (dvr in dvrItems)
            if (!dvr.isAllSetted())
                return false

        for (dvr in newDvrItems)
            if (!dvr.isAllSetted())
                return false

        return true
    }

    /**
     * On false, addToDB leaves isDirt set, so the next call tries the update again.
     */
    private fun updateObjectMenu(dvr: ObjectDVR): Boolean {
        try {
            db.updateVideoRec(dvr.getIdRecord(), dvr)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

}
