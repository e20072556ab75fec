/*
 * Links an InfoAlarm to its DetectorAlarm view; the var copies are outside data-class equality.
 */
package com.fensaro.sweethomemobile.utils.alarm

import com.fensaro.sweethomemobile.utils.DetectorAlarm

data class PairAlarm(val infoAlarm: InfoAlarm, val viewAlarm: DetectorAlarm) {
    var info = infoAlarm
    var view = viewAlarm
}
