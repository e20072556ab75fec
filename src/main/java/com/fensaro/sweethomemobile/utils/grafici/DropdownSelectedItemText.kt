/*
 * Shows the currently selected dropdown value as full-width, centered text in the
 * secondaryTextMutable color resource. Content is a RowScope extension, so it can only be called
 * inside a Row's content.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.fensaro.sweethomemobile.R

class DropdownSelectedItemText(private val selectedItem: String) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = selectedItem,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.secondaryTextMutable),
            textAlign = TextAlign.Center
        )
    }
}
