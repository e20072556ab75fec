/*
 * Holds one smartbox programming record: a flags word, 512 box entries and 1020 spare bytes.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

//-----------------------------------------------------------------------//
class Prg_smartbox : Serializable {

    var flags: UInt = 0u
    /**
     * Each slot starts with its own default Prg_box instance.
     */
    var box: Array<Prg_box> = Array(512) { Prg_box() }
    var free: UByteArray = UByteArray(1020)

}
