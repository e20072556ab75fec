/*
 * Holds one scenario: flags, a 32-byte name, four 16-entry arrays for actions, their flags, delays
 * and attributes, and spare bytes.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

class Prg_scenario: Serializable {
    var flags: UInt = 0u
    var nome = UByteArray(32)
    var action = UShortArray(16)
    var action_flags = UByteArray(16)
    var delay = UShortArray(16)
    var attribute = UIntArray(16)
    var free = UByteArray(76)
}
