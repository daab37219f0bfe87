/*
 * World clock navigation destination. The caller owns the cities, theme, accent, formats and
 * widget style, which flow down as values, while every change flows back up through the on…
 * callbacks; the back-stack entry goes unused.
 */
package io.github.valnerix.zham

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedContentScope.worldClockRoute(
  entry: NavBackStackEntry,
  cities: List<City>,
  onAddCity: (City) -> Unit,
  onRemoveCity: (City) -> Unit,
  onReorder: (List<City>) -> Unit,
  themeMode: ThemeMode,
  accent: Color,
  onSetTheme: (ThemeMode) -> Unit,
  onSetAccent: (Color) -> Unit,
  showFlags: Boolean,
  timeFormat: String,
  onSetShowFlags: (Boolean) -> Unit,
  onSetTimeFormat: (String) -> Unit,
  pureBlack: Boolean,
  onSetPureBlack: (Boolean) -> Unit,
  widgetStyle: WidgetStyle,
  onSetWidgetStyle: (WidgetStyle) -> Unit,
  autoWidgetBackground: Color,
  onRenameCity: (City, String) -> Unit,
  onRestoreDefaults: () -> Unit
) {
  // Arguments are positional, so their order must match WorldClockScreen's parameters; swapping
  // two of the same type, such as the Boolean settings, would still compile.
  WorldClockScreen(
    cities,
    onAddCity,
    onRemoveCity,
    onReorder,
    themeMode,
    accent,
    onSetTheme,
    onSetAccent,
    showFlags,
    timeFormat,
    onSetShowFlags,
    onSetTimeFormat,
    pureBlack,
    onSetPureBlack,
    widgetStyle,
    onSetWidgetStyle,
    autoWidgetBackground,
    onRenameCity,
    onRestoreDefaults
  )
}
