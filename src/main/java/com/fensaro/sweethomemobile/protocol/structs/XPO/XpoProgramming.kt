package com.fensaro.sweethomemobile.protocol.structs.XPO

import java.io.Serializable

/**
 * Fixed-size block: 16 entries per output, 128 abbinamenti, and prg_gruppi as 16 UInts (16 × 4 =
 * 64 bytes, as its comment says). Defaults are prg_tempo 120 each and prg_tempo_assenza_xc 0x1E
 * (30).
 */
class XpoProgramming: Serializable {

    /** indirizzo                                                                             */
    var prg_address: UByte = 0u

    /** baudrate                                                                              */
    var prg_baudrate: UByte = 0u

    /** init seriale                                                                          */
    var prg_init: UByte = 0u

    /** Uscita gestione assenza XC                                                            */
    var prg_uscita_assenza_xc: UByte = 0u

    /** tipo                          16 valori, 0x01 tranne l'ultimo che vale 0x12           */
    var prg_tipo = UShortArray(16)


    /** tempo di attivazione dell'uscita                                        120           */
    var prg_tempo = UShortArray(16) { 120u}

    /** Uscita on */
    /** on                            16 byte                                 0               */
    var prg_on = UByteArray(16) { 0u}

    /** Uscita off */
    /** off                           16 byte                                 0               */
    var prg_off = UByteArray(16){ 0u}

    /** abbinamenti                   128 valori                              0               */
    var prg_abbinamenti = UShortArray(128){ 0u}

    /** gruppi                        64 byte                                 0               */
    var prg_gruppi =  UIntArray(16){ 0u}

    /** tempo assenza xc                      30                                              */
    var prg_tempo_assenza_xc: UByte = 0x1Eu

    /** ritardo di attivazione                                                        0       */
    var prg_ritardo_attivazione =  UShortArray(16){ 0u}

    /** ritardo di disattivazione                                                     0       */
    var prg_ritardo_disattivazione =  UShortArray(16){ 0u}

    /** unused 27 byte                                                                        */
    var prg_unused =  UByteArray(27){ 0u}

    /**
     * Imposta il tipo di default: 0x01 per tutte le posizioni, 0x12 per l'ultima.
     */
    constructor() {
        // This runs after the field initializers, so it overwrites the zeros from UShortArray(16).
        for (x in 0 until prg_tipo.size) {
            // The last index is written as 16-1 = 15, which is the last slot only while prg_tipo
            // holds 16 entries.
            if(x!=16-1)
                prg_tipo[x] = 0x01u
            else
                prg_tipo[x] = 0x12u
        }
    }
}
