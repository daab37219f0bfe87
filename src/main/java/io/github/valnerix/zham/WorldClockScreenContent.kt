/*
 * Lays out the body of the main clock screen as a LazyColumn: one reorderable row per city in the
 * shared list, followed by an add-city button. Every field is passed unchanged into
 * WorldClockScreenCityItems or the picker button. The class keeps no state of its own; the list,
 * time, rename and picker values live in the MutableStates it is given.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import sh.calvin.reorderable.ReorderableLazyListState

class WorldClockScreenContent(
    private val lazyListState: LazyListState,
    private val itemsState: MutableState<List<City>>,
    private val reorderableState: ReorderableLazyListState,
    private val formatter: DateTimeFormatter,
    private val showFlags: Boolean,
    private val onRemoveCity: (City) -> Unit,
    private val onReorder: (List<City>) -> Unit,
    private val nowState: MutableState<ZonedDateTime>,
    private val renamingState: MutableState<City>,
    private val showPickerState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Applies the scaffold's inner padding first, then a fixed 16 dp margin inside it.
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(16.dp)
        LazyColumn(
            modifier,
            lazyListState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The list is read inside the builder, so assigning a new list to itemsState rebuilds
            // the items. Count, keys and lookups all use this one snapshot.
            val cities = itemsState.value
            val cityItems = WorldClockScreenCityItems(
                cities, reorderableState, formatter, showFlags, onRemoveCity, onReorder,
                itemsState, nowState, renamingState,
            )
            // Keys each row by zone name, the same key ReorderableItem uses, so rows keep their
            // identity while they move. With three cities, indexes 0 to 2 get zone-name keys and
            // the button follows as the fourth item.
            items(
                cities.size,
                key = { index -> cities[index].zoneIdName },
            ) { index ->
                cityItems.invoke(this, index)
            }
            // The button has no key and is not wrapped in ReorderableItem, so it stays after every
            // city and is never dragged.
            item {
                WorldClockScreenPickerButton(showPickerState).invoke(this)
            }
        }
    }
}
