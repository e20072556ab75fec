/*
 * Single-bit flags for manual activations, so several can be ORed into one Int mask and tested
 * with AND. Irrigation sits in bits 0 to 3, automatic in 4 to 11, chime at 12, output timer at 13,
 * SecurLux at 14, AutoLux at 15 and power controller in 16 to 23. For example, MAN_IRRIGATION_2 or
 * MAN_CHIME gives 0x1002.
 */
package com.fensaro.sweethomemobile.protocol.structs

// Irrigation
const val MAN_IRRIGATION_1                  =    0x01
const val MAN_IRRIGATION_2                  =    0x02
const val MAN_IRRIGATION_3                  =    0x04
const val MAN_IRRIGATION_4                  =    0x08

// Automatic
const val MAN_AUTOMATIC_1             =    0x0010
/**
 * Each automatic flag doubles the previous one, from 0x0010 up to 0x0800.
 */
const val MAN_AUTOMATIC_2             =    0x0020
const val MAN_AUTOMATIC_3             =    0x0040
const val MAN_AUTOMATIC_4             =    0x0080
const val MAN_AUTOMATIC_5             =    0x0100
const val MAN_AUTOMATIC_6             =    0x0200
const val MAN_AUTOMATIC_7             =    0x0400
const val MAN_AUTOMATIC_8             =    0x0800

// OutputTimer
const val MAN_OUTPUT_TIMER            =    0x2000

// SecurLux
const val MAN_SECURLUX                =    0x4000

// AutoLux
const val MAN_AUTOLUX                 =    0x8000

// Chime
const val MAN_CHIME                   =    0x1000

// PowerController
const val MAN_PCONTROLLER_1           =    0x00010000
/**
 * The highest flag, MAN_PCONTROLLER_8 at bit 23, still fits well within a positive Int.
 */
const val MAN_PCONTROLLER_2           =    0x00020000
const val MAN_PCONTROLLER_3           =    0x00040000
const val MAN_PCONTROLLER_4           =    0x00080000
const val MAN_PCONTROLLER_5           =    0x00100000
const val MAN_PCONTROLLER_6           =    0x00200000
const val MAN_PCONTROLLER_7           =    0x00400000
const val MAN_PCONTROLLER_8           =    0x00800000
