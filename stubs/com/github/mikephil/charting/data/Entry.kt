// Replaces MPAndroidChart's Entry: one point of a chart, x and y.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
