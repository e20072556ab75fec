/*
 * Wraps HorizontalBox construction for Compose, keeping one instance across recompositions until
 * an argument changes. The y function maps an ExtraStore to a float range for the box. By default
 * the label is built by HorizontalBox.getLabel from that range, and it is remembered against y, so
 * the default stays the same instance while y does.
 */
package com.patrykandpatrick.vico.compose.cartesian.decoration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalBox
import com.patrykandpatrick.vico.core.common.HorizontalPosition
import com.patrykandpatrick.vico.core.common.VerticalPosition
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

import kotlin.ranges.ClosedFloatingPointRange

/** Creates a [HorizontalBox]. */
@Composable
public fun rememberHorizontalBox(
  y: (ExtraStore) -> ClosedFloatingPointRange<Float>,
  box: ShapeComponent,
  component: TextComponent? = null,
  label: (ExtraStore) -> CharSequence = remember(y) { { HorizontalBox.getLabel(y(it)) } },
  position: HorizontalPosition = HorizontalPosition.Start,
  verticalPosition: VerticalPosition = VerticalPosition.Top,
  offset: Float = 0f,
  verticalAxisPosition: AxisPosition.Vertical? = null,
): HorizontalBox =
  remember(y, box, component, label, position, verticalPosition, offset, verticalAxisPosition) {
    // Rebuilt only when one of the eight keys changes by equality; a y or label lambda that is a
    // new instance on each call produces a new box each time.
    HorizontalBox(
      y,
      box,
      component,
      label,
      position,
      verticalPosition,
      offset,
      verticalAxisPosition,
    )
  }
