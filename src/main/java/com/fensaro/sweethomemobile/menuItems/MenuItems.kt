/*
 * Keeps the menu setup for the central in MyApplication.idCentral. Construction loads that
 * central's stored entries from Database into menuItems, sorted by ordine. It also sets the home
 * flags on MyApplication and a presence flag for each single-instance function found.
 * addObjectMenu queues entries in newMenuItems and uses those flags to allow at most one entry for
 * most functions. addToDB then writes dirty stored entries and inserts the queued ones, moving
 * them into menuItems. removeObjectMenu drops a queued or stored entry, and a stored one is also
 * deleted from the database.
 */
package com.fensaro.sweethomemobile.menuItems

import android.content.Context
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.database.Database
import com.fensaro.sweethomemobile.database.MenuItemsDB

class MenuItems(context: Context) {
    private val db: Database
    private val context: Context
    /**
     * Each flag is true once an entry for its function has been read by readData or accepted by
     * addObjectMenu. addObjectMenu refuses a second entry for a function whose flag is set.
     * readData sets the flags through checkType, and only the stored branch of removeObjectMenu
     * clears one.
     */
    private var attivazionePresente = false
    private var disattivazionePresente = false
    private var parzialePresente = false
    private var tacitazionePresente = false
    private var allarmiPresente = false
    private var esclusioniPresente = false
    private var eventiPresente = false
    private var snapshotPresente = false
    private var powerPresente = false
    private var tvccPresente = false
    private var comunicatorePresente = false
    private var utentePresente = false
    private var timerPresente = false
    private var controlloTempPresente = false
    private var tankPresente = false
    private var outTimerPresente = false
    private var eaPresente = false
    private var accessoPresente = false
    private var boxPresente = false
    private var heaterPresente = false

    /**
     * menuItems holds the stored rows of the current central, ordered by ordine; newMenuItems
     * holds entries accepted by addObjectMenu that have not yet been inserted by addToDB.
     */
    var menuItems: ArrayList<ObjectMenuItem> = ArrayList<ObjectMenuItem>()
    var newMenuItems: ArrayList<ObjectMenuItem> = ArrayList<ObjectMenuItem>()

    /**
     * This block must stay below the field declarations. Kotlin runs initializers in textual
     * order, so if it ran first, the initializer of menuItems would replace the list that readData
     * has just filled with an empty one. db must also be set before readData uses it.
     */
    init {
        db = Database(context)
        this.context = context
        readData()
    }

    /**
     * Clears all twenty flags but leaves both lists alone. After this call, addObjectMenu accepts
     * a function even if an entry for it is already stored or queued.
     */
    fun resetFlags() {
        attivazionePresente = false
        disattivazionePresente = false
        parzialePresente = false
        tacitazionePresente = false
        allarmiPresente = false
        esclusioniPresente = false
        eventiPresente = false
        snapshotPresente = false
        powerPresente = false
        tvccPresente = false
        comunicatorePresente = false
        utentePresente = false
        timerPresente = false
        controlloTempPresente = false
        tankPresente = false
        outTimerPresente = false
        heaterPresente = false
        eaPresente = false
        accessoPresente = false
        boxPresente = false
    }

    /**
     * Returns true when elem was appended to newMenuItems. Example: adding an MN_FUN_ATTIVAZIONE
     * entry succeeds and sets attivazionePresente, so a second one returns false and is not
     * queued. Nothing is written to the database here; addToDB does that.
     */
    fun addObjectMenu(elem: ObjectMenuItem): Boolean {
        // The new mark is set before any check, so a rejected elem also stays marked as new.
        elem!!.setNew(true)
        if (elem.getIdFunzione() == MenuFunction.MN_FUN_ATTIVAZIONE.getValue()) {
            if (!attivazionePresente) {
                newMenuItems.add(elem)
                attivazionePresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_DISATTIVAZIONE.getValue()) {
            if (!disattivazionePresente) {
                newMenuItems.add(elem)
                disattivazionePresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_PARZIALE.getValue()) {
            if (!parzialePresente) {
                newMenuItems!!.add(elem)
                parzialePresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_TACITAZIONE.getValue()) {
            if (!tacitazionePresente) {
                newMenuItems!!.add(elem)
                tacitazionePresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_ALLARMI.getValue()) {
            if (!allarmiPresente) {
                newMenuItems!!.add(elem)
                allarmiPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_RILEVATORI.getValue()) {
            if (!esclusioniPresente) {
                newMenuItems!!.add(elem)
                esclusioniPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_EVENTS_MEMORY.getValue()) {
            if (!eventiPresente) {
                newMenuItems!!.add(elem)
                eventiPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_SNAPSHOT.getValue()) {
            if (!snapshotPresente) {
                newMenuItems!!.add(elem)
                snapshotPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_POWERCONTROLLER.getValue()) {
            if (!powerPresente) {
                newMenuItems!!.add(elem)
                powerPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_TVCC.getValue()) {
            if (!tvccPresente) {
                newMenuItems!!.add(elem)
                tvccPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_COMUNICATORE.getValue()) {
            if (!comunicatorePresente) {
                newMenuItems!!.add(elem)
                comunicatorePresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_UTENTE.getValue()) {
            if (!utentePresente) {
                newMenuItems!!.add(elem)
                utentePresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_TIMER.getValue()) {
            if (!timerPresente) {
                newMenuItems!!.add(elem)
                timerPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_CONTROLLO_TEMP.getValue()) {
            if (!controlloTempPresente) {
                newMenuItems!!.add(elem)
                controlloTempPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_TANK.getValue()) {
            if (!tankPresente) {
                newMenuItems!!.add(elem)
                tankPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_OUT_TIMER.getValue()) {
            if (!outTimerPresente) {
                newMenuItems!!.add(elem)
                outTimerPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_EASY_VISION.getValue()) {
            if (!eaPresente) {
                newMenuItems!!.add(elem)
                eaPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_ACCESSO_REMOTO.getValue()) {
            if (!accessoPresente) {
                newMenuItems!!.add(elem)
                accessoPresente = true
            } else {
                return false
            }
        } else if (elem.getIdFunzione() == MenuFunction.MN_FUN_SMARTBOX.getValue()) {
            if (!boxPresente) {
                newMenuItems!!.add(elem)
                boxPresente = true
            } else {
                return false
            }
        } else  if ((elem.getIdFunzione() == MenuFunction.MN_FUN_COMANDO_USCITE.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_CLIMA.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_IRRIGAZIONE.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_AUTOMAZIONI.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_SCENARI.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_MAPPE.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.getValue()) ||
            (elem.getIdFunzione() == MenuFunction.MN_FUN_VIDEOCITOFONIA.getValue())) {
            // These functions have no presence flag, so any number of entries for them may be
            // queued, one per call.
            newMenuItems!!.add(elem)
        } else {
            // Any function id not covered above is refused and not queued.
            return false
        }
        return true
    }

    /**
     * Writes pending changes in two passes. Dirty stored items are updated first. Then each new
     * item is inserted and moved into menuItems. A failed update or any exception returns false; in
     * that case newMenuItems keeps only the items not yet inserted.
     */
    fun addToDB(): Boolean {
        // Any exception thrown below, for example from a null nome or from the insert itself, is
        // caught, printed and turned into a false return. Items inserted earlier in the same call
        // stay in menuItems.
        try {
            if (menuItems!!.size != 0) {
                for (item in menuItems!!) {
                    if (item.isDirt()) {
                        // The first failed update stops the whole call before any insert, and that
                        // item stays dirty, so a later call retries it.
                        if (!updateObjectMenu(item)) return false
                        item.setDirt(false)
                    }
                }
            }
            if (newMenuItems!!.size != 0) {
                // Walking the live list while removing from it would throw
                // ConcurrentModificationException.
                for (item in ArrayList(newMenuItems!!)) {
                    // The row is staged field by field on MenuItemsDB and then written by
                    // putMenuItems. The staged values are set again for each item, so no value
                    // from the previous item is reused.
                    MenuItemsDB.setIdCentrale(item.idCentrale)
                    MenuItemsDB.setIdFunzione(item.idFunzione!!)
                    // The item keeps what readData would give for its row: -1, "" and the row id.
                    if (item.idComponente == null) item.idComponente = -1
                    if (item.icona1 == null) item.icona1 = ""
                    if (item.icona2 == null) item.icona2 = ""
                    if (item.getIdComponente() != null) MenuItemsDB.setIdComponente(
                        item.getIdComponente()!!
                    ) else MenuItemsDB.setIdComponente(-1)
                    // A null nome throws here, and the catch returns false with this item still
                    // queued.
                    MenuItemsDB.setNome(item.getNome()!!)
                    if (item.getIcona1() != null) MenuItemsDB.setIcona1(item.getIcona1()!!) else MenuItemsDB.setIcona1(
                        ""
                    )
                    if (item.getIcona2() != null) MenuItemsDB.setIcona2(item.getIcona2()!!) else MenuItemsDB.setIcona2(
                        ""
                    )
                    // icona3 is always stored as the four-character text "null", not a null value,
                    // whatever the item holds.
                    MenuItemsDB.setIcona3("null")
                    MenuItemsDB.setOrdine(item.ordine)
                    MenuItemsDB.setVarie(item.getVarie())
                    // The returned id becomes idRecord, which updateObjectMenu and
                    // removeObjectMenu later use to address this row.
                    item.idRecord = db!!.putMenuItems()!!.toInt()
                    item.setNew(false)
                    menuItems!!.add(item)
                    newMenuItems!!.remove(item)
                }
            }
            // The for loop walks a copy, so each saved entry is removed from the pending list as it
            // is inserted; anything left is emptied here.
            while (newMenuItems!!.size > 0) {
                newMenuItems!!.removeAt(0)
            }
            // Merged items take their place by ordine. sortBy is stable, so entries with equal
            // ordine keep their current order, with inserted items after the older ones.
            menuItems!!.sortBy { selector(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Writes the whole item to the row given by idRecord. A null idRecord, or any exception from
     * the database, gives false instead of throwing.
     */
    fun updateObjectMenu(objectMenu: ObjectMenuItem): Boolean {
        try {
            db!!.updateMenuItems(objectMenu.idRecord!!, objectMenu)
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * A queued entry is only dropped from newMenuItems, and its presence flag is left set. A
     * stored entry is removed from menuItems first, then deleted from the database, then its flag
     * is cleared. If the entry is in neither list, the index is -1, removeAt throws, and the
     * method returns false. If the delete throws, the entry is already gone from menuItems but the
     * row and the flag remain.
     */
    fun removeObjectMenu(objectMenu: ObjectMenuItem): Boolean {
        try {
            if (objectMenu.isNew()) newMenuItems!!.removeAt(getIndexNewList(objectMenu)) else {
                menuItems!!.removeAt(getIndexList(objectMenu))
                db!!.deleteMenuItems(objectMenu.getIdRecord()!!)
                //resetta il flag della funzione rimossa
                if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_ATTIVAZIONE.getValue()) attivazionePresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_DISATTIVAZIONE.getValue()) disattivazionePresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_PARZIALE.getValue()) parzialePresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_TACITAZIONE.getValue()) tacitazionePresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_ALLARMI.getValue()) allarmiPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_RILEVATORI.getValue()) esclusioniPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_EVENTS_MEMORY.getValue()) eventiPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_SNAPSHOT.getValue()) snapshotPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_POWERCONTROLLER.getValue()) powerPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_TVCC.getValue()) tvccPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_COMUNICATORE.getValue()) comunicatorePresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_UTENTE.getValue()) utentePresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_TIMER.getValue()) timerPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_CONTROLLO_TEMP.getValue()) controlloTempPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_TANK.getValue()) tankPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_OUT_TIMER.getValue()) outTimerPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_EASY_VISION.getValue()) eaPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_ACCESSO_REMOTO.getValue()) accessoPresente =
                    false else if (objectMenu.getIdFunzione() == MenuFunction.MN_FUN_SMARTBOX.getValue()) boxPresente =
                    false
            }
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Returns the first index whose element equals objectMenu, or -1 if there is none.
     * removeObjectMenu passes that -1 straight to removeAt.
     */
    private fun getIndexNewList(objectMenu: ObjectMenuItem): Int {
        for (i in 0..<newMenuItems!!.size) {
            if (newMenuItems!![i] == objectMenu) return i
        }
        return -1
    }

    /**
     * Same search as getIndexNewList but over menuItems.
     */
    private fun getIndexList(objectMenu: ObjectMenuItem): Int {
        for (i in 0..<menuItems!!.size) {
            if (menuItems!!.get(i) == objectMenu) return i
        }
        return -1
    }


    /**
     * The four home flags are cleared first so that values from an earlier read do not survive
     * when no matching row sets them again.
     */
    private fun readData() {
        MyApplication.climahome = false
        MyApplication.commandHome = false
        MyApplication.scenarioHome = false
        MyApplication.irrigationHome = false

        menuItems = ArrayList<ObjectMenuItem>()
        val cursor = db!!.readAllMenuItems()
        cursor!!.moveToFirst()
        // Columns are read by position, 0 through 9: record id, central, function, component,
        // name, three icons, order and varie. A change in the column order of readAllMenuItems
        // must be matched here.
        if (cursor.getCount() > 0) {
            for (i in 0..<cursor.getCount()) {
                cursor.moveToPosition(i)
                // Rows belonging to other centrals are skipped. For example, with idCentral 3,
                // only rows whose column 1 holds 3 become items.
                if (cursor.getInt(1) == MyApplication.idCentral) {
                    val item = ObjectMenuItem()
                    item.setIdRecord(cursor.getInt(0))
                    item.setIdCentrale(cursor.getInt(1))
                    item.setIdFunzione(cursor.getInt(2))
                    checkType(cursor.getInt(2))
                    item.setIdComponente(cursor.getInt(3))
                    item.setNome(cursor.getString(4))
                    item.setIcona1(cursor.getString(5))
                    item.setIcona2(cursor.getString(6))
                    item.setIcona3(cursor.getString(7))
                    item.ordine = cursor.getInt(8)
                    item.setVarie(cursor.getInt(9))
                    menuItems!!.add(item)

                    // A component id other than -1 marks a component's own menu entry. For
                    // example, a clima entry with component 7 sets climahome, while one with -1
                    // leaves it false.
                    if (item.getIdComponente() == null || item.getIdComponente() != -1) {// menu di un componente
                        if (item.getIdFunzione() == MenuFunction.MN_FUN_CLIMA.getValue()) MyApplication.climahome =
                            true
                        else if (item.getIdFunzione() == MenuFunction.MN_FUN_COMANDO_USCITE.getValue()) MyApplication.commandHome =
                            true
                        else if (item.getIdFunzione() == MenuFunction.MN_FUN_SCENARI.getValue()) MyApplication.scenarioHome =
                            true
                        else if (item.getIdFunzione() == MenuFunction.MN_FUN_IRRIGAZIONE.getValue()) MyApplication.irrigationHome =
                            true
                    }
                }
            }
        }
        cursor.close()

        // readAllMenuItems returns rows in its own order, so this sort puts menuItems in the order
        // given by ordine.
        menuItems!!.sortBy { selector(it) }
    }

    /**
     * Sort key for menuItems in both readData and addToDB.
     */
    fun selector(p: ObjectMenuItem): Int {
        return p.ordine
    }

    /**
     * Copies the elements in index order and keeps null entries as they are.
     */
    private fun arrayToArrayList(array: Array<ObjectMenu?>): ArrayList<ObjectMenu?> {
        val returnArray: ArrayList<ObjectMenu?> = ArrayList<ObjectMenu?>()
        var i = 0
        while (i <= array.size - 1) {
            returnArray.add(array[i])
            i++
        }
        return returnArray
    }

    private fun arrayListToArray(arrayList: ArrayList<ObjectMenuItem>): Array<ObjectMenuItem> {
        val array = Array(menuItems!!.size) { ObjectMenuItem() }
        for (i in 0..<arrayList.size) {
            array[i] = arrayList.get(i)
        }
        return array
    }


    /**
     * True only when every stored and every queued item reports isAllSetted. With both lists empty
     * it returns true.
     */
    fun allSetted(): Boolean {
        for (item in menuItems!!) {
            if (!item.isAllSetted) return false
        }
        for (item in newMenuItems!!) {
            if (!item.isAllSetted) return false
        }
        return true
    }

    /**
     * Marks the presence flag for one function id read from the database. Ids outside this chain,
     * such as the multi-entry functions that addObjectMenu accepts freely, leave every flag
     * unchanged.
     */
    private fun checkType(idFunction: Int) {
        if (idFunction == MenuFunction.MN_FUN_ATTIVAZIONE.getValue()) attivazionePresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_DISATTIVAZIONE.getValue()) disattivazionePresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_PARZIALE.getValue()) parzialePresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_TACITAZIONE.getValue()) tacitazionePresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_ALLARMI.getValue()) allarmiPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_RILEVATORI.getValue()) esclusioniPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_EVENTS_MEMORY.getValue()) eventiPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_SNAPSHOT.getValue()) snapshotPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_POWERCONTROLLER.getValue()) powerPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_TVCC.getValue()) tvccPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_COMUNICATORE.getValue()) comunicatorePresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_UTENTE.getValue()) utentePresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_TIMER.getValue()) timerPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_CONTROLLO_TEMP.getValue()) controlloTempPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_TANK.getValue()) tankPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_OUT_TIMER.getValue()) outTimerPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_EASY_VISION.getValue()) eaPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_ACCESSO_REMOTO.getValue()) accessoPresente =
            true
        else if (idFunction == MenuFunction.MN_FUN_SMARTBOX.getValue()) boxPresente =
            true
    }
}
