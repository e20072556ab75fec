/*
 * Returns a constant three for every ExtraStore, ignoring its contents.
 */
package com.fensaro.sweethomemobile.utils.grafici

import com.patrykandpatrick.vico.core.common.data.ExtraStore

object AxisItemPlacerCountProvider : (ExtraStore) -> Int {
    override fun invoke(it: ExtraStore) = 3
}
