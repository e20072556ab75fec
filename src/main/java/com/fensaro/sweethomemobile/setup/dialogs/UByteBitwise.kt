package com.fensaro.sweethomemobile.setup.dialogs

/**
 * The dialogs combine their 8-bit masks with the UInt entries of bitwise; only the low 8 bits of
 * the entry count, and the result stays a UByte.
 */
infix fun UByte.and(other: UInt): UByte = this and other.toUByte()

infix fun UByte.or(other: UInt): UByte = this or other.toUByte()
