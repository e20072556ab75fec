/*
 * Serializable record of two unsigned 16-bit fields, two signed 16-bit variazione fields and eight
 * reserved bytes.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

class Prg_astronomico : Serializable {

    var citta: UShort = 0u
    var flags: UShort = 0u
    var variazione_alba: Short = 0
    var variazione_tramonto: Short = 0
    var free:UByteArray=UByteArray(8)
}
