/*
 * Models one mappable element as plain fields: element and function ids, a position and size, a
 * label with its own position, font size, colour and 32-byte text, two 128-byte file-name buffers
 * with their sizes, and a zeroed 684-byte reserved tail. The byte constants below list the
 * component kinds, 0 to 0x8, and the function kinds, 0 to 0x12.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class MapsElement {
    var enable: UInt = 0u
    var idElemento: UInt = 0u
    var idFunzione: UInt = 0u
    var left: UInt = 0u
    var top: UInt = 0u
    var height: UInt = 0u
    var width: UInt = 0u
    var labelLeft: UInt = 0u
    var labelTop: UInt = 0u
    var labelFontSize: UInt = 0u
    var labelColor: UInt = 0u
    /**
     * The 32 and 128 byte lengths hold only for the arrays built here, because assigning a new
     * array to one of these vars keeps that array's own size.
     */
    var labelString: UByteArray = UByteArray(32)
    var nomeFileRiposo: UByteArray = UByteArray(128)
    var nomeFileAttivo: UByteArray = UByteArray(128)
    var dimensioneFileRiposo: UInt = 0u
    var dimensioneFileAttivo: UInt = 0u
    var free = UByteArray(684) { 0u } // spazio riservato del record, azzerato
}

// tipi di componenti mappabili
const val COMPONENTE_NONE: Byte = 0x0
/**
 * Component codes run without gaps from 0x1 to 0x8, while the function codes below are not listed
 * in numeric order.
 */
const val COMPONENTE_INPUT_WIRED: Byte = 0x1
const val COMPONENTE_OUTPUT_WIRED: Byte = 0x2
const val COMPONENTE_INPUT_WIRELESS: Byte = 0x3
const val COMPONENTE_OUTPUT_WIRELESS: Byte = 0x4
const val COMPONENTE_FUNCTION: Byte = 0x5
const val COMPONENTE_USER: Byte = 0x6
const val COMPONENTE_TERMINAL: Byte = 0x7
const val COMPONENTE_MODULE_DOMOTIC: Byte = 0x8 // modulo domotico


// tipi di funzioni possibili
const val FUNZIONE_AUTOLUX: Byte = 0x12
const val FUNZIONE_AUTOMAZIONE: Byte = 0x11
const val FUNZIONE_IRRIGAZIONE: Byte = 0x10
const val FUNZIONE_RISCALDAMENTO: Byte = 0x0F
const val FUNZIONE_POWERCONTROLLER: Byte = 0x0C
const val FUNZIONE_RS_DETECTOR: Byte = 0x0E
const val FUNZIONE_COMMUNICATOR: Byte = 0x0D
const val FUNZIONE_SMALLREADER: Byte = 0x0A
const val FUNZIONE_STARLIGHT: Byte = 0x09
const val FUNZIONE_THERMOPOINT: Byte = 0x0B
const val FUNZIONE_WLINK_EXTENDER: Byte = 0x08
const val FUNZIONE_WLINK_SIREN: Byte = 0x07
const val FUNZIONE_RS_SIREN: Byte = 0x06
const val FUNZIONE_WLINK_CHANNEL: Byte = 0x05
const val FUNZIONE_REM: Byte = 0x04
const val FUNZIONE_XPO: Byte = 0x03
const val FUNZIONE_IPLUS: Byte = 0x02
const val FUNZIONE_INFINITE: Byte = 0x01
const val FUNZIONE_NONE: Byte = 0
