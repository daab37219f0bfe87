/*
 * The pieces of the settings dialog: time format presets, menu and preview, the theme button's
 * content, the accent swatches and colour picker, and the widget style controls.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

const val DEFAULT_TIME_FORMAT = "HH:mm:ss"

val timeFormatPresets = listOf("HH:mm:ss", "HH:mm", "hh:mm:ss a", "h:mm a")

/** The formatter of a pattern, or of the default pattern when this one is invalid. */
fun timeFormatter(pattern: String): DateTimeFormatter =
    DateTimeFormatter.ofPattern(validTimePattern(pattern))

/** The pattern itself when it formats a zoned time, else the default pattern. */
fun validTimePattern(pattern: String): String =
    if (runCatching { DateTimeFormatter.ofPattern(pattern).format(ZonedDateTime.now()) }.isSuccess)
        pattern else DEFAULT_TIME_FORMAT

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.TimeFormatMenu(
    isCustom: Boolean,
    now: ZonedDateTime,
    currentTimeFormat: String,
    showMenu: Boolean,
    onSetTimeFormat: (String) -> Unit,
) {
    val shown = if (isCustom) "Custom" else now.format(timeFormatter(currentTimeFormat))
    OutlinedTextField(
        value = shown,
        onValueChange = {},
        readOnly = true,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showMenu) },
        modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
    )
    // The box's expanded flag belongs to the caller, so a choice hides the menu through this local
    // flag, which starts anew each time the box opens or closes.
    val close = remember(showMenu) { mutableStateOf(false) }
    ExposedDropdownMenu(expanded = showMenu && !close.value, onDismissRequest = { close.value = true }) {
        timeFormatPresets.forEach { preset ->
            DropdownMenuItem(
                text = { Text(now.format(DateTimeFormatter.ofPattern(preset))) },
                onClick = { close.value = true; onSetTimeFormat(preset) },
            )
        }
        // A preset pattern has no custom field; a space keeps it in effect and shows the field.
        DropdownMenuItem(
            text = { Text("Custom") },
            onClick = {
                close.value = true
                if (!isCustom) onSetTimeFormat("$currentTimeFormat ")
            },
        )
    }
}

@Composable
fun TimeFormatSupportingText(customValid: Boolean, now: ZonedDateTime, currentTimeFormat: String) {
    if (customValid && validTimePattern(currentTimeFormat) == currentTimeFormat) {
        Text(now.format(DateTimeFormatter.ofPattern(currentTimeFormat)))
    } else {
        Text("Invalid pattern", color = MaterialTheme.colorScheme.error)
    }
}

@Composable
fun ThemeButtonContent(themeMode: ThemeMode) {
    val (icon, name) = when (themeMode) {
        ThemeMode.SYSTEM -> ZhamIcons.themeSystem to "System"
        ThemeMode.LIGHT -> ZhamIcons.themeLight to "Light"
        ThemeMode.DARK -> ZhamIcons.themeDark to "Dark"
    }
    Icon(icon, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(name)
}

val defaultAccent = Color(0xFF1E88E5)

val accentPresets = listOf(
    defaultAccent, Color(0xFF43A047), Color(0xFFE53935), Color(0xFFFB8C00), Color(0xFF8E24AA),
)

@Composable
fun AccentSwatch(color: Color, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(color)
            .border(
                width = if (selected) 3.dp else 1.dp,
                color = MaterialTheme.colorScheme.onSurface,
                shape = CircleShape,
            )
            .clickable(onClick = onClick),
    )
}

/** A picker state whose value is read from and written to its owner. */
private fun hoisted(shown: Boolean, onChange: (Boolean) -> Unit) = object : MutableState<Boolean> {
    override var value: Boolean
        get() = shown
        set(v) = onChange(v)

    override fun component1() = shown
    override fun component2() = onChange
}

@Composable
private fun ColorPicker(initial: Color, onPick: (Color) -> Unit) {
    HsvColorPicker(
        modifier = Modifier.fillMaxWidth().height(200.dp),
        controller = rememberColorPickerController(),
        initialColor = initial,
        onColorChanged = { if (it.fromUser) onPick(it.color) },
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColorChooser(
    currentCustomColor: Color,
    showPicker: Boolean,
    onShowPickerChange: (Boolean) -> Unit,
    onPick: (Color) -> Unit,
) {
    Column {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AccentPickerContent(currentCustomColor, onPick, hoisted(showPicker, onShowPickerChange))
        }
        if (showPicker) ColorPicker(currentCustomColor, onPick)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TextColorChoice(title: String, selected: WidgetTextColor, onSelect: (WidgetTextColor) -> Unit) {
    Text(title, style = MaterialTheme.typography.titleMedium)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        WidgetTextColor.entries.forEach { color ->
            FilterChip(
                selected = color == selected,
                onClick = { onSelect(color) },
                label = { Text(color.label) },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WidgetStyleSettings(
    widgetStyle: WidgetStyle,
    onSetWidgetStyle: (WidgetStyle) -> Unit,
    autoWidgetBackground: Color,
    showBgPicker: Boolean,
    onShowBgPickerChange: (Boolean) -> Unit,
) {
    Text("Background", style = MaterialTheme.typography.titleMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        FilterChip(
            selected = widgetStyle.backgroundColor == null,
            onClick = {
                onShowBgPickerChange(false)
                onSetWidgetStyle(widgetStyle.copy(backgroundColor = null))
            },
            label = { Text("Auto") },
            leadingIcon = { AccentSwatch(autoWidgetBackground, false) {} },
        )
        FilterChip(
            selected = widgetStyle.backgroundColor != null,
            onClick = { onShowBgPickerChange(!showBgPicker) },
            label = { Text("Custom background") },
        )
    }
    if (showBgPicker) {
        ColorPicker(widgetStyle.backgroundColor ?: autoWidgetBackground) {
            onSetWidgetStyle(widgetStyle.copy(backgroundColor = it))
        }
    }
    Text("Opacity", style = MaterialTheme.typography.titleMedium)
    Slider(
        value = widgetStyle.backgroundAlpha,
        onValueChange = { onSetWidgetStyle(widgetStyle.copy(backgroundAlpha = it)) },
    )
    Text("Frost", style = MaterialTheme.typography.titleMedium)
    Slider(
        value = widgetStyle.frost,
        onValueChange = { onSetWidgetStyle(widgetStyle.copy(frost = it)) },
    )
    TextColorChoice("Label colour", widgetStyle.labelColor) {
        onSetWidgetStyle(widgetStyle.copy(labelColor = it))
    }
    TextColorChoice("Time colour", widgetStyle.timeColor) {
        onSetWidgetStyle(widgetStyle.copy(timeColor = it))
    }
}
