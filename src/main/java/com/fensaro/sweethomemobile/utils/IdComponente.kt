/*
 * Groups four mutable unsigned integer fields, all starting at zero, with no behaviour.
 */
package com.fensaro.sweethomemobile.utils

class IdComponente {
    var indice : UInt = 0u
    var tipo : UInt = 0u
    var modulo : UInt = 0u
    var specifica : UInt = 0u
}
