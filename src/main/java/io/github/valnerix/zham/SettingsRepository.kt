/*
 * Turns stored settings into typed values with defaults. A Preferences snapshot from the single
 * "settings" DataStore is passed to extension readers, and each reader maps one or more keys to a
 * value. When a key is absent or unparsable, the reader falls back to a fixed default.
 */
package io.github.valnerix.zham

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val Context.dataStore by preferencesDataStore(name = "settings")

object Keys {
    val CITIES = stringPreferencesKey("cities")
    val TIME_FORMAT = stringPreferencesKey("time_format")
    val SHOW_FLAGS = booleanPreferencesKey("show_flags")
    val THEME_MODE = stringPreferencesKey("theme_mode")
    val PURE_BLACK = booleanPreferencesKey("pure_black")
    val ACCENT = stringPreferencesKey("accent")
    val WIDGET_BG_COLOR = intPreferencesKey("widget_bg_color")
    val WIDGET_BG_ALPHA = floatPreferencesKey("widget_bg_alpha")
    val WIDGET_FROST = floatPreferencesKey("widget_frost")
    val WIDGET_LABEL_COLOR = stringPreferencesKey("widget_label_color")
    val WIDGET_TIME_COLOR = stringPreferencesKey("widget_time_color")
}

object Clocks {
    val cities: List<City> = listOf(
        "Europe/London", "America/New_York", "Asia/Tokyo", "Australia/Sydney",
    ).map { City(City.defaultLabel(it), it) }
}

fun MutablePreferences.setCities(cities: List<City>) {
    this[Keys.CITIES] = Json.encodeToString(cities)
}

fun MutablePreferences.setTimeFormat(pattern: String) {
    this[Keys.TIME_FORMAT] = pattern
}

fun MutablePreferences.setShowFlags(enabled: Boolean) {
    this[Keys.SHOW_FLAGS] = enabled
}

/**
 * A missing name or one matching no constant, such as "FOO", yields the default, because
 * runCatching swallows the exception from enumValueOf.
 */
private inline fun <reified E : Enum<E>> enumOrDefault(
    name: String?, default: E,
): E = name?.let { runCatching { enumValueOf<E>(it) }.getOrNull() } ?: default

/**
 * An absent key, a stored JSON null or unparsable text falls back to Clocks.cities; a stored "[]"
 * stays an empty list.
 */
fun Preferences.cities(): List<City> =
    this[Keys.CITIES]
        ?.let { runCatching { Json.decodeFromString(ListSerializer(City.serializer()).nullable, it) }.getOrNull() }
        ?: Clocks.cities

fun Preferences.timeFormat(): String =
    this[Keys.TIME_FORMAT] ?: DEFAULT_TIME_FORMAT

fun Preferences.showFlags(): Boolean =
    this[Keys.SHOW_FLAGS] ?: true

fun Preferences.themeMode(): ThemeMode =
    enumOrDefault(this[Keys.THEME_MODE], ThemeMode.SYSTEM)

fun Preferences.pureBlack(): Boolean =
    this[Keys.PURE_BLACK] ?: false

/**
 * Stored as text; anything that is not an integer, such as "abc", falls back to defaultAccent.
 */
fun Preferences.accent(): Color =
    this[Keys.ACCENT]?.toIntOrNull()?.let { Color(it) } ?: defaultAccent

/**
 * Each missing key falls back separately to the field of a default WidgetStyle, so a partly saved
 * style still loads.
 */
fun Preferences.widgetStyle(): WidgetStyle {
    val d = WidgetStyle()
    return WidgetStyle(
        backgroundColor = this[Keys.WIDGET_BG_COLOR]?.let { Color(it) } ?: d.backgroundColor,
        backgroundAlpha = this[Keys.WIDGET_BG_ALPHA] ?: d.backgroundAlpha,
        frost = this[Keys.WIDGET_FROST] ?: d.frost,
        labelColor = enumOrDefault(this[Keys.WIDGET_LABEL_COLOR], d.labelColor),
        timeColor = enumOrDefault(this[Keys.WIDGET_TIME_COLOR], d.timeColor),
    )
}

/*
 * SettingsRepository:
 * Exposes app settings kept in a Preferences DataStore as Flows and writes them back through
 * suspend setters. Each Flow maps every DataStore snapshot through a reader on the preferences, so
 * collectors get a new value after each edit. Each setter runs inside dataStore.edit, which
 * applies its changes as one atomic update. widgetState builds all settings from a single
 * snapshot, so its fields always agree with each other.
 */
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
