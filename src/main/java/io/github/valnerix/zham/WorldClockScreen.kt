/*
 * The clock list tab: a top bar with the settings button, one ticking row per city, and the
 * dialogs that the list and the settings raise (city picker, rename, settings, licences, restore).
 */
package io.github.valnerix.zham

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import sh.calvin.reorderable.rememberReorderableLazyListState

/** The value of renamingState while no rename dialog is open. */
private val notRenaming = City("", "")

private const val LICENSES = """Zham uses these libraries, each under the Apache License 2.0:

AndroidX: Activity, Compose UI, Foundation, Material 3, Material Icons, Navigation, Lifecycle, DataStore, Core
Kotlin standard library, kotlinx.coroutines, kotlinx.serialization
Okio
Reorderable (sh.calvin.reorderable)
ColorPicker Compose (com.github.skydoves)

https://www.apache.org/licenses/LICENSE-2.0"""

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorldClockScreen(
    cities: List<City>,
    onAddCity: (City) -> Unit,
    onRemoveCity: (City) -> Unit,
    onReorder: (List<City>) -> Unit,
    themeMode: ThemeMode,
    accent: Color,
    onSetTheme: (ThemeMode) -> Unit,
    onSetAccent: (Color) -> Unit,
    showFlags: Boolean,
    timeFormat: String,
    onSetShowFlags: (Boolean) -> Unit,
    onSetTimeFormat: (String) -> Unit,
    pureBlack: Boolean,
    onSetPureBlack: (Boolean) -> Unit,
    widgetStyle: WidgetStyle,
    onSetWidgetStyle: (WidgetStyle) -> Unit,
    autoWidgetBackground: Color,
    onRenameCity: (City, String) -> Unit,
    onRestoreDefaults: () -> Unit,
) {
    val nowState = remember { mutableStateOf(ZonedDateTime.now()) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            nowState.value = ZonedDateTime.now()
        }
    }
    val formatter = remember(timeFormat) { timeFormatter(timeFormat) }
    val itemsState = remember { mutableStateOf(cities) }
    LaunchedEffect(cities) { itemsState.value = cities }
    val lazyListState = rememberLazyListState()
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        val list = itemsState.value.toMutableList()
        val fromIndex = list.indexOfFirst { it.zoneIdName == from.key }
        val toIndex = list.indexOfFirst { it.zoneIdName == to.key }
        if (fromIndex >= 0 && toIndex >= 0) {
            list.add(toIndex, list.removeAt(fromIndex))
            itemsState.value = list
        }
    }
    val renamingState = remember { mutableStateOf(notRenaming) }
    val showCityPicker = remember { mutableStateOf(false) }
    val showSettings = remember { mutableStateOf(false) }
    val showAccentPicker = remember { mutableStateOf(false) }
    val showBgPicker = remember { mutableStateOf(false) }
    val showLicense = remember { mutableStateOf(false) }
    val confirmRestore = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = { WorldClockScreenSettingsButton(showSettings)(this) },
            )
        },
    ) { innerPadding ->
        WorldClockScreenContent(
            lazyListState, itemsState, reorderableState, formatter, showFlags, onRemoveCity,
            onReorder, nowState, renamingState, showCityPicker,
        )(innerPadding)
    }

    if (showCityPicker.value) {
        CityPickerDialog(cities, onAddCity, showCityPicker)
    }
    if (renamingState.value !== notRenaming) {
        RenameDialog(renamingState, onRenameCity)
    }
    if (showSettings.value) {
        Dialog(onDismissRequest = { showSettings.value = false }) {
            Surface(shape = MaterialTheme.shapes.large) {
                SettingsDialogProvider(
                    timeFormat, onSetTimeFormat, onSetTheme, themeMode, accent, onSetAccent,
                    widgetStyle, onSetWidgetStyle, autoWidgetBackground, showFlags, onSetShowFlags,
                    nowState.value, pureBlack, onSetPureBlack, showAccentPicker, showBgPicker,
                    showLicense, confirmRestore,
                )()
            }
        }
    }
    if (showLicense.value) {
        AlertDialog(
            onDismissRequest = { showLicense.value = false },
            confirmButton = { TextButton(onClick = { showLicense.value = false }) { Text("Close") } },
            title = { Text("Open-source licenses") },
            text = { Text(LICENSES) },
        )
    }
    if (confirmRestore.value) {
        AlertDialog(
            onDismissRequest = { confirmRestore.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmRestore.value = false
                    onRestoreDefaults()
                }) { Text("Restore") }
            },
            dismissButton = { TextButton(onClick = { confirmRestore.value = false }) { Text("Cancel") } },
            title = { Text("Restore settings?") },
            text = { Text("All settings go back to their defaults. Your cities stay, with their default names.") },
        )
    }
}

/** Lists the time-zone ids that match the typed text and are not in the list yet. */
@Composable
private fun CityPickerDialog(cities: List<City>, onAddCity: (City) -> Unit, showCityPicker: MutableState<Boolean>) {
    var query by remember { mutableStateOf("") }
    val allZones = remember { ZoneId.getAvailableZoneIds().sorted() }
    val listed = cities.map { it.zoneIdName }.toSet()
    val zones = allZones.filter { it !in listed && it.contains(query.trim().replace(' ', '_'), ignoreCase = true) }
    AlertDialog(
        onDismissRequest = { showCityPicker.value = false },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { showCityPicker.value = false }) { Text("Cancel") } },
        title = { Text("Add city") },
        text = {
            Column {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    label = { Text("Search") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    items(
                        zones.size,
                        key = ItemKeyLambda({ it as String }, zones),
                        contentType = ItemContentTypeLambda(NullItemLambda, zones),
                    ) { index ->
                        val zone = zones[index]
                        Text(
                            zone,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    showCityPicker.value = false
                                    onAddCity(City(City.defaultLabel(zone), zone))
                                }
                                .padding(vertical = 12.dp),
                        )
                    }
                }
            }
        },
    )
}

/** Edits the label of the city in renamingState; an empty label is not stored. */
@Composable
private fun RenameDialog(renamingState: MutableState<City>, onRenameCity: (City, String) -> Unit) {
    val city = renamingState.value
    var label by remember(city) { mutableStateOf(city.label) }
    val close = { renamingState.value = notRenaming }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = {
            TextButton(
                onClick = {
                    onRenameCity(city, label.trim())
                    close()
                },
                enabled = label.isNotBlank(),
            ) { Text("Rename") }
        },
        dismissButton = { TextButton(onClick = close) { Text("Cancel") } },
        title = { Text("Rename city") },
        text = {
            OutlinedTextField(
                value = label,
                onValueChange = { label = it },
                label = { Text("Label") },
                singleLine = true,
            )
        },
    )
}
