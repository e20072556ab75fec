/*
 * Keeps one MutableCartesianMeasureContext per composition and refreshes its fields on every
 * recomposition. The object is built once inside remember, then apply overwrites density,
 * direction, scroll flag, layout, sp conversion and chart values from the current arguments and
 * composition locals.
 */
package com.patrykandpatrick.vico.compose.cartesian

import android.graphics.RectF

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.MutableCartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.data.ChartValues

/**
 * Returns a [MutableCartesianMeasureContext] and updates its [MutableCartesianMeasureContext.density] and
 * [MutableCartesianMeasureContext.isLtr] properties to reflect the current [LocalDensity] and
 * [LocalLayoutDirection] values.
 */
@Composable
public fun rememberCartesianMeasureContext(
  scrollEnabled: Boolean,
  canvasBounds: RectF,
  horizontalLayout: HorizontalLayout,
  spToPx: (Float) -> Float,
  chartValues: ChartValues,
): MutableCartesianMeasureContext =
  remember {
    // Built only on the first composition, because remember has no keys. Density 0 and isLtr true
    // are placeholders replaced just below. canvasBounds is only read here, so later arguments for
    // it are ignored.
    MutableCartesianMeasureContext(
      canvasBounds = canvasBounds,
      density = 0f,
      isLtr = true,
      chartValues = chartValues,
      spToPx = spToPx,
    )
  }.apply {
    // apply runs on every recomposition, so the same remembered object is updated in place rather
    // than replaced.
    density = LocalDensity.current.density
    isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    // scrollEnabled and horizontalLayout are not constructor arguments, so this is where they are
    // first set.
    this.scrollEnabled = scrollEnabled
    this.horizontalLayout = horizontalLayout
    this.spToPx = spToPx
    this.chartValues = chartValues
  }
