/*
 * Opens or closes a dropdown: a true flag becomes false and a false flag becomes true.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState

class DropdownToggleAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
