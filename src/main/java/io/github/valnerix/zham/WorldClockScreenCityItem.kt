/*
 * Draws one city row of the clock list. It reads the shared current time and builds remove, rename
 * and drag-stop callbacks. It hands these to SwipeableClockRow together with a drag handle
 * modifier from the reorderable scope.
 */
package io.github.valnerix.zham

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import sh.calvin.reorderable.ReorderableCollectionItemScope

class WorldClockScreenCityItem(
    private val city: City,
    private val formatter: DateTimeFormatter,
    private val showFlags: Boolean,
    private val onRemoveCity: (City) -> Unit,
    private val onReorder: (List<City>) -> Unit,
    private val itemsState: MutableState<List<City>>,
    private val nowState: MutableState<ZonedDateTime>,
    private val renamingState: MutableState<City>,
) {
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        // Reading nowState here subscribes this row to it, so each new time value recomposes the
        // row.
        val time = nowState.value
        // Remembered with the handler and city as keys, so the callback is rebuilt only when
        // either of them changes.
        val onRemove: () -> Unit = remember(onRemoveCity, city) {
            { onRemoveCity(city) }
        }
        val onRename = remember(city) {
            WorldClockScreenRenameAction(city, renamingState)
        }
        // The drag-stop action reports the whole list, not just this row, to onReorder.
        val onReorderAction = remember(onReorder, itemsState) {
            WorldClockScreenReorderAction(onReorder, itemsState)
        }
        // draggableHandle is only reachable inside the reorderable item scope, which is why the
        // modifier is built within with(scope).
        SwipeableClockRow(
            city, time, formatter, showFlags, onRemove, onRename,
            with(scope) { Modifier.draggableHandle(onDragStopped = onReorderAction) },
        )
    }
}
