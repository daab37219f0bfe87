/*
 * Widget appearance settings, where the defaults mean no background color, full opacity, zero
 * frost, AUTO labels and ACCENT times.
 */
package io.github.valnerix.zham

import androidx.compose.ui.graphics.Color

data class WidgetStyle(
    val backgroundColor: Color? = null,
    val backgroundAlpha: Float = 1f,
    val frost: Float = 0f,
    val labelColor: WidgetTextColor = WidgetTextColor.AUTO,
    val timeColor: WidgetTextColor = WidgetTextColor.ACCENT,
)
