/*
 * Holds one REM device's programming as mutable unsigned fields with defaults; prg_funzione and
 * prg_flags take their values from the constants in RemProgrammingKt.
 */
package com.fensaro.sweethomemobile.protocol.structs.REM

import java.io.Serializable

// Struttura delle caratteristiche attuali totali del REM
class RemProgramming : Serializable {

    var prg_address: UByte = (0).toUByte()
    var prg_baud_rate: UByte = (0).toUByte()
    var prg_funzione: UByte = (0).toUByte()
    var prg_flags: UByte = (0).toUByte()
    var prg_tempo_attivazione: UShort = (0).toUShort()
    var prg_ritardo_attivazione: UShort = (0).toUShort()
    var prg_ritardo_disattivazione: UShort = (0).toUShort()
    /**
     * Four fixed entries; adding up each field's size, the class totals 64 bytes, 39 of them in
     * prg_free.
     */
    var prg_inputs: UShortArray = UShortArray(4)
    var prg_gruppi: UInt = (0).toUInt()
    var prg_ritardo_inverisone: UByte = (10).toUByte()
    var prg_on_blink: UByte = (0).toUByte()
    var prg_off_blink: UByte = (0).toUByte()
    var prg_free: UByteArray = UByteArray(39)

}
