package io.github.valnerix.zham

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Swatch row for picking the accent color: a swatch for each preset,
 * followed by a "+" swatch that toggles the custom color picker. The picker
 * state lives in WorldClockScreen, so it's passed in rather than created here.
 */
@Composable
fun FlowRowScope.AccentPickerContent(
    accent: Color,
    onSetAccent: (Color) -> Unit,
    showPicker: MutableState<Boolean>,
) {
    // A preset shows as selected only when it equals the accent and the picker is closed, so while
    // the picker is open the thick "+" border is the only highlight. Clicking a preset closes the
    // picker before applying its color.
    accentPresets.forEach { color ->
        AccentSwatch(
            color = color,
            selected = color == accent && !showPicker.value,
            onClick = {
                showPicker.value = false
                onSetAccent(color)
            },
        )
    }
    // "+" toggles the custom color picker. It is filled with the current
    // accent and gets a thicker border while the picker is shown.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(accent)
            .border(
                width = if (showPicker.value) 3.dp else 1.dp,
                color = MaterialTheme.colorScheme.onSurface,
                shape = CircleShape,
            )
            .clickable { showPicker.value = !showPicker.value },
        contentAlignment = Alignment.Center,
    ) {
        // The icon is tinted onSurface like the border, not from the accent fill, and screen
        // readers announce its description for this swatch.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Custom color",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
