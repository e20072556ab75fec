/*
 * Wraps one dropdown item's label in a composable Text with default styling.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DropdownItemText(private val item: String) {
    @Composable
    fun Content() {
        Text(text = item)
    }
}
