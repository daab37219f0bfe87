/*
 * Settings icon button for a top bar row that opens settings by setting a shared flag to true; it
 * never sets the flag back to false.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun RowScope.SettingsButton(showSettings: MutableState<Boolean>) {
  // remember with no key builds the click lambda once, so it keeps writing to the state object
  // from the first composition.
  IconButton(onClick = remember { { showSettings.value = true } }) {
    Icon(Icons.Default.Settings, contentDescription = "Settings")
  }
}
