package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class MapData {
    var numeroElementi: UInt = 0u
    var screenSaver: UInt = 0u
    /**
     * Fixed 128-byte buffers, zero-filled.
     */
    var nomeMappa = UByteArray(128)
    var nomeFileSfondo = UByteArray(128)
    /**
     * Starts empty, and NumeroElementi is not updated to match it.
     */
    var elementiMappa = ArrayList<MapsElement>()
}
