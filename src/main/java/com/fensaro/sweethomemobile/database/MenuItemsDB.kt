package com.fensaro.sweethomemobile.database

import java.util.ArrayList

/**
 * Shared staging fields of one MenuItems row, filled through the setters before
 * Database.putMenuItems(), which takes no arguments.
 */
object MenuItemsDB {
    @JvmField var idCentrale: Int = -1
    @JvmField var idFunzione: Int = -1
    @JvmField var idComponente: Int = -1
    @JvmField var nome: String = ""
    @JvmField var icona1: String = ""
    @JvmField var icona2: String = ""
    @JvmField var icona3: String = ""
    @JvmField var ordine: Int = -1
    @JvmField var varie: Int = 0

    fun setIdCentrale(value: Int) { idCentrale = value }
    fun setIdFunzione(value: Int) { idFunzione = value }
    fun setIdComponente(value: Int) { idComponente = value }
    fun setNome(value: String) { nome = value }
    fun setIcona1(value: String) { icona1 = value }
    fun setIcona2(value: String) { icona2 = value }
    fun setIcona3(value: String) { icona3 = value }
    fun setOrdine(value: Int) { ordine = value }
    fun setVarie(value: Int) { varie = value }

    /**
     * Returns one message per failed check; an empty list means the row can be saved.
     */
    fun isValid(): ArrayList<String> {
        val mess = ArrayList<String>()
        if (idCentrale < 0) mess.add("IdCentrale not valid")
        if (idFunzione < 0) mess.add("IdFunzione not valid")
        if (ordine < 0) mess.add("Ordine not valid")
        return mess
    }
}
