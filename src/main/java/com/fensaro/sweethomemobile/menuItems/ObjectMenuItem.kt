/*
 * Holds one mutable menu entry: a name, three icon strings, a function code with an optional
 * component id, record, centrale and order ids, and flags for selection, on state, newness and
 * dirt. Nothing is checked when a field is written. isWithComponente and isAllSetted recompute
 * their answers from the current fields on every read. The top-level extension functions wrap the
 * same fields as get and set methods, so both routes change one shared object state.
 */
package com.fensaro.sweethomemobile.menuItems

class ObjectMenuItem {
    var icona1: String? = null
    var icona2: String? = null
    var icona3: String? = null
    /**
     * Null means no component. It affects isAllSetted only when idFunzione is one of the eight
     * component functions.
     */
    var idComponente: Int? = null
    var nome: String? = null
    var varie: Int = 0
    /**
     * This is private, so outside code reads and writes it only through isNew() and setNew()
     * below.
     */
    private var isNew: Boolean = false
    var objIsSelected: Boolean = false
    var on: Boolean = false
    /**
     * -1 means not assigned. isAllSetted checks idCentrale and ordine against it, but idFunzione =
     * -1 matches none of the listed functions, so it needs no idComponente.
     */
    var idRecord: Int = -1
    var idCentrale: Int = -1
    var idFunzione: Int = -1
    var ordine: Int = -1
    /**
     * Starts true, so a newly built item counts as dirty until setDirt(false) is called.
     */
    var dirt: Boolean = true

    /**
     * True when idFunzione is one of eight function codes that refer to a component.
     */
    val isWithComponente: Boolean
        get() = idFunzione == MenuFunction.MN_FUN_PARZIALE.value || idFunzione == MenuFunction.MN_FUN_COMANDO_USCITE.value ||
                idFunzione == MenuFunction.MN_FUN_CLIMA.value || idFunzione == MenuFunction.MN_FUN_IRRIGAZIONE.value ||
                idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value || idFunzione == MenuFunction.MN_FUN_SCENARI.value ||
                idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value || idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value

    // Functions that refer to a component also require idComponente to be set
    val isAllSetted: Boolean
        get() = idCentrale != -1 &&
                nome != null &&
                ordine != -1 &&
                (idFunzione != MenuFunction.MN_FUN_PARZIALE.value &&
                        idFunzione != MenuFunction.MN_FUN_COMANDO_USCITE.value &&
                        idFunzione != MenuFunction.MN_FUN_CLIMA.value &&
                        idFunzione != MenuFunction.MN_FUN_IRRIGAZIONE.value &&
                        idFunzione != MenuFunction.MN_FUN_AUTOMAZIONI.value &&
                        idFunzione != MenuFunction.MN_FUN_SCENARI.value &&
                        idFunzione != MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value &&
                        idFunzione != MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value ||
                        idComponente != null)

    fun isNew() = isNew
    fun setNew(isNew: Boolean) { this.isNew = isNew }
}

// Java-style accessors, the form MenuItems and the screens call
fun ObjectMenuItem.isDirt() = dirt
fun ObjectMenuItem.setDirt(dirt: Boolean) { this.dirt = dirt }
fun ObjectMenuItem.getIdRecord() = idRecord
fun ObjectMenuItem.setIdRecord(idRecord: Int) { this.idRecord = idRecord }
fun ObjectMenuItem.setIdCentrale(idCentrale: Int) { this.idCentrale = idCentrale }
fun ObjectMenuItem.getIdFunzione() = idFunzione
fun ObjectMenuItem.setIdFunzione(idFunzione: Int) { this.idFunzione = idFunzione }
fun ObjectMenuItem.getIdComponente() = idComponente
/**
 * Takes Int?, so passing null clears the component. For example, with idFunzione equal to
 * MenuFunction.MN_FUN_CLIMA's value and every other field set, isAllSetted then turns false.
 */
fun ObjectMenuItem.setIdComponente(idComponente: Int?) { this.idComponente = idComponente }
fun ObjectMenuItem.getNome() = nome
fun ObjectMenuItem.setNome(nome: String?) { this.nome = nome }
fun ObjectMenuItem.getIcona1() = icona1
fun ObjectMenuItem.setIcona1(icona1: String?) { this.icona1 = icona1 }
fun ObjectMenuItem.getIcona2() = icona2
fun ObjectMenuItem.setIcona2(icona2: String?) { this.icona2 = icona2 }
fun ObjectMenuItem.setIcona3(icona3: String?) { this.icona3 = icona3 }
fun ObjectMenuItem.setOrdine(ordine: Int) { this.ordine = ordine }
fun ObjectMenuItem.getVarie() = varie
fun ObjectMenuItem.setVarie(varie: Int) { this.varie = varie }
