package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class LinesChannelsStates {
    /**
     * These are boxed Array types, unlike the primitive UByteArray used for lines.
     */
    var channels: Array<UByte> = Array(256) { _ -> 0u }
    var channelsCopy: Array<UByte> = Array(256) { _ -> 0u }
    var channelsBatteryInfo: Array<UInt> = Array(256) { _ -> 0u }
    var channelsLowBattery: Array<Boolean> = Array(256) { _ -> false }
    var lines: UByteArray = UByteArray(48)
    var linesCopy: UByteArray = UByteArray(48)
    var txOk: UIntArray = UIntArray(256)
    var txNo: UIntArray = UIntArray(256)
    var txOk_: UIntArray = UIntArray(256)
    var txNo_: UIntArray = UIntArray(256)
    var copyChannelsOk = false
    var copyLinesOk = false
    /**
     * The initializer lambda builds a separate IplusState for each of the 128 entries.
     */
    var iplusStates: Array<IplusState> = Array(128) { _ -> IplusState() }
}
