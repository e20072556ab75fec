/*
 * Callback that sets the minute on its held Calendar, in place.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import java.util.Calendar

private class MinuteSetter(private val time: Calendar) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        time.set(Calendar.MINUTE, i)
    }
}
