/*
 * Closes the delete confirmation by setting its shared flag to false, without deleting anything.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState

class CustomNavigatorDismissAction(private val showDeleteConfirmation: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDeleteConfirmation.value = false
    }
}
