/*
 * Holds the settings as StateFlows for MainActivity and writes every change through
 * SettingsRepository. syncWidget keeps the placed home-screen widgets in step with the store.
 */
package io.github.valnerix.zham

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WorldClockViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SettingsRepository(application)
    private val defaults = emptyPreferences()
    private var widgetJob: Job? = null

    private fun <T> Flow<T>.state(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    val cities: StateFlow<List<City>> = repository.cities.state(emptyList())
    val timeFormat: StateFlow<String> = repository.timeFormat.state(defaults.timeFormat())
    val showFlags: StateFlow<Boolean> = repository.showFlags.state(defaults.showFlags())
    val themeMode: StateFlow<ThemeMode> = repository.themeMode.state(defaults.themeMode())
    val pureBlack: StateFlow<Boolean> = repository.pureBlack.state(defaults.pureBlack())
    val accent: StateFlow<Color> = repository.accent.state(defaults.accent())
    val widgetStyle: StateFlow<WidgetStyle> = repository.widgetStyle.state(defaults.widgetStyle())

    /** Redraws every placed widget on each change of the widget state; one collector at a time. */
    fun syncWidget() {
        if (widgetJob?.isActive == true) return
        widgetJob = viewModelScope.launch {
            repository.widgetState.collect { WorldClockWidget.drawAll(getApplication(), it) }
        }
    }

    /** An empty label is not stored. */
    fun renameCity(city: City, label: String) {
        if (label.isBlank()) return
        viewModelScope.launch {
            repository.setCities(repository.cities.first().map {
                if (it.zoneIdName == city.zoneIdName) it.copy(label = label.trim()) else it
            })
        }
    }

    fun saveOrder(cities: List<City>) {
        viewModelScope.launch { repository.setCities(cities) }
    }

    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { repository.setThemeMode(mode) }
    }

    fun setPureBlack(enabled: Boolean) {
        viewModelScope.launch { repository.setPureBlack(enabled) }
    }

    fun setAccent(color: Color) {
        viewModelScope.launch { repository.setAccent(color) }
    }

    fun setShowFlags(enabled: Boolean) {
        viewModelScope.launch { repository.setShowFlags(enabled) }
    }

    fun setTimeFormat(pattern: String) {
        viewModelScope.launch { repository.setTimeFormat(pattern) }
    }

    fun setWidgetStyle(style: WidgetStyle) {
        viewModelScope.launch { repository.setWidgetStyle(style) }
    }

    fun restoreDefaults() {
        viewModelScope.launch { repository.resetToDefaults() }
    }
}
