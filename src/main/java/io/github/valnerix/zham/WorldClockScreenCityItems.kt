/*
 * Turns a list index into a reorderable row. It looks up the city and wraps it in a
 * ReorderableItem keyed by the city's zone name. It then builds a fresh WorldClockScreenCityItem
 * to draw the row inside that item's scope.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class WorldClockScreenCityItems(
    private val cities: List<City>,
    private val reorderableState: ReorderableLazyListState,
    private val formatter: DateTimeFormatter,
    private val showFlags: Boolean,
    private val onRemoveCity: (City) -> Unit,
    private val onReorder: (List<City>) -> Unit,
    private val itemsState: MutableState<List<City>>,
    private val nowState: MutableState<ZonedDateTime>,
    private val renamingState: MutableState<City>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within cities; the caller passes the list size as the item count, so
        // indexes run from 0 to size minus one.
        val city = cities[index]
        with(scope) {
            // This key has to equal the key the lazy list gives the same item, here zoneIdName, so
            // the library can track the row while it is dragged. Two cities sharing a zone name
            // would produce duplicate keys.
            ReorderableItem(reorderableState, city.zoneIdName) { isDragging ->
                WorldClockScreenCityItem(
                    city, formatter, showFlags, onRemoveCity, onReorder,
                    itemsState, nowState, renamingState,
                ).invoke(this, isDragging)
            }
        }
    }
}
