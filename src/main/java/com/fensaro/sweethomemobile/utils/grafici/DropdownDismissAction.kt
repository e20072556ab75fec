/*
 * Closes a dropdown by setting its shared expanded flag to false when dismissed.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState

class DropdownDismissAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
