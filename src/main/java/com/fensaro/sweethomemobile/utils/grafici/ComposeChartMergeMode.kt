/*
 * Gives Vico column layers a merge-mode function that ignores its ExtraStore argument and always
 * returns Stacked.
 */
package com.fensaro.sweethomemobile.utils.grafici

import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.common.data.ExtraStore

val composeChartMergeMode: (ExtraStore) -> ColumnCartesianLayer.MergeMode = { ColumnCartesianLayer.MergeMode.Stacked }
