/*
 * Exercises Database directly. Centrals and blocks are written from the static holders CentraleDB
 * and MenuItemsDB, read back through cursors by column index, and updated or deleted by row id.
 * Each test fills a holder or an object, writes it and reads the row back, and every cursor is
 * closed by use. The last test goes through AlarmManager, so camera bindings are added and removed
 * the way the screens do it.
 */
package com.fensaro.sweethomemobile.database

import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.allarmBlock.AlarmBlock
import com.fensaro.sweethomemobile.allarmBlock.AlarmManager
import com.fensaro.sweethomemobile.menuItems.ObjectMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's store used as its screens use it, on a fresh database file per test. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * One Database per test instance, opened on the Robolectric application.
     */
    private val db = Database(RuntimeEnvironment.getApplication())

    @Test
    fun centralSavedAndReadBack() {
        // putCentrali takes no arguments, so every field is set on the CentraleDB holder first.
        CentraleDB.nome = "Casa"
        CentraleDB.hostname = "127.0.0.1"
        CentraleDB.port = 5000
        CentraleDB.codice = "11111111"
        CentraleDB.tipoCentrale = 1
        CentraleDB.UID = ""
        CentraleDB.codiceProg = "1234"
        // !! fails the test if putCentrali returns null, and the returned id must be above 0.
        val id = db.putCentrali()!!.toInt()
        assertTrue(id > 0)
        db.readCentrale(id).use {
            assertTrue(it.moveToFirst())
            // Columns are read by index: 0 to 4 are name, host, port, code and type, and 12 holds
            // codiceProg.
            assertEquals("Casa", it.getString(0))
            assertEquals("127.0.0.1", it.getString(1))
            assertEquals(5000, it.getInt(2))
            assertEquals("11111111", it.getString(3))
            assertEquals(1, it.getInt(4))
            assertEquals("1234", it.getString(12))
        }
    }

    @Test
    fun settingSavedChangedAndReadBack() {
        db.putValue("noSec", "false")
        // Callers quote the key, as AppSettings does.
        assertEquals(1, db.updateValue("'noSec'", "true"))
        db.readValue("noSec").use {
            assertTrue(it.moveToFirst())
            // Column 1 of the settings row holds the value.
            assertEquals("true", it.getString(1))
        }
    }

    @Test
    fun blockSavedReorderedAndDeleted() {
        MenuItemsDB.setIdCentrale(1)
        MenuItemsDB.setIdFunzione(2)
        MenuItemsDB.setIdComponente(-1)
        MenuItemsDB.setNome("Luci")
        MenuItemsDB.setIcona1("light")
        MenuItemsDB.setIcona2("light_off")
        MenuItemsDB.setIcona3("null")
        MenuItemsDB.setOrdine(0)
        MenuItemsDB.setVarie(0)
        val id = db.putMenuItems()!!.toInt()
        assertTrue(id > 0)
        val item = ObjectMenuItem()
        item.idCentrale = 1
        item.idFunzione = 2
        item.idComponente = -1
        item.nome = "Luci"
        item.icona1 = "light"
        item.icona2 = "light_off"
        item.icona3 = "null"
        // Only ordine changes, from 0 to 3. Column 7 of the row read back shows it.
        item.ordine = 3
        assertEquals(1, db.updateMenuItems(id, item))
        db.readMenuItems(id).use {
            assertTrue(it.moveToFirst())
            assertEquals(3, it.getInt(7))
        }
        assertEquals(1, db.deleteMenuItems(id))
        // After the delete, reading the same id gives an empty cursor.
        db.readMenuItems(id).use { assertEquals(0, it.count) }
    }

    @Test
    fun bindingRemovedByItsOwnRow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MyApplication.idCentral = 1
        val manager = AlarmManager(activity)
        // Built as SelectBind builds it, with the row count + 1 as id.
        fun block(channel: Int) = AlarmBlock(activity, activity).apply {
            idCentrale = 1
            // idRecord is the row count plus one, read when each block is built. With 0 rows the
            // first block gets 1 and the second gets 2. Once the first is removed the count is
            // back to 1, so the third block also gets 2.
            idRecord = db.readAllCameraBinding().use { it.count } + 1
            idVideoRecorder = 0
            peripheralType = 0
            unity = 0
            peripheralAddress = 0
            videoChannel = channel
        }
        val first = block(0)
        assertTrue(manager.addToDB(first))
        assertTrue(manager.addToDB(block(1)))
        assertTrue(manager.removeFromDB(first))
        val third = block(2)
        assertTrue(manager.addToDB(third))
        assertTrue(manager.removeFromDB(third))
        db.readAllCameraBinding().use {
            assertEquals(1, it.count)
            assertTrue(it.moveToFirst())
            // Column 6 reads 1, the channel of the second block. The row left is the second one,
            // even though it shares idRecord 2 with the removed third block.
            assertEquals(1, it.getInt(6))
        }
    }
}
