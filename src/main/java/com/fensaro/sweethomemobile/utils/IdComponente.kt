package com.fensaro.sweethomemobile.utils

/**
 * Identifies a component by four unsigned parts, each zero until set.
 */
class IdComponente {
    var Indice : UInt = 0u
    var Tipo : UInt = 0u
    var Modulo : UInt = 0u
    var Specifica : UInt = 0u
}
