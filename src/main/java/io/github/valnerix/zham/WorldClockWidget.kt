/*
 * The home-screen widget: one row per stored city in widget_frame, each a label and a TextClock in
 * the city's zone and the time pattern, coloured by the widget style.
 */
package io.github.valnerix.zham

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.widget.RemoteViews
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Receives the platform's widget update broadcasts; the drawing lives in the companion so the app
 * can also redraw placed widgets directly through drawAll.
 */
class WorldClockWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // onUpdate is a synchronous callback, so runBlocking waits for the first value of the
        // settings flow; first() then stops collecting, so each update draws a single snapshot.
        val state = runBlocking { SettingsRepository(context).widgetState.first() }
        draw(context, manager, appWidgetIds, state)
    }

    companion object {
        /** Redraws every placed widget of this app. */
        fun drawAll(context: Context, state: WidgetState) {
            val manager = AppWidgetManager.getInstance(context)
            // Only the ids placed for this provider class are fetched; when none are placed,
            // nothing is built or sent.
            val ids = manager.getAppWidgetIds(ComponentName(context, WorldClockWidget::class.java))
            if (ids.isNotEmpty()) draw(context, manager, ids, state)
        }

        /**
         * SYSTEM reads the night bits of the context's current configuration at call time; LIGHT
         * and DARK ignore the configuration.
         */
        private fun isDark(context: Context, themeMode: ThemeMode): Boolean = when (themeMode) {
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
            ThemeMode.SYSTEM -> (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        /** The surface colour of the app's theme, the widget background when none is chosen. */
        fun themedSurface(context: Context, themeMode: ThemeMode, pureBlack: Boolean): Color =
            // The surface does not follow the accent.
            worldClockColorScheme(isDark(context, themeMode), defaultAccent, pureBlack).surface

        fun draw(context: Context, manager: AppWidgetManager, ids: IntArray, state: WidgetState) {
            val style = state.style
            // Fallback text colour handed to resolve, together with the accent, for both the label
            // and the clock.
            val themedText = if (isDark(context, state.themeMode)) Color.White else Color.Black
            // A chosen background colour wins over the themed surface; either way its alpha is
            // replaced by backgroundAlpha, so Color.Red with 0.5 gives half-transparent red.
            val background = (style.backgroundColor
                ?: themedSurface(context, state.themeMode, state.pureBlack))
                .copy(alpha = style.backgroundAlpha)
            // Per the widget test, an invalid stored pattern such as "HH:mm {" reaches the rows as
            // "HH:mm:ss".
            val pattern = validTimePattern(state.timeFormat)
            val frame = RemoteViews(context.packageName, R.layout.widget_frame)
            frame.setInt(R.id.frame_tint, "setBackgroundColor", background.toArgb())
            // All three glass layers share one alpha, the style's frost value.
            for (layer in intArrayOf(R.id.glass_edge, R.id.glass_grain, R.id.glass_sheen)) {
                frame.setFloat(layer, "setAlpha", style.frost)
            }
            // frame_tint is cleared before the rows go in, so the applied frame holds one row per
            // entry in state.cities, in list order.
            frame.removeAllViews(R.id.frame_tint)
            for (city in state.cities) {
                val row = RemoteViews(context.packageName, R.layout.widget_row)
                // With flags on the label becomes emoji, a space and the city label; the widget
                // test shows a zone without a country getting a globe.
                val flag = if (state.showFlags) Flags.emojiFor(city.zoneIdName) + " " else ""
                row.setTextViewText(R.id.row_label, flag + city.label)
                row.setTextColor(R.id.row_label, style.labelColor.resolve(themedText, state.accent).toArgb())
                // The same pattern goes to both formats, so the clock shows it whether the device
                // is in 12- or 24-hour mode.
                row.setCharSequence(R.id.row_clock, "setFormat24Hour", pattern)
                row.setCharSequence(R.id.row_clock, "setFormat12Hour", pattern)
                // Each row's clock ticks in its own city's zone, independent of the device zone.
                row.setString(R.id.row_clock, "setTimeZone", city.zoneIdName)
                row.setTextColor(R.id.row_clock, style.timeColor.resolve(themedText, state.accent).toArgb())
                frame.addView(R.id.frame_tint, row)
            }
            // One call sends the same views to every id in ids.
            manager.updateAppWidget(ids, frame)
        }
    }
}
