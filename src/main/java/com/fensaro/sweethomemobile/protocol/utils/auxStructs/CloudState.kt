/*
 * Holds four unsigned-byte LAN and GPRS cloud fields, all zero initially.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class CloudState {
    var lanCloud: UByte = 0u
    var numLanCloud: UByte = 0u
    var gprsCloud: UByte = 0u
    var numGprsCloud: UByte = 0u
}
