/*
 * Exposes app settings kept in a Preferences DataStore as Flows and writes them back through
 * suspend setters. Each Flow maps every DataStore snapshot through a reader on the preferences, so
 * collectors get a new value after each edit. Each setter runs inside dataStore.edit, which
 * applies its changes as one atomic update. widgetState builds all settings from a single
 * snapshot, so its fields always agree with each other.
 */
package io.github.valnerix.zham

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SettingsRepository(context: Context) {
  private val dataStore = context.dataStore

  val cities: Flow<List<City>> = dataStore.data.map { it.cities() }

  suspend fun setCities(cities: List<City>) {
    dataStore.edit { it.setCities(cities) }
  }

  val timeFormat: Flow<String> = dataStore.data.map { it.timeFormat() }

  suspend fun setTimeFormat(pattern: String) {
    dataStore.edit { it.setTimeFormat(pattern) }
  }

  val showFlags: Flow<Boolean> = dataStore.data.map { it.showFlags() }

  suspend fun setShowFlags(enabled: Boolean) {
    dataStore.edit { it.setShowFlags(enabled) }
  }

  val themeMode: Flow<ThemeMode> = dataStore.data.map { it.themeMode() }

  suspend fun setThemeMode(mode: ThemeMode) {
    dataStore.edit { it[Keys.THEME_MODE] = mode.name }
  }

  val pureBlack: Flow<Boolean> = dataStore.data.map { it.pureBlack() }

  suspend fun setPureBlack(enabled: Boolean) {
    dataStore.edit { it[Keys.PURE_BLACK] = enabled }
  }

  val accent: Flow<Color> = dataStore.data.map { it.accent() }

  suspend fun setAccent(color: Color) {
    // The accent is stored as its ARGB Int written as a decimal string; for example, opaque white
    // is 0xFFFFFFFF, which is -1 as a signed Int and is stored as "-1".
    dataStore.edit { it[Keys.ACCENT] = color.toArgb().toString() }
  }

  val widgetStyle: Flow<WidgetStyle> = dataStore.data.map { it.widgetStyle() }

  suspend fun setWidgetStyle(style: WidgetStyle) {
    dataStore.edit { prefs ->
      val bg = style.backgroundColor
      // A null background colour deletes the key instead of writing a value, while the other four
      // fields are always written.
      if (bg == null) prefs.remove(Keys.WIDGET_BG_COLOR) else prefs[Keys.WIDGET_BG_COLOR] = bg.toArgb()
      prefs[Keys.WIDGET_BG_ALPHA] = style.backgroundAlpha
      prefs[Keys.WIDGET_FROST] = style.frost
      // The label and time colours are stored by their name strings.
      prefs[Keys.WIDGET_LABEL_COLOR] = style.labelColor.name
      prefs[Keys.WIDGET_TIME_COLOR] = style.timeColor.name
    }
  }

  // Clears every setting but keeps the current cities, with their labels reset to the defaults.
  suspend fun resetToDefaults() {
    dataStore.edit { prefs ->
      val defaultCities = prefs.cities().map { it.copy(label = City.defaultLabel(it.zoneIdName)) }
      prefs.clear()
      // The kept cities are written back as a JSON list, the only key left after the reset.
      prefs[Keys.CITIES] = Json.encodeToString(defaultCities)
    }
  }

  // All settings combined into a single stream.
  val widgetState: Flow<WidgetState> =
    dataStore.data.map { prefs ->
      WidgetState(
        cities = prefs.cities(),
        showFlags = prefs.showFlags(),
        timeFormat = prefs.timeFormat(),
        themeMode = prefs.themeMode(),
        pureBlack = prefs.pureBlack(),
        accent = prefs.accent(),
        style = prefs.widgetStyle(),
      )
    }
}
