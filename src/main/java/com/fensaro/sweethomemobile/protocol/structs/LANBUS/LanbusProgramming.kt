/*
 * Holds LANBUS network settings as a serializable object; the init block replaces the zero-filled
 * defaults with a fixed starting setup.
 */
package com.fensaro.sweethomemobile.protocol.structs.LANBUS

import com.fensaro.sweethomemobile.protocol.NumericFunction

import java.io.Serializable

class LanbusProgramming : Serializable {
    var system_name: UByteArray = UByteArray(48)
    var hostname: UByteArray  = UByteArray(16) /* for DHCP */
    var address: UByteArray = UByteArray(4)
    var server_port: UShort = 1000u
    var program_server_port: UShort = 1000u
    var subnet_mask: UByteArray = UByteArray(4)
    var default_gateway: UByteArray = UByteArray(4)
    var primary_dns: UByteArray = UByteArray(4)
    var secondary_dns: UByteArray = UByteArray(4)
    /**
     * Starts at 1, the same value as DHCP_ON.
     */
    var flags: UInt = 1u
    var programming_code: UInt = 0x11111111u
    var free: UByteArray = UByteArray(928)

    init {
        system_name = NumericFunction.string2Bytes("LANBUS CSI Safe Living")
        hostname = NumericFunction.string2Bytes("LanBus_CSI")
        address = ubyteArrayOf(192u, 168u, 1u, 60u)
        subnet_mask = ubyteArrayOf(255u, 255u, 255u, 0u)
        default_gateway = ubyteArrayOf(192u, 168u, 1u, 1u)
        primary_dns = ubyteArrayOf(8u, 8u, 8u, 8u)
        secondary_dns = ubyteArrayOf(8u, 8u, 4u, 4u)
    }
}
