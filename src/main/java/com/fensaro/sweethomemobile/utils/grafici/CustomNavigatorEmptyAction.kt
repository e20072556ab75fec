/*
 * A click handler that does nothing, for controls that require a callback.
 */
package com.fensaro.sweethomemobile.utils.grafici

object CustomNavigatorEmptyAction : () -> Unit {
    override fun invoke() {}
}
