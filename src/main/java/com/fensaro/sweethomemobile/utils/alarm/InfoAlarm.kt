/*
 * Alarm type, index and text; the var copies are outside data-class equality.
 */
package com.fensaro.sweethomemobile.utils.alarm

data class InfoAlarm(val typeAlarm: TypeAlarm, val indexAlarm: Int, val textAlarm: String) {
    var type = typeAlarm
    var index = indexAlarm
    var text = textAlarm
}
