/*
 * Bit masks for the central's installedOptions word, one bit per optional module or variant;
 * SetupInfoActivity converts each to UShort and ANDs it with that word.
 */
@file:JvmName("SetupInfoActivityKt")

package com.fensaro.sweethomemobile.setup

// Installed Options
const val MULTICONNECT_PRESENT = 0x0002
const val TELCOM_PRESENT = 0x0080
const val RFPORTSLOT1_PRESENT = 0x0004
const val RFPORTSLOT1_8 = 0x0008
const val RFPORTSLOT1_HP = 0x0400
const val RFPORTSLOT2_PRESENT = 0x0010
const val RFPORTSLOT2_8 = 0x0020
const val RFPORTSLOT2_HP = 0x0800
const val IMXESP_PRESENT = 0x0040
const val SIMCOM_A7600_MODULE = 0x1000
const val WIFI_PRESENT = 0x0200
const val FULL_VERSION = 0x0100
