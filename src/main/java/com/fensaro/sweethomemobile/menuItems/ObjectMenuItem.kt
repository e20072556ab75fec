package com.fensaro.sweethomemobile.menuItems

/**
 * Field defaults mark an item as not yet configured; isAllSetted reads these sentinels to decide
 * completeness.
 */
class ObjectMenuItem {
    var Icona1: String? = null
    var Icona2: String? = null
    var Icona3: String? = null
    var IdComponente: Int? = null
    var Nome: String? = null
    var Varie: Int = 0
    var isNew: Boolean = false
    var objIsSelected: Boolean = false
    var on: Boolean = false
    /**
     * -1 means not assigned. isAllSetted checks IdCentrale and Ordine against it, but IdFunzione =
     * -1 matches none of the listed functions, so it needs no IdComponente.
     */
    var IdRecord: Int = -1
    var IdCentrale: Int = -1
    var IdFunzione: Int = -1
    var Ordine: Int = -1
    var isDirt: Boolean = true

    /**
     * True when IdFunzione is one of eight function codes that refer to a component.
     */
    val isWithComponente: Boolean
        get() = IdFunzione == MenuFunction.MN_FUN_PARZIALE.value || IdFunzione == MenuFunction.MN_FUN_COMANDO_USCITE.value ||
                IdFunzione == MenuFunction.MN_FUN_CLIMA.value || IdFunzione == MenuFunction.MN_FUN_IRRIGAZIONE.value ||
                IdFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value || IdFunzione == MenuFunction.MN_FUN_SCENARI.value ||
                IdFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value || IdFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value

    // Functions that refer to a component also require IdComponente to be set
    val isAllSetted: Boolean
        get() = IdCentrale != -1 &&
                Nome != null &&
                Ordine != -1 &&
                (IdFunzione != MenuFunction.MN_FUN_COMANDO_USCITE.value &&
                        IdFunzione != MenuFunction.MN_FUN_CLIMA.value &&
                        IdFunzione != MenuFunction.MN_FUN_IRRIGAZIONE.value &&
                        IdFunzione != MenuFunction.MN_FUN_AUTOMAZIONI.value &&
                        IdFunzione != MenuFunction.MN_FUN_SCENARI.value &&
                        IdFunzione != MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value &&
                        IdFunzione != MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value ||
                        IdComponente != null)
}
