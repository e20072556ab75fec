/*
 * Holds LAN communicator settings for eight server slots as parallel arrays indexed by slot:
 * server, port, protocol, contact id, event mask and per-server flags.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

/**
 * These are values for each protocol byte. The default of zero selects PRT_CONTACT_ID_TCP for
 * every slot.
 */
const val PRT_CONTACT_ID_TCP = 0
const val PRT_TCP_IP = 1

class Prg_lan_communicator: Serializable {
    var flags: UInt = 0u
    var periodic_test: UShort = 0u
    var system_name: UByteArray = UByteArray(64)
    var server: Array<UByteArray> = Array(8) { UByteArray(64) }
    var port: UShortArray = UShortArray(8)
    var protocol: UByteArray = UByteArray(8)
    var id_contact: Array<UByteArray> = Array(8) { UByteArray(6) }
    var events: UIntArray = UIntArray(8) { 0x183a3u }
    var server_flags: UIntArray = UIntArray(8)
    var free: UByteArray = UByteArray(306)
}
