/*
 * Holds sixteen 32-bit outputs words and sixteen out_functions bytes, all zero by default.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

class Prg_out_template: Serializable {
    var outputs: UIntArray = UIntArray(16)
    var out_functions: UByteArray = UByteArray(16)
}
