/*
 * Plain holder of a Date, defaulting to creation time, and two numbers.
 */
package com.fensaro.sweethomemobile.smartbox.inout

import java.util.Date

class InOutItem {
    var date: Date = Date()
    var utente:Int=0
    var tipoAzione:UShort = 0u
}
