/*
 * Holds one siren's programming as mutable unsigned fields, several of whose defaults match
 * constants in SireneProgammingKt; the field sizes total 32 bytes, six of them in prg_free.
 */
package com.fensaro.sweethomemobile.protocol.structs.SIRENE

import java.io.Serializable

// Struttura delle caratteristiche attuali totali della sirena
class SireneProgamming : Serializable {

    var prg_tipo_sirena: UByte = (0).toUByte()
    var prg_address: UByte = (0).toUByte()
    var prg_baud_rate: UByte = (0).toUByte()
    var prg_tempo_allarme: UShort = (180).toUShort()
    var prg_numero_allarmi: UByte = (6).toUByte()
    /**
     * Default 1 equals TONO_SALE_SCENDE.
     */
    var prg_tono_sirena: UByte = (1).toUByte()
    var prg_check_batteria: UByte = (56).toUByte()
    var prg_frq_lampeggio_stato: UByte = (50).toUByte()
    /**
     * Default 2 equals PROXY_MEDIA_SENSIBILITA; the PROXY_* values run 0 to 3.
     */
    var prg_proxy: UByte = (2).toUByte()
    var prg_lampeggio_allarme: UByte = (60).toUByte()
    var prg_tono_variazione_stato: UByte = (0).toUByte()
    var prg_lampeggio_variazione_stato: UByte = (0).toUByte()
    var prg_lampeggio_stato: UByte = (0).toUByte()
    var prg_options: UByte = (0).toUByte()
    var prg_lampeggio_permanente: UByte = (0).toUByte()
    var prg_blocco_spegnimento: UByte = (0).toUByte()
    var prg_assenza_centrale: UByte = (0).toUByte()
    /**
     * Takes the AUX_LED_* values 0 to 3; default 0 is AUX_LED_STATO_SISTEMA.
     */
    var prg_led_ausiliario: UByte = (0).toUByte()
    var prg_esclusione_tamper: UByte = (0).toUByte()
    var prg_lampeggio_memoria: UByte = (0).toUByte()
    /**
     * All 32 bits are set by default.
     */
    var prg_settori: UInt = (0xFFFFFFFF).toUInt()
    /**
     * Holds FLAG_* bit masks; default 1 is FLAG_PROXY_ON_SYSTEM_ON alone.
     */
    var prg_flags: UByte = (1).toUByte()
    var prg_free: UByteArray = UByteArray(6)
}
