/*
 * Declares three top-level integer constants, 201 to 203, which Java code reaches through the
 * class ListCentralKt.
 */
@file:JvmName("ListCentralKt")

package com.fensaro.sweethomemobile

@Suppress("SpellCheckingInspection")
const val REQUEST_CAMERA_PERMISSION: Int = 201

@Suppress("SpellCheckingInspection")
const val REQUEST_READ_MEMORY: Int = 202

@Suppress("SpellCheckingInspection")
const val REQUEST_WRITE_MEMORY: Int = 203
