/*
 * Wraps the converter screen as a callable navigation destination that forwards its fixed cities,
 * time format and flag setting into ConverterScreen.
 */
package io.github.valnerix.zham

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class WorldClockAppConverterScreen(
    private val cities: List<City>,
    private val timeFormat: String,
    private val showFlags: Boolean,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ConverterScreen(cities, timeFormat, showFlags)
    }
}
