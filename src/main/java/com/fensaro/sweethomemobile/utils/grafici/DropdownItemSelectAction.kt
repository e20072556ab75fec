/*
 * Handles a dropdown item click by reporting the item to the callback first, then collapsing the
 * menu through the shared expanded flag.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState

class DropdownItemSelectAction(
    private val onItemSelected: (String) -> Unit,
    private val item: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onItemSelected(item)
        expanded.value = false
    }
}
