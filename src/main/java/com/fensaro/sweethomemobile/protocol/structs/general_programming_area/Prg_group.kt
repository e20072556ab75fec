/*
 * Group record: fixed-size unsigned arrays and scalars, Serializable, with single-bit masks
 * alongside.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

/**
 * Masks are distinct powers of two, so OR-ing them never overlaps: 0x01 or 0x04 gives 0x05.
 */
const val GRP_GRUPPO_AND = 0x01
const val GRP_RESET_USCITE = 0x02
const val GRP_EXIT_TIME = 0x04
const val GRP_RESTART_REACTIVATION_TIME = 0x08
const val GRP_AUTOREACT_RONDE = 0x10
const val GRP_AUTOREACT_ROBBERY = 0x20

class Prg_group : Serializable {
    var nome = UByteArray(32)
    var flags: UInt = 0u
    var outputs = UIntArray(2)
    var out_functions = UByteArray(2)
    var reactivation_time: UShort = 0u
    var out_template: UByte = 0u
    var and_match = UIntArray(16)
    /**
     * Starts at 2, unlike the other scalars, which start at zero.
     */
    var and_min: UShort = 2u
    var and_time: UShort = 0u
    var free = UByteArray(11)
}
