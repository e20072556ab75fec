/*
 * Builds one menu row per string in the list, inside a column scope. Each row shows its label
 * through DropdownItemText. When clicked, it reports that string and collapses the menu through
 * DropdownItemSelectAction. An empty list yields no rows.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DropdownItemsContent(
    private val items: List<String>,
    private val onItemSelected: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    DropdownItemText(item).Content()
                },
                onClick = DropdownItemSelectAction(onItemSelected, item, expanded)
            )
        }
    }
}
