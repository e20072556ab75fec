/*
 * Mutable data for one central row; ordine starts at -1.
 */
package com.fensaro.sweethomemobile.utils

class CentralItem {
    var idCentr: Int = 0
    var typeCentr: Int = 0
    var nameCentr: String = ""
    var ordine: Int = -1
}
