package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class MapData {
    var NumeroElementi: UInt = 0u
    var ScreenSaver: UInt = 0u
    /**
     * Fixed 128-byte buffers, zero-filled.
     */
    var NomeMappa = UByteArray(128)
    var NomeFileSfondo = UByteArray(128)
    /**
     * Starts empty, and NumeroElementi is not updated to match it.
     */
    var ElementiMappa = ArrayList<MapsElement>()
}
