/*
 * Packs a city and the shared rename state into a no-argument callback that records that city when
 * called.
 */
package io.github.valnerix.zham

import androidx.compose.runtime.MutableState

// Marks the city as the one being renamed.
class WorldClockScreenRenameAction(
    private val city: City,
    private val renamingState: MutableState<City>,
) : () -> Unit {
    override operator fun invoke() {
        renamingState.value = city
    }
}
