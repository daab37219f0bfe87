/*
 * Wraps the settings dialog in an object that can be called as a composable lambda. The caller
 * builds it with the current settings, their setter callbacks and four shared
 * MutableState<Boolean> flags, then calls it during composition. Each call lowers the text scale
 * and passes every constructor value unchanged to SettingsDialogContent. The flags are passed by
 * reference, so writes to them inside the content reach their owner.
 */
package io.github.valnerix.zham

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import java.time.ZonedDateTime
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState

class SettingsDialogProvider(
  private val timeFormat: String,
  private val onSetTimeFormat: (String) -> Unit,
  private val onSetTheme: (ThemeMode) -> Unit,
  private val themeMode: ThemeMode,
  private val accent: Color,
  private val onSetAccent: (Color) -> Unit,
  private val widgetStyle: WidgetStyle,
  private val onSetWidgetStyle: (WidgetStyle) -> Unit,
  private val autoWidgetBackground: Color,
  private val showFlags: Boolean,
  private val onSetShowFlags: (Boolean) -> Unit,
  private val now: ZonedDateTime,
  private val pureBlack: Boolean,
  private val onSetPureBlack: (Boolean) -> Unit,
  private val showPicker: MutableState<Boolean>,
  private val showBgPicker: MutableState<Boolean>,
  private val showLicense: MutableState<Boolean>,
  private val confirmRestore: MutableState<Boolean>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Only fontScale is divided and density is copied as is, so dp sizes stay the same while sp
    // text shrinks. For example, a system fontScale of 1.2 becomes 1.0, and 1.0 becomes about
    // 0.83.
    val d = LocalDensity.current
    // Shrink the font scale inside the dialog
    CompositionLocalProvider(
      LocalDensity provides Density(
        density = d.density,
        fontScale = d.fontScale / 1.2f
      )
    ) {
      // The trailing () invokes the value SettingsDialogContent returns, inside the provider
      // block, so that content reads the reduced density.
      SettingsDialogContent(
        timeFormat = timeFormat,
        onSetTimeFormat = onSetTimeFormat,
        onSetTheme = onSetTheme,
        themeMode = themeMode,
        accent = accent,
        onSetAccent = onSetAccent,
        widgetStyle = widgetStyle,
        onSetWidgetStyle = onSetWidgetStyle,
        autoWidgetBackground = autoWidgetBackground,
        showFlags = showFlags,
        onSetShowFlags = onSetShowFlags,
        now = now,
        pureBlack = pureBlack,
        onSetPureBlack = onSetPureBlack,
        showPicker = showPicker,
        showBgPicker = showBgPicker,
        showLicense = showLicense,
        confirmRestore = confirmRestore
      )()
    }
  }
}
