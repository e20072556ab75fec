/*
 * Mutable, serializable settings record for an access device: serial-line fields with their
 * defaults, plus constants for bit flags and language codes.
 */
package com.fensaro.sweethomemobile.protocol.structs.ACCESS

import java.io.Serializable

class AccessProgramming: Serializable{
    var flags: UInt = 0U
    var language: UInt = 0U
    var rs_address: UInt = 0U
    var rs_protocol: UInt = 0U
    var rs_baudrate: UInt = 38400U
    var contrast: UInt = 8U
    var free: UByteArray = UByteArray(232)
}

/**
 * Each flag constant is a distinct single bit, so several can be combined with bitwise OR in one
 * value.
 */
const val TAMPER_ON =  0x01
const val HEATER_ON =  0x02
const val PROXY_ON =  0x04
const val KEYBOARD_BKL_ON = 0x08

const val DISPLAY_BKL_ON = 0x10
const val BEEP_ON =  0x20

const val LNG_ITALIANO = 0
const val LNG_INGLESE =  1
const val LNG_FRANCESE = 2
const val LNG_TEDESCO =  3
