/*
 * Converter navigation destination; it ignores the back-stack entry and passes cities, time format
 * and flag setting through.
 */
package io.github.valnerix.zham

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedContentScope.converterRoute(
  entry: NavBackStackEntry,
  cities: List<City>,
  timeFormat: String,
  showFlags: Boolean
) {
  ConverterScreen(cities, timeFormat, showFlags)
}
