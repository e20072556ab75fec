/*
 * Holds one extended box's settings in mutable unsigned fields, with the constructor setting a
 * default name.
 */
package com.fensaro.sweethomemobile.protocol.structs.boxExt

import com.fensaro.sweethomemobile.protocol.NumericFunction

class Prg_box_ext {

    var flags: UByte = 0u            //1 byte
    var lock_out: UInt = 0u          // lock out            0
    var out1: UInt = 0u          // key out1           0
    var out2: UInt = 0u          // key out2           0
    var reactivation_time: UByte = 0u    // tempo riattivazione

    constructor() {
        // Runs after all property initializers, including nome's 16-byte array below, so this
        // assignment replaces that array.
        nome = NumericFunction.string2Bytes("Box n")
    }

    var nome = UByteArray(16)

    var users =  UShortArray(16)
    var free =  UByteArray(2)
}
