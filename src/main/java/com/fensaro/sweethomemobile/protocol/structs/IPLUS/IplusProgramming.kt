/*
 * Holds the programming record for an Iplus unit as a serializable object with default values:
 * 38400 baud, 36 Prg_io entries, nested power, batcheck and Prg_assenza_centrale records, two
 * out_tamper words and a 3450-byte free area.
 */
package com.fensaro.sweethomemobile.protocol.structs.IPLUS

import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_batcheck
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_io
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_power

import java.io.Serializable

class IplusProgramming : Serializable {
    var protocol: UShort = 0u
    var rs_address: UInt = 0u
    var rs_baudrate: UInt = 38400u
    var flags: UInt = 0u
    var ext_flags: UInt = 0u
    /**
     * The lambda builds a new Prg_io for each of the 36 slots, so no two entries share one object.
     */
    var io: Array<Prg_io> = Array(36, { i -> Prg_io()})
    var power: Prg_power = Prg_power()
    var batcheck: Prg_batcheck = Prg_batcheck()
    var assenza_centrale: Prg_assenza_centrale = Prg_assenza_centrale()
    var out_tamper: UIntArray = UIntArray(2)
    var free: UByteArray = UByteArray(3450)
}
