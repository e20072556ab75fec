/*
 * Bit masks for network settings flags, each a distinct single bit from 0x0001 to 0x2000, so flags
 * combine with or and are tested with and.
 */
@file:JvmName("SetupNetworkActivityKt")

package com.fensaro.sweethomemobile.setup

const val DHCP_ON = 0x0001
const val CSI_CLOUD = 0x0002
const val ETHERNET_ON = 0x0004
const val SMTP_AUTH = 0x0008
const val SMTP_GPRS_ON = 0x0010
const val SMTP_GPRS_USE_SSL = 0x0020
const val CSI_CLOUD_PUSH = 0x0040
const val PUSH_ALARMS = 0x0080
const val PUSH_STATE = 0x0100
const val PUSH_TECHNICALS = 0x0200
const val WIFI_ON = 0x0400
const val NTP_SERVER = 0x1000
const val MLOGIC_CLIENT = 0x2000
const val LAN_CLOUD_RESTART = 0x0800
