/*
 * Drives MainActivity under Robolectric through the Compose test rule and checks both what the
 * screens show and what reaches the settings store. Each test starts from a cleared DataStore,
 * waits until the default cities render, and scrolls the list back to the top. Store writes land
 * off the test's own flow, so checks on stored values poll through eventually, which alternates
 * main-looper idling, advancing the Compose clock and short sleeps. Rows, dialogs and fields are
 * found by visible text, content descriptions and semantics actions.
 */
package io.github.valnerix.zham

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The rule launches MainActivity before freshStore runs, which is why freshStore waits for the
     * cleared store to show on screen.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each access builds a new repository and reads come back from the store itself.
     */
    private val repository get() = SettingsRepository(ApplicationProvider.getApplicationContext())

    @Before fun freshStore() {
        runBlocking { ApplicationProvider.getApplicationContext<android.app.Application>().dataStore.edit { it.clear() } }
        // Sydney is only in the default list, so the cleared store has reached the screen.
        waitFor("Sydney")
        // The list keeps an earlier test's first row in view; back to the top.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
    }

    /**
     * A node matches when any Text entry or its EditableText matches re in full; matches needs the
     * whole string, so "^\d\d:\d\d$" does not hit "09:30:00".
     */
    private fun matching(re: Regex) = SemanticsMatcher("text matches $re") { node ->
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }))
            .any { re.matches(it.text) }
    }

    /** Lets the main looper, the frames and the store's thread run until [done] holds. */
    private fun eventually(done: () -> Boolean) {
        // At most 200 rounds, each with a 20 ms sleep, so a few seconds of wall time at least
        // before the AssertionError.
        repeat(200) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            // Advancing the Compose clock by 50 ms a round moves animations and delayed effects
            // forward along with the looper.
            rule.mainClock.advanceTimeBy(50)
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun waitFor(text: String, substring: Boolean = false) =
        eventually { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(text: String) =
        eventually { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /**
     * Labels only, so assertions compare names and order, not zones.
     */
    private fun storedCities() = runBlocking { repository.cities.first() }.map { it.label }

    /** Swipes the row of [label] open; its actions are the row's index among the rows. */
    private fun swipeOpen(label: String): Int {
        rule.onNodeWithText(label).performTouchInput { swipeLeft() }
        // The index assumes the on-screen rows follow the stored order, so the nth Delete or
        // Rename node belongs to the nth stored city.
        return storedCities().indexOf(label)
    }

    private fun addCityButton(): SemanticsNodeInteraction {
        // Add city sits past the rows in the scrolling list, so it is scrolled into view first.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add city"))
        return rule.onNodeWithText("Add city")
    }

    /**
     * Picks by position among nodes accepting text input; index 0 is the first such field in the
     * tree.
     */
    private fun textField(index: Int = 0): SemanticsNodeInteraction =
        rule.onAllNodes(hasSetTextAction())[index]

    @Test fun startShowsDefaultCitiesWithTimes() {
        listOf("London", "New York", "Tokyo", "Sydney").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("\ud83c\uddef\ud83c\uddf5").assertExists()
        // Each default city shows one HH:mm:ss time, so exactly four nodes match.
        val times = rule.onAllNodes(matching(Regex("^\\d\\d:\\d\\d:\\d\\d$"))).fetchSemanticsNodes()
        assertEquals(4, times.size)
    }

    @Test fun addCityFromPickerLeavesListedZonesOut() {
        addCityButton().performClick()
        textField().performTextReplacement("London")
        // London is already a default city, so its zone is left out of the picker results.
        rule.onNodeWithText("Europe/London").assertDoesNotExist()
        // Lower-case "paris" still finds Europe/Paris.
        textField().performTextReplacement("paris")
        rule.onNodeWithText("Europe/Paris").performClick()
        waitFor("Paris")
        // The picked city is appended at the end of the stored list.
        eventually { storedCities().lastOrNull() == "Paris" }
    }

    @Test fun swipeAndDeleteRemovesCity() {
        val index = swipeOpen("New York")
        rule.onAllNodesWithContentDescription("Delete")[index].performClick()
        waitGone("New York")
        // Deleting the second default leaves the other three in their order.
        eventually { storedCities() == listOf("London", "Tokyo", "Sydney") }
    }

    @Test fun renameStoresLabelButNotAnEmptyOne() {
        val index = swipeOpen("Tokyo")
        rule.onAllNodesWithContentDescription("Rename")[index].performClick()
        // A whitespace-only label keeps the Rename button disabled.
        textField().performTextReplacement("  ")
        rule.onNodeWithText("Rename").assertIsNotEnabled()
        textField().performTextReplacement("Edo")
        rule.onNodeWithText("Rename").performClick()
        waitFor("Edo")
        eventually { storedCities() == listOf("London", "New York", "Edo", "Sydney") }
    }

    @Test fun dragByHandleReordersAndSaves() {
        val handle = rule.onAllNodesWithContentDescription("Reorder")[0]
        handle.performTouchInput { down(center) }
        // Twenty 10 px moves drag the first row's handle 200 px down, idling between steps, until
        // London passes New York, which becomes first.
        repeat(20) {
            handle.performTouchInput { moveBy(Offset(0f, 10f)) }
            rule.waitForIdle()
        }
        handle.performTouchInput { up() }
        rule.waitForIdle()
        eventually { storedCities().firstOrNull() == "New York" }
    }

    @Test fun tabsSwitchScreens() {
        rule.onNodeWithText("Convert").performClick()
        // Reference city appears only on the converter, so it confirms the switch.
        waitFor("Reference city")
        rule.onNodeWithText("Add city").assertDoesNotExist()
        rule.onNodeWithText("Clocks").performClick()
        addCityButton().assertExists()
    }

    @Test fun converterShowsTheInstantInEveryZone() {
        rule.onNodeWithText("Convert").performClick()
        waitFor("Reference city")
        // The converter's time shows as HH:mm; clicking it opens a picker whose hour and minute
        // are the first two text fields.
        rule.onNode(matching(Regex("^\\d\\d:\\d\\d$"))).performClick()
        textField(0).performTextReplacement("09")
        textField(1).performTextReplacement("30")
        rule.onNodeWithText("OK").performClick()
        rule.onNode(matching(Regex("^\\d{4}-\\d\\d-\\d\\d$"))).performClick()
        // Switches the date picker to text input so the date can be typed as digits.
        rule.onNode(hasContentDescription("text input mode", substring = true, ignoreCase = true)).performClick()
        // Typed as month, day, year, these digits show up as 2026-03-01.
        textField().performTextReplacement("03012026")
        rule.onNodeWithText("OK").performClick()
        waitFor("2026-03-01")
        // London is the reference at start.
        listOf("09:30:00", "18:30:00", "04:30:00").forEach { rule.onNodeWithText(it).assertExists() }
        // With Tokyo as reference its time stays 09:30, so London shows 00:30 and New York 19:30
        // of the evening before.
        rule.onAllNodes(hasText("Tokyo"))[0].performClick()
        listOf("00:30:00", "09:30:00", "19:30:00").forEach { waitFor(it) }
    }

    private fun openSettings() {
        rule.onAllNodesWithContentDescription("Settings")[0].performClick()
        waitFor("Show flags")
    }

    @Test fun settingsChangeFlagsPatternAndTheme() {
        openSettings()
        rule.onNode(hasText("Show flags")).assertExists()
        // The first toggle is Show flags; turning it off removes the flags from the clock list.
        rule.onAllNodes(androidx.compose.ui.test.isToggleable())[0].performClick()
        waitGone("\ud83c\uddef\ud83c\uddf5")
        // Theme: SYSTEM -> LIGHT disables pure black.
        rule.onNodeWithText("System").performClick()
        waitFor("Light")
        // The second toggle, pure black, is disabled once the theme is Light.
        rule.onAllNodes(androidx.compose.ui.test.isToggleable())[1].assertIsNotEnabled()
        eventually { runBlocking { repository.themeMode.first() } == ThemeMode.LIGHT }
        // A custom 12-hour pattern reaches the clock list.
        rule.onNode(matching(Regex("^\\d\\d:\\d\\d:\\d\\d$")) and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Custom").performClick()
        // The custom field shows once the stored pattern comes back from the store.
        eventually { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        textField().performTextReplacement("hh:mm a")
        // At least five 12-hour times are required, more than the four list clocks alone.
        eventually { rule.onAllNodes(matching(Regex("^\\d\\d:\\d\\d [AP]M$"))).fetchSemanticsNodes().size >= 5 }
    }

    @Test fun invalidPatternShowsErrorWhileClocksRun() {
        // The invalid pattern is stored before settings open, so the screen reads it from the
        // store.
        runBlocking { repository.setTimeFormat("HH:mm {") }
        openSettings()
        waitFor("Invalid pattern")
        // The clock list falls back to the default pattern.
        assertEquals(4, rule.onAllNodes(matching(Regex("^\\d\\d:\\d\\d:\\d\\d$"))).fetchSemanticsNodes().size)
    }

    @Test fun restoreAsksThenResetsAndCancelKeeps() {
        runBlocking {
            // Non-default values, so the restore can be seen to bring the defaults back.
            repository.setShowFlags(false)
            repository.setCities(listOf(City("Home", "Europe/London")))
        }
        waitFor("Home")
        openSettings()
        // The licenses dialog is opened and closed on the way, checking that it lists the Apache
        // License 2.0.
        rule.onNodeWithText("Open-source licenses").performScrollTo().performClick()
        waitFor("Apache License 2.0", substring = true)
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Restore settings").performScrollTo().performClick()
        rule.onNodeWithText("Cancel").performClick()
        // Cancel writes nothing, so an immediate read without polling is enough.
        assertEquals(listOf("Home"), storedCities())
        rule.onNodeWithText("Restore settings").performScrollTo().performClick()
        rule.onNodeWithText("Restore").performClick()
        // Restore keeps the Europe/London zone but relabels it London and turns flags back on.
        eventually { storedCities() == listOf("London") }
        assertEquals(true, runBlocking { repository.showFlags.first() })
    }
}
