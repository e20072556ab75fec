/*
 * Mutable row data for AlarmElement: a detector type byte and an alarm text, both empty by
 * default.
 */
package com.fensaro.sweethomemobile.utils.alarm

class AlarmItem {
    var typeDet: Byte = 0
    var alarmStr = ""
}
