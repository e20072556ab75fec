/*
 * Click handler that reports its fixed option string to the selection callback.
 */
package com.fensaro.sweethomemobile.utils.grafici

class SegmentedOptionAction(
    private val onOptionSelected: (String) -> Unit,
    private val option: String
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(option)
    }
}
