/*
 * Zero-argument callback that hands its held Calendar to the onTimeSelected function it was built
 * with.
 */
package com.fensaro.sweethomemobile.utils.grafici.powerGraph

import java.util.Calendar

private class TimeSelectedAction(private val onTimeSelected: (Calendar) -> Unit, private val time: Calendar) : Function0<Unit> {
    override fun invoke() {
        onTimeSelected(time)
    }
}
