/*
 * Renders a Material 3 date picker whose selection is held in the supplied state.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

internal class DatePickerContent(private val dpState: DatePickerState) {
    /**
     * Callable only with a ColumnScope receiver.
     */
    @Composable
    fun ColumnScope.invoke() {
        DatePicker(dpState)
    }
}
