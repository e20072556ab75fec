/*
 * Holds a flags word, 128 zeroed 32-byte name buffers, 1024 Prg_plc_node entries and a 1020-byte
 * free area.
 */
package com.fensaro.sweethomemobile.protocol.structs

import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_plc_node

class PLC {
    var flags: UInt = 0u
    var nome = Array<UByteArray>(128){ ByteArray(32) { 0 }.asUByteArray() }
    var node = Array<Prg_plc_node>(1024){Prg_plc_node()}
    var free = UByteArray(1020)
}
