package com.fensaro.sweethomemobile.protocol.utils.auxStructs

/**
 * lines and linesCopy are both 48 bytes long, and copyOk starts false.
 */
class IplusState {
    var lines: UByteArray = UByteArray(48)
    var linesCopy: UByteArray = UByteArray(48)
    var copyOk = false
}
