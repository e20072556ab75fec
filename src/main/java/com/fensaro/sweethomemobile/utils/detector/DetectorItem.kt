/*
 * Plain mutable holder for one detector's identity, address and line or channel settings.
 */
package com.fensaro.sweethomemobile.utils.detector

class DetectorItem {
    var idComponente = 0
    var name = ""
    var type : Byte = 0
    var address : UShort = 0u
    var stateLineChannel = 0
    var cameraBinding = false
    var typeChannelLine = 0
    var nIplus = 0
}
