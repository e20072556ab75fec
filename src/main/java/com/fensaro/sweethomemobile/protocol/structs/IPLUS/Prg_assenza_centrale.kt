/*
 * Serializable record holding a nullable time defaulting to zero and two output words.
 */
package com.fensaro.sweethomemobile.protocol.structs.IPLUS

import java.io.Serializable

class Prg_assenza_centrale : Serializable {
    var tempo_assenza_centrale: UInt? =0u//in minuti
    var out_allarme_assenza_centrale: UIntArray = UIntArray(2)
}
