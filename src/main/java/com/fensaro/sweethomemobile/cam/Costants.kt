/*
 * Integer codes for the camera brands and millisecond timeouts of five, ten and thirty seconds.
 */
package com.fensaro.sweethomemobile.cam

// Tipi di telecamere
const val  DAHUA            = 0
const val  TVT              = 1
const val  EZVIZ            = 2


const val TIMEOUT_5S         = 5000
const val TIMEOUT_10S        = 10000
const val TIMEOUT_30S        = 30000
