/*
 * Places a widget through Robolectric's AppWidgetManager shadow and checks that it first draws
 * from the store and then follows changes made through WorldClockViewModel. rows reads each row
 * back as label, zone and 24-hour format joined by bars, so one list comparison covers order,
 * flags, zones and pattern. Store writes land asynchronously, so assertions after the view model
 * calls poll with eventually, idling the main looper between tries.
 */
package io.github.valnerix.zham

import android.app.Application
import android.appwidget.AppWidgetManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextClock
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WorldClockWidgetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = shadowOf(AppWidgetManager.getInstance(context))

    private fun rows(id: Int): List<String> {
        // draw adds the rows as the only children of frame_tint, one per city.
        val rows = manager.getViewFor(id).findViewById<ViewGroup>(R.id.frame_tint)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }.map { row ->
            val clock = row.findViewById<TextClock>(R.id.row_clock)!!
            "${row.findViewById<TextView>(R.id.row_label)!!.text}|${clock.timeZone}|${clock.format24Hour}"
        }
    }

    /**
     * Up to 200 tries with 20 ms sleeps; unlike the activity test there is no Compose clock to
     * advance.
     */
    private fun eventually(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test fun placedWidgetFollowsTheStoreThroughTheViewModel() {
        runBlocking {
            context.dataStore.edit { it.clear() }
            SettingsRepository(context).setCities(listOf(City("Home", "Europe/London"), City("UTC", "Etc/UTC")))
            SettingsRepository(context).setTimeFormat("HH:mm {")
        }
        val id = manager.createWidget(WorldClockWidget::class.java, R.layout.widget_frame)
        // An invalid pattern falls back to the default one; a zone without a country gets a globe.
        assertEquals(listOf("\ud83c\uddec\ud83c\udde7 Home|Europe/London|HH:mm:ss", "\ud83c\udf10 UTC|Etc/UTC|HH:mm:ss"), rows(id))

        val vm = WorldClockViewModel(context)
        // Synced before the changes; each later setting must then reach the placed widget without
        // another createWidget.
        vm.syncWidget()
        vm.saveOrder(listOf(City("Tokyo", "Asia/Tokyo"), City("Home", "Europe/London")))
        vm.setShowFlags(false)
        vm.setTimeFormat("h:mm a")
        // Only the background and label colour are given; the rest keep the WidgetStyle defaults.
        vm.setWidgetStyle(WidgetStyle(Color.Red, labelColor = WidgetTextColor.WHITE))
        // Flags off drops the emoji prefix, and the valid 12-hour pattern reaches both clocks in
        // the new order.
        eventually { rows(id) == listOf("Tokyo|Asia/Tokyo|h:mm a", "Home|Europe/London|h:mm a") }
        eventually { runBlocking { SettingsRepository(context).widgetStyle.first() }.backgroundColor == Color.Red }
        // One more idle, so a redraw after the style write has been applied before the views are
        // read.
        ShadowLooper.idleMainLooper()
        val view = manager.getViewFor(id)
        // setBackgroundColor leaves a ColorDrawable on frame_tint, whose colour must equal the
        // stored red.
        assertEquals(Color.Red.toArgb(), (view.findViewById<View>(R.id.frame_tint)!!.background as ColorDrawable).color)
        val label = view.findViewById<ViewGroup>(R.id.frame_tint)!!.getChildAt(0).findViewById<TextView>(R.id.row_label)!!
        // WidgetTextColor.WHITE resolves to white regardless of theme and accent.
        assertEquals(Color.White.toArgb(), label.currentTextColor)
    }
}
