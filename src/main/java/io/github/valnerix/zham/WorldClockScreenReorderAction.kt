/*
 * Wraps the reorder handler in a no-argument callback that passes it the list held in shared
 * state. The list is read at call time, not when the callback is built.
 */
package io.github.valnerix.zham

import androidx.compose.runtime.MutableState

// Reports the current order of the cities once a drag stops.
class WorldClockScreenReorderAction(
    private val onReorder: (List<City>) -> Unit,
    private val itemsState: MutableState<List<City>>,
) : () -> Unit {
    override operator fun invoke() {
        onReorder(itemsState.value)
    }
}
