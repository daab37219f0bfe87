/*
 * Renders a full-width outlined button as a lazy list item. Tapping it sets the shared picker flag
 * to true.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Button below the list that opens the city picker.
class WorldClockScreenPickerButton(
    private val showPickerState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The click only raises the flag; showing the picker and clearing the flag afterwards are
        // left to other holders of showPickerState.
        OutlinedButton(
            onClick = { showPickerState.value = true },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Add city")
        }
    }
}
