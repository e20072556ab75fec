/*
 * Climate record keyed by hour, day and month, with a timestamp defaulting to creation time and
 * sixty sample slots.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import java.util.Calendar
import java.util.Date

class RecordClima {
    var hour: UByte = 0u
    var day: UByte = 0u
    var month: UByte = 0u
    var date: Date = Calendar.getInstance().time
    var listData: Array<RecordClimaInfo> = Array(60) {
        RecordClimaInfo()
    }
}
