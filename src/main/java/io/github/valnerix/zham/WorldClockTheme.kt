/*
 * The theme mode setting and the Material 3 theme that follows it, the accent and pure black.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ThemeMode {
    SYSTEM, LIGHT, DARK;

    fun next(): ThemeMode = entries[(ordinal + 1) % entries.size]
}

@Composable
fun WorldClockTheme(
    themeMode: ThemeMode,
    accent: Color,
    pureBlack: Boolean,
    content: @Composable () -> Unit,
) {
    val dark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    MaterialTheme(colorScheme = worldClockColorScheme(dark, accent, pureBlack), content = content)
}

/** The app's colours; the widget's themed background is this scheme's surface. */
fun worldClockColorScheme(dark: Boolean, accent: Color, pureBlack: Boolean): ColorScheme = when {
    dark && pureBlack -> darkColorScheme(
        primary = accent, background = Color.Black, surface = Color.Black,
    )
    dark -> darkColorScheme(primary = accent)
    else -> lightColorScheme(primary = accent)
}
