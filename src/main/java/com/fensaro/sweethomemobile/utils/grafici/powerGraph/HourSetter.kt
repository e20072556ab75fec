/*
 * Callback that sets the hour of day on its held Calendar, in place.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import java.util.Calendar

private class HourSetter(private val time: Calendar) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        time.set(Calendar.HOUR_OF_DAY, i)
    }
}
