/*
 * One city of the clock list: flag, label and the city's time, with a drag handle for reordering.
 * Swiping the row left uncovers its rename and delete actions.
 */
package io.github.valnerix.zham

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Composable
fun SwipeableClockRow(
    city: City,
    time: ZonedDateTime,
    formatter: DateTimeFormatter,
    showFlags: Boolean,
    onRemove: () -> Unit,
    onRename: () -> Unit,
    handleModifier: Modifier,
) {
    val actionWidthPx = with(LocalDensity.current) { 112.dp.toPx() }
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxWidth()) {
        Row(Modifier.matchParentSize(), horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = {
                scope.launch { resetSwipeOffset(offsetX) }
                onRename()
            }) { Icon(Icons.Default.Edit, contentDescription = "Rename") }
            IconButton(onClick = onRemove) { Icon(ZhamIcons.delete, contentDescription = "Delete") }
        }
        Surface(
            tonalElevation = 2.dp,
            shape = MaterialTheme.shapes.medium,
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .draggable(
                    state = rememberDraggableState { delta ->
                        // Undispatched, so the offset is up to date when the drag stops.
                        scope.launch(start = CoroutineStart.UNDISPATCHED) { dragSwipeOffset(offsetX, delta, actionWidthPx) }
                    },
                    orientation = Orientation.Horizontal,
                    // Past half the actions' width the row stays open, else it closes again.
                    onDragStopped = {
                        animateSwipeOffset(offsetX, if (offsetX.value < -actionWidthPx / 2) -actionWidthPx else 0f)
                    },
                ),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                if (showFlags) {
                    Text(Flags.emojiFor(city.zoneIdName), style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(12.dp))
                }
                Text(city.label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                Text(time.withZoneSameInstant(city.zone).format(formatter), style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.width(8.dp))
                Icon(ZhamIcons.dragHandle, contentDescription = "Reorder", modifier = handleModifier)
            }
        }
    }
}
