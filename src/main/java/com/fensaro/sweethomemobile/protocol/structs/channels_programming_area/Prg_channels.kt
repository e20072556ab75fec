package com.fensaro.sweethomemobile.protocol.structs.channels_programming_area

import java.io.Serializable

/**
 * All fields start at 0 except autoesclusione 6, inibizione 120 and seriale 0xFF (255). flags is a
 * UInt, the same type as the CNL_ masks in this package.
 */
class Prg_channels : Serializable{

    var path: UByte = 0u

    /** Tipo dispositivo Hardware collegato al canale */
    var dispositivo: UByte = 0u

    /** PLC Indirizzo fisico    0....65535  */
    var indirizzo: UShort = 0u

    /** Flags <vedi i FLAG del canale */
    var  flags: UInt = 0u

    /** Tempo di ingresso */
    var tempo_ingresso: UShort = 0u

    /** Tempo uscita */
    var tempo_uscita: UShort = 0u

    /** Nome  => 32byte    */
    var nome =  UByteArray(32)

    /** integrazione */
    var integrazione: UByte = 0u

    /** autoesclusione              6 (default) */
    var autoesclusione: UByte = 6u

    /** supervisione */
    var supervisione: UShort = 0u

    /** Nome del canale canale c1                  10 byte  */
    var nome_c1 =  UByteArray(10)

    /** Nome del canale canale c2                  10 byte  */
    var nome_c2 =  UByteArray(10)


    /** template uscite */
    var out_template: UByte = 0u

    /** attivazione                  1 byte   */
    var attivazione: UByte = 0u

    /** attivazione diretta */
    var attivazione_diretta: UShort = 0u

    /** inibizione                   120 default    */
    var inibizione: UShort = 120u

    /** inibizione impulsi   */
    var inibizione_impulsi: UByte = 0u

    /** gruppi                        0                                             */
    var gruppi: UInt = 0u

    /** gruppo di controllo  1                   4 byte    0                */
    var gruppi_c1: UInt = 0u

    /** gruppo di controllo  2                   4 byte   0                 */
    var gruppi_c2: UInt = 0u

    /** indirizzo domotico                                                  0       */
    var domotic: UShort = 0u
    /** seriale                                                             255 default */
    var seriale: UByte = 0xFFu
    /** stato */
    var stato: UByte = 0u

    /** impulsi */
    var impulsi: UByte = 0u

    /** outputs */
    var outputs =  UIntArray(6)

    /** funzioni relative ad ogni output */
    var out_functions =  UByteArray(6)

    /** LIBERI   6 byte    */
    var free: UByteArray


    constructor() {

        // free has no initializer, so every constructor has to assign it; it gets 6 zero bytes.
        free = UByteArray(6)

    }
}
