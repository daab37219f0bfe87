/*
 * Checks that SettingsRepository writes survive into a fresh repository, that bad or missing
 * stored values fall back to defaults, and what resetToDefaults keeps. Each test clears the app's
 * DataStore first, writes through one repository and reads through a new one, so the values must
 * come from the store and not from an instance's memory. A few keys are written raw through Keys
 * to hand the parser values it cannot use.
 */
package io.github.valnerix.zham

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The trailing Unit makes runBlocking return Unit, so the expression-bodied test method
     * returns nothing.
     */
    @Before fun freshStore() = runBlocking { context.dataStore.edit { it.clear() }; Unit }

    /**
     * Written in all three tests as the non-default style.
     */
    private val style = WidgetStyle(Color.Red, 0.5f, 0.25f, WidgetTextColor.WHITE, WidgetTextColor.BLACK)

    @Test fun settingsComeBackInANewRepository() = runBlocking {
        SettingsRepository(context).apply {
            setCities(listOf(City("Home", "Asia/Tokyo")))
            setTimeFormat("h:mm a")
            setShowFlags(false)
            setThemeMode(ThemeMode.DARK)
            setPureBlack(true)
            setAccent(Color.Green)
            setWidgetStyle(style)
        }
        val state = SettingsRepository(context).widgetState.first()
        // WidgetState's positional order: cities, showFlags, timeFormat, themeMode, pureBlack,
        // accent, style.
        assertEquals(WidgetState(listOf(City("Home", "Asia/Tokyo")), false, "h:mm a", ThemeMode.DARK, true, Color.Green, style), state)
    }

    @Test fun missingOrUnparsableValuesFallBack() = runBlocking {
        context.dataStore.edit {
            it[Keys.CITIES] = "not json"
            it[Keys.THEME_MODE] = "FOO"
            it[Keys.ACCENT] = "abc"
            it[Keys.WIDGET_LABEL_COLOR] = "PINK"
            it[Keys.WIDGET_FROST] = 0.75f
        }
        val state = SettingsRepository(context).widgetState.first()
        // Each bad value falls back on its own: cities to Clocks.cities, theme to SYSTEM, accent
        // to defaultAccent, label colour to its default, while the valid frost 0.75 is kept and
        // unwritten keys give flags on and HH:mm:ss.
        assertEquals(WidgetState(Clocks.cities, true, "HH:mm:ss", ThemeMode.SYSTEM, false, defaultAccent, WidgetStyle(frost = 0.75f)), state)
        context.dataStore.edit { it[Keys.CITIES] = "[]" }
        // An empty JSON array parses and stays empty, unlike unparsable text, which yields the
        // default cities.
        assertEquals(emptyList<City>(), SettingsRepository(context).cities.first())
        // A null background removes the stored colour.
        SettingsRepository(context).setWidgetStyle(style)
        SettingsRepository(context).setWidgetStyle(style.copy(backgroundColor = null))
        assertEquals(null, SettingsRepository(context).widgetStyle.first().backgroundColor)
    }

    @Test fun resetKeepsCitiesWithDefaultLabels() = runBlocking {
        val repository = SettingsRepository(context)
        repository.setCities(listOf(City("Big Apple", "America/New_York")))
        repository.setShowFlags(false)
        repository.setWidgetStyle(style)
        repository.resetToDefaults()
        val state = SettingsRepository(context).widgetState.first()
        // Reset keeps the zone but puts back its default label, New York for America/New_York.
        assertEquals(listOf(City("New York", "America/New_York")), state.cities)
        assertEquals(true, state.showFlags)
        assertEquals(WidgetStyle(), state.style)
    }
}
