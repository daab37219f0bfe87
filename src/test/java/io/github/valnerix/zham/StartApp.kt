/*
 * The README's start: launches MainActivity under Robolectric, prints the texts on screen and
 * writes target/start.png, then places the home-screen widget, prints its rows and writes
 * target/widget.png. Not part of the default test run: mvn test -Dtest=StartApp
 */
package io.github.valnerix.zham

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextClock
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes View.draw paint real pixels into the bitmap, so the PNGs show the
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The view must already be laid out, since the bitmap takes its current width and height; the
     * file lands under target relative to the working directory.
     */
    private fun png(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The quality argument is ignored for PNG, which is lossless.
        File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote target/$name")
    }

    @Test fun start() {
        // Waits up to 10 seconds for Tokyo before dumping, so the list has been drawn from the
        // store.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Tokyo")).fetchSemanticsNodes().isNotEmpty() }
        println("== screen")
        // Walks the unmerged tree depth first from every root, printing texts plainly and content
        // descriptions in brackets.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { root ->
            fun walk(node: SemanticsNode) {
                node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { println(it) }
                node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.forEach { println("[$it]") }
                node.children.forEach(::walk)
            }
            walk(root)
        }
        png(rule.activity.window.decorView, "start.png")

        println("== widget")
        // Creating the widget through the shadow runs the provider's onUpdate, so the views come
        // from the stored settings.
        val manager = shadowOf(AppWidgetManager.getInstance(rule.activity))
        val id = manager.createWidget(WorldClockWidget::class.java, R.layout.widget_frame)
        val widget = manager.getViewFor(id)
        // TextClock is checked before TextView because it is one; labels print without a newline,
        // so each label and its clock share a line.
        fun walk(view: View) {
            when (view) {
                is TextClock -> println("  ${view.format24Hour} in ${view.timeZone}: ${view.text}")
                is TextView -> print(view.text)
                is ViewGroup -> for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
        }
        walk(widget)
        // The widget view has no window, so it is measured and laid out at a fixed 720 by 480 px
        // before drawing.
        widget.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 720, 480)
        png(widget, "widget.png")
    }
}
