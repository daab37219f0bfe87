/*
 * Groups the city list, flag and time-format options, theme, accent color and style into one
 * value.
 */
package io.github.valnerix.zham

import androidx.compose.ui.graphics.Color

data class WidgetState(
    val cities: List<City>,
    val showFlags: Boolean,
    val timeFormat: String,
    val themeMode: ThemeMode,
    val pureBlack: Boolean,
    val accent: Color,
    val style: WidgetStyle,
)
