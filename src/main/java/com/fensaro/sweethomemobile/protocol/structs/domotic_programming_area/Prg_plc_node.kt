/*
 * Holds one PLC node's fields, all zero by default; unlike the other classes here it does not
 * implement Serializable.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

class Prg_plc_node {
    var function: UInt     = 0x00u
    var properties: UShort  = 0x00u
    var value: UShort       = 0x00u
    var timeout: UShort     = 0x00u
    var true_node: UShort   = 0x00u
    var false_node: UShort  = 0x00u
    var timeout_node: UShort = 0x00u
    var flags: UShort       = 0x00u
    var free = UByteArray(6)
}
