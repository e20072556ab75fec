/*
 * Gives each component type an integer code, 0 through 8, plus Info at 15; no entry takes 9 to 14.
 */
package com.fensaro.sweethomemobile.protocol.structs

enum class EnumTipoComponente (val value: Int){
        None (0),
        InputCablato(1),
        OutputCablato(2),
        InputWireless(3),
        OutputWireless(4),
        Funzione(5),
        Utente(6),
        Terminale(7),
        ModuloDomotico(8),
        Info(15)
}
