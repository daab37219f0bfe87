/*
 * Renders the app's settings form as one scrollable column. Current values arrive as constructor
 * parameters, and every edit is handed out through the matching onSet callback rather than stored
 * here, so a change appears only after the caller recomposes with the new value. The four
 * MutableState parameters are shared with the caller: this content only writes to them (to true,
 * or to whatever a child asks for), and the code that owns them decides what each flag opens.
 * Sections run top to bottom: flags, time format, theme and pure black, accent, widget, then the
 * footer buttons.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The scrollable settings column: show flags, time format, theme + pure black,
 * accent color, widget style, and the open-source licenses / restore buttons.
 */
class SettingsDialogContent(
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
    private val confirmRestore: MutableState<Boolean>,
) {
    /**
     * Declared as an operator so an instance can be called directly, as in
     * SettingsDialogContent(...)(), inside a composable scope.
     */
    @Composable
    operator fun invoke() {
        // The padding comes before verticalScroll, so the padding stays fixed outside the
        // scrolling area. rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier.padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Show flags", style = MaterialTheme.typography.titleLarge)
                Switch(checked = showFlags, onCheckedChange = onSetShowFlags)
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text("Time format", style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(8.dp))
            // isPreset drives two things: the dropdown's custom flag and whether the free-text
            // field below is shown. If a typed pattern ever equals one of timeFormatPresets, the
            // field disappears on the next recomposition.
            val isPreset = timeFormatPresets.contains(timeFormat)
            // The menu's open state is local and remembered. Unlike the dialog flags it is not
            // hoisted, so it resets to closed whenever this content leaves composition.
            var showFormatMenu by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = showFormatMenu,
                onExpandedChange = { showFormatMenu = it },
            ) {
                TimeFormatMenu(
                    isCustom = !isPreset,
                    now = now,
                    currentTimeFormat = timeFormat,
                    showMenu = showFormatMenu,
                    onSetTimeFormat = onSetTimeFormat,
                )
            }
            if (!isPreset) {
                // DateTimeFormatter.ofPattern throws IllegalArgumentException on a malformed
                // pattern, and runCatching turns that into false. The result feeds both isError
                // and the supporting text.
                val customValid = runCatching {
                    DateTimeFormatter.ofPattern(timeFormat)
                }.isSuccess
                // Every keystroke goes straight to onSetTimeFormat, so the caller receives
                // intermediate patterns even when they are invalid. The field shows the new text
                // only once timeFormat comes back changed.
                OutlinedTextField(
                    value = timeFormat,
                    onValueChange = onSetTimeFormat,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Custom pattern") },
                    supportingText = {
                        TimeFormatSupportingText(
                            customValid = customValid,
                            now = now,
                            currentTimeFormat = timeFormat,
                        )
                    },
                    isError = !customValid,
                    singleLine = true,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text("Theme", style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(8.dp))
            // The lambda is keyed on onSetTheme and themeMode. It is rebuilt when either changes,
            // so each click advances from the current mode through next(). Without themeMode as a
            // key, it would keep calling next() on a stale mode.
            val cycle = remember(onSetTheme, themeMode) {
                { onSetTheme(themeMode.next()) }
            }
            OutlinedButton(onClick = cycle) {
                ThemeButtonContent(themeMode)
            }

            // Pure-black (AMOLED) background, only meaningful when the theme is
            // not light.
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Pure black", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "AMOLED black background in dark mode",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // When the theme is LIGHT the switch is disabled but still shows the stored
                // pureBlack value, and that value is left unchanged.
                Switch(
                    checked = pureBlack,
                    onCheckedChange = onSetPureBlack,
                    enabled = themeMode != ThemeMode.LIGHT,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text("Accent", style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(12.dp))
            // Reading showPicker.value here subscribes this composable to the shared flag. The
            // callback writes straight back, so the picker's visibility is owned by the caller.
            ColorChooser(
                currentCustomColor = accent,
                showPicker = showPicker.value,
                onShowPickerChange = { showPicker.value = it },
                onPick = onSetAccent,
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text("Widget", style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(8.dp))
            // Same hoisting pattern as the accent picker, using showBgPicker. autoWidgetBackground
            // is passed through unchanged.
            WidgetStyleSettings(
                widgetStyle = widgetStyle,
                onSetWidgetStyle = onSetWidgetStyle,
                autoWidgetBackground = autoWidgetBackground,
                showBgPicker = showBgPicker.value,
                onShowBgPickerChange = { showBgPicker.value = it },
            )

            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Only raises the shared showLicense flag; showing the licenses is left to whoever
                // observes it.
                TextButton(
                    onClick = { showLicense.value = true },
                    contentPadding = PaddingValues(0.dp),
                ) { Text("Open-source licenses") }
                // Only asks for confirmation by setting confirmRestore. Nothing is reset here, and
                // the actual restore depends on the caller acting on that flag.
                TextButton(
                    onClick = { confirmRestore.value = true },
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text("Restore settings")
                }
            }
        }
    }
}
