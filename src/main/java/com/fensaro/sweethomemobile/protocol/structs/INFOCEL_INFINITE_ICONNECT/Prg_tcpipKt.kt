/*
 * Bit masks for TCP/IP options, each a single bit, combinable with OR.
 */
package com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT

/* TCPIP flag bits */

const val FLAG_TCPIP_USE_SSL = 0x01
const val FLAG_TCPIP_USE_CLOUD = 0x02
