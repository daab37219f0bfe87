/*
 * Hosts the world-clock screen. On creation the activity calls syncWidget on its view model, then
 * builds a Compose tree. Seven view-model flows are collected into local state: three of them
 * configure the theme wrapper, and all seven are passed to MainContent. MainContent's callbacks
 * are method references back into the view model, so a user edit goes through the view model,
 * comes back out through its flows and triggers recomposition.
 */
package io.github.valnerix.zham

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class MainActivity : ComponentActivity() {
    /**
     * The viewModels() delegate keeps one instance across configuration changes such as rotation,
     * so the flows keep their values when the activity is recreated.
     */
    private val vm: WorldClockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change, not only on
        // first launch.
        vm.syncWidget()
        setContent {
            // Collection pauses while the lifecycle is below STARTED and resumes on return, so
            // background emissions cause no recomposition.
            val cities by vm.cities.collectAsStateWithLifecycle()
            val timeFormat by vm.timeFormat.collectAsStateWithLifecycle()
            val showFlags by vm.showFlags.collectAsStateWithLifecycle()
            val themeMode by vm.themeMode.collectAsStateWithLifecycle()
            val pureBlack by vm.pureBlack.collectAsStateWithLifecycle()
            val accent by vm.accent.collectAsStateWithLifecycle()
            val widgetStyle by vm.widgetStyle.collectAsStateWithLifecycle()

            // The theme wraps Surface so that Surface takes its container colors from the chosen
            // mode, accent and pure-black setting.
            WorldClockTheme(themeMode = themeMode, accent = accent, pureBlack = pureBlack) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    MainContent(
                        context = this@MainActivity,
                        cities = cities,
                        themeMode = themeMode,
                        pureBlack = pureBlack,
                        accent = accent,
                        showFlags = showFlags,
                        timeFormat = timeFormat,
                        widgetStyle = widgetStyle,
                        onRenameCity = vm::renameCity,
                        onSaveOrder = vm::saveOrder,
                        onThemeModeChange = vm::setThemeMode,
                        onPureBlackChange = vm::setPureBlack,
                        onAccentChange = vm::setAccent,
                        onShowFlagsChange = vm::setShowFlags,
                        onTimeFormatChange = vm::setTimeFormat,
                        onWidgetStyleChange = vm::setWidgetStyle,
                        onRestoreDefaults = vm::restoreDefaults,
                    )
                }
            }
        }
    }
}
