/*
 * Renders a settings icon button for a top bar row. Tapping it sets a shared flag to true, and the
 * holders of that flag react to it.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Top bar action that opens the settings.
class WorldClockScreenSettingsButton(
    private val showSettingsState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Only sets the flag and never clears it, so hiding settings again depends on another
        // writer of this state.
        IconButton(onClick = { showSettingsState.value = true }) {
            // The content description gives screen readers a label for this icon-only button.
            Icon(Icons.Default.Settings, contentDescription = "Settings")
        }
    }
}
