/*
 * A mutable holder whose port starts at 0, typeCentr at -1, and every other field as an empty
 * string.
 */
package com.fensaro.sweethomemobile.utils

class InfoTempCentr {
    var port : Int = 0
    var nameCloud = ""
    var code = ""
    var typeCentr = -1
    var ip = ""
    var uid = ""
    var pwd = ""
    var key = ""
    var version = ""
}
