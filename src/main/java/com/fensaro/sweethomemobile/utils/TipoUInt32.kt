/*
 * Names the kinds of element, each tagged with a fixed unsigned code.
 */
package com.fensaro.sweethomemobile.utils

enum class TipoUInt32 (val value: UInt){
    None(0x0000u),
    InputCablato(0x0001u),
    OutputCablato(0x0002u),
    InputWireless(0x0003u),
    OutputWireless(0x0004u),
    Funzione(0x0005u),
    Utente(0x0006u),
    Terminale(0x0007u),
    ModuloDomotico(0x0008u),
    Info(0x000Fu)
}
