/*
 * Deletes the stored chart file chosen by year and zone, then hides the delete confirmation and
 * clears the view model's data.
 */
package com.fensaro.sweethomemobile.utils.grafici

import androidx.compose.runtime.MutableState
import java.io.File

class CustomNavigatorDeleteAction(
    private val selectedYear: Int,
    private val selectedZone: Int,
    private val viewModel: PowerGraphViewModel,
    private val showDeleteConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val filePath = getFile(selectedYear, selectedZone)
        // An empty path from getFile skips deletion, but the clearing steps below still run.
        if (filePath.isNotEmpty()) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
                viewModel.clearData()
            }
        }
        showDeleteConfirmation.value = false
        // Runs whether or not a file was found, so every confirm clears the view model.
        viewModel.clearData()
    }
}
