/*
 * Request code and action string shared by the geofence transition broadcast.
 */
package com.fensaro.sweethomemobile.utils.position

const val CUSTOM_REQUEST_CODE_GEOFENCE = 1001

const val CUSTOM_INTENT_GEOFENCE = "GEOFENCE-TRANSITION-INTENT-ACTION"
