package com.fensaro.sweethomemobile.protocol.structs.LANBUS

/**
 * Bit 0 of LanbusProgramming.flags; on in its default value 1.
 */
const val DHCP_ON = 0x0001   /* Dynamic IP assigment  */
