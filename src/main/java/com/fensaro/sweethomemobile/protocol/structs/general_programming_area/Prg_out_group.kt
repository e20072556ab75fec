/*
 * Groups six 32-bit output words with a flags byte, a function byte and a matching value.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

/**
 * These masks fit the UByte flags field.
 */
const val OUTGROUP_USER_ENTRY_EXIT = 0x0001
const val OUTGROUP_BOX = 0x0002

class Prg_out_group: Serializable {
    var flags: UByte = 0u
    var function: UByte = 0u
    var matching: UShort = 0u
    var output: UIntArray = UIntArray(6)
}
