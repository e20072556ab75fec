package com.fensaro.sweethomemobile.setup.elements

/**
 * One channel of the programme: index into the prgCanale* arrays, I-plus flag, device type and
 * name.
 */
class SetupDetectorItem {
    var index = 0
    var iplus = false
    var type: UByte = 0u
    var name = ""
}
