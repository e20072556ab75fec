package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

class Prg_automatismi : Serializable {

    var flags : UInt
                = 0u

    var gruppi: UInt
                = 0u
    /**
     * Not null-terminated: a full 16-character name fills every byte.
     */
    var nome: UByteArray
                = UByteArray(16)  // 16 byte senza il termine stringa

    /**
     * One entry per weekday, 7 in all; 0xFFFF default is beyond any minute of a day.
     */
    var minuto_discesa: UShortArray
                        = UShortArray(7) { 0xFFFF.toUShort() }
    var minuto_salita: UShortArray
                        = UShortArray(7) { 0xFFFF.toUShort() }

    //		Caratteristiche aggiuntive per ogni singolo automatismo
    var nomi_singoli: Array<UByteArray>
                    = Array(16) { UByteArray(16) }

    //		outputs utilizzati per gli automatismi singoli
    var outputs_discesa: UIntArray
                        = UIntArray(16)

    /**
     * Same index as nomi_singoli: entry i belongs to single automation i.
     */
    var outputs_salita: UIntArray
                        = UIntArray(16)

    //		flags
    var flags_singoli: UByteArray
                        = UByteArray(16) // flags dei 16 automatismi singoli

    var azione_vento: UByte
                       = 0u
    var azione_pioggia: UByte
                        = 0u

    var azione_alba: UByte
                        = 0u
    var azione_tramonto: UByte
                        = 0u

    //	Azione per i tasti dei gruppi
    var azione_gruppi: UByte
                        = 0u
    var azione_bel_tempo: UByte
                        = 0u
    var azione_cattivo_tempo: UByte
                            = 0u
    //		Tempo di apertura
    var tempo_apertura: UByteArray
                        = UByteArray(16) // secondi (max 255)

    var free: UByteArray
                        = UByteArray(37)
}
