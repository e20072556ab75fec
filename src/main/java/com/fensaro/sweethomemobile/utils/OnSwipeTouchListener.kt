/*
 * Turns raw touches into left and right swipe callbacks. Every event goes to a GestureDetector,
 * and its fling handler picks the direction. Subclasses override the two open methods, which do
 * nothing by default.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that recognises horizontal swipes; onSwipeLeft / onSwipeRight are called for
 * them.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true for the down event makes onTouch claim it, so the view keeps sending the
        // rest of the gesture here.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            // A fling counts only if it is mostly horizontal, at least 100 px long and at least
            // 100 px/s fast. For example, diffX -150, dy 40 and velocityX -800 call onSwipeLeft.
            if (abs(diffX) < abs(e2.y - e1.y) || abs(diffX) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
            if (diffX > 0) onSwipeRight() else onSwipeLeft()
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    companion object {
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }
}
