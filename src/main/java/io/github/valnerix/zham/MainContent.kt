/*
 * The app's frame: a bottom bar with the two tabs and a NavHost on "clocks" and "convert". Adding,
 * removing and reordering cities all save the new list through onSaveOrder.
 */
package io.github.valnerix.zham

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun MainContent(
    context: Context,
    cities: List<City>,
    themeMode: ThemeMode,
    pureBlack: Boolean,
    accent: Color,
    showFlags: Boolean,
    timeFormat: String,
    widgetStyle: WidgetStyle,
    onRenameCity: (City, String) -> Unit,
    onSaveOrder: (List<City>) -> Unit,
    onThemeModeChange: (ThemeMode) -> Unit,
    onPureBlackChange: (Boolean) -> Unit,
    onAccentChange: (Color) -> Unit,
    onShowFlagsChange: (Boolean) -> Unit,
    onTimeFormatChange: (String) -> Unit,
    onWidgetStyleChange: (WidgetStyle) -> Unit,
    onRestoreDefaults: () -> Unit,
) {
    val navController = rememberNavController()
    // The widget's background when no colour is chosen, shown beside the "Auto" choice.
    val autoWidgetBackground = WorldClockWidget.themedSurface(context, themeMode, pureBlack)
    Scaffold(bottomBar = { NavigationBar { WorldClockNavigationBar(navController) } }) { padding ->
        NavHost(navController, startDestination = "clocks", modifier = Modifier.padding(padding)) {
            composable("clocks") { entry ->
                worldClockRoute(
                    entry, cities,
                    onAddCity = { city -> onSaveOrder(cities + city) },
                    onRemoveCity = { city -> onSaveOrder(cities.filter { it.zoneIdName != city.zoneIdName }) },
                    onReorder = onSaveOrder,
                    themeMode, accent, onThemeModeChange, onAccentChange, showFlags, timeFormat,
                    onShowFlagsChange, onTimeFormatChange, pureBlack, onPureBlackChange, widgetStyle,
                    onWidgetStyleChange, autoWidgetBackground, onRenameCity, onRestoreDefaults,
                )
            }
            composable("convert") { entry -> converterRoute(entry, cities, timeFormat, showFlags) }
        }
    }
}
