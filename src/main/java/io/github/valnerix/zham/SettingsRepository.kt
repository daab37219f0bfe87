/*
 * Turns stored settings into typed values with defaults. A Preferences snapshot from the single
 * "settings" DataStore is passed to extension readers, and each reader maps one or more keys to a
 * value. When a key is absent or unparsable, the reader falls back to a fixed default.
 */
package io.github.valnerix.zham

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

val Context.dataStore by preferencesDataStore(name = "settings")

/**
 * A missing name or one matching no constant, such as "FOO", yields the default, because
 * runCatching swallows the exception from enumValueOf.
 */
private inline fun <reified E : Enum<E>> enumOrDefault(
    name: String?, default: E,
): E = name?.let { runCatching { enumValueOf<E>(it) }.getOrNull() } ?: default

/**
 * Only an absent key or a stored JSON null falls back to Clocks.cities; a stored "[]" stays an
 * empty list.
 */
fun Preferences.cities(): List<City> =
    this[Keys.CITIES]
        ?.let { Json.decodeFromString(ListSerializer(City.serializer()).nullable, it) }
        ?: Clocks.cities

fun Preferences.timeFormat(): String =
    this[Keys.TIME_FORMAT] ?: "HH:mm:ss"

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
