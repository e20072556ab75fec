/*
 * Single-bit masks for flags that together cover every bit from 0x01 through 0x80.
 */
package com.fensaro.sweethomemobile.protocol.structs.REM_XX

const val LIGHTING_MODE = 0x1
const val ANTISCHIACCIAMENTO = 8
const val INPUT1_SECURITY = 2
const val INPUT2_SECURITY = 4
const val INPUT1_UP_DOWN = 0x10
const val INPUT1_ZEROTIME_MODE = 0x20
const val INPUT2_ZEROTIME_MODE = 0x40
const val INPUT1_PALETTE = 0x80;
