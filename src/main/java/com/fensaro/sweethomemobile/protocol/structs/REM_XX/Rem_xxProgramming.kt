/*
 * Holds REM_XX programming as mutable UInt fields and arrays; flags takes the bit masks from
 * Rem_xxProgrammingKt.
 */
package com.fensaro.sweethomemobile.protocol.structs.REM_XX

import java.io.Serializable

class Rem_xxProgramming : Serializable {

    var rs_protocol: UInt = (0).toUInt()
    var flags: UInt = (0).toUInt()
    var rs_address: UInt = (0).toUInt()
    var working_time: UInt = (100).toUInt()
    var rotate_time: UInt = (0).toUInt()
    var rs_baudrate: UInt = (38400).toUInt()
    /**
     * Eight entries, each starting at 100; the field sizes total 256 bytes.
     */
    var output_time: UIntArray = UIntArray(8) { 100U }
    var presets: UIntArray = UIntArray(10)
    var free: UByteArray = UByteArray(160)

}
