/*
 * Wraps HorizontalLine construction for Compose, keeping one instance across recompositions until
 * an argument changes. The y function maps an ExtraStore to a single float. By default the label
 * is built by HorizontalLine.getLabel from that value, and it is remembered against y, so the
 * default is stable while y is.
 */
package com.patrykandpatrick.vico.compose.cartesian.decoration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.common.HorizontalPosition
import com.patrykandpatrick.vico.core.common.VerticalPosition
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** Creates a [HorizontalLine]. */
@Composable
public fun rememberHorizontalLine(
  y: (ExtraStore) -> Float,
  line: LineComponent,
  component: TextComponent? = null,
  label: (ExtraStore) -> CharSequence = remember(y) { { HorizontalLine.getLabel(y(it)) } },
  position: HorizontalPosition = HorizontalPosition.Start,
  verticalPosition: VerticalPosition = VerticalPosition.Top,
  offset: Float = 0f,
  verticalAxisPosition: AxisPosition.Vertical? = null,
): HorizontalLine =
  remember(y, line, component, label, position, verticalPosition, offset, verticalAxisPosition) {
    // Rebuilt only when one of the eight keys changes by equality; passing a fresh lambda for y or
    // label on each call recreates the line every time.
    HorizontalLine(
      y,
      line,
      component,
      label,
      position,
      verticalPosition,
      offset,
      verticalAxisPosition,
    )
  }
