package io.github.valnerix.zham

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import java.time.ZonedDateTime
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState

private class SettingsDialogProvider(
  private val timeFormat: String,
  private val onSetTimeFormat: (String) -> Unit,
  private val onSetTheme: (ThemeMode) -> Unit,
  private val themeMode: ThemeMode,
  private val accent: Color,
  private val onSetAccent: (Color) -> Unit,
  private val showFlags: Boolean,
  private val onSetShowFlags: (Boolean) -> Unit,
  private val now: ZonedDateTime,
  private val showLicense: MutableState<Boolean>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Only fontScale is divided, so sp text shrinks while dp spacing stays unchanged. A system
    // scale of 1.2 becomes 1.0, and 1.0 becomes about 0.83.
    val d = LocalDensity.current
    // Shrink the font scale inside the dialog
    CompositionLocalProvider(
      LocalDensity provides Density(
        density = d.density,
        fontScale = d.fontScale / 1.2f
      )
    ) {
      // The trailing () invokes the content at once, inside the scaled density.
      SettingsDialogContent(
        timeFormat = timeFormat,
        onSetTimeFormat = onSetTimeFormat,
        onSetTheme = onSetTheme,
        themeMode = themeMode,
        accent = accent,
        onSetAccent = onSetAccent,
        showFlags = showFlags,
        onSetShowFlags = onSetShowFlags,
        now = now,
        showLicense = showLicense
      )()
    }
  }
}
